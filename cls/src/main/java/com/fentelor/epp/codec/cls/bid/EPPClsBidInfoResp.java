package com.fentelor.epp.codec.cls.bid;

import com.fentelor.epp.codec.cls.EPPClsBidId;
import com.fentelor.epp.codec.cls.EPPClsBidPrice;
import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.gen.EPPTransId;
import com.fentelor.epp.codec.gen.EPPUtil;

import java.math.BigDecimal;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EPPClsBidInfoResp handles custom EPP Bid Info Response.
 * 
 * @see EPPClsBidInfoCmd
 * @see EPPClsBidCreateCmd
 * @see EPPClsBidUpdateCmd
 * @see EPPClsBidHistory
 * @see EPPClsBidMapFactory
 */
public class EPPClsBidInfoResp extends EPPResponse {
	/**
	 * Qualified root element name of the info response; EPPClsBidMapFactory.createResponse matches
	 * incoming tags against this constant.
	 */
	public final static String ELM_NAME = EPPClsBidMapFactory.NS_PREFIX + ":" +
		"infData";

	public final static String ELM_BID_NAME = EPPClsBidMapFactory.NS_PREFIX +
		":" + "name";

	public final static String ELM_BID_ID = EPPClsBidMapFactory.NS_PREFIX + ":" +
		"bidID";

	public final static String ELM_CLIENT_KEY = EPPClsBidMapFactory.NS_PREFIX + 
		":" + "clientKey";
	
	public final static String ELM_MAX_BID = EPPClsBidMapFactory.NS_PREFIX +
			":" + "maxBid";
	
	public final static String ELM_ACTION_DATE = EPPClsBidMapFactory.NS_PREFIX +
		":" + "actionDate";
	
	private String name;

	private Integer bidId;

	private String status;
	
	private BigDecimal maxBid;
	
	private String clientKey;
	
	private BigDecimal bidPrice;
	
	private Integer bidPriceBidId;
	
	private Date actionDate;
	
	private EPPClsBidHistory bidHistory = null;
	
	/**
	 * Constructor
	 */
	public EPPClsBidInfoResp() {
		super();
	}

