package com.fentelor.epp.codec.statusset.v02;

import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenData;

import java.util.List;

/**
 * The statusSet-0.2 transfer extension: a list of authorization tokens.
 */
public class EPPStatusSetTransfer extends EPPStatusSetAuthTokenList {

	private static final long serialVersionUID = 1L;

	/**
	 * Element local name
	 */
	public static final String ELM_LOCALNAME = "transfer";

	/**
	 * Qualified element name
	 */
	public static final String ELM_NAME = EPPStatusSetExtFactory.NS_PREFIX + ":" + ELM_LOCALNAME;

	@Override
	protected String getLocalName() {
		return ELM_LOCALNAME;
	}

	/**
	 * Construct empty EPPStatusSetTransfer (message).
	 */
	public EPPStatusSetTransfer() {
	}

	/**
	 * Construct with a single token.
	 * 
	 * @param aAuthToken
	 *            The token, may be null
	 */
	public EPPStatusSetTransfer(EPPAuthTokenData aAuthToken) {
		addAuthToken(aAuthToken);
	}

	/**
	 * Construct with a list of tokens.
	 * 
	 * @param aAuthTokens
	 *            The tokens, may be null
	 */
	public EPPStatusSetTransfer(List<EPPAuthTokenData> aAuthTokens) {
		super(aAuthTokens);
	}
}
