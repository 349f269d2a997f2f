package com.fentelor.epp.codec.statusset.v02;

import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenData;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The statusSet-0.2 create extension: authorization tokens and the names of the status sets to
 * assign (<code>statusSet:statusSet</code>).
 */
public class EPPStatusSetCreate extends EPPStatusSetAuthTokenList {

	private static final long serialVersionUID = 1L;

	private static Logger cat = LoggerFactory.getLogger(EPPStatusSetCreate.class);

	/**
	 * Element local name
	 */
	public static final String ELM_LOCALNAME = "create";

	/**
	 * Qualified element name
	 */
	public static final String ELM_NAME = EPPStatusSetExtFactory.NS_PREFIX + ":" + ELM_LOCALNAME;

	/**
	 * Local name of a status set name element
	 */
	public static final String ELM_STATUSSET = "statusSet";

	private List<String> statusSets = new ArrayList<String>();

	@Override
	protected String getLocalName() {
		return ELM_LOCALNAME;
	}

	/**
	 * Construct empty EPPStatusSetCreate (message).
	 */
	public EPPStatusSetCreate() {
	}

	/**
	 * Construct with tokens and status set names.
	 * 
	 * @param aAuthTokens
	 *            The tokens, may be null
	 * @param aStatusSets
	 *            The status set names, may be null
	 */
	public EPPStatusSetCreate(List<EPPAuthTokenData> aAuthTokens, List<String> aStatusSets) {
		super(aAuthTokens);
		setStatusSets(aStatusSets);
	}

	/**
	 * @return <code>true</code> when there is a status set name
	 */
	public boolean hasStatusSets() {
		return !statusSets.isEmpty();
	}

	/**
	 * @return the status set names (the live list)
	 */
	public List<String> getStatusSets() {
		return statusSets;
	}

	/**
	 * Appends a status set name; null is ignored.
	 * 
	 * @param aStatusSet
	 *            The name
	 */
	public void addStatusSet(String aStatusSet) {
		if (aStatusSet != null) {
			statusSets.add(aStatusSet);
		}
	}

	/**
	 * Replaces the status set names; null clears them.
	 * 
	 * @param aStatusSets
	 *            The names
	 */
	public void setStatusSets(List<String> aStatusSets) {
		statusSets = aStatusSets == null ? new ArrayList<String>() : aStatusSets;
	}

	/**
	 * Encodes the tokens, then the status set names.
	 * 
	 * @param aDocument
	 *            Target document for this encoding
	 * @return The element
	 * @throws EPPEncodeException
	 *             Unable to encode message contents to XML.
	 */
	public Element encode(Document aDocument) throws EPPEncodeException {
		Element root = super.encode(aDocument);
		EPPUtil.encodeStringList(aDocument, root, statusSets, EPPStatusSetExtFactory.NS,
				EPPStatusSetExtFactory.NS_PREFIX + ":" + ELM_STATUSSET);
		return root;
	}

	/**
	 * Decodes the tokens and the status set names.
	 * 
	 * @param aElement
	 *            Root statusSet-0.2 DOM element of the message
	 * @throws EPPDecodeException
	 *             Unable to decode XML to message object contents
	 */
	public void decode(Element aElement) throws EPPDecodeException {
		super.decode(aElement);
		statusSets = EPPUtil.decodeList(aElement, EPPStatusSetExtFactory.NS, ELM_STATUSSET);
	}

	/**
	 * Equal if the tokens and the status set names are.
	 * 
	 * @param aObject
	 *            Object to compare to this for equality
	 * @return <code>true</code> if equal
	 */
	public boolean equals(Object aObject) {
		if (!super.equals(aObject)) {
			return false;
		}
		if (!EPPUtil.equalLists(statusSets, ((EPPStatusSetCreate) aObject).statusSets)) {
			cat.error("EPPStatusSetCreate.equals(): statusSets not equal");
			return false;
		}
		return true;
	}

	/**
	 * Deep copy of the tokens and the names.
	 * 
	 * @return Typed clone of the instance.
	 */
	public Object clone() throws CloneNotSupportedException {
		EPPStatusSetCreate theClone = (EPPStatusSetCreate) super.clone();
		theClone.statusSets = new ArrayList<String>(statusSets);
		return theClone;
	}
}
