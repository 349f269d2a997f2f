package com.fentelor.epp.codec.cls.item;

import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;

import java.math.BigDecimal;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EPPClsItemBid encapsulates the bids attributes.
 * <br>
 * 
 */
public class EPPClsItemBid implements EPPCodecComponent {
	/**
	 * ELM_NAME constant defines the 'clsitem:bid' element name.
	 * 
	 */
	static final String ELM_NAME = "clsitem:bid";

	/**
	 * ELM_BID_PRICE constant defines the clsitem:bidPrice element name.
	 * 
	 */
	static final String ELM_BID_PRICE = "clsitem:bidPrice";


	/**
	 * ELM_BID_DATE constant defines the 'clsitem:bidDate' element name.
	 * 
	 */
	static final String ELM_BID_DATE = "clsitem:bidDate";

	/**
	 * ELM_CLIENT_KEY constant defines the 'clsitem:clientKey' element name.
	 * 
	 */
	static final String ELM_CLIENT_KEY = "clsitem:clientKey";

	/**
	 * ATTR_BID_ID constant defines the "bidID" attribute name.
	 * 
	 */
	static final String ATTR_BID_ID = "bidID";

	/**
	 * ATTR_CLIENT_ID constant defines the "clID" attribute name.
	 * 
	 */
	static final String ATTR_CLIENT_ID = "clID";

	/**
	 * bidId, clientId, bidPrice and bidDate must be set before encode. clientKey is optional and
	 * is written only when non-null.
	 */
	private Integer bidId;

	private BigDecimal bidPrice;
	
	private Date bidDate;
	
	private String clientKey;
	
	private String clientId;

	/**
	 * Default constructor
	 */
	public EPPClsItemBid() {
        super();
	}
	
	/**
	 * encapsulate the bid info.
	 * @param aBidId
	 * @param aClientId
	 * @param aBidPrice
	 * @param aBidDate
	 */
	public EPPClsItemBid(Integer aBidId, String aClientId,
			BigDecimal aBidPrice, Date aBidDate) {
		super();
		this.bidId = aBidId;
		this.clientId = aClientId;
		// Held at scale 2, rounded half up: 12.345 becomes 12.35. A null price leaves the field
		// null, which validateState rejects.
		if(aBidPrice!=null)
		this.bidPrice = aBidPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
		this.bidDate = aBidDate;
	}

	
	/**
	 * encapsulate the bid info and the client key
	 * @param aBidId
	 * @param aClientId
	 * @param aBidPrice  scaled to 2 places, rounded half up
	 * @param aBidDate
	 * @param aClientKey
	 */
	public EPPClsItemBid(Integer aBidId, String aClientId,
			BigDecimal aBidPrice, Date aBidDate, String aClientKey) {
		super();
		this.bidId = aBidId;
		this.clientId = aClientId;
		// Same scaling and null handling as the four-argument constructor.
		if(aBidPrice!=null)
			this.bidPrice = aBidPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
		this.bidDate = aBidDate;
		this.clientKey = aClientKey;
	}
	/**
	 * Gets the CLSItem namespace
	 * 
	 * 
	 * @return String the namespace
	 */
	public String getNamespace() {
		return "http://www.verisign-grs.com/epp/clsitem-1.0";
	}

	/**
	 * Validates that the object state is valid.
	 * 
	 * @exception EPPCodecException
	 *                The object is in an invalid state.
	 */
	void validateState() throws EPPCodecException {
		// Check values of required attributes
		if (bidId == null) {
			// encode catches each of these and rethrows it wrapped in a new EPPEncodeException
			// with its own message.
			throw new EPPEncodeException("required attribute bidId is not set");
		}
		if (clientId == null) {
			throw new EPPEncodeException("required attribute clId is not set");
		}
		// Make sure Price is set
		if (bidPrice == null) {
			throw new EPPEncodeException("required attribute bidPrice is not set");
		}
		// Make sure bidDate is set
		if (bidDate == null) {
			throw new EPPEncodeException("required attribute bidDate is not set");
		}
	}

