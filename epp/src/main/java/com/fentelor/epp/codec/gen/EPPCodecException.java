package com.fentelor.epp.codec.gen;

/**
 * A failure to build, encode or decode an EPP message.
 */
public class EPPCodecException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates the exception with its message.
	 * 
	 * @param aMessage
	 *            What went wrong.
	 */
	public EPPCodecException(String aMessage) {
		super(aMessage);
	}
}
