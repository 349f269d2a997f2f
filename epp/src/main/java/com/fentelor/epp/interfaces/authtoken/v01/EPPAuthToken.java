/*
 * Builds EPP auth token commands on the client side and sends them through an EPPSession. Callers
 * first fill fields with setters and add methods: transaction id, extensions, auth token data,
 * revoked reason, credential, bearer token, and domain and system scope. A send method then checks
 * what it needs, copies the current fields into a check, info, delete or create codec command, and
 * calls resetAuthToken. Only after that does it pass the command to session.processDocument and
 * cast the reply. Credential, bearer token, domains, systems and revoked reason survive the reset
 * and carry into later sends.
 */
package com.fentelor.epp.interfaces.authtoken.v01;

import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenCheckCmd;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenCheckResp;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenCreateCmd;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenCreateResp;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenCredential;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenData;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenDeleteCmd;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenHeader;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenInfoCmd;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenInfoResp;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenPayload;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenScope;
import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPCommand;
import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.interfaces.EPPCommandException;
import com.fentelor.epp.interfaces.EPPSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Holds the state for one command at a time, and each send method consumes it. Because the reset
 * runs before processDocument, a send that throws has already cleared the per-command fields, so
 * the caller must set them again before retrying.
 */
public class EPPAuthToken {

    /**
     * Transaction id for command
     */
    private String transId = null;

    /**
     * Reference to the active EPPSession
     */
    private EPPSession session = null;

    /**
     * Credential
     */
    private EPPAuthTokenCredential credential;

    /**
     * Bearer token
     */
    private String bearerToken;

    /**
     * domains list
     */
    private List<String> domains;

    /**
     * systems list
     */
    private List<String> systems;

    /**
     * Vector of EPPCodecComponent extension objects
     */
    private Vector<EPPCodecComponent> extensions = null;

    /**
     * Payload and header
     */
    private EPPAuthTokenPayload payload;
    private EPPAuthTokenHeader header;

    /**
     * Auth Token Data
     */

    private List<EPPAuthTokenData> authTokenDataList = null;

    /**
     * Revoked reason
     */
    private String revokedReason;

    /**
     * Creates an instance of the auth token command interface with the active
     * session to be used for the sendXXXXX() methods.
     *
     * @param session Active EPPSession to be used to execute the auth token commands.
     */
    public EPPAuthToken(EPPSession session) {
        // Every send method and getResponse dereference this session, so a null session fails only
        // when the first of them is called.
        this.session = session;
    }

    /**
     * Add an extension to a Command
     * <p>
     * Multiple extensions can be added by repetitively calling this method.
     *
     * @param aExtension EPP Codec Component representing the extension to be added to
     *                   the command.
     */
    public void addExtension(EPPCodecComponent aExtension) {

        // The vector is created lazily, so extensions stays null until something is added. The
        // send methods pass that null straight to setExtensions.
        if (extensions == null) {

            extensions = new Vector<EPPCodecComponent>();

        }

        // Extensions keep the order in which they were added.
        extensions.addElement(aExtension);

    }



    /**
     * Sets the payload for an authObject
     *
     * @param aPayload the payload type
     */
    public void setPayload(EPPAuthTokenPayload aPayload) {

        payload = aPayload;

    }



    /**
     * Returns the payload.
     *
     * @return the payload
     */
    public EPPAuthTokenPayload getPayload() {

        return payload;

    }

    /**
     * Returns the header for a command
     *
     * @return EPPAuthTokenHeader instance of the command.
     */
    public EPPAuthTokenHeader getHeader() {

        return header;

    }



    /**
     * Set the header of the Auth Token object
     *
     * @param aHeader header
     */
    public void setHeader(EPPAuthTokenHeader aHeader) {

        header = aHeader;

    }

    /**
     * Returns whether auth token data is set.
     *
     * @return boolean flag whether the auth token data list is non-empty.
     */
    public boolean hasAuthTokenData() {

        // A null list and an empty list both report false.
        return authTokenDataList != null ? !authTokenDataList.isEmpty() : false;

    }

    /**
     * Returns the auth token data list.
     *
     * @return Auth Token Data list being processed.
     */
    public List<EPPAuthTokenData> getAuthTokenDataList() {

        return authTokenDataList;

    }