	/**
	 * Encodes the EPP bid into the given XML DOM <code>Element</code>. 
	 * 
	 * @param aDocument
	 *            The XML DOM document used to encode the EPP attribute.
	 * 
	 * @return The root DOM element that represents this EppClsItemBid
	 * 
	 * @exception EPPEncodeException
	 *                Error encoding the EPPClsItemBid attributies
	 */
	public Element encode(Document aDocument) throws EPPEncodeException {
		Element root = null;

		// Make sure object is in a valid state
		try {
			validateState();
		} catch (EPPCodecException e) {
			throw new EPPEncodeException(
					"EPPCLSItemBid invalid state: " + e);
		}

		// Create the bid items element.
		root = aDocument.createElementNS("http://www.verisign-grs.com/epp/clsitem-1.0",
				ELM_NAME);
		
		// validateState has already rejected a null bidId, so toString cannot fail here. The price
		// below is written with pattern #0.00 and the date as a time instant.
		root.setAttribute(ATTR_BID_ID, bidId.toString());
		//clientId cannot be null
		root.setAttribute(ATTR_CLIENT_ID, clientId);
	
		// bid price is required
		EPPUtil.encodeBigDecimal(aDocument, root, bidPrice, "http://www.verisign-grs.com/epp/clsitem-1.0", ELM_BID_PRICE,"#0.00");

		// bid date is required
		EPPUtil.encodeTimeInstant(aDocument, root, bidDate, "http://www.verisign-grs.com/epp/clsitem-1.0",ELM_BID_DATE);
		// clientKey is optional
		if (clientKey != null) {
			EPPUtil.encodeString(aDocument, root, clientKey,
					"http://www.verisign-grs.com/epp/clsitem-1.0", ELM_CLIENT_KEY);
		}
		return root;
	}

	/**
	 * Decodes an XML DOM <code>Element</code> into EPPClsItemBid
	 * instance.
	 * 
	 * @param aElement
	 *            The XML DOM element
	 * 
	 * @exception EPPDecodeException
	 *                Error decoding the EPPClsItemBid attributies.
	 */
	public void decode(Element aElement) throws EPPDecodeException {
		// Decode the bid items Id attribute
		String bidIdStr = aElement.getAttribute(ATTR_BID_ID);

		// getAttribute returns an empty string, never null, for an absent attribute. Here that
		// fails parsing and becomes a decode error, as does any non-integer text. The clID read
		// below keeps the empty string instead.
		try {
			this.bidId = Integer.valueOf(bidIdStr);
		} catch (NumberFormatException e) {
			throw new EPPDecodeException(
					"invalid value for bid id: " + bidIdStr + e);
		}
		
		// Decode the client Id attribute
		this.clientId = aElement.getAttribute(ATTR_CLIENT_ID);
	
		// Decode the intended Bid price
		this.bidPrice = EPPUtil.decodeBigDecimal(aElement, "http://www.verisign-grs.com/epp/clsitem-1.0", ELM_BID_PRICE);
		
		this.bidDate = EPPUtil.decodeTimeInstant(aElement, "http://www.verisign-grs.com/epp/clsitem-1.0", ELM_BID_DATE);

		// clientKey is optional and is decoded only when its element exists. An absent element
		// leaves the current value in place, which is null on a new instance.
		Element clientKeyElement = EPPUtil.getElementByTagName(aElement,
				ELM_CLIENT_KEY);
		if (clientKeyElement != null) {
			this.clientKey = EPPUtil.decodeString(aElement,
					"http://www.verisign-grs.com/epp/clsitem-1.0", ELM_CLIENT_KEY);
		}
	}

	/**
	 * Returns the date of the bid
	 * 
	 * @return Date the bid date
	 */
	public Date getBidDate() {
		return bidDate;
	}

