package com.fentelor.epp.interfaces;

/**
 * A command that could not be sent, or that the server did not complete.
 */
public class EPPCommandException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates the exception with its message.
	 * 
	 * @param aMessage
	 *            What went wrong.
	 */
	public EPPCommandException(String aMessage) {
		super(aMessage);
	}
}
