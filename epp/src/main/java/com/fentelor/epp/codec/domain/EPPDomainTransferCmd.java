package com.fentelor.epp.codec.domain;

/**
 * EPP domain transfer command, <code>&lt;domain:transfer&gt;</code> with the domain name.
 */
public class EPPDomainTransferCmd extends EPPDomainCmd {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates an empty command, to decode into.
	 */
	public EPPDomainTransferCmd() {
	}

	/**
	 * Creates the command.
	 * 
	 * @param aTransId
	 *            Client transaction id
	 * @param aName
	 *            Domain name
	 */
	public EPPDomainTransferCmd(String aTransId, String aName) {
		super(aTransId, aName);
	}

	/**
	 * Gets the command verb.
	 * 
	 * @return <code>transfer</code>
	 */
	public String getType() {
		return "transfer";
	}
}
