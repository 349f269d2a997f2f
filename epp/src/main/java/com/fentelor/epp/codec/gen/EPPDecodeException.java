package com.fentelor.epp.codec.gen;

/**
 * A failure to decode an EPP message.
 */
public class EPPDecodeException extends EPPCodecException {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates the exception with its message.
	 * 
	 * @param aMessage
	 *            What went wrong.
	 */
	public EPPDecodeException(String aMessage) {
		super(aMessage);
	}
}