	/**
	 * Constructor
	 */
	public EPPClsBidInfoResp(EPPTransId aTransId, String aName, Integer aBidId,
			BigDecimal aMaxBid, BigDecimal aBidPrice) {
		super(aTransId);

		name = aName;

		bidId = aBidId;
		
		// Set the max bid and bid price with a scale of 2
		if (aMaxBid != null) {
			// Amounts are held at scale 2 with half-up rounding, e.g. 10.125 becomes 10.13 and
			// 10.124 becomes 10.12. A null argument leaves the field null.
			maxBid = aMaxBid.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
		if (aBidPrice != null) {
			bidPrice = aBidPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
	}

	/**
	 * Gets the URI for the namespace of the Bid mapping.
	 */
	public String getNamespace() {
		return EPPClsBidMapFactory.NS;
	}

	/**
	 * Validates the components state. Throws an EPPCodecException if the state
	 * is invalid.
	 */
	void validateState() throws EPPCodecException {
		// Only name, bidId, maxBid and bidPrice are required. Status, clientKey, bidPriceBidId,
		// actionDate and bidHistory are optional here.
		if (name == null) {
			throw new EPPCodecException("Required attribute name is not set");
		}

		if (bidId == null) {
			throw new EPPCodecException("Required attribute bidId is not set");
		}
		
		if (maxBid == null) {
			throw new EPPCodecException("Required attribute maxBid is not set");
		}

		if (bidPrice == null) {
			throw new EPPCodecException("Required bidPrice is not set");
		}
	}

	/**
	 * Produces a XML representation of this component.
	 * 
	 * @param aDocument
	 *            Document which will be used to create XML DOM components.
	 * @return <code>Element</code> of the XML representation of this component
	 *         suitable for inclusion as a child.
	 * @exception EPPEncodeException
	 *                Unable to encode this component.
	 */
	protected Element doEncode(Document aDocument) throws EPPEncodeException {
		try {
			// State is checked before any element is created, so an invalid response yields an
			// exception and no partial element.
			this.validateState();
		} catch (EPPCodecException e) {
			// Wrap an EPPEncodeException to indicate the invalid state
			throw new EPPEncodeException("Invalid state on EPPClsBidInfoResp.encode: " + e);
		}

		Element root = aDocument.createElementNS(
				EPPClsBidMapFactory.NS, EPPClsBidInfoResp.ELM_NAME);
		// The prefix is declared on the root because every child element name written below is
		// qualified with it.
		root
				.setAttribute("xmlns:" + EPPClsBidMapFactory.NS_PREFIX,
						EPPClsBidMapFactory.NS);
		root.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:schemaLocation",
				EPPClsBidMapFactory.NS_SCHEMA);

		EPPUtil.encodeString(aDocument, root, name, EPPClsBidMapFactory.NS,
				EPPClsBidInfoResp.ELM_BID_NAME);

		// Status is not written as its own element. It goes out with the bid ID through
		// EPPClsBidId, and doDecode reads both back from that component.
		EPPClsBidId bidIdComp = new EPPClsBidId(bidId, status);

		EPPUtil.encodeComp(aDocument, root, bidIdComp);

		// The "#0.00" pattern always writes two decimals, e.g. 5 gives "5.00" and 1234.5 gives
		// "1234.50". This matches the scale-2 values the setters store.
		EPPUtil.encodeBigDecimal(aDocument, root, maxBid,
				EPPClsBidMapFactory.NS, EPPClsBidInfoResp.ELM_MAX_BID,
				"#0.00");

		// The client key is optional and its element is left out when it is null.
		if (clientKey != null) {
			EPPUtil.encodeString(aDocument, root, clientKey, EPPClsBidMapFactory.NS,
					EPPClsBidInfoResp.ELM_CLIENT_KEY);
		}

		EPPClsBidPrice eppClsBidPrice = new EPPClsBidPrice(bidPrice, bidPriceBidId);
		// This element name must stay the same as the one doDecode looks up, or the bid price will
		// not round-trip.
		eppClsBidPrice.setUseNamespacePrefix(EPPClsBidMapFactory.NS_PREFIX + ":" + "bidPrice");
		EPPUtil.encodeComp(aDocument, root, eppClsBidPrice);
		
		EPPUtil.encodeTimeInstant(aDocument, root, actionDate,
				EPPClsBidMapFactory.NS, EPPClsBidInfoResp.ELM_ACTION_DATE);

		EPPUtil.encodeComp(aDocument, root, bidHistory);
		
		return root;
	}

	/**
	 * Fills in the Components attributes based on the XML DOM <code>Element</code>.
	 * 
	 * @param aElement
	 *            XML DOM <code>Element</code> to use as the data source for
	 *            the attributes.
	 * @exception EPPDecodeException
	 *                Error decoding the component from the Element.
	 */
	protected void doDecode(Element aElement) throws EPPDecodeException {
		name = EPPUtil.decodeString(aElement, EPPClsBidMapFactory.NS,
				EPPClsBidInfoResp.ELM_BID_NAME);

		// Decoding expects a bidID element. Its component supplies both the bid ID and the status.
		EPPClsBidId bidIdComp = (EPPClsBidId) EPPUtil.decodeComp(aElement,
				EPPClsBidMapFactory.NS, EPPClsBidInfoResp.ELM_BID_ID, EPPClsBidId.class);

		bidId = bidIdComp.getBidId();
		status = bidIdComp.getStatus();

		// The decoded maxBid is not rescaled the way the setter does it. equals uses compareTo, so
		// 5.0 and 5.00 still compare equal.
		maxBid = EPPUtil.decodeBigDecimal(aElement, EPPClsBidMapFactory.NS, 
				EPPClsBidInfoResp.ELM_MAX_BID);

		clientKey = EPPUtil.decodeString(aElement, EPPClsBidMapFactory.NS, 
				EPPClsBidInfoResp.ELM_CLIENT_KEY);
		
		EPPClsBidPrice eppClsBidPrice = (EPPClsBidPrice)
			EPPUtil.decodeComp(aElement, EPPClsBidMapFactory.NS,
					EPPClsBidMapFactory.NS_PREFIX + ":" + "bidPrice", EPPClsBidPrice.class);

		// The bidPrice element is optional on decode. When it is absent, bidPrice and
		// bidPriceBidId keep their previous values, which are null on a fresh instance.
		if (eppClsBidPrice != null) {
			bidPrice = eppClsBidPrice.getPrice();
			bidPriceBidId = eppClsBidPrice.getBidId();
		}
		
		actionDate = EPPUtil.decodeTimeInstant(aElement, EPPClsBidMapFactory.NS, 
				EPPClsBidInfoResp.ELM_ACTION_DATE);

		bidHistory = (EPPClsBidHistory) 
			EPPUtil.decodeComp(aElement, EPPClsBidMapFactory.NS,
					EPPClsBidMapFactory.NS_PREFIX + ":" + "bidHist", EPPClsBidHistory.class);
	}

	/**
	 * Test this component for equality with another component. This is
	 * implemented by recursively testing all the subcomponents contained in
	 * this component.
	 * 
	 * @param aObject
	 *            Object to test for equality.
	 * @return boolean <code>true</code> if the objects are equal,
	 *         <code>false</code> otherwise.
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPClsBidInfoResp)) {
			return false;
		}

		// Response-level state held by EPPResponse is compared before the bid fields.
		if (!super.equals(aObject)) {
			return false;
		}

		EPPClsBidInfoResp theInfoData = (EPPClsBidInfoResp) aObject;

		if (this.name == null ? theInfoData.name != null : !this.name
				.equals(theInfoData.name)) {
			return false;
		}

		if (this.status == null ? theInfoData.status != null : !this.status.equals(theInfoData.status)) {
			return false;
		}

		// compareTo ignores scale, so a decoded 5.0 equals a set 5.00. BigDecimal.equals would
		// treat them as different.
		if (this.maxBid == null ? theInfoData.maxBid != null : theInfoData.maxBid == null
			|| this.maxBid.compareTo(theInfoData.maxBid) != 0) {
			return false;
		}
		
		if (this.clientKey == null ? theInfoData.clientKey != null : 
			!this.clientKey.equals(theInfoData.clientKey)) {
			return false;
		}
		
		if (this.bidPrice == null ? theInfoData.bidPrice != null : theInfoData.bidPrice == null
				|| this.bidPrice.compareTo(theInfoData.bidPrice) != 0) {
			return false;
		}

		if (this.bidPriceBidId == null ? theInfoData.bidPriceBidId != null :
			!this.bidPriceBidId.equals(theInfoData.bidPriceBidId)) {
			return false;
		}
		
		if (this.actionDate == null ? theInfoData.actionDate != null : 
			!this.actionDate.equals(theInfoData.actionDate)) {
			return false;
		}
		
		if (this.bidId == null ? theInfoData.bidId != null : !this.bidId
				.equals(theInfoData.bidId)) {
			return false;
		}

		if (this.bidHistory == null ? theInfoData.bidHistory != null : 
			!this.bidHistory.equals(theInfoData.bidHistory)) {
			return false;
		}
		
		return true;
	}

	/**
	 * Creates and returns a copy of this object.
	 * 
	 * @return Clone copy of this component.
	 * @see Cloneable
	 */
	public Object clone() throws CloneNotSupportedException {
		// super.clone copies references. bidHistory is cloned so the copy does not share a history
		// with the original. The String, Integer and BigDecimal fields are immutable and can be
		// shared.
		EPPClsBidInfoResp clone = (EPPClsBidInfoResp) super.clone();

		if (this.bidHistory != null) {
			clone.bidHistory = (EPPClsBidHistory) this.bidHistory.clone();
		}

		return clone;
	}

	/**
	 * Methods returns a String representation of the component for
	 * logging/debugging purposes.
	 * 
	 * @return String representation of the component.
	 */
	public String toString() {
		return EPPUtil.toString(this);
	}

	/**
	 * Gets the bid choice name.
	 * 
	 * @see #setName
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the bid choice.
	 * 
	 * @see #getName
	 */
	public void setName(String aName) {
		name = aName;
	}

	/**
	 * Gets the bid ID.
	 * 
	 * @see #setBidId
	 */
	public Integer getBidId() {
		return bidId;
	}

	/**
	 * Sets the bid ID.
	 * 
	 * @see #getBidId
	 */
	public void setBidId(Integer aBidId) {
		bidId = aBidId;
	}

	/**
	 * Gets the maximum allowed bid.
	 * 
	 * @see #setMaxBid
	 */
	public BigDecimal getMaxBid() {
		return maxBid;
	}

	/**
	 * Sets the maximum allowed bid.
	 * 
	 * @see #getMaxBid
	 */
	public void setMaxBid(BigDecimal aMaxBid) {
		// A null argument is ignored and the current value is kept, so this setter cannot clear
		// maxBid.
		if (aMaxBid != null) {
			maxBid = aMaxBid.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
	}

	/**
	 * Gets the bid history
	 * 
	 * @see #setBidHistory
	 */
	public EPPClsBidHistory getBidHistory() {
		return bidHistory;
	}
	
	/**
	 * Get the action date
	 * 
	 * @see #setActionDate
	 */
	public Date getActionDate() {
		return actionDate;
	}

	/**
	 * Set the action date
	 * 
	 * @see #getActionDate
	 */
	public void setActionDate(Date aActionDate) {
		actionDate = aActionDate;
	}
	
	/**
	 * Sets the bid history
	 * 
	 * @see #getBidHistory
	 */
	public void setBidHistory(EPPClsBidHistory aBidHistory) {
		bidHistory = aBidHistory;
	}

	/**
	 * Gets the current bid price.
	 * 
	 * @see #setBidPrice
	 */
	public BigDecimal getBidPrice() {
		return bidPrice;
	}
	
	/**
	 * Sets the current bid price
	 * 
	 * @see #getBidPrice
	 */
	public void setBidPrice(BigDecimal aBidPrice) {
		// A null argument is ignored and the current value is kept, so this setter cannot clear
		// bidPrice.
		if (aBidPrice != null) {
			bidPrice = aBidPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
	}

	/**
	 * Gets the client key
	 * 
	 * @see #setClientKey
	 */
	public String getClientKey() {
		return clientKey;
	}

	/**
	 * Sets the client key
	 * 
	 * @see #getClientKey
	 */
	public void setClientKey(String aClientKey) {
		clientKey = aClientKey;
	}

	/**
	 * Gets the bid ID attached to the bid price.
	 *
	 * @return bidPriceBidId
	 */
	public Integer getBidPriceBidId() {
		return bidPriceBidId;
	}

	/**
	 * Sets the bid ID attached to the bid price.
	 * 
	 * @param bidPriceBidId Bid ID of the bid price
	 */
	public void setBidPriceBidId(Integer bidPriceBidId) {
		this.bidPriceBidId = bidPriceBidId;
	}

	/**
	 * Gets the status of the bid
	 * 
	 * @return bid status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Sets the status of the bid
	 * 
	 * @param status  Status of the bid
	 */
	public void setStatus(String status) {
		this.status = status;
	}

}
