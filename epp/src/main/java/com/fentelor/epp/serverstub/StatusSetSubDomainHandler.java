package com.fentelor.epp.serverstub;

import com.fentelor.epp.codec.domain.EPPDomainCreateCmd;
import com.fentelor.epp.codec.domain.EPPDomainDeleteCmd;
import com.fentelor.epp.codec.domain.EPPDomainInfoCmd;
import com.fentelor.epp.codec.domain.EPPDomainRenewCmd;
import com.fentelor.epp.codec.domain.EPPDomainTransferCmd;
import com.fentelor.epp.codec.domain.EPPDomainUpdateCmd;
import com.fentelor.epp.codec.gen.EPPResponse;

/**
 * Server side of the status-set extension on domain commands: each method is called with the
 * command and the response the server built for it, and may add to that response.
 */
public interface StatusSetSubDomainHandler {

	/**
	 * Handles the extension of a domain create.
	 * 
	 * @param aCreateCommand
	 *            The command
	 * @param aResponse
	 *            The server's response to it
	 * @param aData
	 *            Server data, may be null
	 */
	void doDomainCreate(EPPDomainCreateCmd aCreateCommand, EPPResponse aResponse, Object aData);

	/**
	 * Handles the extension of a domain delete.
	 * 
	 * @param aDeleteCommand
	 *            The command
	 * @param aResponse
	 *            The server's response to it
	 * @param aData
	 *            Server data, may be null
	 */
	void doDomainDelete(EPPDomainDeleteCmd aDeleteCommand, EPPResponse aResponse, Object aData);

	/**
	 * Handles the extension of a domain info.
	 * 
	 * @param aInfoCommand
	 *            The command
	 * @param aResponse
	 *            The server's response to it
	 * @param aData
	 *            Server data, may be null
	 */
	void doDomainInfo(EPPDomainInfoCmd aInfoCommand, EPPResponse aResponse, Object aData);

	/**
	 * Handles the extension of a domain renew.
	 * 
	 * @param aRenewCommand
	 *            The command
	 * @param aResponse
	 *            The server's response to it
	 * @param aData
	 *            Server data, may be null
	 */
	void doDomainRenew(EPPDomainRenewCmd aRenewCommand, EPPResponse aResponse, Object aData);

	/**
	 * Handles the extension of a domain transfer.
	 * 
	 * @param aTransferCommand
	 *            The command
	 * @param aResponse
	 *            The server's response to it
	 * @param aData
	 *            Server data, may be null
	 */
	void doDomainTransfer(EPPDomainTransferCmd aTransferCommand, EPPResponse aResponse,
			Object aData);

	/**
	 * Handles the extension of a domain update.
	 * 
	 * @param aUpdateCommand
	 *            The command
	 * @param aResponse
	 *            The server's response to it
	 * @param aData
	 *            Server data, may be null
	 */
	void doDomainUpdate(EPPDomainUpdateCmd aUpdateCommand, EPPResponse aResponse, Object aData);
}
