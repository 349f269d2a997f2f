package com.fentelor.epp.codec.gen;

/**
 * An EPP update command; subclasses give the mapping.
 */
public abstract class EPPUpdateCmd extends EPPCommand {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates the command without a transaction id.
	 */
	public EPPUpdateCmd() {
	}

	/**
	 * Creates the command with a client transaction id.
	 * 
	 * @param aTransId
	 *            Client transaction id
	 */
	public EPPUpdateCmd(String aTransId) {
		super(aTransId);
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
