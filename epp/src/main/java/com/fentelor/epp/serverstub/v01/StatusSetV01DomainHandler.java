/*
 * Serves fixed status-set data for domain info commands and only logs the status-set extension on
 * create, delete, renew, transfer and update. doDomainInfo acts only when the response is an
 * EPPDomainInfoResp and the command carries an EPPStatusSetInfo extension. It then sets the
 * response's status list and attaches an EPPStatusSetInfData extension describing the sets behind
 * those statuses. An ALL request adds serverHold, its set and an unassigned set; any other request
 * gets only the three assigned lock sets. No state is kept between calls apart from the static
 * logger.
 */
package com.fentelor.epp.serverstub.v01;

import com.fentelor.epp.codec.domain.EPPDomainCreateCmd;
import com.fentelor.epp.codec.domain.EPPDomainDeleteCmd;
import com.fentelor.epp.codec.domain.EPPDomainInfoCmd;
import com.fentelor.epp.codec.domain.EPPDomainInfoResp;
import com.fentelor.epp.codec.domain.EPPDomainRenewCmd;
import com.fentelor.epp.codec.domain.EPPDomainStatus;
import com.fentelor.epp.codec.domain.EPPDomainTransferCmd;
import com.fentelor.epp.codec.domain.EPPDomainUpdateCmd;
import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.statusset.v01.EPPStatusSet;
import com.fentelor.epp.codec.statusset.v01.EPPStatusSetCreate;
import com.fentelor.epp.codec.statusset.v01.EPPStatusSetDelete;
import com.fentelor.epp.codec.statusset.v01.EPPStatusSetInfData;
import com.fentelor.epp.codec.statusset.v01.EPPStatusSetInfo;
import com.fentelor.epp.codec.statusset.v01.EPPStatusSetRenew;
import com.fentelor.epp.codec.statusset.v01.EPPStatusSetTransfer;
import com.fentelor.epp.codec.statusset.v01.EPPStatusSetUpdate;
import com.fentelor.epp.serverstub.StatusSetSubDomainHandler;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless handler for the domain side of the status-set extension; every method builds or logs
 * only from its own arguments.
 */
public class StatusSetV01DomainHandler implements StatusSetSubDomainHandler {

	/**
	 * Logger instance for this class.
	 */
	private static Logger cat = LoggerFactory.getLogger(StatusSetV01DomainHandler.class);

