package com.fentelor.epp.codec.domain;

/**
 * EPP domain delete command, <code>&lt;domain:delete&gt;</code> with the domain name.
 */
public class EPPDomainDeleteCmd extends EPPDomainCmd {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates an empty command, to decode into.
	 */
	public EPPDomainDeleteCmd() {
	}

	/**
	 * Creates the command.
	 * 
	 * @param aTransId
	 *            Client transaction id
	 * @param aName
	 *            Domain name
	 */
	public EPPDomainDeleteCmd(String aTransId, String aName) {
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
