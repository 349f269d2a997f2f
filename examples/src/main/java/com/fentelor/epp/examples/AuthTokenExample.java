/*
 * Runs an authToken lifecycle and two statusSet info queries against the EPP server named on the
 * command line. All mapping and extension factories are registered in EPPFactory before the
 * session is opened. One EPPAuthToken on that session sends create, check, info and delete, then
 * info and check again. Before each send it adds the issued token again, because a send uses up
 * the token data it was given. The same session then carries a domain info with the v01 statusSet
 * extension and a host info with the v02 one through processDocument. A final sendInfo with no
 * token shows the client-side refusal.
 */
package com.fentelor.epp.examples;

import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenCheckResp;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenCreateResp;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenCredential;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenData;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenInfoResp;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenMfa;
import com.fentelor.epp.codec.domain.EPPDomainInfoCmd;
import com.fentelor.epp.codec.domain.EPPDomainInfoResp;
import com.fentelor.epp.codec.domain.EPPDomainStatus;
import com.fentelor.epp.codec.gen.EPPFactory;
import com.fentelor.epp.codec.host.EPPHostInfoCmd;
import com.fentelor.epp.codec.host.EPPHostInfoResp;
import com.fentelor.epp.codec.statusset.v01.EPPStatusSet;
import com.fentelor.epp.codec.statusset.v02.EPPStatusSetData;
import com.fentelor.epp.interfaces.EPPCommandException;
import com.fentelor.epp.interfaces.EPPSession;
import com.fentelor.epp.interfaces.authtoken.v01.EPPAuthToken;

import java.util.List;

/**
 * The library used as a client: authToken create, check, info and delete through
 * <code>EPPAuthToken</code>, then a domain info and a host info with the statusSet info
 * extensions, against an EPP server such as the stand-in in <code>stubs/</code>.
 */
public class AuthTokenExample {

