/*
 * Calls the v01 and v02 status-set sub handlers for domains and hosts the way a server does.
 * received attaches a statusSet info extension of the chosen version and runs the command through
 * encode, serialize, parse and decode. domainInfo and hostInfo build a result-1000 info response
 * for that command and hand both to the handler, and the tests count what the handler added. ALL
 * and ASSIGNED are expected to return different numbers of sets. Responses of other types, and
 * commands without the extension, must come back unchanged.
 */
package com.fentelor.epp.serverstub;

import com.fentelor.epp.codec.domain.EPPDomainInfoCmd;
import com.fentelor.epp.codec.domain.EPPDomainInfoResp;
import com.fentelor.epp.codec.gen.EPPCodec;
import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPCodecTst;
import com.fentelor.epp.codec.gen.EPPCommand;
import com.fentelor.epp.codec.gen.EPPFactory;
import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.gen.EPPTransId;
import com.fentelor.epp.codec.host.EPPHostInfoCmd;
import com.fentelor.epp.codec.host.EPPHostInfoResp;
import com.fentelor.epp.codec.statusset.v01.EPPStatusSetInfo.Sets;
import com.fentelor.epp.codec.statusset.v02.EPPStatusSetAttribute;
import com.fentelor.epp.codec.statusset.v02.EPPStatusSetData;
import com.fentelor.epp.serverstub.v01.StatusSetV01DomainHandler;
import com.fentelor.epp.serverstub.v01.StatusSetV01HostHandler;
import com.fentelor.epp.serverstub.v02.StatusSetV02DomainHandler;
import com.fentelor.epp.serverstub.v02.StatusSetV02HostHandler;

import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The status-set handlers, called as a server calls them: with the decoded command and the info
 * response the server built for it.
 */
public class StatusSetHandlersTest {

	/**
	 * Package prefixes with a trailing dot; they build the factory class names, and received
	 * compares against V01 to pick the version.
	 */
	private static final String V01 = "com.fentelor.epp.codec.statusset.v01.";
	private static final String V02 = "com.fentelor.epp.codec.statusset.v02.";

	@BeforeClass
	public static void registerFactories() throws Exception {
		EPPCodecTst.initEnvironment();
		EPPFactory.getInstance().addMapFactory("com.fentelor.epp.codec.domain.EPPDomainMapFactory");
		EPPFactory.getInstance().addMapFactory("com.fentelor.epp.codec.host.EPPHostMapFactory");
		EPPFactory.getInstance().addExtFactory(V01 + "EPPStatusSetExtFactory");
		EPPFactory.getInstance().addExtFactory(V02 + "EPPStatusSetExtFactory");
	}

	/** The command as the server decodes it, carrying the info extension of a version when given. */
	private static EPPCommand received(EPPCommand aCommand, String aVersion, Sets aSets) throws Exception {
		// A null version leaves the command without any statusSet extension, for the plain-command
		// cases.
		if (aVersion != null) {
			// The test's Sets is the v01 enum. For v02 it is mapped by constant name through
			// valueOf, which throws IllegalArgumentException if v02 lacks a constant of that name.
			aCommand.addExtension(V01.equals(aVersion) ? new com.fentelor.epp.codec.statusset.v01.EPPStatusSetInfo(aSets)
					: new com.fentelor.epp.codec.statusset.v02.EPPStatusSetInfo(
							com.fentelor.epp.codec.statusset.v02.EPPStatusSetInfo.Sets.valueOf(aSets.name())));
		}
		EPPCodec theCodec = EPPCodec.getInstance();
		// The trip through bytes gives the handler a decoded command, with extensions as the
		// registered factories build them rather than the objects the test created.
		return (EPPCommand) theCodec.decode(theCodec.parse(theCodec.toBytes(theCodec.encode(aCommand))));
	}

	private static EPPDomainInfoResp domainInfo(StatusSetSubDomainHandler aHandler, String aVersion, Sets aSets)
			throws Exception {
		EPPDomainInfoCmd theCommand = (EPPDomainInfoCmd) received(new EPPDomainInfoCmd("ABC-1", "example.com"),
				aVersion, aSets);
		// The response echoes the decoded command's client transaction id and name, and result
		// 1000 is set before the handler runs.
		EPPDomainInfoResp theResponse = new EPPDomainInfoResp(new EPPTransId(theCommand.getTransId(), "SRV-1"),
				theCommand.getName());
		theResponse.setResult(1000);
		// The handler fills theResponse in place, and the same object is returned to the caller.
		aHandler.doDomainInfo(theCommand, theResponse, null);
		return theResponse;
	}

	private static EPPHostInfoResp hostInfo(StatusSetSubHostHandler aHandler, String aVersion, Sets aSets)
			throws Exception {
		EPPHostInfoCmd theCommand = (EPPHostInfoCmd) received(new EPPHostInfoCmd("ABC-2", "ns1.example.com"),
				aVersion, aSets);
		EPPHostInfoResp theResponse = new EPPHostInfoResp(new EPPTransId(theCommand.getTransId(), "SRV-2"),
				theCommand.getName());
		theResponse.setResult(1000);
		aHandler.doHostInfo(theCommand, theResponse, null);
		return theResponse;
	}

	/** The status sets of the one infData extension of a response, v01 or v02. */
	private static List<?> sets(EPPResponse aResponse) {
		// Fails unless the handler added exactly one extension. The instanceof test then picks the
		// v01 or v02 InfData, and any other type would throw ClassCastException.
		Assert.assertEquals(1, aResponse.getExtensions().size());
		EPPCodecComponent theExt = aResponse.getExtensions().get(0);
		return theExt instanceof com.fentelor.epp.codec.statusset.v01.EPPStatusSetInfData
				? ((com.fentelor.epp.codec.statusset.v01.EPPStatusSetInfData) theExt).getStatusSets()
				: ((com.fentelor.epp.codec.statusset.v02.EPPStatusSetInfData) theExt).getStatusSets();
	}

