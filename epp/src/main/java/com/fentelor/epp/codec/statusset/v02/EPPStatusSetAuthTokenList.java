package com.fentelor.epp.codec.statusset.v02;

import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenData;
import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Abstract superclass of the statusSet-0.2 command extensions: a list of authorization tokens,
 * each written as <code>statusSet:authToken</code> in an element named by the subclass.
 */
public abstract class EPPStatusSetAuthTokenList implements EPPCodecComponent {

	private static final long serialVersionUID = 1L;

	private static Logger cat = LoggerFactory.getLogger(EPPStatusSetAuthTokenList.class);

	private List<EPPStatusSetAuthToken> authTokens = new ArrayList<>();

	/**
	 * Gets the statusSet-0.2 element local name.
	 * 
	 * @return Element local name of the subclass
	 */
	protected abstract String getLocalName();

	/**
	 * Construct an empty token list.
	 */
	public EPPStatusSetAuthTokenList() {
	}

	/**
	 * Construct with a list of tokens.
	 * 
	 * @param aAuthTokens
	 *            The tokens, may be null
	 */
	public EPPStatusSetAuthTokenList(List<EPPAuthTokenData> aAuthTokens) {
		setAuthTokens(aAuthTokens);
	}

	/**
	 * @return <code>true</code> when there is a token
	 */
	public boolean hasAuthTokens() {
		return !authTokens.isEmpty();
	}

	/**
	 * @return a copy of the tokens
	 */
	public List<EPPAuthTokenData> getAuthTokens() {
		List<EPPAuthTokenData> theAuthTokenList = new ArrayList<>();
		for (EPPStatusSetAuthToken theToken : authTokens) {
			theAuthTokenList.add(new EPPAuthTokenData(theToken.getValue()));
		}
		return theAuthTokenList;
	}

	/**
	 * Appends a token; null is ignored.
	 * 
	 * @param aAuthToken
	 *            The token
	 */
	public void addAuthToken(EPPAuthTokenData aAuthToken) {
		if (aAuthToken != null) {
			authTokens.add(new EPPStatusSetAuthToken(aAuthToken.getValue()));
		}
	}

	/**
	 * Replaces the tokens; null clears them.
	 * 
	 * @param aAuthTokens
	 *            The tokens
	 */
	public void setAuthTokens(List<EPPAuthTokenData> aAuthTokens) {
		authTokens = new ArrayList<>();
		if (aAuthTokens != null) {
			for (EPPAuthTokenData theToken : aAuthTokens) {
				addAuthToken(theToken);
			}
		}
	}

	/**
	 * Encodes the element with its tokens.
	 * 
	 * @param aDocument
	 *            Target document for this encoding
	 * @return The element
	 * @throws EPPEncodeException
	 *             Unable to encode message contents to XML.
	 */
	public Element encode(Document aDocument) throws EPPEncodeException {
		if (aDocument == null) {
			throw new EPPEncodeException("aDocument is null in EPPStatusSetAuthTokenList.encode(Document)");
		}
		Element root = aDocument.createElementNS(EPPStatusSetExtFactory.NS,
				EPPStatusSetExtFactory.NS_PREFIX + ":" + getLocalName());
		EPPUtil.encodeCompList(aDocument, root, authTokens);
		return root;
	}

	/**
	 * Decodes the tokens of the element.
	 * 
	 * @param aElement
	 *            Root statusSet-0.2 DOM element of the message
	 * @throws EPPDecodeException
	 *             Unable to decode XML to message object contents.
	 */
	public void decode(Element aElement) throws EPPDecodeException {
		authTokens = EPPUtil.decodeCompList(aElement, EPPStatusSetExtFactory.NS, "authToken",
				EPPStatusSetAuthToken.class);
	}

	/**
	 * Deep copy of the token list.
	 * 
	 * @return Typed clone of the instance.
	 */
	public Object clone() throws CloneNotSupportedException {
		EPPStatusSetAuthTokenList theClone = (EPPStatusSetAuthTokenList) super.clone();
		theClone.authTokens = new ArrayList<>();
		for (EPPStatusSetAuthToken theToken : authTokens) {
			theClone.authTokens.add((EPPStatusSetAuthToken) theToken.clone());
		}
		return theClone;
	}

	/**
	 * Gets a string representation of this object.
	 * 
	 * @return String representing this object's fields
	 */
	public String toString() {
		return EPPUtil.toString(this);
	}

	/**
	 * Two token lists are equal if they are of the same class and their tokens are equal.
	 * 
	 * @param aObject
	 *            Object to compare to this for equality
	 * @return <code>true</code> if equal
	 */
	public boolean equals(Object aObject) {
		if (aObject == null || aObject.getClass() != getClass()) {
			cat.error("EPPStatusSetAuthTokenList.equals(): not a " + getClass().getSimpleName());
			return false;
		}
		if (!EqualityUtil.equals(authTokens, ((EPPStatusSetAuthTokenList) aObject).authTokens)) {
			cat.error("EPPStatusSetAuthTokenList.equals(): authTokens not equal");
			return false;
		}
		return true;
	}

	/**
	 * Get the namespace for this instance
	 * 
	 * @return Namespace for statusSet-0.2
	 */
	public String getNamespace() {
		return EPPStatusSetExtFactory.NS;
	}
}
