package com.fentelor.epp.codec.gen;

/**
 * What one <code>EPPCodecTst.testEncodeDecode</code> did: the message class, the XML size and
 * the encode and decode times. Test helper.
 */
public class EPPEncodeDecodeStats {

	private final String messageClass;

	private final int xmlSize;

	private final long encodeNanos;

	private final long decodeNanos;

	/**
	 * Records one round trip.
	 * 
	 * @param aMessage
	 *            The message encoded
	 * @param aXmlSize
	 *            Size of its XML in bytes
	 * @param aEncodeNanos
	 *            Encode time in nanoseconds
	 * @param aDecodeNanos
	 *            Decode time in nanoseconds
	 */
	public EPPEncodeDecodeStats(EPPCodecComponent aMessage, int aXmlSize,
			long aEncodeNanos, long aDecodeNanos) {
		messageClass = aMessage.getClass().getName();
		xmlSize = aXmlSize;
		encodeNanos = aEncodeNanos;
		decodeNanos = aDecodeNanos;
	}

	/**
	 * Describes the round trip.
	 * 
	 * @return The text
	 */
	public String toString() {
		return "Encode/decode of " + messageClass + ": " + xmlSize
				+ " bytes, encode " + encodeNanos / 1000 + " us, decode "
				+ decodeNanos / 1000 + " us";
	}
}