	/**
	 * Builds the whole answer inline on each call, so the output never depends on the domain name
	 * or aData; the name is used only in the log lines.
	 */
	@Override
	public void doDomainInfo(EPPDomainInfoCmd aInfoCommand, EPPResponse aResponse, Object aData) {

		// Ensure response is of the correct type
		if (!(aResponse instanceof EPPDomainInfoResp)) {
			// Returning here leaves the response unchanged; without this check the cast below
			// would throw ClassCastException for any other response type.
			cat.info("aResponse not instance of EPPDomainInfoResp");
			return;
		}

		EPPDomainInfoResp theResponse = (EPPDomainInfoResp) aResponse;

		// Check if the command includes a status set extension
		if (aInfoCommand.hasExtension(EPPStatusSetInfo.class)) {
			// The cast relies on the hasExtension check just above; without that extension the
			// method adds nothing to the response.
			EPPStatusSetInfo statusSetInfoExt = (EPPStatusSetInfo) aInfoCommand.getExtension(EPPStatusSetInfo.class);

			// Check if the info command requested all status sets
			if (statusSetInfoExt.getSets() == EPPStatusSetInfo.Sets.ALL) {
				cat.info("doDomainInfo: " + aInfoCommand.getName() + " Status Set extension with \"all\" status sets");
				
				Vector<EPPDomainStatus> theStatuses = new Vector<EPPDomainStatus>();
				// The second argument names every set that contributes this status, matching the
				// set names built below; for example, clientUpdateProhibited is in both Auth Token
				// Lock and Registrar Lock, so its entry lists both.
				theStatuses.addElement(new EPPDomainStatus("clientUpdateProhibited", "Auth Token Lock,Registrar Lock"));
				theStatuses.addElement(new EPPDomainStatus("clientTransferProhibited", "Auth Token Lock,Registrar Lock"));
				theStatuses.addElement(new EPPDomainStatus("clientDeleteProhibited", "Auth Token Lock,Registrar Lock"));
				theStatuses.addElement(new EPPDomainStatus("serverDeleteProhibited", "Registry Lock"));
				theStatuses.addElement(new EPPDomainStatus("serverUpdateProhibited", "Registry Lock"));
				theStatuses.addElement(new EPPDomainStatus("serverTransferProhibited", "Registry Lock"));
				theStatuses.addElement(new EPPDomainStatus("serverHold", "REDACTED"));
				// The status list is set before the extension is built, so the response carries
				// both the statuses and the sets that explain them.
				theResponse.setStatuses(theStatuses);


				// Add the status set info extension response
				EPPStatusSetInfData theInfExt = new EPPStatusSetInfData();

				// Auth Token Lock status sets
				EPPStatusSet theStatusSet = new EPPStatusSet("Auth Token Lock", EPPStatusSet.Type.CLIENT);
				// Auth Token Lock is the only domain set flagged as using an auth token; its
				// statuses are the same three client statuses as Registrar Lock.
				theStatusSet.setAuthTokenUsed(true);
				theStatusSet.setInherited(false);
				theStatusSet.setAssigned(true);
				theStatusSet.setCreatedDate(new GregorianCalendar(2026, Calendar.JUNE, 3, 9, 0, 0).getTime());
				theStatusSet.addStatus("clientUpdateProhibited");
				theStatusSet.addStatus("clientDeleteProhibited");
				theStatusSet.addStatus("clientTransferProhibited");
				theInfExt.addStatusSet(theStatusSet);
				

				// Registrar Lock status sets
				theStatusSet = new EPPStatusSet("Registrar Lock", EPPStatusSet.Type.CLIENT);
				theStatusSet.setAuthTokenUsed(false);
				theStatusSet.setInherited(false);
				theStatusSet.setAssigned(true);
				theStatusSet.setCreatedDate(new GregorianCalendar(2026, Calendar.JUNE, 3, 9, 0, 0).getTime());
				theStatusSet.addStatus("clientUpdateProhibited");
				theStatusSet.addStatus("clientDeleteProhibited");
				theStatusSet.addStatus("clientTransferProhibited");
				theInfExt.addStatusSet(theStatusSet);

				// Registry Lock status sets
				theStatusSet = new EPPStatusSet("Registry Lock", EPPStatusSet.Type.SERVER);
				theStatusSet.setAuthTokenUsed(false);
				theStatusSet.setInherited(false);
				theStatusSet.setAssigned(true);
				theStatusSet.setCreatedDate(new GregorianCalendar(2026, Calendar.JUNE, 3, 9, 0, 0).getTime());
				theStatusSet.addStatus("serverUpdateProhibited");
				theStatusSet.addStatus("serverDeleteProhibited");
				theStatusSet.addStatus("serverTransferProhibited");
				theInfExt.addStatusSet(theStatusSet);

				// This set holds only serverHold and exists only in the ALL branch, matching the
				// serverHold entry added to the status list above.
				theStatusSet = new EPPStatusSet("REDACTED", EPPStatusSet.Type.SERVER);
				theStatusSet.setAuthTokenUsed(false);
				theStatusSet.setInherited(false);
				theStatusSet.setAssigned(true);
				theStatusSet.setCreatedDate(new GregorianCalendar(2026, Calendar.JUNE, 1, 10, 11, 0).getTime());
				theStatusSet.addStatus("serverHold");
				theInfExt.addStatusSet(theStatusSet);

				// Registrar Court Order Lock is built unassigned, so it appears only because ALL
				// was requested; the status list above does not name it in any status entry.
				theStatusSet = new EPPStatusSet("Registrar Court Order Lock", EPPStatusSet.Type.CLIENT);
				theStatusSet.setAuthTokenUsed(false);
				theStatusSet.setInherited(false);
				theStatusSet.setAssigned(false);
				theStatusSet.setCreatedDate(new GregorianCalendar(2026, Calendar.JUNE, 3, 9, 0, 0).getTime());
				theStatusSet.addStatus("clientUpdateProhibited");
				theStatusSet.addStatus("clientDeleteProhibited");
				theStatusSet.addStatus("clientTransferProhibited");
				theInfExt.addStatusSet(theStatusSet);

				// Attaching the extension last means the response gains it only after all five
				// sets have been added.
				theResponse.addExtension(theInfExt);

			} else {
				// Any non-ALL request returns only the assigned sets, so serverHold, its set and
				// the unassigned Registrar Court Order Lock are left out of both the statuses and
				// the extension.
				cat.info("doDomainInfo: " + aInfoCommand.getName()
						+ " Status Set extension with \"assigned\" status sets");

				Vector<EPPDomainStatus> theStatuses = new Vector<EPPDomainStatus>();

				theStatuses.addElement(new EPPDomainStatus("clientUpdateProhibited", "Auth Token Lock,Registrar Lock"));
				theStatuses.addElement(new EPPDomainStatus("clientTransferProhibited", "Auth Token Lock,Registrar Lock"));
				theStatuses.addElement(new EPPDomainStatus("clientDeleteProhibited", "Auth Token Lock,Registrar Lock"));
				theStatuses.addElement(new EPPDomainStatus("serverDeleteProhibited", "Registry Lock"));
				theStatuses.addElement(new EPPDomainStatus("serverUpdateProhibited", "Registry Lock"));
				theStatuses.addElement(new EPPDomainStatus("serverTransferProhibited", "Registry Lock"));
				// Six statuses here versus seven in the ALL branch: serverHold is the only status
				// dropped.
				theResponse.setStatuses(theStatuses);
				

				// Add the status set info extension response
				EPPStatusSetInfData theInfExt = new EPPStatusSetInfData();

				// Auth Token Lock status sets
				EPPStatusSet theStatusSet = new EPPStatusSet("Auth Token Lock", EPPStatusSet.Type.CLIENT);
				theStatusSet.setAuthTokenUsed(true);
				theStatusSet.setInherited(false);
				theStatusSet.setAssigned(true);
				theStatusSet.setCreatedDate(new GregorianCalendar(2026, Calendar.JUNE, 3, 9, 0, 0).getTime());
				theStatusSet.addStatus("clientUpdateProhibited");
				theStatusSet.addStatus("clientDeleteProhibited");
				theStatusSet.addStatus("clientTransferProhibited");
				theInfExt.addStatusSet(theStatusSet);

				// Registrar Lock status sets
				theStatusSet = new EPPStatusSet("Registrar Lock", EPPStatusSet.Type.CLIENT);
				theStatusSet.setAuthTokenUsed(false);
				theStatusSet.setInherited(false);
				theStatusSet.setAssigned(true);
				theStatusSet.setCreatedDate(new GregorianCalendar(2026, Calendar.JUNE, 3, 9, 0, 0).getTime());
				theStatusSet.addStatus("clientUpdateProhibited");
				theStatusSet.addStatus("clientDeleteProhibited");
				theStatusSet.addStatus("clientTransferProhibited");
				theInfExt.addStatusSet(theStatusSet);

				// Registry Lock status sets
				theStatusSet = new EPPStatusSet("Registry Lock", EPPStatusSet.Type.SERVER);
				theStatusSet.setAuthTokenUsed(false);
				theStatusSet.setInherited(false);
				theStatusSet.setAssigned(true);
				theStatusSet.setCreatedDate(new GregorianCalendar(2026, Calendar.JUNE, 3, 9, 0, 0).getTime());
				theStatusSet.addStatus("serverUpdateProhibited");
				theStatusSet.addStatus("serverDeleteProhibited");
				theStatusSet.addStatus("serverTransferProhibited");
				theInfExt.addStatusSet(theStatusSet);	
				
				// The extension holds three sets, each with assigned set to true, matching the set
				// names used in the status entries above.
				theResponse.addExtension(theInfExt);
			}
		}

	}

