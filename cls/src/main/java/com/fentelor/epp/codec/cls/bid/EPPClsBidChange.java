package com.fentelor.epp.codec.cls.bid;

import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import java.math.BigDecimal;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EPPClsBidChange is the change of a bid update command: the new maximum bid and an optional
 * client key, in <code>&lt;clsbid:chg&gt;</code>.
 * 
 * @see EPPClsBidUpdateCmd
 */
public class EPPClsBidChange implements EPPCodecComponent {

	/**
	 * Qualified element name of the change
	 */
	public final static String ELM_NAME = EPPClsBidMapFactory.NS_PREFIX + ":"
			+ "chg";

	/**
	 * Qualified element name of the maximum bid
	 */
	public final static String ELM_MAX_BID = EPPClsBidMapFactory.NS_PREFIX
			+ ":" + "maxBid";

	/**
	 * Qualified element name of the client key
	 */
	public final static String ELM_CLIENT_KEY = EPPClsBidMapFactory.NS_PREFIX
			+ ":" + "clientKey";

	private BigDecimal maxBid;

	private String clientKey;

	/**
	 * Constructor
	 */
	public EPPClsBidChange() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param aMaxBid
	 *            The new maximum bid, held at scale 2 rounded half up
	 */
	public EPPClsBidChange(BigDecimal aMaxBid) {
		if (aMaxBid != null) {
			maxBid = aMaxBid.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
	}

	/**
	 * Sets the optional client key.
	 * 
	 * @param aClientKey
	 *            The client key, may be null
	 */
	public void setClientKey(String aClientKey) {
		clientKey = aClientKey;
	}

	/**
	 * Validates the component state.
	 * 
	 * @throws EPPCodecException
	 *             The maximum bid is not set
	 */
	void validateState() throws EPPCodecException {
		if (maxBid == null) {
			throw new EPPCodecException("required attribute maxBid is not set");
		}
	}

	/**
	 * Encodes the <code>clsbid:chg</code> element.
	 * 
	 * @param aDocument
	 *            Document used to create the element
	 * @return The change element
	 * @exception EPPEncodeException
	 *                Invalid state
	 */
	public Element encode(Document aDocument) throws EPPEncodeException {
		try {
			validateState();
		} catch (EPPCodecException e) {
			throw new EPPEncodeException("EPPClsBidChange invalid state: " + e);
		}

		Element root = aDocument.createElementNS(EPPClsBidMapFactory.NS,
				ELM_NAME);
		EPPUtil.encodeBigDecimal(aDocument, root, maxBid,
				EPPClsBidMapFactory.NS, ELM_MAX_BID, "#0.00");
		EPPUtil.encodeString(aDocument, root, clientKey,
				EPPClsBidMapFactory.NS, ELM_CLIENT_KEY);
		return root;
	}

	/**
	 * Decodes the <code>clsbid:chg</code> element.
	 * 
	 * @param aElement
	 *            The change element
	 * @exception EPPDecodeException
	 *                The maximum bid is no decimal
	 */
	public void decode(Element aElement) throws EPPDecodeException {
		maxBid = EPPUtil.decodeBigDecimal(aElement, EPPClsBidMapFactory.NS,
				ELM_MAX_BID);
		clientKey = EPPUtil.decodeString(aElement, EPPClsBidMapFactory.NS,
				ELM_CLIENT_KEY);
	}

	/**
	 * Compares the maximum bid, by <code>compareTo</code>, and the client key.
	 * 
	 * @param aObject
	 *            Object to compare with
	 * @return <code>true</code> when equal
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPClsBidChange)) {
			return false;
		}
		EPPClsBidChange theComp = (EPPClsBidChange) aObject;
		if (maxBid == null ? theComp.maxBid != null : theComp.maxBid == null
				|| maxBid.compareTo(theComp.maxBid) != 0) {
			return false;
		}
		return EqualityUtil.equals(clientKey, theComp.clientKey);
	}

	/**
	 * Creates a copy; the fields are immutable.
	 * 
	 * @return The copy
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Returns a String representation of the component.
	 * 
	 * @return The text
	 */
	public String toString() {
		return EPPUtil.toString(this);
	}
}
