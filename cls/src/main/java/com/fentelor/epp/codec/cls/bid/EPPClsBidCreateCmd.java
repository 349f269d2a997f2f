package com.fentelor.epp.codec.cls.bid;

import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPCommand;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import java.math.BigDecimal;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EPPClsBidCreateCmd is the EPP CLS Bid create command: the auction name, the maximum bid and
 * an optional client key, in <code>&lt;clsbid:create&gt;</code>.
 * 
 * @see EPPClsBidCreateResp
 * @see EPPClsBidMapFactory
 */
public class EPPClsBidCreateCmd extends EPPCommand {

	/**
	 * Qualified element name of the command
	 */
	public final static String ELM_NAME = EPPClsBidMapFactory.NS_PREFIX + ":"
			+ "create";

	/**
	 * Qualified element name of the auction name
	 */
	public final static String ELM_BID_NAME = EPPClsBidMapFactory.NS_PREFIX
			+ ":" + "name";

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

	private String name;

	private BigDecimal maxBid;

	private String clientKey;

	/**
	 * Constructor
	 */
	public EPPClsBidCreateCmd() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param aTransId
	 *            Client transaction id
	 * @param aName
	 *            Auction name
	 * @param aMaxBid
	 *            Maximum bid, held at scale 2 rounded half up
	 */
	public EPPClsBidCreateCmd(String aTransId, String aName, BigDecimal aMaxBid) {
		super(aTransId);
		name = aName;
		if (aMaxBid != null) {
			maxBid = aMaxBid.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
	}

	/**
	 * Gets the command verb.
	 * 
	 * @return <code>create</code>
	 */
	public String getType() {
		return "create";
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
	 *             The name or the maximum bid is not set
	 */
	void validateState() throws EPPCodecException {
		if (name == null) {
			throw new EPPCodecException("required attribute name is not set");
		}
		if (maxBid == null) {
			throw new EPPCodecException("required attribute maxBid is not set");
		}
	}

	/**
	 * Encodes the <code>clsbid:create</code> element.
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
			throw new EPPEncodeException("EPPClsBidCreateCmd invalid state: "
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
		EPPUtil.encodeBigDecimal(aDocument, root, maxBid,
				EPPClsBidMapFactory.NS, ELM_MAX_BID, "#0.00");
		EPPUtil.encodeString(aDocument, root, clientKey,
				EPPClsBidMapFactory.NS, ELM_CLIENT_KEY);
		return root;
	}

	/**
	 * Decodes the <code>clsbid:create</code> element.
	 * 
	 * @param aElement
	 *            The mapping element
	 * @exception EPPDecodeException
	 *                The maximum bid is no decimal
	 */
	protected void doDecode(Element aElement) throws EPPDecodeException {
		name = EPPUtil.decodeString(aElement, EPPClsBidMapFactory.NS,
				ELM_BID_NAME);
		maxBid = EPPUtil.decodeBigDecimal(aElement, EPPClsBidMapFactory.NS,
				ELM_MAX_BID);
		clientKey = EPPUtil.decodeString(aElement, EPPClsBidMapFactory.NS,
				ELM_CLIENT_KEY);
	}

	/**
	 * Compares the command, the name, the maximum bid (by <code>compareTo</code>) and the client
	 * key.
	 * 
	 * @param aObject
	 *            Object to compare with
	 * @return <code>true</code> when equal
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPClsBidCreateCmd) || !super.equals(aObject)) {
			return false;
		}
		EPPClsBidCreateCmd theComp = (EPPClsBidCreateCmd) aObject;
		if (!EqualityUtil.equals(name, theComp.name)) {
			return false;
		}
		if (maxBid == null ? theComp.maxBid != null : theComp.maxBid == null
				|| maxBid.compareTo(theComp.maxBid) != 0) {
			return false;
		}
		return EqualityUtil.equals(clientKey, theComp.clientKey);
	}

	/**
	 * Creates a copy of the command.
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
