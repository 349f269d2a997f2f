package com.fentelor.epp.codec.cls.bid;

import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.gen.EPPTransId;
import com.fentelor.epp.codec.gen.EPPUtil;

import java.math.BigDecimal;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EPPClsBidUpdateResp is the EPP Response for the update of a bid.
 * <br>
 * It returns the bid id, the high bid flag and the new price.
 * 
 */
public class EPPClsBidUpdateResp extends EPPResponse {
	/**
	 * ELM_NAME constant defines the 'clsbid:updData' element name.
	 * 
	 */
	public static final String ELM_NAME = "clsbid:updData";

	/**
	 * ELM_BID_NAME constant defines the 'clsbid:name' element name.
	 * 
	 */
	public static final String ELM_BID_NAME = "clsbid:name";

	/**Constant defining the "clsbid:newPrice" element */
	public static final String ELM_NEW_PRICE = "clsbid:newPrice";

	/**
	 * Name of the auction
	 * 
	 */

	private String name = null;

	/**The bid info */
	private EPPClsBidResult bidResult = null;

	/** Defines the value of the new price which may be price increment of the high bidder */
	private BigDecimal newPrice = null;

	/**
	 * Primitive, so it defaults to false and is never missing. validateState does not check it,
	 * and an instance built without it encodes false.
	 */
	private boolean isHighBid = false;

	/**
	 * Required for encode. doDecode fills it, together with isHighBid, from the decoded
	 * clsbid:bidID component rather than from a separate element.
	 */
	private Integer bidId = null;

	/**
	 * Constructor
	 * 
	 */
	public EPPClsBidUpdateResp() {
		super();
	}