    /**
     * Sets the auth token data list
     *
     * @param aAuthTokenData Auth Token Data list
     */
    public void setAuthTokenDataList(List<EPPAuthTokenData> aAuthTokenData) {

        // Keeps the caller's list reference, not a copy. A later addAuthTokenData appends into
        // that same list, and a send drops the reference again through resetAuthToken.
        authTokenDataList = aAuthTokenData;

    }

    /**
     * Gets the credential
     *
     * @return EPPAuthTokenCredential
     */
    public EPPAuthTokenCredential getCredential() {

        return credential;

    }

    /**
     * Sets the credential
     *
     * @param credential EPPAuthTokenCredential
     */
    public void setCredential(EPPAuthTokenCredential credential) {

        this.credential = credential;

    }

    /**
     * Sets the bearer token that sendCreate sends
     *
     * @param bearerToken an issued token value
     */
    public void setBearerToken(String bearerToken) {

        this.bearerToken = bearerToken;

    }

    /**
     * Set the transaction id string
     *
     * @param aTransId the transaction id
     */
    public void setTransId(String aTransId) {

        // This id goes into the next command only, because resetAuthToken sets it back to null.
        transId = aTransId;

    }

    /**
     * Add an EPPAuthTokenData object
     *
     * @param aData EPPAuthTokenData object
     */
    public void addAuthTokenData(EPPAuthTokenData aData) {

        // Instantiate the auth token data list
        if (authTokenDataList == null) {

            // Lazily created, like the extensions vector, so that the send methods' null check
            // also covers the case where nothing was ever added.
            authTokenDataList = new ArrayList<EPPAuthTokenData>();

        }

        authTokenDataList.add(aData);

    }

    /**
     * Gets the revoked reason
     *
     * @return revoked reason
     */
    public String getRevokedReason() {

        return revokedReason;

    }

    /**
     * Sets the revoked reason
     *
     * @param revokedReason String
     */
    public void setRevokedReason(String revokedReason) {

        this.revokedReason = revokedReason;
    }



    /**
     * Returns the domains
     *
     * @return domains
     */
    public List<String> getDomains() {
        return domains;
    }

    /**
     * Sets the domains
     *
     * @param domains
     */
    public void setDomains(List<String> domains) {
        this.domains = domains;
    }

    /**
     * Returns the systems
     *
     * @return systems
     */
    public List<String> getSystems() {
        return systems;
    }

    /**
     * Sets the systems
     *
     * @param systems
     */
    public void setSystems(List<String> systems) {
        this.systems = systems;
    }

    /**
     * Sends an check command to the EPP Server for the specified auth token data.
     *
     * @return EPPAuthTokenCheckResp the response object
     * @throws EPPCommandException on a encoding and transport error.
     */
    public EPPAuthTokenCheckResp sendCheck()
            throws EPPCommandException {

        // Check needs exactly one entry even though the whole list is handed to the command. For
        // example, an empty list or a list of two entries both throw before anything is sent.
        if (null == this.authTokenDataList || this.authTokenDataList.size() != 1) {

            throw new EPPCommandException(
                    "One AuthToken is required for sendCheck()");

        }

        // Setup command for processing
        EPPCommand command = new EPPAuthTokenCheckCmd(transId, this.authTokenDataList);
        // Extensions are attached before resetAuthToken nulls the field. The command keeps its own
        // reference to the vector, so the reset does not remove them from the outgoing command.
        command.setExtensions(extensions);

        // Reset the auth token data before processing
        resetAuthToken();

        // Process
        // The cast matches the class passed to processDocument. Transport or encoding failures
        // arrive as EPPCommandException from that call.
        return (EPPAuthTokenCheckResp) session
                .processDocument(command, EPPAuthTokenCheckResp.class);

    }

