/*
 * Part of the stand-in for the registry's EPP server: an in-memory store of issued authTokens,
 * lost when the stand-in stops.
 */
package com.fentelor.epp.stubs;

import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenCheckCmd;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenCheckResp;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenCreateCmd;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenCreateResp;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenData;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenDeleteCmd;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenInfoCmd;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenInfoResp;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenPayload;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenScope;
import com.fentelor.epp.codec.gen.EPPCommand;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.gen.EPPTransId;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Issues, checks, describes and revokes authTokens for the stand-in server.
 */
class EPPStubAuthTokens {

	private static final long LIFETIME_MILLIS = 60 * 60 * 1000L;

	/**
	 * An issued token and its state
	 */
	private static class Token {
		EPPAuthTokenPayload payload;

		Date createdDate = new Date();

		Date revokedDate;

		String revokedId;

		String revokedReason;
	}

	private final Map<String, Token> tokens = new ConcurrentHashMap<String, Token>();

	/**
	 * Answers an authToken command.
	 * 
	 * @param aCommand
	 *            The command
	 * @param aTransId
	 *            The transaction ids of the response
	 * @return The response
	 */
	EPPResponse process(EPPCommand aCommand, EPPTransId aTransId) {
		if (aCommand instanceof EPPAuthTokenCreateCmd) {
			return create((EPPAuthTokenCreateCmd) aCommand, aTransId);
		} else if (aCommand instanceof EPPAuthTokenCheckCmd) {
			EPPAuthTokenCheckResp theResponse = new EPPAuthTokenCheckResp(aTransId, new ArrayList<String>());
			for (EPPAuthTokenData theData : ((EPPAuthTokenCheckCmd) aCommand).getAuthTokens()) {
				String theReason = invalidReason(theData.getValue());
				if (theReason == null) {
					theResponse.getUsers().add(tokens.get(theData.getValue()).payload.getSubject());
				} else {
					theResponse.setReason(theReason);
				}
			}
			return theResponse;
		}
		EPPAuthTokenData theData = aCommand instanceof EPPAuthTokenInfoCmd ? ((EPPAuthTokenInfoCmd) aCommand)
				.getAuthToken() : ((EPPAuthTokenDeleteCmd) aCommand).getAuthToken();
		Token theToken = tokens.get(theData.getValue());
		if (theToken == null) {
			return EPPStubServer.result(new EPPResponse(aTransId), 2303);
		}
		if (aCommand instanceof EPPAuthTokenDeleteCmd) {
			theToken.revokedDate = new Date();
			theToken.revokedId = aTransId.getServerTransId();
			theToken.revokedReason = ((EPPAuthTokenDeleteCmd) aCommand).getRevokedReason();
			return new EPPResponse(aTransId);
		}
		EPPAuthTokenInfoResp theResponse = new EPPAuthTokenInfoResp(aTransId, theData,
				theToken.revokedDate == null ? "valid" : "revoked");
		theResponse.setCreatedDate(theToken.createdDate);
		theResponse.setExpirationDate(theToken.payload.getExpirationTime());
		theResponse.setRevokedDate(theToken.revokedDate);
		theResponse.setRevokedId(theToken.revokedId);
		theResponse.setRevokedReason(theToken.revokedReason);
		return theResponse;
	}

	private EPPResponse create(EPPAuthTokenCreateCmd aCommand, EPPTransId aTransId) {
		String theSubject;
		if (aCommand.getCredential() != null) {
			theSubject = aCommand.getCredential().getUsername();
		} else if (aCommand.getBearerToken() != null && invalidReason(aCommand.getBearerToken()) == null) {
			theSubject = tokens.get(aCommand.getBearerToken()).payload.getSubject();
		} else {
			return EPPStubServer.result(new EPPResponse(aTransId), 2003);
		}
		List<String> theEntitlements = new ArrayList<String>();
		if (aCommand.getScope() != null) {
			for (EPPAuthTokenScope theScope : aCommand.getScope()) {
				theEntitlements.addAll(theScope.getDomains());
				theEntitlements.addAll(theScope.getSystems());
			}
		}
		Token theToken = new Token();
		theToken.payload = new EPPAuthTokenPayload(UUID.randomUUID().toString(), theSubject, new Date(
				theToken.createdDate.getTime() + LIFETIME_MILLIS), theEntitlements);
		String theValue;
		try {
			theValue = theToken.payload.encode();
		} catch (EPPEncodeException e) {
			return EPPStubServer.result(new EPPResponse(aTransId), 2400);
		}
		tokens.put(theValue, theToken);
		return new EPPAuthTokenCreateResp(aTransId, new EPPAuthTokenData(theValue));
	}

	/**
	 * Tells why a token value is not valid.
	 * 
	 * @return The reason, or null for a valid token
	 */
	private String invalidReason(String aValue) {
		Token theToken = tokens.get(aValue);
		if (theToken == null) {
			return "Unknown token";
		} else if (theToken.revokedDate != null) {
			return theToken.revokedReason == null ? "Token revoked" : "Token revoked: " + theToken.revokedReason;
		} else if (!theToken.payload.getExpirationTime().after(new Date())) {
			return "Token expired";
		}
		return null;
	}
}