	@Override
	public void doDomainCreate(EPPDomainCreateCmd aCreateCommand, EPPResponse aResponse, Object aData) {

		// Only logs; the response is never changed, and if the command has no create extension the
		// concatenation prints "null".
		cat.info(
				"doDomainCreate: Status Set create extension = " + aCreateCommand.getExtension(EPPStatusSetCreate.class));
	}

	@Override
	public void doDomainDelete(EPPDomainDeleteCmd aDeleteCommand, EPPResponse aResponse, Object aData) {

		// Logs the delete extension, or "null" when absent, and leaves the response as the caller
		// built it.
		cat.info(
				"doDomainDelete: Status Set delete extension = " + aDeleteCommand.getExtension(EPPStatusSetDelete.class));

	}

	@Override
	public void doDomainRenew(EPPDomainRenewCmd aRenewCommand, EPPResponse aResponse, Object aData) {

		// Logs the renew extension only; no renew data is added to the response.
		cat.info("doDomainRenew: Status Set renew extension = " + aRenewCommand.getExtension(EPPStatusSetRenew.class));
	}

	@Override
	public void doDomainTransfer(EPPDomainTransferCmd aTransferCommand, EPPResponse aResponse, Object aData) {

		// Logs the transfer extension only; the transfer response is not touched.
		cat.info("doDomainTransfer: Status Set transfer extension = "
						+ aTransferCommand.getExtension(EPPStatusSetTransfer.class));
	}

	@Override
	public void doDomainUpdate(EPPDomainUpdateCmd anUpdateCommand, EPPResponse aResponse, Object aData) {

		// Logs the update extension only; no status set is applied to the domain.
		cat.info("doDomainUpdate: Status Set update extension = " + anUpdateCommand.getExtension(EPPStatusSetUpdate.class));
	}
}
