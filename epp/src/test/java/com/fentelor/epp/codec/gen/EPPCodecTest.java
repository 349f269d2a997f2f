/*
 * Tests the codec core with the domain and host mappings, which registerFactories registers once
 * before every test. The info commands and responses are round-tripped through
 * EPPCodecTst.testEncodeDecode. The other tests call EPPCodec and EPPUtil directly to check how an
 * error result is kept, how a command in an unregistered namespace is refused, how time instants
 * are formatted and parsed, and how decimals are written in a non-English locale.
 */
package com.fentelor.epp.codec.gen;

import com.fentelor.epp.codec.domain.EPPDomainInfoCmd;
import com.fentelor.epp.codec.domain.EPPDomainInfoResp;
import com.fentelor.epp.codec.domain.EPPDomainStatus;
import com.fentelor.epp.codec.host.EPPHostInfoCmd;
import com.fentelor.epp.codec.host.EPPHostInfoResp;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Tests of the codec core with the domain and host mappings.
 */
public class EPPCodecTest {

	@BeforeClass
	public static void registerFactories() throws EPPCodecException {
		EPPCodecTst.initEnvironment();
		// Factories are registered by class name, so a wrong name only fails at run time, in this
		// setup.
		EPPFactory.getInstance().addMapFactory("com.fentelor.epp.codec.domain.EPPDomainMapFactory");
		EPPFactory.getInstance().addMapFactory("com.fentelor.epp.codec.host.EPPHostMapFactory");
	}

	@Test
	public void domainInfoRoundTrips() {
		EPPDomainInfoCmd theCommand = new EPPDomainInfoCmd("ABC-12345", "example.com");
		EPPCodecTst.testEncodeDecode(theCommand);

		EPPDomainInfoResp theResponse = new EPPDomainInfoResp(new EPPTransId("ABC-12345", "54321-XYZ"),
				"example.com");
		Vector<EPPDomainStatus> theStatuses = new Vector<EPPDomainStatus>();
		theStatuses.add(new EPPDomainStatus("clientHold", "Payment due"));
		// A null description covers the case where a status has no text.
		theStatuses.add(new EPPDomainStatus("serverUpdateProhibited", null));
		theResponse.setStatuses(theStatuses);
		EPPCodecTst.testEncodeDecode(theResponse);
	}

	@Test
	public void hostInfoRoundTrips() {
		EPPCodecTst.testEncodeDecode(new EPPHostInfoCmd("ABC-12346", "ns1.example.com"));
		EPPCodecTst.testEncodeDecode(new EPPHostInfoResp(new EPPTransId("ABC-12346", "54322-XYZ"),
				"ns1.example.com"));
	}

	@Test
	public void errorResultKeepsCodeAndMessage() throws Exception {
		// Only the server transaction id is given; the client id is null.
		EPPResponse theResponse = new EPPResponse(new EPPTransId(null, "54323-XYZ"));
		// Only the code is set here, yet the decoded message must read "Object does not exist",
		// and the decoded response must equal the original.
		theResponse.setResult(2303);
		EPPCodec theCodec = EPPCodec.getInstance();
		EPPResponse theDecoded = (EPPResponse) theCodec.decode(theCodec.parse(theCodec.toBytes(theCodec
				.encode(theResponse))));
		Assert.assertEquals(2303, theDecoded.getResultCode());
		Assert.assertEquals("Object does not exist", theDecoded.getResultMessage());
		Assert.assertEquals(theResponse, theDecoded);
	}

	@Test
	public void factoryRefusesUnknownNamespace() throws Exception {
		// The info child is in a namespace that no registered factory handles, so decode must
		// throw EPPDecodeException, and its message must name that namespace.
		String theXml = "<epp xmlns=\"urn:ietf:params:xml:ns:epp-1.0\"><command><info>"
				+ "<x:info xmlns:x=\"urn:example:unknown\"/></info></command></epp>";
		try {
			EPPCodec theCodec = EPPCodec.getInstance();
			theCodec.decode(theCodec.parse(theXml.getBytes(StandardCharsets.UTF_8)));
			Assert.fail("decoded a command of a namespace without factory");
		} catch (EPPDecodeException e) {
			Assert.assertTrue(e.getMessage(), e.getMessage().contains("urn:example:unknown"));
		}
	}

	@Test
	public void timeInstants() throws Exception {
		Date theDate = new Date(1780477200123L);
		// The encoding must be UTC with three fraction digits and a Z suffix, and parsing it back
		// must give the same Date, milliseconds included.
		Assert.assertEquals("2026-06-03T09:00:00.123Z", EPPUtil.encodeTimeInstant(theDate));
		Assert.assertEquals(theDate, EPPUtil.decodeTimeInstant(EPPUtil.encodeTimeInstant(theDate)));
		// Empty text decodes to null rather than failing, while text that is not a dateTime throws
		// EPPDecodeException.
		Assert.assertNull(EPPUtil.decodeTimeInstant(""));
		try {
			EPPUtil.decodeTimeInstant("yesterday");
			Assert.fail("decoded a bad dateTime");
		} catch (EPPDecodeException e) {
			// expected
		}
	}

	@Test
	public void bigDecimalUsesDotInAnyLocale() throws Exception {
		Locale theDefault = Locale.getDefault();
		// The German locale uses a comma as its decimal separator, so a dot in the output shows
		// the encoding ignores the default locale. The finally block restores the previous default
		// so that later tests are not affected.
		Locale.setDefault(Locale.GERMANY);
		try {
			Document theDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element theRoot = theDoc.createElementNS("urn:example", "x:root");
			// The pattern "#0.00" pads 1234.5 to two fraction digits, which gives "1234.50".
			EPPUtil.encodeBigDecimal(theDoc, theRoot, new BigDecimal("1234.5"), "urn:example", "x:price",
					"#0.00");
			Assert.assertEquals("1234.50", theRoot.getFirstChild().getTextContent());
			// The decoded value is compared with BigDecimal.equals, which also compares scale, so
			// the value must keep both fraction digits (scale 2).
			Assert.assertEquals(new BigDecimal("1234.50"), EPPUtil.decodeBigDecimal(theRoot, "urn:example",
					"price"));
		} finally {
			Locale.setDefault(theDefault);
		}
	}
}
