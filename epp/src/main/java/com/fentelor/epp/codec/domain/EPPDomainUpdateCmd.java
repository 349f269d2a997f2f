package com.fentelor.epp.codec.domain;

/**
 * EPP domain update command, <code>&lt;domain:update&gt;</code> with the domain name.
 */
public class EPPDomainUpdateCmd extends EPPDomainCmd {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates an empty command, to decode into.
	 */
	public EPPDomainUpdateCmd() {
	}

	/**
	 * Creates the command.
	 * 
	 * @param aTransId
	 *            Client transaction id
	 * @param aName
	 *            Domain name
	 */
	public EPPDomainUpdateCmd(String aTransId, String aName) {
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
