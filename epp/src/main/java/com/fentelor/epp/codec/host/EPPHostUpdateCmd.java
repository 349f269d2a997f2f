package com.fentelor.epp.codec.host;

/**
 * EPP host update command, <code>&lt;host:update&gt;</code> with the host name.
 */
public class EPPHostUpdateCmd extends EPPHostCmd {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates an empty command, to decode into.
	 */
	public EPPHostUpdateCmd() {
	}

	/**
	 * Creates the command.
	 * 
	 * @param aTransId
	 *            Client transaction id
	 * @param aName
	 *            Host name
	 */
	public EPPHostUpdateCmd(String aTransId, String aName) {
		super(aTransId, aName);
	}

	/**
	 * Gets the command verb.
	 * 
	 * @return <code>update</code>
	 */
	public String getType() {
		return "update";
	}
}
