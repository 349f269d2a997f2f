/*
 * Answers host commands for the v02 status set extension in a server stub. Only info adds anything
 * to a response; create, delete and update just log the extension from the command. When an info
 * command carries EPPStatusSetInfo, doHostInfo attaches an EPPStatusSetInfData of hard-coded sets,
 * two for an ALL request and one otherwise. Unlike the domain handler it never sets host statuses
 * on the response, so only the extension carries status set data. The static logger is the only
 * shared state.
 */
package com.fentelor.epp.serverstub.v02;

import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.host.EPPHostCreateCmd;
import com.fentelor.epp.codec.host.EPPHostDeleteCmd;
import com.fentelor.epp.codec.host.EPPHostInfoCmd;
import com.fentelor.epp.codec.host.EPPHostInfoResp;
import com.fentelor.epp.codec.host.EPPHostUpdateCmd;
import com.fentelor.epp.codec.statusset.v02.EPPStatusSetCreate;
import com.fentelor.epp.codec.statusset.v02.EPPStatusSetData;
import com.fentelor.epp.codec.statusset.v02.EPPStatusSetDelete;
import com.fentelor.epp.codec.statusset.v02.EPPStatusSetInfData;
import com.fentelor.epp.codec.statusset.v02.EPPStatusSetInfo;
import com.fentelor.epp.codec.statusset.v02.EPPStatusSetUpdate;
import com.fentelor.epp.serverstub.StatusSetSubHostHandler;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the StatusSetSubHostHandler interface.
 */
public class StatusSetV02HostHandler implements StatusSetSubHostHandler {

    /**
     * Class-wide logger used by every method at info level.
     */
    private static Logger cat = LoggerFactory.getLogger(StatusSetV02HostHandler.class);

    /**
     * Keeps no per-instance state.
     */
    public StatusSetV02HostHandler() {
    }


    /**
     * Implements host info command specific logic to implement the info StatusSet extension
     * @param aInfoCommand host info command with possible status set info extension
     * @param aResponse host info response
     * @param aData data used by the host info function to save its state
     */