    /**
     * Sends an info command to the EPP Server for the specified auth token data.
     *
     * @return EPPAuthTokenInfoResp the response object returned from the server.
     * @throws EPPCommandException on a encoding and transport error.
     */
    public EPPAuthTokenInfoResp sendInfo()
            throws EPPCommandException {

        // Same one-entry rule as sendCheck, but only element 0 is passed to the info command.
        if (null == this.authTokenDataList || this.authTokenDataList.size() != 1) {

            throw new EPPCommandException(
                    "One AuthToken is required for sendInfo()");

        }

        // Setup command for processing
        EPPAuthTokenInfoCmd theCommand = new EPPAuthTokenInfoCmd(transId, this.authTokenDataList.get(0));
        theCommand.setExtensions(extensions);

        // Reset the auth token data before processing
        resetAuthToken();

        // Process
        return (EPPAuthTokenInfoResp) session
                .processDocument(theCommand, EPPAuthTokenInfoResp.class);

    }

    /**
     * Sends an delete command to the EPP Server for the specified auth token data.
     *
     * @return EPPResponse the response object returned from the server.
     * @throws EPPCommandException on a encoding and transport error.
     */
    public EPPResponse sendDelete()
            throws EPPCommandException {

        // Delete also needs exactly one entry, and only that entry is sent.
        if (null == this.authTokenDataList
                || this.authTokenDataList.size() != 1) {

            throw new EPPCommandException(
                    "One Auth Token is required for sendDelete()");

        }

        // Setup command for processing
        EPPAuthTokenDeleteCmd theCommand = new EPPAuthTokenDeleteCmd(
                transId, this.authTokenDataList.get(0));

        // The reason is sent only when one was set. resetAuthToken does not clear it, so a reason
        // set once is repeated on later deletes from this instance.
        if (null != this.revokedReason) {
            theCommand.setRevokedReason(this.revokedReason);
        }

        theCommand.setExtensions(extensions);

        // Reset the auth token data before processing
        resetAuthToken();

        // No cast is needed, because the generic EPPResponse class is requested.
        return session.processDocument(theCommand, EPPResponse.class);

    }

    /**
     * Sends an create command to the EPP Server for the specified auth token data.
     *
     * @return EPPAuthTokenCreateResp the response object returned from the server.
     * @throws EPPCommandException on a encoding and transport error.
     */
    public EPPAuthTokenCreateResp sendCreate() throws EPPCommandException {
        // Create has no precondition. With no fields set, it sends a command carrying only the
        // transaction id and the extensions.
        EPPAuthTokenCreateCmd theCommand = new EPPAuthTokenCreateCmd();
        theCommand.setTransId(this.transId);

        // Credential and bearer token are copied only when present, so the command keeps its own
        // defaults otherwise.
        if (null != this.credential) {
            theCommand.setCredential(this.credential);
        }

        if (null != this.bearerToken) {
            theCommand.setBearerToken(this.bearerToken);
        }

        // A null list and an empty list both count as absent. For example, domains empty and
        // systems holding one name gives a scope that carries only systems.
        boolean hasDomains = this.domains != null && !this.domains.isEmpty();
        boolean hasSystems = this.systems != null && !this.systems.isEmpty();

        // A scope element is created only when at least one list has content, so no empty scope is
        // ever sent.
        if (hasDomains || hasSystems) {
            EPPAuthTokenScope scope = new EPPAuthTokenScope();

            if (hasDomains) {
                scope.setDomains(this.domains);
            }

            if (hasSystems) {
                scope.setSystems(this.systems);
            }

            // Wraps the single scope in an immutable one-element list, since the command takes a
            // list of scopes.
            theCommand.setScope(List.of(scope));
        }

        // Extensions are attached before the reset nulls the field, as in the other send methods.
        theCommand.setExtensions(extensions);

        // Reset the auth token data before processing
        resetAuthToken();

        // The reply is cast to the create response type requested from processDocument.
        return (EPPAuthTokenCreateResp) session.processDocument(theCommand, EPPAuthTokenCreateResp.class);
    }

    /**
     * Resets the auth token data. This is called within the
     * send<command> methods.
     */
    protected void resetAuthToken() {

        // Clears only the per-command fields: header, payload, transaction id, data list and
        // extensions. Credential, bearer token, domains, systems and revoked reason remain set for
        // the next send.
        header = null;
        payload = null;
        transId = null;

        authTokenDataList = null;

        extensions = null;

    }

    /**
     * Gets the response that was returned from the server
     *
     * @return the response
     */
    public EPPResponse getResponse() {

        // Delegates to the session, which holds the last response it processed, not one kept by
        // this object.
        return session.getResponse();

    }

}
