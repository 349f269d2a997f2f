package com.fentelor.epp.codec.gen;

/**
 * An EPP check command; subclasses give the mapping.
 */
public abstract class EPPCheckCmd extends EPPCommand {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates the command without a transaction id.
	 */
	public EPPCheckCmd() {
	}

	/**
	 * Creates the command with a client transaction id.
	 * 
	 * @param aTransId
	 *            Client transaction id
	 */
	public EPPCheckCmd(String aTransId) {
		super(aTransId);
	}

	/**
	 * Gets the command verb.
	 * 
	 * @return <code>check</code>
	 */
	public String getType() {
		return "check";
	}
}
