package com.fentelor.epp.codec.domain;

/**
 * EPP domain create command, <code>&lt;domain:create&gt;</code> with the domain name.
 */
public class EPPDomainCreateCmd extends EPPDomainCmd {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates an empty command, to decode into.
	 */
	public EPPDomainCreateCmd() {
	}

	/**
	 * Creates the command.
	 * 
	 * @param aTransId
	 *            Client transaction id
	 * @param aName
	 *            Domain name
	 */
	public EPPDomainCreateCmd(String aTransId, String aName) {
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
