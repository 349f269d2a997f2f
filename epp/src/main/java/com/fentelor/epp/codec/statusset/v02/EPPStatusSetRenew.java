package com.fentelor.epp.codec.statusset.v02;

import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenData;

import java.util.List;

/**
 * The statusSet-0.2 renew extension: a list of authorization tokens.
 */
public class EPPStatusSetRenew extends EPPStatusSetAuthTokenList {

	private static final long serialVersionUID = 1L;

	/**
	 * Element local name
	 */
	public static final String ELM_LOCALNAME = "renew";

	/**
	 * Qualified element name
	 */
	public static final String ELM_NAME = EPPStatusSetExtFactory.NS_PREFIX + ":" + ELM_LOCALNAME;

	@Override
	protected String getLocalName() {
		return ELM_LOCALNAME;
	}

	/**
	 * Construct empty EPPStatusSetRenew (message).
	 */
	public EPPStatusSetRenew() {
	}

	/**
	 * Construct with a single token.
	 * 
	 * @param aAuthToken
	 *            The token, may be null
	 */
	public EPPStatusSetRenew(EPPAuthTokenData aAuthToken) {
		addAuthToken(aAuthToken);
	}

	/**
	 * Construct with a list of tokens.
	 * 
	 * @param aAuthTokens
	 *            The tokens, may be null
	 */
	public EPPStatusSetRenew(List<EPPAuthTokenData> aAuthTokens) {
		super(aAuthTokens);
	}
}
