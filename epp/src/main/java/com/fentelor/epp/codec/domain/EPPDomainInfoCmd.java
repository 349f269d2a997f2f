package com.fentelor.epp.codec.domain;

/**
 * EPP domain info command, <code>&lt;domain:info&gt;</code> with the domain name.
 */
public class EPPDomainInfoCmd extends EPPDomainCmd {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates an empty command, to decode into.
	 */
	public EPPDomainInfoCmd() {
	}

	/**
	 * Creates the command.
	 * 
	 * @param aTransId
	 *            Client transaction id
	 * @param aName
	 *            Domain name
	 */
	public EPPDomainInfoCmd(String aTransId, String aName) {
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
