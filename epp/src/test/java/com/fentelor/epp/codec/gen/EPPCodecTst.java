package com.fentelor.epp.codec.gen;

import java.nio.charset.StandardCharsets;

import org.junit.Assert;

/**
 * Test helper that round-trips messages through <code>EPPCodec</code>.
 */
public class EPPCodecTst {

	private EPPCodecTst() {
	}

	/**
	 * Sets up what <code>testEncodeDecode</code> parses with: the codec, loaded once.
	 */
	public static void initEnvironment() {
		EPPCodec.getInstance();
	}

	/**
	 * Prints the start of a test.
	 * 
	 * @param aTest
	 *            Name of the test
	 */
	public static void printStart(String aTest) {
		System.out.println("Start of " + aTest);
	}

	/**
	 * Prints the end of a test.
	 * 
	 * @param aTest
	 *            Name of the test
	 */
	public static void printEnd(String aTest) {
		System.out.println("End of " + aTest);
	}

	/**
	 * Encodes a message to EPP XML text, parses and decodes it, and fails unless the result and
	 * a clone of the message equal it.
	 * 
	 * @param aMessage
	 *            An <code>EPPCommand</code> or <code>EPPResponse</code>
	 * @return What the round trip did
	 */
	public static EPPEncodeDecodeStats testEncodeDecode(EPPCodecComponent aMessage) {
		EPPCodec theCodec = EPPCodec.getInstance();
		try {
			long theStart = System.nanoTime();
			byte[] theXml = theCodec.toBytes(theCodec.encode(aMessage));
			long theEncoded = System.nanoTime();
			EPPCodecComponent theDecoded = theCodec.decode(theCodec.parse(theXml));
			long theDecodedTime = System.nanoTime();
			Assert.assertEquals("Decoded message differs from the original:\n"
					+ new String(theXml, StandardCharsets.UTF_8) + "\n",
					aMessage, theDecoded);
			Assert.assertEquals("Clone differs from the original", aMessage,
					aMessage.clone());
			return new EPPEncodeDecodeStats(aMessage, theXml.length, theEncoded
					- theStart, theDecodedTime - theEncoded);
		} catch (EPPCodecException | CloneNotSupportedException e) {
			throw new AssertionError("testEncodeDecode of "
					+ aMessage.getClass().getName() + " failed: " + e, e);
		}
	}
}