	/**
	 * Runs the example.
	 * 
	 * @param args
	 *            Host and port of the EPP server, localhost and 1700 when not given
	 * @exception Exception
	 *                A command failed
	 */
	public static void main(String[] args) throws Exception {
		// Arguments are positional, with localhost and 1700 as defaults. A non-numeric port makes
		// parseInt throw NumberFormatException before anything connects.
		String theHost = args.length > 0 ? args[0] : "localhost";
		int thePort = args.length > 1 ? Integer.parseInt(args[1]) : 1700;

		// Registration comes before any command is encoded or any response decoded, since the
		// codec finds each namespace through EPPFactory.
		EPPFactory theFactory = EPPFactory.getInstance();
		theFactory.addMapFactory("com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenMapFactory");
		theFactory.addMapFactory("com.fentelor.epp.codec.domain.EPPDomainMapFactory");
		theFactory.addMapFactory("com.fentelor.epp.codec.host.EPPHostMapFactory");
		// Both statusSet versions are needed: the domain info below uses v01 and the host info
		// uses v02.
		theFactory.addExtFactory("com.fentelor.epp.codec.statusset.v01.EPPStatusSetExtFactory");
		theFactory.addExtFactory("com.fentelor.epp.codec.statusset.v02.EPPStatusSetExtFactory");

		EPPSession theSession = new EPPSession(theHost, thePort);
		EPPAuthToken theAuthToken = new EPPAuthToken(theSession);

		// The transaction id goes out on the create only; later sends carry none.
		theAuthToken.setTransId("EX-1");
		// The credential pairs a username and password with a TOTP code through EPPAuthTokenMfa,
		// and it stays set on EPPAuthToken for later sends.
		theAuthToken.setCredential(new EPPAuthTokenCredential("registrar1", "s3cret",
				new EPPAuthTokenMfa("123456", EPPAuthTokenMfa.MFA_TYPE_TOTP)));
		// Restricts the scope of the create to a single domain.
		theAuthToken.setDomains(List.of("example.com"));
		EPPAuthTokenCreateResp theCreated = theAuthToken.sendCreate();
		EPPAuthTokenData theToken = theCreated.getAuthToken();
		System.out.println("create: token " + theToken.getValue());

		// Each send clears the token data, so the same token is added again before every check,
		// info and delete.
		theAuthToken.addAuthTokenData(theToken);
		EPPAuthTokenCheckResp theCheck = theAuthToken.sendCheck();
		System.out.println("check: users " + theCheck.getUsers() + ", reason " + theCheck.getReason());

		theAuthToken.addAuthTokenData(theToken);
		printInfo(theAuthToken.sendInfo());

		theAuthToken.addAuthTokenData(theToken);
		// The revoke reason stays set on EPPAuthToken after this delete.
		theAuthToken.setRevokedReason("Example finished");
		System.out.println("delete: " + theAuthToken.sendDelete().getResultMessage());

		// Info and check now ask about the token just deleted. printInfo adds the revocation
		// details only when a revoked date comes back.
		theAuthToken.addAuthTokenData(theToken);
		printInfo(theAuthToken.sendInfo());

		theAuthToken.addAuthTokenData(theToken);
		theCheck = theAuthToken.sendCheck();
		System.out.println("check: users " + theCheck.getUsers() + ", reason " + theCheck.getReason());

		EPPDomainInfoCmd theDomainInfo = new EPPDomainInfoCmd("EX-2", "example.com");
		theDomainInfo.addExtension(new com.fentelor.epp.codec.statusset.v01.EPPStatusSetInfo(
				com.fentelor.epp.codec.statusset.v01.EPPStatusSetInfo.Sets.ALL));
		// The command goes through the session directly, outside EPPAuthToken, with
		// EPPDomainInfoResp as the expected response class.
		EPPDomainInfoResp theDomain = (EPPDomainInfoResp) theSession.processDocument(theDomainInfo,
				EPPDomainInfoResp.class);
		System.out.println("domain info: " + theDomain.getName());
		for (EPPDomainStatus theStatus : theDomain.getStatuses()) {
			System.out.println("  status " + theStatus.getStatus() + " (" + theStatus.getDescription() + ")");
		}
		// The v01 InfData class is requested, matching the v01 info extension sent on the command.
		for (EPPStatusSet theSet : ((com.fentelor.epp.codec.statusset.v01.EPPStatusSetInfData) theDomain
				.getExtension(com.fentelor.epp.codec.statusset.v01.EPPStatusSetInfData.class)).getStatusSets()) {
			System.out.println("  v01 set " + theSet.getName() + " " + theSet.getStatuses());
		}

		EPPHostInfoCmd theHostInfo = new EPPHostInfoCmd("EX-3", "ns1.example.com");
		theHostInfo.addExtension(new com.fentelor.epp.codec.statusset.v02.EPPStatusSetInfo(
				com.fentelor.epp.codec.statusset.v02.EPPStatusSetInfo.Sets.ALL));
		EPPHostInfoResp theHostResp = (EPPHostInfoResp) theSession.processDocument(theHostInfo,
				EPPHostInfoResp.class);
		System.out.println("host info: " + theHostResp.getName());
		for (EPPStatusSetData theSet : ((com.fentelor.epp.codec.statusset.v02.EPPStatusSetInfData) theHostResp
				.getExtension(com.fentelor.epp.codec.statusset.v02.EPPStatusSetInfData.class)).getStatusSets()) {
			System.out.println("  v02 set " + theSet.getName() + " " + theSet.getStatuses());
		}

		// No token data was added after the last check, so this sendInfo is refused without
		// sending, and its message is printed instead of ending main.
		try {
			theAuthToken.sendInfo();
		} catch (EPPCommandException e) {
			System.out.println("sendInfo without a token: " + e.getMessage());
		}
		theSession.endSession();
	}

	/**
	 * The revocation fields are printed only when getRevokedDate is not null.
	 */
	private static void printInfo(EPPAuthTokenInfoResp aInfo) {
		System.out.println("info: status " + aInfo.getStatus() + ", crDate " + aInfo.getCreatedDate()
				+ ", exDate " + aInfo.getExpirationDate()
				+ (aInfo.getRevokedDate() == null ? "" : ", revokedDate " + aInfo.getRevokedDate()
						+ ", revokedID " + aInfo.getRevokedId() + ", reason " + aInfo.getRevokedReason()));
	}
}