	private static void assertDomainInfo(StatusSetSubDomainHandler aHandler, String aVersion, Sets aSets,
			int aStatuses, int aStatusSets) throws Exception {
		EPPDomainInfoResp theResponse = domainInfo(aHandler, aVersion, aSets);
		// aStatuses counts the domain statuses the handler put on the response, and aStatusSets
		// the sets in its InfData extension.
		Assert.assertEquals(aStatuses, theResponse.getStatuses().size());
		Assert.assertEquals(aStatusSets, sets(theResponse).size());
	}

	@Test
	public void domainInfoAnswers() throws Exception {
		// ALL gives 7 statuses in both versions but 5 sets in v01 against 6 in v02. ASSIGNED gives
		// 6 statuses and 3 sets in both.
		assertDomainInfo(new StatusSetV01DomainHandler(), V01, Sets.ALL, 7, 5);
		assertDomainInfo(new StatusSetV01DomainHandler(), V01, Sets.ASSIGNED, 6, 3);
		assertDomainInfo(new StatusSetV02DomainHandler(), V02, Sets.ALL, 7, 6);
		assertDomainInfo(new StatusSetV02DomainHandler(), V02, Sets.ASSIGNED, 6, 3);

		// Index 4 is the fifth set of the v02 ALL answer. List equality also checks that Currency
		// comes before Price.
		EPPStatusSetData theForSale = (EPPStatusSetData) sets(domainInfo(new StatusSetV02DomainHandler(), V02,
				Sets.ALL)).get(4);
		Assert.assertEquals("For Sale", theForSale.getName());
		Assert.assertEquals(Arrays.asList(new EPPStatusSetAttribute("Currency"), new EPPStatusSetAttribute("Price")),
				theForSale.getAttributes());
	}

	@Test
	public void hostInfoAnswersWithSetsOnly() throws Exception {
		// The arrays are paired by index: handler i goes with version i.
		StatusSetSubHostHandler[] theHandlers = { new StatusSetV01HostHandler(), new StatusSetV02HostHandler() };
		String[] theVersions = { V01, V02 };
		for (int i = 0; i < 2; i++) {
			EPPHostInfoResp theResponse = hostInfo(theHandlers[i], theVersions[i], Sets.ALL);
			Assert.assertEquals(2, sets(theResponse).size());
			// A response rebuilt from the same transaction id, name, result and extension must
			// equal the handled one. This shows the host handler added the extension and changed
			// nothing else.
			EPPHostInfoResp theExpected = new EPPHostInfoResp(theResponse.getTransId(), "ns1.example.com");
			theExpected.setResult(1000);
			theExpected.addExtension(theResponse.getExtensions().get(0));
			Assert.assertEquals(theExpected, theResponse);
			// ASSIGNED leaves one host set where ALL gave two.
			Assert.assertEquals(1, sets(hostInfo(theHandlers[i], theVersions[i], Sets.ASSIGNED)).size());
		}
	}

	@Test
	public void otherResponsesAndPlainCommandsStayUnchanged() throws Exception {
		StatusSetSubDomainHandler[] theDomainHandlers = { new StatusSetV01DomainHandler(),
				new StatusSetV02DomainHandler() };
		StatusSetSubHostHandler[] theHostHandlers = { new StatusSetV01HostHandler(), new StatusSetV02HostHandler() };
		String[] theVersions = { V01, V02 };
		for (int i = 0; i < 2; i++) {
			// A plain EPPResponse, not an info response, is cloned before both handlers run.
			// Equality with the clone afterwards shows neither handler touched it, although both
			// commands carry the extension.
			EPPResponse thePlain = new EPPResponse(new EPPTransId("ABC-3", "SRV-3"));
			thePlain.setResult(1000);
			EPPResponse theCopy = (EPPResponse) thePlain.clone();
			theDomainHandlers[i].doDomainInfo((EPPDomainInfoCmd) received(new EPPDomainInfoCmd("ABC-3", "example.com"),
					theVersions[i], Sets.ALL), thePlain, null);
			theHostHandlers[i].doHostInfo((EPPHostInfoCmd) received(new EPPHostInfoCmd("ABC-3", "ns1.example.com"),
					theVersions[i], Sets.ALL), thePlain, null);
			Assert.assertEquals(theCopy, thePlain);

			// Without the extension, the domain handler leaves getStatuses null and the response
			// reports no EPPCodecComponent extension.
			EPPDomainInfoResp theDomainResponse = domainInfo(theDomainHandlers[i], null, null);
			Assert.assertNull(theDomainResponse.getStatuses());
			Assert.assertFalse(theDomainResponse.hasExtension(EPPCodecComponent.class));
			Assert.assertFalse(hostInfo(theHostHandlers[i], null, null).hasExtension(EPPCodecComponent.class));
		}
	}

	@Test
	public void filledV02ResponsesRoundTrip() throws Exception {
		// Filled v02 responses must also pass the codec round trip, so what the handlers produce
		// stays encodable.
		EPPCodecTst.testEncodeDecode(domainInfo(new StatusSetV02DomainHandler(), V02, Sets.ALL));
		EPPCodecTst.testEncodeDecode(hostInfo(new StatusSetV02HostHandler(), V02, Sets.ALL));
	}
}
