/*
 * Checks that the statusSet 0.2 extensions survive encoding and decoding on domain and host
 * commands and on a domain info response. It also checks that each version's extension factory
 * refuses an element in the other version's namespace. registerFactories must run first so the
 * codec can map the domain and host objects and both statusSet namespaces. Each round-trip test
 * builds a message, attaches an extension and hands it to EPPCodecTst.testEncodeDecode.
 */
package com.fentelor.epp.codec.statusset.v02;

import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenData;
import com.fentelor.epp.codec.domain.EPPDomainCreateCmd;
import com.fentelor.epp.codec.domain.EPPDomainInfoCmd;
import com.fentelor.epp.codec.domain.EPPDomainInfoResp;
import com.fentelor.epp.codec.domain.EPPDomainUpdateCmd;
import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPCodecTst;
import com.fentelor.epp.codec.gen.EPPCommand;
import com.fentelor.epp.codec.gen.EPPExtFactory;
import com.fentelor.epp.codec.gen.EPPFactory;
import com.fentelor.epp.codec.gen.EPPTransId;
import com.fentelor.epp.codec.host.EPPHostInfoCmd;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

/**
 * Round trips of the statusSet-0.2 extensions on domain and host messages.
 */
public class EPPStatusSetV02Test {

	@BeforeClass
	public static void registerFactories() throws EPPCodecException {
		EPPCodecTst.initEnvironment();
		EPPFactory.getInstance().addMapFactory("com.fentelor.epp.codec.domain.EPPDomainMapFactory");
		EPPFactory.getInstance().addMapFactory("com.fentelor.epp.codec.host.EPPHostMapFactory");
		// Both statusSet versions are registered side by side, so these round trips run with the
		// v01 factory present in EPPFactory as well.
		EPPFactory.getInstance().addExtFactory("com.fentelor.epp.codec.statusset.v01.EPPStatusSetExtFactory");
		EPPFactory.getInstance().addExtFactory("com.fentelor.epp.codec.statusset.v02.EPPStatusSetExtFactory");
	}

	@Test
	public void commandExtensionsRoundTrip() {
		// The same Sets.ALL info extension is tried on a domain info and on a host info command.
		EPPCommand theCommand = new EPPDomainInfoCmd("ABC-1", "example.com");
		theCommand.addExtension(new EPPStatusSetInfo(EPPStatusSetInfo.Sets.ALL));
		EPPCodecTst.testEncodeDecode(theCommand);
		theCommand = new EPPHostInfoCmd("ABC-2", "ns1.example.com");
		theCommand.addExtension(new EPPStatusSetInfo(EPPStatusSetInfo.Sets.ALL));
		EPPCodecTst.testEncodeDecode(theCommand);
		theCommand = new EPPDomainCreateCmd("ABC-3", "example.com");
		// Create carries a list of EPPAuthTokenData and a list of strings, with one entry in each
		// here.
		theCommand.addExtension(new EPPStatusSetCreate(Arrays.asList(new EPPAuthTokenData("token-1")),
				Arrays.asList("For Sale")));
		EPPCodecTst.testEncodeDecode(theCommand);
		theCommand = new EPPDomainUpdateCmd("ABC-4", "example.com");
		// Update gets one Arrays.asList and one Collections.singletonList, so the round trip is
		// not tied to a single list implementation.
		theCommand.addExtension(new EPPStatusSetUpdate(Arrays.asList("Registry Lock"),
				Collections.singletonList("For Sale")));
		EPPCodecTst.testEncodeDecode(theCommand);
	}

	@Test
	public void infDataRoundTrips() {
		EPPDomainInfoResp theResponse = new EPPDomainInfoResp(new EPPTransId("ABC-5", "XYZ-5"),
				"example.com");
		theResponse.setResult(1000);
		// The first set is a client set with two attributes and no statuses or dates. The second
		// is a server set marked assigned, with a created date and two statuses. Both shapes of
		// EPPStatusSetData are therefore encoded.
		EPPStatusSetInfData theInfData = new EPPStatusSetInfData();
		EPPStatusSetData theSet = new EPPStatusSetData("For Sale", EPPStatusSetData.Type.CLIENT);
		theSet.addAttribute(new EPPStatusSetAttribute("Currency"));
		theSet.addAttribute(new EPPStatusSetAttribute("Price"));
		theInfData.addStatusSet(theSet);
		theSet = new EPPStatusSetData("Registry Lock", EPPStatusSetData.Type.SERVER);
		theSet.setAssigned(true);
		// A fixed millisecond value keeps the encoded date the same on every run.
		theSet.setCreatedDate(new Date(1780477800000L));
		theSet.addStatus("serverUpdateProhibited");
		theSet.addStatus("serverDeleteProhibited");
		theInfData.addStatusSet(theSet);
		theResponse.addExtension(theInfData);
		EPPCodecTst.testEncodeDecode(theResponse);
	}

	@Test
	public void factoriesRefuseTheOtherNamespace() throws Exception {
		// The empty DOM document only serves to create the element handed to createExtension.
		Document theDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		EPPExtFactory[] theFactories = { new EPPStatusSetExtFactory(),
				new com.fentelor.epp.codec.statusset.v01.EPPStatusSetExtFactory() };
		// theOtherNS[i] is the namespace of the factory not at index i: the v02 factory gets the
		// v01 namespace, and the v01 factory gets the v02 one.
		String[] theOtherNS = { com.fentelor.epp.codec.statusset.v01.EPPStatusSetExtFactory.NS,
				EPPStatusSetExtFactory.NS };
		for (int i = 0; i < 2; i++) {
			try {
				// The element keeps the statusSet:info name and only its namespace is foreign, so
				// a refusal points at the namespace check.
				theFactories[i].createExtension(theDoc.createElementNS(theOtherNS[i], "statusSet:info"));
				Assert.fail("created an extension of " + theOtherNS[i]);
			} catch (EPPCodecException e) {
				// expected
			}
		}
	}
}
