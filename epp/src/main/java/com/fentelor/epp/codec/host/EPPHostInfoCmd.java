package com.fentelor.epp.codec.host;

/**
 * EPP host info command, <code>&lt;host:info&gt;</code> with the host name.
 */
public class EPPHostInfoCmd extends EPPHostCmd {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates an empty command, to decode into.
	 */
	public EPPHostInfoCmd() {
	}

	/**
	 * Creates the command.
	 * 
	 * @param aTransId
	 *            Client transaction id
	 * @param aName
	 *            Host name
	 */
	public EPPHostInfoCmd(String aTransId, String aName) {
		super(aTransId, aName);
	}

	/**
	 * Gets the command verb.
	 * 
	 * @return <code>info</code>
	 */
	public String getType() {
		return "info";
	}
}
