/*
 * Starts an EPPStubServer on a daemon thread before each test, then ends the session and closes
 * the server after it. The test creates an auth token, then checks, inspects, revokes and
 * re-inspects it, adding the token data again before each send, and ends with a status-set domain
 * info.
 */
package com.fentelor.epp.stubs;

import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenCredential;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenData;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenInfoResp;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenMfa;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenPayload;
import com.fentelor.epp.codec.domain.EPPDomainInfoCmd;
import com.fentelor.epp.codec.domain.EPPDomainInfoResp;
import com.fentelor.epp.codec.statusset.v02.EPPStatusSetInfData;
import com.fentelor.epp.codec.statusset.v02.EPPStatusSetInfo;
import com.fentelor.epp.interfaces.EPPSession;
import com.fentelor.epp.interfaces.authtoken.v01.EPPAuthToken;

import java.util.List;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * End-to-end: the stand-in on a free port, driven through a real <code>EPPSession</code>.
 */
public class EPPStubServerTest {

	private EPPStubServer server;

	private EPPSession session;

	@Before
	public void start() throws Exception {
		server = new EPPStubServer(0);
		Thread theThread = new Thread(server::serve);
		theThread.setDaemon(true);
		theThread.start();
		session = new EPPSession("127.0.0.1", server.getPort());
	}

	@After
	public void stop() throws Exception {
		session.endSession();
		server.close();
	}

	@Test
	public void authTokenLifecycleAndDomainInfo() throws Exception {
		EPPAuthToken theAuthToken = new EPPAuthToken(session);
		theAuthToken.setCredential(new EPPAuthTokenCredential("registrar1", "pw",
				new EPPAuthTokenMfa("123456", EPPAuthTokenMfa.MFA_TYPE_TOTP)));
		theAuthToken.setDomains(List.of("example.com"));
		EPPAuthTokenData theToken = theAuthToken.sendCreate().getAuthToken();
		EPPAuthTokenPayload thePayload = new EPPAuthTokenPayload(theToken.getValue());
		Assert.assertEquals("registrar1", thePayload.getSubject());
		Assert.assertEquals(List.of("example.com"), thePayload.getEntitlements());

		theAuthToken.addAuthTokenData(theToken);
		Assert.assertEquals(List.of("registrar1"), theAuthToken.sendCheck().getUsers());

		theAuthToken.addAuthTokenData(theToken);
		EPPAuthTokenInfoResp theInfo = theAuthToken.sendInfo();
		Assert.assertEquals("valid", theInfo.getStatus());
		Assert.assertTrue(theInfo.getExpirationDate().after(theInfo.getCreatedDate()));

		theAuthToken.addAuthTokenData(theToken);
		theAuthToken.setRevokedReason("done");
		Assert.assertEquals(1000, theAuthToken.sendDelete().getResultCode());

		theAuthToken.addAuthTokenData(theToken);
		theInfo = theAuthToken.sendInfo();
		Assert.assertEquals("revoked", theInfo.getStatus());
		Assert.assertEquals("done", theInfo.getRevokedReason());
		Assert.assertNotNull(theInfo.getRevokedDate());

		EPPDomainInfoCmd theCommand = new EPPDomainInfoCmd("E2E-1", "example.com");
		theCommand.addExtension(new EPPStatusSetInfo(EPPStatusSetInfo.Sets.ASSIGNED));
		EPPDomainInfoResp theDomain = (EPPDomainInfoResp) session.processDocument(theCommand,
				EPPDomainInfoResp.class);
		Assert.assertEquals("example.com", theDomain.getName());
		Assert.assertEquals(6, theDomain.getStatuses().size());
		Assert.assertEquals(3, ((EPPStatusSetInfData) theDomain.getExtension(EPPStatusSetInfData.class))
				.getStatusSets().size());
	}
}
