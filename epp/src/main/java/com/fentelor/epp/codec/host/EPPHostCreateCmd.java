package com.fentelor.epp.codec.host;

/**
 * EPP host create command, <code>&lt;host:create&gt;</code> with the host name.
 */
public class EPPHostCreateCmd extends EPPHostCmd {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates an empty command, to decode into.
	 */
	public EPPHostCreateCmd() {
	}

	/**
	 * Creates the command.
	 * 
	 * @param aTransId
	 *            Client transaction id
	 * @param aName
	 *            Host name
	 */
	public EPPHostCreateCmd(String aTransId, String aName) {
		super(aTransId, aName);
	}

	/**
	 * Gets the command verb.
	 * 
	 * @return <code>create</code>
	 */
	public String getType() {
		return "create";
	}
}