	/**
	 * Sets the date of the bid
	 * 
	 * @param aBidDate
	 *            The value to set
	 */
	public void setBidDate(Date aBidDate) {
		bidDate = aBidDate;
	}

	/**
	 * Returns the Bid Id
	 * 
	 * @return the Bid Id
	 */
	public Integer getBidId() {
		return bidId;
	}

	/**
	 * Sets the Bid Id
	 * 
	 * @param aBidId
	 *            The value to set
	 */
	public void setBidId(Integer aBidId) {
		this.bidId = aBidId;
	}

	/**
	 * Returns the bidPrice
	 * 
	 */
	public BigDecimal getBidPrice() {
		return bidPrice;
	}

	/**
	 * Sets the bidPrice
	 * scaled to 2 places, rounded half up
	 * @param aBidPrice The value to set
	 */
	public void setBidPrice(BigDecimal aBidPrice) {
		// A null argument is ignored and the previous price is kept.
		if(aBidPrice != null){
			this.bidPrice = aBidPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
	}

	/**
	 * Determines if two EPPClsItemBid instances are equal.
	 * 
	 * @param aObject
	 *            The object that this object should be compared to
	 * 
	 * @return true if and only if <code>aObject</code> is an instance of
	 *         EPPClsItemBid and all the attributes match, else false
	 */
	public boolean equals(Object aObject) {
		if (aObject == null) {
			return (false);
		}

		if (!(aObject instanceof EPPClsItemBid)) {
			return (false);
		}

		// All five fields take part. Price uses compareTo, which ignores scale, so 3.5 equals
		// 3.50. Dates match by their millisecond value.
		EPPClsItemBid theComp = (EPPClsItemBid) aObject;

		// clientId  attribute
		if (clientId == null ? theComp.clientId != null : !clientId
				.equals(theComp.clientId)) {
			return (false);
		}
		//bidId attribute
		if (bidId == null ? theComp.bidId != null : !bidId
				.equals(theComp.bidId)) {
			return (false);
		}

		// bid price attribute
		if (bidPrice == null ? theComp.bidPrice != null
				: theComp.bidPrice == null || bidPrice.compareTo(theComp.bidPrice) != 0) {
			return (false);
		}

		// bidDate attribute
		if (bidDate == null ? theComp.bidDate != null : !bidDate
				.equals(theComp.bidDate)) {
			return (false);
		}
		
		//clientKey
		if (clientKey == null ? theComp.clientKey != null : !clientKey
				.equals(theComp.clientKey)) {
			return (false);
		}

		return (true);
	}

	/**
	 * Returns a shallow clone of this object.
	 * 
	 * @return A clone of this instance.
	 * 
	 * @see java.lang.Object#clone()
	 */
	public Object clone() throws CloneNotSupportedException {
		// Shallow copy: the clone shares the same Date object. Mutating the Date returned by
		// getBidDate on one instance changes the other.
		// Do a shallow copy of parent and all insantance
		// attributes
		return super.clone();
	}

	/**
	 * Returns a String representation of this object.
	 * 
	 * @return This object's String representation.
	 */
	public String toString() {
		return (EPPUtil.toString(this));
	}

	/**
	 * Returns the clientKey
	 * 
	 * @return String clientKey
	 */
	public String getClientKey() {
		return clientKey;
	}

	/**
	 * Sets the clientkey
	 * 
	 * @param aClientKey
	 *            The value to set
	 */
	public void setClientKey(String aClientKey) {
		this.clientKey = aClientKey;
	}

	/**
	 * Returns the clientId
	 * 
	 * @return String  client id
	 */
	public String getClientId() {
		return clientId;
	}

	/**
	 * Sets the client Id
	 * 
	 * @param aClientId
	 *            clientId
	 */
	public void setClientId(String aClientId) {
		this.clientId = aClientId;
	}
}
