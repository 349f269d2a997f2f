package com.fentelor.epp.codec.gen;

/**
 * A failure to encode an EPP message.
 */
public class EPPEncodeException extends EPPCodecException {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates the exception with its message.
	 * 
	 * @param aMessage
	 *            What went wrong.
	 */
	public EPPEncodeException(String aMessage) {
		super(aMessage);
	}
}
