/*
 * Acts as the server-stub handler for the v02 status set extension on domain commands. Only info
 * changes a response; create, delete, renew, transfer and update just log the extension found on
 * the command. When an info command carries an EPPStatusSetInfo extension, doDomainInfo replaces
 * the response's domain statuses with a fixed list and attaches an EPPStatusSetInfData built from
 * hard-coded sets. It picks the larger list when getSets() is ALL and the assigned-only list
 * otherwise. No request data is read beyond the domain name for logging and the sets choice, so
 * every domain gets the same answer. The only shared state is the static logger; the class has no
 * instance fields.
 */
package com.fentelor.epp.serverstub.v02;

import com.fentelor.epp.codec.domain.EPPDomainCreateCmd;
import com.fentelor.epp.codec.domain.EPPDomainDeleteCmd;
import com.fentelor.epp.codec.domain.EPPDomainInfoCmd;
import com.fentelor.epp.codec.domain.EPPDomainInfoResp;
import com.fentelor.epp.codec.domain.EPPDomainRenewCmd;
import com.fentelor.epp.codec.domain.EPPDomainStatus;
import com.fentelor.epp.codec.domain.EPPDomainTransferCmd;
import com.fentelor.epp.codec.domain.EPPDomainUpdateCmd;
import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.statusset.v02.EPPStatusSetAttribute;
import com.fentelor.epp.codec.statusset.v02.EPPStatusSetCreate;
import com.fentelor.epp.codec.statusset.v02.EPPStatusSetData;
import com.fentelor.epp.codec.statusset.v02.EPPStatusSetDelete;
import com.fentelor.epp.codec.statusset.v02.EPPStatusSetInfData;
import com.fentelor.epp.codec.statusset.v02.EPPStatusSetInfo;
import com.fentelor.epp.codec.statusset.v02.EPPStatusSetRenew;
import com.fentelor.epp.codec.statusset.v02.EPPStatusSetTransfer;
import com.fentelor.epp.codec.statusset.v02.EPPStatusSetUpdate;
import com.fentelor.epp.serverstub.StatusSetSubDomainHandler;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the StatusSetSubDomainHandler interface.
 */
public class StatusSetV02DomainHandler implements StatusSetSubDomainHandler {

    /**
     * Class-wide logger shared by every handler method; all output here goes at info level.
     */
    private static Logger cat = LoggerFactory.getLogger(StatusSetV02DomainHandler.class);

    /**
     * Has no state to set up; an instance only routes calls to the methods below.
     */
    public StatusSetV02DomainHandler() {
    }

