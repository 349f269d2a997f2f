package com.fentelor.epp.codec.cls.bid;

import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.gen.EPPTransId;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EPPClsBidCreateResp is the response to a bid create command: the auction name and the bid
 * result (bid ID and high bid flag), in <code>&lt;clsbid:creData&gt;</code>.
 * 
 * @see EPPClsBidCreateCmd
 * @see EPPClsBidResult
 */
public class EPPClsBidCreateResp extends EPPResponse {

	/**
	 * Qualified element name of the response data
	 */
	public final static String ELM_NAME = EPPClsBidMapFactory.NS_PREFIX + ":"
			+ "creData";

	/**
	 * Qualified element name of the auction name
	 */
	public final static String ELM_BID_NAME = EPPClsBidMapFactory.NS_PREFIX
			+ ":" + "name";

	private String name;

	private EPPClsBidResult bidResult;

	/**
	 * Constructor
	 */
	public EPPClsBidCreateResp() {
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
	 */
	public EPPClsBidCreateResp(EPPTransId aTransId, String aName,
			EPPClsBidResult aBidResult) {
		super(aTransId);
		name = aName;
		bidResult = aBidResult;
	}

	/**
	 * Gets the response type.
	 * 
	 * @return <code>clsbid:creData</code>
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
	 *             The name or the bid result is not set
	 */
	void validateState() throws EPPCodecException {
		if (name == null) {
			throw new EPPCodecException("required attribute name is not set");
		}
		if (bidResult == null) {
			throw new EPPCodecException(
					"required attribute bidResult is not set");
		}
	}

	/**
	 * Encodes the <code>clsbid:creData</code> element.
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
			throw new EPPEncodeException("EPPClsBidCreateResp invalid state: "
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
		return root;
	}

	/**
	 * Decodes the <code>clsbid:creData</code> element.
	 * 
	 * @param aElement
	 *            The mapping element
	 * @exception EPPDecodeException
	 *                The bid ID is no integer
	 */
	protected void doDecode(Element aElement) throws EPPDecodeException {
		name = EPPUtil.decodeString(aElement, EPPClsBidMapFactory.NS,
				ELM_BID_NAME);
		bidResult = (EPPClsBidResult) EPPUtil.decodeComp(aElement,
				EPPClsBidMapFactory.NS, EPPClsBidResult.ELM_NAME,
				EPPClsBidResult.class);
	}

	/**
	 * Compares the response, the name and the bid result.
	 * 
	 * @param aObject
	 *            Object to compare with
	 * @return <code>true</code> when equal
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPClsBidCreateResp) || !super.equals(aObject)) {
			return false;
		}
		EPPClsBidCreateResp theComp = (EPPClsBidCreateResp) aObject;
		return EqualityUtil.equals(name, theComp.name)
				&& EqualityUtil.equals(bidResult, theComp.bidResult);
	}

	/**
	 * Creates a copy with a copy of the bid result.
	 * 
	 * @return The copy
	 */
	public Object clone() throws CloneNotSupportedException {
		EPPClsBidCreateResp theClone = (EPPClsBidCreateResp) super.clone();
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