    @Override
    public void doHostInfo(EPPHostInfoCmd aInfoCommand, EPPResponse aResponse, Object aData) {

        // Guard before the cast: a response of another type would fail the cast, so it is logged
        // and left unchanged.
        if (!(aResponse instanceof EPPHostInfoResp)) {
            cat.info("aResponse not instance of EPPHostInfoResp");
            return;
        }

        // Get the actual response
        EPPHostInfoResp theResponse = (EPPHostInfoResp)aResponse;

        // Logged for every host info response that passes the type check, before it is known
        // whether the command asks for status sets at all.
        cat.info("doHostInfo: Add Status Set extension to response");

        // Check for StatusSet info extension
        if (aInfoCommand.hasExtension(EPPStatusSetInfo.class)) {
            // Get the info extension
            EPPStatusSetInfo statusSetInfoExt = (EPPStatusSetInfo)aInfoCommand.getExtension(EPPStatusSetInfo.class);

            // if request is all then return all the complex statuses of the info extension
            if (statusSetInfoExt.getSets() == EPPStatusSetInfo.Sets.ALL) {
                // Add 'all' status set response
                cat.info("doHostInfo: Add Status Set extension with all possible status sets to response");

                // Add status set extension results
                EPPStatusSetInfData theInfExt = new EPPStatusSetInfData();

                // Reused for each set; each one is added to theInfExt before the next is built.
                EPPStatusSetData theStatusSet;

                // Auth token Lock - AuthToken Lock used - Inherited - Not Assigned
                theStatusSet = new EPPStatusSetData("Auth Token Lock", EPPStatusSetData.Type.CLIENT);
                theStatusSet.setAuthTokenUsed(true);
                // Auth Token Lock is marked inherited and not assigned on the host, yet it still
                // carries a fixed created date and the three client statuses.
                theStatusSet.setInherited(true);
                theStatusSet.setAssigned(false);
                // Fixed timestamp from GregorianCalendar fields, the same one the domain handler
                // uses for its Auth Token Lock, so repeated calls return identical data.
                theStatusSet.setCreatedDate(new GregorianCalendar(2026, Calendar.JUNE, 3, 9, 0, 0).getTime());
                theStatusSet.addStatus("clientUpdateProhibited");
                theStatusSet.addStatus("clientDeleteProhibited");
                theStatusSet.addStatus("clientTransferProhibited");
                theInfExt.addStatusSet(theStatusSet);

                // Registrar Host Lock - No AuthToken Lock used - Not Assigned
                theStatusSet = new EPPStatusSetData("Registrar Host Lock", EPPStatusSetData.Type.CLIENT);
                // Registrar Host Lock is neither inherited nor assigned; it gets no created date
                // and only two client statuses, update and delete.
                theStatusSet.setAuthTokenUsed(false);
                theStatusSet.setInherited(false);
                theStatusSet.setAssigned(false);
                theStatusSet.addStatus("clientUpdateProhibited");
                theStatusSet.addStatus("clientDeleteProhibited");
                theInfExt.addStatusSet(theStatusSet);

                // Sent with two sets; this ALL reply is the only one that includes Registrar Host
                // Lock.
                theResponse.addExtension(theInfExt);
            }
            else {
                // Add 'assigned' status set response
                cat.info("doHostInfo: Add Status Set extension with assigned status sets to response");

                // Add status set extension results
                EPPStatusSetInfData theInfExt = new EPPStatusSetInfData();

                EPPStatusSetData theStatusSet;

                // Auth token Lock - AuthToken Lock used - Inherited - Not Assigned
                theStatusSet = new EPPStatusSetData("Auth Token Lock", EPPStatusSetData.Type.CLIENT);
                theStatusSet.setAuthTokenUsed(true);
                theStatusSet.setInherited(true);
                // The reply for any non-ALL request still contains this set even though it is
                // flagged not assigned; only Registrar Host Lock is left out.
                theStatusSet.setAssigned(false);
                theStatusSet.setCreatedDate(new GregorianCalendar(2026, Calendar.JUNE, 3, 9, 0, 0).getTime());
                theStatusSet.addStatus("clientUpdateProhibited");
                theStatusSet.addStatus("clientDeleteProhibited");
                theStatusSet.addStatus("clientTransferProhibited");
                theInfExt.addStatusSet(theStatusSet);

                // Added only when the command had the extension; otherwise doHostInfo returns
                // without touching the response.
                theResponse.addExtension(theInfExt);
            }
        }
    }


    /**
     * Implements host create command specific logic to implement StatusSet extension logic.
     * @param aCreateCommand host create command with possible status set extension
     * @param aResponse  host create response
     * @param aData data used by the host create function to save its state
     */
    @Override
    public void doHostCreate(EPPHostCreateCmd aCreateCommand, EPPResponse aResponse, Object aData) {
        // Log-only: neither aResponse nor aData is touched, and the extension is concatenated, so
        // its string form is what gets logged.
        cat.info("doHostCreate: Status Set create extension = " + aCreateCommand.getExtension(EPPStatusSetCreate.class));
    }

    /**
     * Implements host delete command specific logic to implement StatusSet extension logic.
     * @param aDeleteCommand host delete command with possible status set extension
     * @param aResponse host delete response
     * @param aData data used by the host delete function to save its state
     */

    @Override
    public void doHostDelete(EPPHostDeleteCmd aDeleteCommand, EPPResponse aResponse, Object aData) {
        // Same log-only handling, here for the delete extension.
        cat.info("doHostDelete: Status Set delete extension = " + aDeleteCommand.getExtension(EPPStatusSetDelete.class));

    }

    /**
     * Implements host update command specific logic to implement StatusSet extension logic.
     * @param aUpdateCommand host update command with possible status set extension
     * @param aResponse host update response
     * @param aData data used by the host update function to save its state
     */
    @Override
    public void doHostUpdate(EPPHostUpdateCmd aUpdateCommand, EPPResponse aResponse, Object aData) {
        // Log-only for the update extension; nothing is applied, so later info calls still return
        // the fixed sets above.
        cat.info("doHostUpdate: Status Set update extension = " + aUpdateCommand.getExtension(EPPStatusSetUpdate.class));
    }

}
