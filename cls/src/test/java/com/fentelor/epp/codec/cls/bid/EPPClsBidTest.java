/*
 * Registers the bid and item map factories with the shared EPPFactory singleton once, before any
 * test, so that the codec can map the clsbid and clsitem elements. Bid commands and responses,
 * including the poll message, then make encode and decode round trips through EPPCodecTst. Each
 * factory is also given a tag it does not map, and must throw an exception that names that tag. A
 * response whose bid ID is not an integer must fail to decode with EPPDecodeException.
 */
package com.fentelor.epp.codec.cls.bid;

import com.fentelor.epp.codec.cls.EPPClsBidPrice;
import com.fentelor.epp.codec.cls.item.EPPClsItemMapFactory;
import com.fentelor.epp.codec.cls.poll.EPPClsPollResponse;
import com.fentelor.epp.codec.gen.EPPCodec;
import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPCodecTst;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPFactory;
import com.fentelor.epp.codec.gen.EPPMapFactory;
import com.fentelor.epp.codec.gen.EPPTransId;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;

/**
 * Round trips of the CLS bid mapping, and what the bid and item factories refuse.
 */
public class EPPClsBidTest {

	/**
	 * Client and server transaction ids shared by every response built here.
	 */
	private static final EPPTransId TRANS_ID = new EPPTransId("ABC-1", "XYZ-1");

	/**
	 * Runs once before the tests; the factories must be registered before any codec call can
	 * resolve these namespaces.
	 */
	@BeforeClass
	public static void registerFactories() throws EPPCodecException {
		EPPCodecTst.initEnvironment();
		EPPFactory.getInstance().addMapFactory(
				"com.fentelor.epp.codec.cls.bid.EPPClsBidMapFactory");
		EPPFactory.getInstance().addMapFactory(
				"com.fentelor.epp.codec.cls.item.EPPClsItemMapFactory");
	}

	@Test
	public void commandsRoundTrip() {
		EPPClsBidCreateCmd theCreate = new EPPClsBidCreateCmd("ABC-1",
				"example.com", new BigDecimal("12.345"));
		theCreate.setClientKey("key1");
		EPPCodecTst.testEncodeDecode(theCreate);
		EPPCodecTst.testEncodeDecode(new EPPClsBidInfoCmd("ABC-2",
				"example.com", true));
		EPPClsBidChange theChange = new EPPClsBidChange(new BigDecimal("20"));
		theChange.setClientKey("key2");
		EPPCodecTst.testEncodeDecode(new EPPClsBidUpdateCmd("ABC-3", 42,
				theChange));
	}

	@Test
	public void responsesRoundTrip() throws EPPCodecException {
		EPPCodecTst.testEncodeDecode(new EPPClsBidCreateResp(TRANS_ID,
				"example.com", new EPPClsBidResult(42, true)));
		EPPCodecTst.testEncodeDecode(new EPPClsBidUpdateResp(TRANS_ID,
				"example.com", 42, false, new BigDecimal("15.5")));
		// The poll response stores the price at scale 2, rounded half up, so 16.25 is held as
		// 16.25 and is written with the #0.00 pattern.
		EPPCodecTst.testEncodeDecode(new EPPClsPollResponse(TRANS_ID,
				"example.com", new EPPClsBidResult(43, false), new BigDecimal(
						"16.25")));

		EPPClsBidInfoResp theInfo = new EPPClsBidInfoResp(TRANS_ID,
				"example.com", 42, new BigDecimal("30"), new BigDecimal("12.5"));
		theInfo.setStatus("active");
		theInfo.setBidPriceBidId(41);
		theInfo.setClientKey("key1");
		theInfo.setActionDate(new Date());
		// The second price has a null bid ID, so the round trip also covers a bid price without
		// one.
		theInfo.setBidHistory(new EPPClsBidHistory(Arrays.asList(
				new EPPClsBidPrice(new BigDecimal("10"), 40),
				new EPPClsBidPrice(new BigDecimal("12.5"), null))));
		EPPCodecTst.testEncodeDecode(theInfo);
		// The bid price's bid ID survives the round trip.
		Assert.assertEquals(Integer.valueOf(41),
				((EPPClsBidInfoResp) roundTrip(theInfo)).getBidPriceBidId());
	}

	@Test
	public void factoriesRefuseUnknownTags() throws Exception {
		// Each pair tries one command tag and one response tag that the factory does not map.
		assertRefused(new EPPClsBidMapFactory(), EPPClsBidMapFactory.NS,
				"clsbid:delete", true);
		assertRefused(new EPPClsBidMapFactory(), EPPClsBidMapFactory.NS,
				"clsbid:chkData", false);
		assertRefused(new EPPClsItemMapFactory(), EPPClsItemMapFactory.NS,
				"clsitem:renew", true);
		assertRefused(new EPPClsItemMapFactory(), EPPClsItemMapFactory.NS,
				"clsitem:updData", false);
	}

	@Test(expected = EPPDecodeException.class)
	public void bidIdThatIsNoIntegerIsRefused() throws Exception {
		// The bid ID text 4x cannot be read as an integer, so decoding the whole message must
		// throw EPPDecodeException.
		String theXml = "<epp xmlns=\"urn:ietf:params:xml:ns:epp-1.0\"><response>"
				+ "<result code=\"1000\"><msg>Command completed successfully</msg></result>"
				+ "<resData><clsbid:infData xmlns:clsbid=\"" + EPPClsBidMapFactory.NS
				+ "\"><clsbid:name>example.com</clsbid:name>"
				+ "<clsbid:bidID status=\"active\">4x</clsbid:bidID><clsbid:maxBid>30.00</clsbid:maxBid>"
				+ "<clsbid:bidPrice>12.50</clsbid:bidPrice></clsbid:infData></resData>"
				+ "<trID><clTRID>ABC-1</clTRID><svTRID>XYZ-1</svTRID></trID></response></epp>";
		EPPCodec theCodec = EPPCodec.getInstance();
		theCodec.decode(theCodec.parse(theXml.getBytes(StandardCharsets.UTF_8)));
	}

	private static EPPCodecComponent roundTrip(EPPCodecComponent aMessage)
			throws EPPCodecException {
		EPPCodec theCodec = EPPCodec.getInstance();
		// Goes from encode to bytes and back through parse and decode, so the result is an object
		// rebuilt from the serialized XML.
		return theCodec.decode(theCodec.parse(theCodec.toBytes(theCodec
				.encode(aMessage))));
	}

	private static void assertRefused(EPPMapFactory aFactory, String aNS,
			String aTag, boolean aCommand) throws Exception {
		// The namespace prefix comes from the tag, so clsbid:delete becomes the root element
		// clsbid:delete with xmlns:clsbid bound to aNS.
		Element theElement = EPPCodec.getInstance()
				.parse(("<" + aTag + " xmlns:" + aTag.split(":")[0] + "=\""
						+ aNS + "\"/>").getBytes(StandardCharsets.UTF_8))
				.getDocumentElement();
		try {
			if (aCommand) {
				aFactory.createCommand(theElement);
			} else {
				aFactory.createResponse(theElement);
			}
			// Assert.fail throws an AssertionError, not an EPPCodecException, so the catch below
			// does not swallow it.
			Assert.fail(aTag + " was accepted");
		} catch (EPPCodecException e) {
			// The exception message must contain the refused tag, for example clsbid:delete.
			Assert.assertTrue(e.getMessage(), e.getMessage().contains(aTag));
		}
	}
}