	/**
	 * Constructor specifying the transId.
	 * 
	 * @param aTransId
	 *            The transaction identifier.
	 * @param aName
	 *            Name of the Auction.
	 * @param aBidId
	 *            the generated bidId
	 * @param aIsHighBid
	 *            True if the bid is high bid, False otherwise
	 * @param aNewPrice
	 *            The new price
	 */
	public EPPClsBidUpdateResp(EPPTransId aTransId, String aName,
			Integer aBidId, boolean aIsHighBid, BigDecimal aNewPrice) {
		super(aTransId);
		name = aName;
		bidId = aBidId;
		isHighBid = aIsHighBid;
		if (aNewPrice != null) {
			// Prices are held at scale 2, rounded half up: 10.005 becomes 10.01 and 7 becomes
			// 7.00. A null price leaves the field null, which validateState rejects on encode.
			newPrice = aNewPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
	}

	/**
	 * Gets the EPC element name
	 * 
	 * 
	 * @return String The EPC element name
	 */
	public String getType() {
		return ELM_NAME;
	}

	/**
	 * Gets the CLSBid namespace
	 * 
	 * 
	 * @return String the namespace
	 */
	public String getNamespace() {
		return "http://www.verisign-grs.com/epp/clsbid-1.0";
	}

	/**
	 * Gets the Auction name.
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the Auction name.
	 * 
	 */
	public void setName(String aName) {
		name = aName;
	}

	/**
	 * The bid info.
	 * 
	 */

	public EPPClsBidResult getBidResult() {
		return bidResult;
	}

	/**
	 * Sets the bid info.
	 * 
	 * @param aResult
	 */
	public void setBidResult(EPPClsBidResult aResult) {
		bidResult = aResult;
	}

	/**
	 * Gets the new price of the auction
	 * 
	 */
	public BigDecimal getNewPrice() {
		return newPrice;
	}

	/**
	 * Sets the new price of the auction
	 * 
	 * @param aNewPrice
	 */
	public void setNewPrice(BigDecimal aNewPrice) {
		if (aNewPrice != null) {
			// A null argument is ignored and the previous price stays, so this setter cannot clear
			// the price.
			newPrice = aNewPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
	}

	/**
	 * This method is called by the parent's <code>encode</code> 
	 * method before adding the response element to the response document.
	 * 
	 * If the response specific data is invalid, then an EPPEncodeException
	 * should be thrown.
	 * 
	 * @param aDocument
	 *            The response document being encoded.
	 * 
	 * @return The response element containing and response specific data
	 * 
	 * @exception EPPEncodeException
	 *                Error encoding the data to XML
	 */
	protected Element doEncode(Document aDocument) throws EPPEncodeException {
		// Make sure object is in a valid state
		try {
			// Checked before any element is created, so an incomplete response fails without
			// partial output. The codec error is rewrapped because doEncode declares only
			// EPPEncodeException.
			validateState();
		} catch (EPPCodecException e) {
			throw new EPPEncodeException(
					"Invalid state on EPPClsBidUpdateResp.encode: " + e);
		}

		Element root = null;

		// Creates the namespace and schema
		// location element attributes
		root = aDocument.createElementNS("http://www.verisign-grs.com/epp/clsbid-1.0", ELM_NAME);
		// Declares the clsbid prefix on the root so the prefixed child element names resolve when
		// serialized.
		root.setAttribute("xmlns:clsbid",
				"http://www.verisign-grs.com/epp/clsbid-1.0");
		root.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance",
				"xsi:schemaLocation",
				"http://www.verisign-grs.com/epp/clsbid-1.0 clsbid-1.0.xsd");

		// element is required
		EPPUtil.encodeString(aDocument, root, name, "http://www.verisign-grs.com/epp/clsbid-1.0",
				ELM_BID_NAME);
		// Built from bidId and isHighBid on every encode. The value stored by setBidResult is not
		// what gets written.
		EPPClsBidResult theBidResult= new EPPClsBidResult(bidId,isHighBid);
		// bidResult is required
		EPPUtil.encodeComp(aDocument, root, theBidResult);

		// price is required
		EPPUtil.encodeBigDecimal(aDocument, root, newPrice, "http://www.verisign-grs.com/epp/clsbid-1.0",ELM_NEW_PRICE,"#0.00");

		return root;
	}

	/**
	 * This method is called by the EPP Response's decode method after checking
	 * that the <code>aElement</code> element name matches the name returned by
	 * <code>getType()</code>.
	 * 
	 * 
	 * @param aElement
	 *            The XML DOM Element that contains the EPP response data
	 *            represented by a "clsbid:updData" XML DOM Element.
	 * 
	 * @exception EPPDecodeException
	 *                Error decoding the XML DOM element and children.
	 */
	protected void doDecode(Element aElement) throws EPPDecodeException {

		// decode the auction name, required attribute
		name = EPPUtil.decodeString(aElement, "http://www.verisign-grs.com/epp/clsbid-1.0",
				ELM_BID_NAME);
		
		// Only bidId and isHighBid are copied out; the bidResult field is left as it was.
		EPPClsBidResult theBidResult = (EPPClsBidResult)EPPUtil.decodeComp(aElement,"http://www.verisign-grs.com/epp/clsbid-1.0",
				"clsbid:bidID", EPPClsBidResult.class);
		this.bidId = theBidResult.getBidId();
		this.isHighBid=theBidResult.isHighBid();
		// decode the Price, required attribute
		newPrice = EPPUtil.decodeBigDecimal(aElement,"http://www.verisign-grs.com/epp/clsbid-1.0",ELM_NEW_PRICE);


	}

	/**
	 * This method compares this EPPClsBidUpdateResp instance with another
	 * EPPClsBidUpdateResp instance to determine if they are equivalent.
	 * 
	 * @param aObject
	 *            An instance of the EPPClsBidUpdateResp that this instance
	 *            is to be compared.
	 * 
	 * return boolean Returns true if the instances are equivalent, else false.
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPClsBidUpdateResp)) {
			return false;
		}

		if (!super.equals(aObject)) {
			return false;
		}

		// Equality covers the inherited response fields plus name, bidId, isHighBid and newPrice,
		// but not bidResult. Price uses compareTo, which ignores scale, so 5.0 and 5.00 are equal.
		EPPClsBidUpdateResp theUpdateData = (EPPClsBidUpdateResp) aObject;

		// name attribute
		if (name == null ? theUpdateData.name != null : !name
				.equals(theUpdateData.name)) {
			return false;
		}

		// Bid Id
		if (bidId == null ? theUpdateData.bidId != null : !bidId
				.equals(theUpdateData.bidId)) {
			return false;
		}
		// isHighBid
		if (isHighBid != theUpdateData.isHighBid) {
			return false;
		}

		// price
		if (newPrice == null ? theUpdateData.newPrice != null : theUpdateData.newPrice == null
				|| newPrice.compareTo(theUpdateData.newPrice) != 0) {
			return false;
		}
		return true;
	}

	/**
	 * This method performs a shallow "clone" of the EPPClsBidUpdateResp
	 * instance.
	 * 
	 * return Object A copy of the EPPClsBidUpdateResp instance.
	 * 
	 * exception CloneNotSupportedException An unexpected error occurred cloning
	 *            this object.
	 */
	public Object clone() throws CloneNotSupportedException {
		// Shallow copy: the clone shares name, bidId, newPrice and bidResult with this instance.
		// String, Integer and BigDecimal are immutable.
		// Do a shallow copy of parent and all insantance attributes
		return super.clone();
	}

	/**
	 * Returns a String representation of this EPPClsBidUpdateResp
	 * instance.
	 * 
	 * return String This instnace in String format.
	 */
	public String toString() {
		return (EPPUtil.toString(this));
	}

	/**
	 * Validates that the object state is valid.
	 * 
	 * @exception EPPCodecException
	 *                The object is in an invalid state.
	 */
	void validateState() throws EPPCodecException {
		// Check values of all required attributes

		if (name == null) {
			throw new EPPCodecException("required attribute name is not set");
		}
		
		if (bidId == null) {
			throw new EPPCodecException("Required attribute bidId is not set");
		}

	
		// Price
		if (newPrice == null) {
			throw new EPPCodecException(
					"required attribute newPrice is not set");
		}
	}

	public Integer getBidId() {
		return bidId;
	}

	public void setBidId(Integer bidId) {
		this.bidId = bidId;
	}

	public boolean isHighBid() {
		return isHighBid;
	}

	public void setHighBid(boolean isHighBid) {
		this.isHighBid = isHighBid;
	}
}
