/*
 * Attaches fixed status-set data to host info responses when the command carries EPPStatusSetInfo,
 * and only logs the extension on create, delete and update. Unlike the domain handler, it never
 * sets the host's status list; it only adds an EPPStatusSetInfData extension. In both branches the
 * Auth Token Lock set is marked inherited and unassigned. An ALL request also adds an unassigned
 * Registrar Host Lock set.
 */
package com.fentelor.epp.serverstub.v01;

import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.host.EPPHostCreateCmd;
import com.fentelor.epp.codec.host.EPPHostDeleteCmd;
import com.fentelor.epp.codec.host.EPPHostInfoCmd;
import com.fentelor.epp.codec.host.EPPHostInfoResp;
import com.fentelor.epp.codec.host.EPPHostUpdateCmd;
import com.fentelor.epp.codec.statusset.v01.EPPStatusSet;
import com.fentelor.epp.codec.statusset.v01.EPPStatusSetCreate;
import com.fentelor.epp.codec.statusset.v01.EPPStatusSetDelete;
import com.fentelor.epp.codec.statusset.v01.EPPStatusSetInfData;
import com.fentelor.epp.codec.statusset.v01.EPPStatusSetInfo;
import com.fentelor.epp.codec.statusset.v01.EPPStatusSetUpdate;
import com.fentelor.epp.serverstub.StatusSetSubHostHandler;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless handler for the host side of the status-set extension; no fields apart from the static
 * logger.
 */
public class StatusSetV01HostHandler implements StatusSetSubHostHandler {

	/**
	 * Logger instance for this class.
	 */
	private static Logger cat = LoggerFactory.getLogger(StatusSetV01HostHandler.class);

	@Override
	public void doHostInfo(EPPHostInfoCmd aInfoCommand, EPPResponse aResponse, Object aData) {

		// Ensure response is of the correct type
		if (!(aResponse instanceof EPPHostInfoResp)) {
			// Returning here leaves the response unchanged and avoids the ClassCastException the
			// cast below would otherwise raise.
			cat.info("aResponse not instance of EPPHostInfoResp");
			return;
		}

		EPPHostInfoResp theResponse = (EPPHostInfoResp) aResponse;

		// Logged whenever the response type matches, even when the command has no status-set
		// extension and nothing gets added.
		cat.info("doHostInfo: Add Status Set extension to response");

		if (aInfoCommand.hasExtension(EPPStatusSetInfo.class)) {
			EPPStatusSetInfo statusSetInfoExt = (EPPStatusSetInfo) aInfoCommand.getExtension(EPPStatusSetInfo.class);

			// Only ALL selects the larger set list; any other getSets() value takes the else
			// branch.
			if (statusSetInfoExt.getSets() == EPPStatusSetInfo.Sets.ALL) {
				cat.info("doHostInfo: Add Status Set extension with all possible status sets to response");

				EPPStatusSetInfData theInfExt = new EPPStatusSetInfData();

				// Auth Token Lock status sets
				EPPStatusSet theStatusSet = new EPPStatusSet("Auth Token Lock", EPPStatusSet.Type.CLIENT);
				theStatusSet.setAuthTokenUsed(true);
				// Inherited true and assigned false for Auth Token Lock, unlike on domains, where
				// the same set is assigned and not inherited.
				theStatusSet.setInherited(true);
				theStatusSet.setAssigned(false);
				theStatusSet.setCreatedDate(new GregorianCalendar(2026, Calendar.JUNE, 3, 9, 0, 0).getTime());
				theStatusSet.addStatus("clientUpdateProhibited");
				theStatusSet.addStatus("clientDeleteProhibited");
				theStatusSet.addStatus("clientTransferProhibited");
				theInfExt.addStatusSet(theStatusSet);

				// Registrar Host Lock status sets
				theStatusSet = new EPPStatusSet("Registrar Host Lock", EPPStatusSet.Type.CLIENT);
				// Registrar Host Lock gets no created date and carries only the update and delete
				// statuses, without clientTransferProhibited.
				theStatusSet.setAuthTokenUsed(false);
				theStatusSet.setInherited(false);
				theStatusSet.setAssigned(false);
				theStatusSet.addStatus("clientUpdateProhibited");
				theStatusSet.addStatus("clientDeleteProhibited");
				theInfExt.addStatusSet(theStatusSet);

				// The host status list is never touched, so these sets are reported without
				// matching status entries.
				theResponse.addExtension(theInfExt);

			} else {
				// The non-ALL answer holds just the one inherited Auth Token Lock set.
				cat.info("doHostInfo: Add Status Set extension with assigned status sets to response");

				// Add the status set info extension response
				EPPStatusSetInfData theInfExt = new EPPStatusSetInfData();

				// Auth Token Lock status sets
				EPPStatusSet theStatusSet = new EPPStatusSet("Auth Token Lock", EPPStatusSet.Type.CLIENT);
				theStatusSet.setAuthTokenUsed(true);
				theStatusSet.setInherited(true);
				theStatusSet.setAssigned(false);
				theStatusSet.setCreatedDate(new GregorianCalendar(2026, Calendar.JUNE, 3, 9, 0, 0).getTime());
				theStatusSet.addStatus("clientUpdateProhibited");
				theStatusSet.addStatus("clientDeleteProhibited");
				theStatusSet.addStatus("clientTransferProhibited");
				theInfExt.addStatusSet(theStatusSet);

				// Added only in this branch or the ALL branch, so a command without the extension
				// gets a response with no status-set data.
				theResponse.addExtension(theInfExt);
			}

		}

	}

	@Override
	public void doHostCreate(EPPHostCreateCmd aCreateCommand, EPPResponse aResponse, Object aData) {
		// Only logs the create extension, printing "null" when none is attached; the response is
		// not modified.
		cat.info("doHostCreate: Status Set create extension = " + aCreateCommand.getExtension(EPPStatusSetCreate.class));
	}

	@Override
	public void doHostDelete(EPPHostDeleteCmd aDeleteCommand, EPPResponse aResponse, Object aData) {
		// Logs the delete extension and leaves the response unchanged.
		cat.info("doHostDelete: Status Set delete extension = " + aDeleteCommand.getExtension(EPPStatusSetDelete.class));
	}

	@Override
	public void doHostUpdate(EPPHostUpdateCmd anUpdateCommand, EPPResponse aResponse, Object aData) {
		// Logs the update extension only; no status change is applied to the host.
		cat.info("doHostUpdate: Status Set update extension = " + anUpdateCommand.getExtension(EPPStatusSetUpdate.class));
	}
}