    /**
     * Implements domain info command specific logic to implement the info
     * StatusSet extension.
     * @param aInfoCommand domain info command with possible status set info
     *            extension
     * @param aResponse domain info response
     * @param aData data used by the domain info function to save its state
     */
    @Override
    public void doDomainInfo(EPPDomainInfoCmd aInfoCommand, EPPResponse aResponse, Object aData) {
        // Guard before the cast below, which would throw ClassCastException for any other response
        // type; the method logs and returns, leaving the response unchanged.
        if (!(aResponse instanceof EPPDomainInfoResp)) {
            cat.info("aResponse not instance of EPPDomainInfoResp");
            return;
        }

        // Get the actual response
        EPPDomainInfoResp theResponse = (EPPDomainInfoResp) aResponse;

        // Check for StatusSet info extension
        if (aInfoCommand.hasExtension(EPPStatusSetInfo.class)) {
            // Get the info extension
            EPPStatusSetInfo statusSetInfoExt = (EPPStatusSetInfo) aInfoCommand.getExtension(EPPStatusSetInfo.class);

            // if request is all then return all the complex statuses of the
            // info extension
            if (statusSetInfoExt.getSets() == EPPStatusSetInfo.Sets.ALL) {

                // Add 'all' status set response
                cat.info("doDomainInfo: " + aInfoCommand.getName() + " Status Set extension with \"all\" status sets");

                // Statuses with the names of the status sets that set them
                Vector<EPPDomainStatus> theStatuses = new Vector<EPPDomainStatus>();

                // Each status carries, as its second argument, a comma-separated list of the
                // status set names that set it, and these names must match the EPPStatusSetData
                // names built below. For example, clientUpdateProhibited lists both "Auth Token
                // Lock" and "Registrar Lock" because both sets add that status.
                theStatuses.addElement(new EPPDomainStatus("clientUpdateProhibited", "Auth Token Lock,Registrar Lock"));
                theStatuses.addElement(new EPPDomainStatus("clientTransferProhibited", "Auth Token Lock,Registrar Lock"));
                theStatuses.addElement(new EPPDomainStatus("clientDeleteProhibited", "Auth Token Lock,Registrar Lock"));
                theStatuses.addElement(new EPPDomainStatus("serverDeleteProhibited", "Registry Lock"));
                theStatuses.addElement(new EPPDomainStatus("serverUpdateProhibited", "Registry Lock"));
                theStatuses.addElement(new EPPDomainStatus("serverTransferProhibited", "Registry Lock"));
                // serverHold appears only in the ALL branch, matching the "REDACTED" set that is
                // added only there.
                theStatuses.addElement(new EPPDomainStatus("serverHold", "REDACTED"));

                // Hands this fixed list to the response through setStatuses; the domain's own
                // stored statuses are never consulted.
                theResponse.setStatuses(theStatuses);

                // Add status set extension results
                EPPStatusSetInfData theInfExt = new EPPStatusSetInfData();

                // Reused for each set in turn; every set is fully configured and added to
                // theInfExt before the variable is pointed at the next one.
                EPPStatusSetData theStatusSet;

                // Auth token Lock - AuthToken Lock used - Assigned
                theStatusSet = new EPPStatusSetData("Auth Token Lock", EPPStatusSetData.Type.CLIENT);
                // Auth Token Lock is the only set in this handler with authTokenUsed true; all the
                // others pass false.
                theStatusSet.setAuthTokenUsed(true);
                theStatusSet.setInherited(false);
                theStatusSet.setAssigned(true);
                // A fixed timestamp built from GregorianCalendar fields, so responses are identical
                // across calls; the two client lock sets share exactly this value.
                theStatusSet.setCreatedDate(new GregorianCalendar(2026, Calendar.JUNE, 3, 9, 0, 0).getTime());
                theStatusSet.addStatus("clientUpdateProhibited");
                theStatusSet.addStatus("clientDeleteProhibited");
                theStatusSet.addStatus("clientTransferProhibited");
                theInfExt.addStatusSet(theStatusSet);

                // Registrar Lock - No AuthToken Lock used - Assigned
                theStatusSet = new EPPStatusSetData("Registrar Lock", EPPStatusSetData.Type.CLIENT);
                // Registrar Lock adds the same three client statuses as Auth Token Lock but
                // without the auth token flag, which is why both names appear on those statuses
                // above.
                theStatusSet.setAuthTokenUsed(false);
                theStatusSet.setInherited(false);
                theStatusSet.setAssigned(true);
                theStatusSet.setCreatedDate(new GregorianCalendar(2026, Calendar.JUNE, 3, 9, 0, 0).getTime());
                theStatusSet.addStatus("clientUpdateProhibited");
                theStatusSet.addStatus("clientDeleteProhibited");
                theStatusSet.addStatus("clientTransferProhibited");
                theInfExt.addStatusSet(theStatusSet);

                // Registry Lock - No AuthToken Lock used - Assigned
                theStatusSet = new EPPStatusSetData("Registry Lock", EPPStatusSetData.Type.SERVER);
                // Registry Lock is typed SERVER and supplies the three server*Prohibited statuses
                // that name "Registry Lock" above.
                theStatusSet.setAuthTokenUsed(false);
                theStatusSet.setInherited(false);
                theStatusSet.setAssigned(true);
                theStatusSet.setCreatedDate(new GregorianCalendar(2026, Calendar.JUNE, 3, 9, 0, 0).getTime());
                theStatusSet.addStatus("serverUpdateProhibited");
                theStatusSet.addStatus("serverDeleteProhibited");
                theStatusSet.addStatus("serverTransferProhibited");
                theInfExt.addStatusSet(theStatusSet);

                // "REDACTED" - No AuthToken Lock used - Assigned
                theStatusSet = new EPPStatusSetData("REDACTED", EPPStatusSetData.Type.SERVER);
                theStatusSet.setAuthTokenUsed(false);
                theStatusSet.setInherited(false);
                theStatusSet.setAssigned(true);
                theStatusSet.setCreatedDate(new GregorianCalendar(2026, Calendar.JUNE, 1, 10, 11, 0).getTime());
                // The single serverHold status links back to the serverHold entry in the statuses
                // list.
                theStatusSet.addStatus("serverHold");
                theInfExt.addStatusSet(theStatusSet);

                // For Sale - No AuthToken Lock used - Not Assigned -
                // Currency and Price attributes
                theStatusSet = new EPPStatusSetData("For Sale", EPPStatusSetData.Type.CLIENT);
                theStatusSet.setAuthTokenUsed(false);
                theStatusSet.setInherited(false);
                // Unassigned sets are returned only for an ALL request and get no created date;
                // none of the statuses above name them.
                theStatusSet.setAssigned(false);
                // For Sale adds no statuses, only two named attributes; each EPPStatusSetAttribute
                // is built from its name alone.
                theStatusSet.addAttribute(new EPPStatusSetAttribute("Currency"));
                theStatusSet.addAttribute(new EPPStatusSetAttribute("Price"));
                theInfExt.addStatusSet(theStatusSet);

                // Registrar Court Order Lock - No AuthToken Lock used - Not
                // Assigned - Authority and Identifier attributes
                theStatusSet = new EPPStatusSetData("Registrar Court Order Lock", EPPStatusSetData.Type.CLIENT);
                theStatusSet.setAuthTokenUsed(false);
                theStatusSet.setInherited(false);
                theStatusSet.setAssigned(false);
                // Unlike For Sale, this unassigned set lists the statuses it would set as well as
                // its Authority and Identifier attributes.
                theStatusSet.addStatus("clientUpdateProhibited");
                theStatusSet.addStatus("clientDeleteProhibited");
                theStatusSet.addStatus("clientTransferProhibited");
                theStatusSet.addAttribute(new EPPStatusSetAttribute("Authority"));
                theStatusSet.addAttribute(new EPPStatusSetAttribute("Identifier"));
                theInfExt.addStatusSet(theStatusSet);

                // The extension is attached only after all sets are added; in total six sets are
                // returned, four assigned and two not.
                theResponse.addExtension(theInfExt);
            } else {
                // Add 'assigned' status set response
                cat.info("doDomainInfo: " + aInfoCommand.getName() + " Status Set extension with \"assigned\" status sets");

                // Statuses with the names of the status sets that set them
                Vector<EPPDomainStatus> theStatuses = new Vector<EPPDomainStatus>();

                // The assigned-only list drops serverHold because the "REDACTED" set is not
                // returned in this branch.
                theStatuses.addElement(new EPPDomainStatus("clientUpdateProhibited", "Auth Token Lock,Registrar Lock"));
                theStatuses.addElement(new EPPDomainStatus("clientTransferProhibited", "Auth Token Lock,Registrar Lock"));
                theStatuses.addElement(new EPPDomainStatus("clientDeleteProhibited", "Auth Token Lock,Registrar Lock"));
                theStatuses.addElement(new EPPDomainStatus("serverDeleteProhibited", "Registry Lock"));
                theStatuses.addElement(new EPPDomainStatus("serverUpdateProhibited", "Registry Lock"));
                theStatuses.addElement(new EPPDomainStatus("serverTransferProhibited", "Registry Lock"));

                // As in the ALL branch, the response statuses are set here. When the command has
                // no status set extension, neither setStatuses nor addExtension runs and the
                // response is left as the caller built it.
                theResponse.setStatuses(theStatuses);

                // Add status set extension results
                EPPStatusSetInfData theInfExt = new EPPStatusSetInfData();

                EPPStatusSetData theStatusSet;

                // Auth token Lock - AuthToken Lock used - Assigned
                theStatusSet = new EPPStatusSetData("Auth Token Lock", EPPStatusSetData.Type.CLIENT);
                theStatusSet.setAuthTokenUsed(true);
                theStatusSet.setInherited(false);
                theStatusSet.setAssigned(true);
                theStatusSet.setCreatedDate(new GregorianCalendar(2026, Calendar.JUNE, 3, 9, 0, 0).getTime());
                theStatusSet.addStatus("clientUpdateProhibited");
                theStatusSet.addStatus("clientDeleteProhibited");
                theStatusSet.addStatus("clientTransferProhibited");
                theInfExt.addStatusSet(theStatusSet);

                // Registrar Lock - No AuthToken Lock used - Assigned
                theStatusSet = new EPPStatusSetData("Registrar Lock", EPPStatusSetData.Type.CLIENT);
                theStatusSet.setAuthTokenUsed(false);
                theStatusSet.setInherited(false);
                theStatusSet.setAssigned(true);
                theStatusSet.setCreatedDate(new GregorianCalendar(2026, Calendar.JUNE, 3, 9, 0, 0).getTime());
                theStatusSet.addStatus("clientUpdateProhibited");
                theStatusSet.addStatus("clientDeleteProhibited");
                theStatusSet.addStatus("clientTransferProhibited");
                theInfExt.addStatusSet(theStatusSet);

                // Registry Lock - No AuthToken Lock used - Assigned
                theStatusSet = new EPPStatusSetData("Registry Lock", EPPStatusSetData.Type.SERVER);
                theStatusSet.setAuthTokenUsed(false);
                theStatusSet.setInherited(false);
                theStatusSet.setAssigned(true);
                theStatusSet.setCreatedDate(new GregorianCalendar(2026, Calendar.JUNE, 3, 9, 0, 0).getTime());
                theStatusSet.addStatus("serverUpdateProhibited");
                theStatusSet.addStatus("serverDeleteProhibited");
                theStatusSet.addStatus("serverTransferProhibited");
                theInfExt.addStatusSet(theStatusSet);

                // Only the three assigned sets are sent; any getSets() value other than ALL lands
                // in this branch.
                theResponse.addExtension(theInfExt);
            }
        }
    }

