package com.fentelor.epp.codec.cls.poll;

import com.fentelor.epp.codec.cls.bid.EPPClsBidMapFactory;
import com.fentelor.epp.codec.cls.bid.EPPClsBidResult;
import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.gen.EPPTransId;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import java.math.BigDecimal;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EPPClsPollResponse is the bid poll message: the auction name, the bid result (bid ID and high
 * bid flag) and the new price, in <code>&lt;clsbid:pollData&gt;</code>.
 * 
 * @see EPPClsBidMapFactory
 */
public class EPPClsPollResponse extends EPPResponse {

	/**
	 * Qualified element name of the response data
	 */
	public final static String ELM_NAME = EPPClsBidMapFactory.NS_PREFIX + ":"
			+ "pollData";

	/**
	 * Qualified element name of the auction name
	 */
	public final static String ELM_BID_NAME = EPPClsBidMapFactory.NS_PREFIX
			+ ":" + "name";

	/**
	 * Qualified element name of the new price
	 */
	public final static String ELM_NEW_PRICE = EPPClsBidMapFactory.NS_PREFIX
			+ ":" + "newPrice";

	private String name;

	private EPPClsBidResult bidResult;

	private BigDecimal newPrice;

	/**
	 * Constructor
	 */
	public EPPClsPollResponse() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param aTransId
	 *            The transaction ids
	 * @param aName
	 *            Auction name
	 * @param aBidResult
	 *            The bid ID and high bid flag
	 * @param aNewPrice
	 *            The new price, held at scale 2 rounded half up
	 */
	public EPPClsPollResponse(EPPTransId aTransId, String aName,
			EPPClsBidResult aBidResult, BigDecimal aNewPrice) {
		super(aTransId);
		name = aName;
		bidResult = aBidResult;
		if (aNewPrice != null) {
			newPrice = aNewPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
	}

	/**
	 * Gets the response type.
	 * 
	 * @return <code>clsbid:pollData</code>
	 */
	public String getType() {
		return ELM_NAME;
	}

	/**
	 * Gets the URI for the namespace of the bid mapping.
	 * 
	 * @return The bid namespace
	 */
	public String getNamespace() {
		return EPPClsBidMapFactory.NS;
	}

	/**
	 * Validates the component state.
	 * 
	 * @throws EPPCodecException
	 *             The name, the bid result or the new price is not set
	 */
	void validateState() throws EPPCodecException {
		if (name == null) {
			throw new EPPCodecException("required attribute name is not set");
		}
		if (bidResult == null) {
			throw new EPPCodecException(
					"required attribute bidResult is not set");
		}
		if (newPrice == null) {
			throw new EPPCodecException(
					"required attribute newPrice is not set");
		}
	}

	/**
	 * Encodes the <code>clsbid:pollData</code> element.
	 * 
	 * @param aDocument
	 *            Document used to create the element
	 * @return The mapping element
	 * @exception EPPEncodeException
	 *                Invalid state
	 */
	protected Element doEncode(Document aDocument) throws EPPEncodeException {
		try {
			validateState();
		} catch (EPPCodecException e) {
			throw new EPPEncodeException("EPPClsPollResponse invalid state: "
					+ e);
		}

		Element root = aDocument.createElementNS(EPPClsBidMapFactory.NS,
				ELM_NAME);
		root.setAttribute("xmlns:" + EPPClsBidMapFactory.NS_PREFIX,
				EPPClsBidMapFactory.NS);
		root.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance",
				"xsi:schemaLocation", EPPClsBidMapFactory.NS_SCHEMA);

		EPPUtil.encodeString(aDocument, root, name, EPPClsBidMapFactory.NS,
				ELM_BID_NAME);
		EPPUtil.encodeComp(aDocument, root, bidResult);
		EPPUtil.encodeBigDecimal(aDocument, root, newPrice,
				EPPClsBidMapFactory.NS, ELM_NEW_PRICE, "#0.00");
		return root;
	}

	/**
	 * Decodes the <code>clsbid:pollData</code> element.
	 * 
	 * @param aElement
	 *            The mapping element
	 * @exception EPPDecodeException
	 *                The bid ID is no integer or the new price no decimal
	 */
	protected void doDecode(Element aElement) throws EPPDecodeException {
		name = EPPUtil.decodeString(aElement, EPPClsBidMapFactory.NS,
				ELM_BID_NAME);
		bidResult = (EPPClsBidResult) EPPUtil.decodeComp(aElement,
				EPPClsBidMapFactory.NS, EPPClsBidResult.ELM_NAME,
				EPPClsBidResult.class);
		newPrice = EPPUtil.decodeBigDecimal(aElement, EPPClsBidMapFactory.NS,
				ELM_NEW_PRICE);
	}

	/**
	 * Compares the response, the name, the bid result and the new price (by
	 * <code>compareTo</code>).
	 * 
	 * @param aObject
	 *            Object to compare with
	 * @return <code>true</code> when equal
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPClsPollResponse) || !super.equals(aObject)) {
			return false;
		}
		EPPClsPollResponse theComp = (EPPClsPollResponse) aObject;
		return EqualityUtil.equals(name, theComp.name)
				&& EqualityUtil.equals(bidResult, theComp.bidResult)
				&& (newPrice == null ? theComp.newPrice == null
						: theComp.newPrice != null
								&& newPrice.compareTo(theComp.newPrice) == 0);
	}

	/**
	 * Creates a copy with a copy of the bid result.
	 * 
	 * @return The copy
	 */
	public Object clone() throws CloneNotSupportedException {
		EPPClsPollResponse theClone = (EPPClsPollResponse) super.clone();
		if (bidResult != null) {
			theClone.bidResult = (EPPClsBidResult) bidResult.clone();
		}
		return theClone;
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
