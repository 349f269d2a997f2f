package com.fentelor.epp.codec.host;

/**
 * EPP host delete command, <code>&lt;host:delete&gt;</code> with the host name.
 */
public class EPPHostDeleteCmd extends EPPHostCmd {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates an empty command, to decode into.
	 */
	public EPPHostDeleteCmd() {
	}

	/**
	 * Creates the command.
	 * 
	 * @param aTransId
	 *            Client transaction id
	 * @param aName
	 *            Host name
	 */
	public EPPHostDeleteCmd(String aTransId, String aName) {
		super(aTransId, aName);
	}

	/**
	 * Gets the command verb.
	 * 
	 * @return <code>delete</code>
	 */
	public String getType() {
		return "delete";
	}
}
