package com.fentelor.epp.codec.domain;

/**
 * EPP domain renew command, <code>&lt;domain:renew&gt;</code> with the domain name.
 */
public class EPPDomainRenewCmd extends EPPDomainCmd {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates an empty command, to decode into.
	 */
	public EPPDomainRenewCmd() {
	}

	/**
	 * Creates the command.
	 * 
	 * @param aTransId
	 *            Client transaction id
	 * @param aName
	 *            Domain name
	 */
	public EPPDomainRenewCmd(String aTransId, String aName) {
		super(aTransId, aName);
	}

	/**
	 * Gets the command verb.
	 * 
	 * @return <code>renew</code>
	 */
	public String getType() {
		return "renew";
	}
}