    /**
     * Implements domain create command specific logic to implement StatusSet
     * extension logic.
     * @param aCreateCommand domain create command with possible status set
     *            extension
     * @param aResponse domain create response
     * @param aData data used by the domain create function to save its state
     */
    @Override
    public void doDomainCreate(EPPDomainCreateCmd aCreateCommand, EPPResponse aResponse, Object aData) {
        // Only logs the create extension; the response and aData are not touched, so the create
        // result is whatever the caller built. The extension object is concatenated into the
        // message, so its string form is what appears in the log.
        cat.info("doDomainCreate: Status Set create extension = " + aCreateCommand.getExtension(EPPStatusSetCreate.class));

    }

    /**
     * Implements domain delete command specific logic to implement StatusSet
     * extension logic.
     * @param aDeleteCommand domain delete command with possible status set
     *            extension
     * @param aResponse domain delete response
     * @param aData data used by the domain delete function to save its state
     */
    @Override
    public void doDomainDelete(EPPDomainDeleteCmd aDeleteCommand, EPPResponse aResponse, Object aData) {
        // Same log-only handling as create, here for the delete extension.
        cat.info("doDomainDelete: Status Set delete extension = " + aDeleteCommand.getExtension(EPPStatusSetDelete.class));
    }

    /**
     * Implements domain renew command specific logic to implement StatusSet
     * extension logic.
     * @param aRenewCommand domain renew command with possible status set
     *            extension
     * @param aResponse domain renew response
     * @param aData data used by the domain renew function to save its state
     */
    @Override
    public void doDomainRenew(EPPDomainRenewCmd aRenewCommand, EPPResponse aResponse, Object aData) {
        // Log-only, like create; no renew-specific data reaches the response.
        cat.info("doDomainRenew: Status Set renew extension = " + aRenewCommand.getExtension(EPPStatusSetRenew.class));
    }

    /**
     * Implements domain transfer command specific logic to implement StatusSet
     * extension logic.
     * @param aTransferCommand domain transfer command with possible status set
     *            extension
     * @param aResponse domain transfer response
     * @param aData data used by the domain transfer function to save its state
     */
    @Override
    public void doDomainTransfer(EPPDomainTransferCmd aTransferCommand, EPPResponse aResponse, Object aData) {
        // Log-only for the transfer extension; transfer responses are not changed here.
        cat.info("doDomainTransfer: Status Set transfer extension = " + aTransferCommand.getExtension(EPPStatusSetTransfer.class));
    }

    /**
     * Implements domain update command specific logic to implement StatusSet
     * extension logic.
     * @param aUpdateCommand domain update command with possible status set
     *            extension
     * @param aResponse domain update response
     * @param aData data used by the domain update function to save its state
     */
    @Override
    public void doDomainUpdate(EPPDomainUpdateCmd aUpdateCommand, EPPResponse aResponse, Object aData) {
        // Log-only for the update extension; status sets named in an update are not applied, so a
        // later info still returns the fixed lists above.
        cat.info("doDomainUpdate: Status Set update extension = " + aUpdateCommand.getExtension(EPPStatusSetUpdate.class));
    }

}
