/*
 * Round-trips the statusSet 0.1 extensions on domain commands and on a domain info response
 * through EPPCodecTst.testEncodeDecode. registerFactories first registers the domain mapping and
 * the statusSet extension factory. The helper with() attaches an extension to a command and
 * returns that same command, so each message can be built inline. Other tests decode hand-written
 * XML to check the info extension's default, and check that the factory and the Sets lookup refuse
 * unknown input.
 */
package com.fentelor.epp.codec.statusset.v01;

import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenData;
import com.fentelor.epp.codec.domain.EPPDomainCreateCmd;
import com.fentelor.epp.codec.domain.EPPDomainDeleteCmd;
import com.fentelor.epp.codec.domain.EPPDomainInfoCmd;
import com.fentelor.epp.codec.domain.EPPDomainInfoResp;
import com.fentelor.epp.codec.domain.EPPDomainRenewCmd;
import com.fentelor.epp.codec.domain.EPPDomainTransferCmd;
import com.fentelor.epp.codec.domain.EPPDomainUpdateCmd;
import com.fentelor.epp.codec.gen.EPPCodec;
import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPCodecTst;
import com.fentelor.epp.codec.gen.EPPCommand;
import com.fentelor.epp.codec.gen.EPPFactory;
import com.fentelor.epp.codec.gen.EPPTransId;

import java.nio.charset.StandardCharsets;
import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.Date;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;

/**
 * Round trips of the statusSet-0.1 extensions on domain commands and responses.
 */
public class EPPStatusSetV01Test {

	@BeforeClass
	public static void registerFactories() throws EPPCodecException {
		EPPCodecTst.initEnvironment();
		EPPFactory.getInstance().addMapFactory("com.fentelor.epp.codec.domain.EPPDomainMapFactory");
		EPPFactory.getInstance().addExtFactory("com.fentelor.epp.codec.statusset.v01.EPPStatusSetExtFactory");
	}

	/**
	 * Changes the command it is given and returns that same object; nothing is copied.
	 */
	private static EPPCommand with(EPPCommand aCommand, EPPCodecComponent aExtension) {
		aCommand.addExtension(aExtension);
		return aCommand;
	}

	@Test
	public void commandExtensionsRoundTrip() {
		// A single token is reused across several commands. The create gets two tokens and two set
		// names, so lists of more than one entry are round-tripped.
		EPPAuthTokenData theToken = new EPPAuthTokenData("token-1");
		EPPCodecTst.testEncodeDecode(with(new EPPDomainCreateCmd("ABC-1", "example.com"),
				new EPPStatusSetCreate(Arrays.asList(theToken, new EPPAuthTokenData("token-2")),
						Arrays.asList("Registrar Lock", "Auth Token Lock"))));
		EPPCodecTst.testEncodeDecode(with(new EPPDomainDeleteCmd("ABC-2", "example.com"),
				new EPPStatusSetDelete(theToken)));
		EPPCodecTst.testEncodeDecode(with(new EPPDomainRenewCmd("ABC-3", "example.com"),
				new EPPStatusSetRenew(theToken)));
		EPPCodecTst.testEncodeDecode(with(new EPPDomainTransferCmd("ABC-4", "example.com"),
				new EPPStatusSetTransfer(theToken)));
		// The update takes two lists of set names, one with two entries and one with one entry, so
		// both lists are encoded and compared.
		EPPCodecTst.testEncodeDecode(with(new EPPDomainUpdateCmd("ABC-5", "example.com"),
				new EPPStatusSetUpdate(Arrays.asList("Registry Lock", "For Sale"),
						Arrays.asList("Registrar Lock"))));
	}

	@Test
	public void infoRoundTripsAndDefaultsToAssigned() throws Exception {
		// Sets.ALL is set explicitly so that a value other than the default is round-tripped.
		EPPCodecTst.testEncodeDecode(with(new EPPDomainInfoCmd("ABC-6", "example.com"),
				new EPPStatusSetInfo(EPPStatusSetInfo.Sets.ALL)));
		// The statusSet:info element has no content or attributes, so decoding must fill in the
		// default: ASSIGNED.
		String theXml = "<epp xmlns=\"urn:ietf:params:xml:ns:epp-1.0\"><command><info>"
				+ "<domain:info xmlns:domain=\"urn:ietf:params:xml:ns:domain-1.0\">"
				+ "<domain:name>example.com</domain:name></domain:info></info><extension>"
				+ "<statusSet:info xmlns:statusSet=\"" + EPPStatusSetExtFactory.NS + "\"/>"
				+ "</extension></command></epp>";
		EPPCodec theCodec = EPPCodec.getInstance();
		EPPCommand theCommand = (EPPCommand) theCodec.decode(theCodec.parse(theXml
				.getBytes(StandardCharsets.UTF_8)));
		// The extension is looked up by its class and cast, so a missing extension would fail this
		// line rather than the assertion.
		Assert.assertEquals(EPPStatusSetInfo.Sets.ASSIGNED,
				((EPPStatusSetInfo) theCommand.getExtension(EPPStatusSetInfo.class)).getSets());
	}

	@Test
	public void infDataRoundTrips() {
		EPPDomainInfoResp theResponse = new EPPDomainInfoResp(new EPPTransId("ABC-7", "XYZ-7"),
				"example.com");
		// The result code 1000 is set explicitly on the response before the extension is added.
		theResponse.setResult(1000);
		EPPStatusSetInfData theInfData = new EPPStatusSetInfData();
		// The client set has every optional field filled and three statuses, while the server set
		// below has only the inherited flag, so both a full and a sparse set are round-tripped.
		EPPStatusSet theSet = new EPPStatusSet("Registrar Lock", EPPStatusSet.Type.CLIENT);
		theSet.setAssigned(true);
		theSet.setAuthTokenUsed(true);
		theSet.setCreatedDate(new Date(1780477200123L));
		theSet.addStatus("clientUpdateProhibited");
		theSet.addStatus("clientDeleteProhibited");
		theSet.addStatus("clientTransferProhibited");
		theInfData.addStatusSet(theSet);
		// Reassigning the local variable leaves the first set, which is already added, unchanged.
		theSet = new EPPStatusSet("Registry Lock", EPPStatusSet.Type.SERVER);
		theSet.setInherited(true);
		theInfData.addStatusSet(theSet);
		theResponse.addExtension(theInfData);
		EPPCodecTst.testEncodeDecode(theResponse);
	}

	@Test
	public void refusals() throws Exception {
		EPPStatusSetExtFactory theFactory = new EPPStatusSetExtFactory();
		// An element in the statusSet namespace with a local name the factory does not know. Both
		// createExtension and createProtocolExtension must throw EPPCodecException for it.
		Element theElement = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()
				.createElementNS(EPPStatusSetExtFactory.NS, "statusSet:bogus");
		try {
			theFactory.createExtension(theElement);
			Assert.fail("created an unknown extension");
		} catch (EPPCodecException e) {
			// expected
		}
		try {
			theFactory.createProtocolExtension(theElement);
			Assert.fail("created a protocol extension");
		} catch (EPPCodecException e) {
			// expected
		}
		try {
			// The enum constant name "ASSIGNED" must be refused with InvalidParameterException;
			// the test fails if getSets returns.
			EPPStatusSetInfo.Sets.getSets("ASSIGNED");
			Assert.fail("accepted ASSIGNED");
		} catch (InvalidParameterException e) {
			// expected
		}
	}
}
