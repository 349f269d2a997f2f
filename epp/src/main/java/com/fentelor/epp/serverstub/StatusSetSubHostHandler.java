package com.fentelor.epp.serverstub;

import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.host.EPPHostCreateCmd;
import com.fentelor.epp.codec.host.EPPHostDeleteCmd;
import com.fentelor.epp.codec.host.EPPHostInfoCmd;
import com.fentelor.epp.codec.host.EPPHostUpdateCmd;

/**
 * Server side of the status-set extension on host commands: each method is called with the
 * command and the response the server built for it, and may add to that response.
 */
public interface StatusSetSubHostHandler {

	/**
	 * Handles the extension of a host create.
	 * 
	 * @param aCreateCommand
	 *            The command
	 * @param aResponse
	 *            The server's response to it
	 * @param aData
	 *            Server data, may be null
	 */
	void doHostCreate(EPPHostCreateCmd aCreateCommand, EPPResponse aResponse, Object aData);

	/**
	 * Handles the extension of a host delete.
	 * 
	 * @param aDeleteCommand
	 *            The command
	 * @param aResponse
	 *            The server's response to it
	 * @param aData
	 *            Server data, may be null
	 */
	void doHostDelete(EPPHostDeleteCmd aDeleteCommand, EPPResponse aResponse, Object aData);

	/**
	 * Handles the extension of a host info.
	 * 
	 * @param aInfoCommand
	 *            The command
	 * @param aResponse
	 *            The server's response to it
	 * @param aData
	 *            Server data, may be null
	 */
	void doHostInfo(EPPHostInfoCmd aInfoCommand, EPPResponse aResponse, Object aData);

	/**
	 * Handles the extension of a host update.
	 * 
	 * @param aUpdateCommand
	 *            The command
	 * @param aResponse
	 *            The server's response to it
	 * @param aData
	 *            Server data, may be null
	 */
	void doHostUpdate(EPPHostUpdateCmd aUpdateCommand, EPPResponse aResponse, Object aData);
}
