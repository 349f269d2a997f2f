package com.fentelor.epp.codec.cls.item;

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
 * <p>
 * EPPClsItemInfoResp is the response to a EPC CLSItemInfoCmd command. This
 * object extends EPPResponse, which provides attributes and methods for the
 * &lt;response&gt; tag that encompasses all of the responses to EPP commands.
 *
 * XML Template Spec:
 *
 * <pre>
 *
 * ------------------------------------------------------------------------------------------------
 * &lt;infData&gt;
 * &lt;!-- name
 * element contains the name, role
 * and, optionally, bid history
 * --&gt;
 * &lt;name active=&quot;1&quot;
 * | &quot;0&quot;&gt;name&lt;/name&gt;
 * &lt;!-- optional element included
 * when the CLS system calculates
 * and includes the current bid price --&gt;
 * &lt;bidPrice bidId=&quot;Bid0123&quot;&gt;10
 * &lt;/bidPrice&gt;
 * &lt;!-- optional element included
 * only when special authorization
 * requires the reserve price to be disclosed --&gt;
 * &lt;reservePrice&gt;100&lt;/reservePrice&gt;
 * &lt;!-- Date element contains the date
 * when the name plays on the item
 * is allowed to play on contested names --&gt;
 * &lt;startDate&gt;1999-04-03T22:00:00.0Z
 * &lt;/startDate&gt;
 * &lt;!-- Date element contains the date
 * when the name plays on the item
 * is NOT allowed to play on contested names --&gt;
 * &lt;endDate&gt;1999-04-03T22:00:00.0Z
 * &lt;/endDate&gt;
 * &lt;!-- optional element: contains an array of data elements --&gt;
 * &lt;bidHist&gt;
 * &lt;!-- optional attribute; contents of the
 * &gt;!-- system generated OT&amp;E bid corresponds
 * &gt;!-- to the element content --&gt;
 * &lt;dataItem type=&quot;text&quot;|&quot;live&quot;&gt;2.00
 * &lt;/dataItem&gt;
 * &lt;/bidHist&gt;
 * &lt;/infData&gt;
 * ------------------------------------------------------------------------------------------------
 *
 * </pre>
 *
 * </p>
 *
 * @see EPPClsItemChange
 * @see EPPClsBidPrice
 * @see EPPClsItemInfoResult
 * @see com.fentelor.epp.codec.cls.item.EPPClsItemInfoCmd
 * @see com.fentelor.epp.codec.cls.item.EPPClsItemUpdateCmd
 *
 *
 */
public class EPPClsItemInfoResp extends EPPResponse {
    /**
     * XML element name.
     */
    public static final String ELM_NAME = "clsitem:infData";

    /**
     * XML element name for <code>name</code> attribute.
     */
    public static final String ELM_ITEM_NAME = "clsitem:name";

    /**
     * XML element name for <code>startDate</code> attribute.
     */
    public static final String ELM_START_DATE = "clsitem:startDate";

    /**
     * XML element name for <code>endDate</code> attribute.
     */
    public static final String ELM_END_DATE = "clsitem:endDate";

    /**
     * XML element name for <code>bidPrice</code> attribute.
     */
    public static final String ELM_BID_PRICE = "clsitem:bidPrice";

    /**
     * XML element name for <code>reservePrice</code> attribute.
     */
    public static final String ELM_RES_PRICE = "clsitem:reservePrice";

    /**
     * XML element name for <code>buyPrice</code> attribute.
     */
    public static final String ELM_BUY_PRICE = "clsitem:buyPrice";

    /**
     * Date element contains the time when the name plays on the item is allowed
     * to play on contested names.
     */
    private Date startDate;

    /**
     * Date element contains the time when the name plays on the item is not
     * allowed to play on contested names.
     */
    private Date endDate;

    /**
     * The bid price calculated by the CLS system.
     */
    private BigDecimal bidPrice;

    /**
     * bidId attribute of bidPrice.
     */
    private Integer bidPriceBidId;

    /**
     * The bid reservePrice returned only under certain special authorizations.
     */
    private BigDecimal reservePrice;

    /**
     * The buy price of the item.
     */
    private BigDecimal buyPrice;

    /**
     * Indicator set to true if the external Driving Party should be able to
     * change this name and false if the supervisor needs to approve the name
     * change.
     */
    private boolean isActive;

    /**
     * The item name.
     */
    private String name;

    /**
     * Optional attribute containing an array of past bids for the Item.
     */
    private EPPClsItemBidHistory history;

    /**
     * Construct a <code>EPPClsItemInfoResp</code>.
     *
     * @param aTransId
     *            Command Transaction Identifier
     * @param aName
     *            Item name. maps to clsitem item name <code>name</code>
     * @param aIsActive
     *            Indicator set to true if the external Driving Party should be
     *            able to change this name and false if the supervisor needs to
     *            approve the name change. maps to clsitem item attributes
     *            <code>active</code>
     * @param aStartDate
     *            item start date, maps to clsitem item date
     *            <code>startDate</code>
     * @param aEndDate
     *            item end date, maps to clsitem item date <code>endDate</code>
     * @param aBidPrice
     *            The current bid price, maps to clsitem item date
     *            <code>bidPrice</code>
     */
    public EPPClsItemInfoResp(EPPTransId aTransId, String aName,
            boolean aIsActive, Date aStartDate, Date aEndDate,
            BigDecimal aBidPrice) {
        // The transaction id is handed to EPPResponse; every other field set here belongs to this
        // class.
        super(aTransId);

        this.name = aName;
        this.isActive = aIsActive;
        this.startDate = aStartDate;
        this.endDate = aEndDate;
        // A null bid price leaves the field null, and validateState then rejects encoding until
        // setBidPrice supplies one.
        if (aBidPrice != null) {
            // Prices are kept at two decimals, rounding half up: 12.345 becomes 12.35 and 12.344
            // becomes 12.34.
            this.bidPrice = aBidPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
    }

    /**
     * Construct a <code>EPPClsItemInfoResp</code>.
     *
     */
    public EPPClsItemInfoResp() {
        // The map factory uses this constructor for incoming infData; every field stays null or
        // false until doDecode fills it.
        super();
    }

    /**
     * Get the EPP CLS item namespace.
     *
     * @return CLS item namespace "http://www.verisign-grs.com/epp/clsitem-1.0"
     */
    public String getNamespace() {
        return EPPClsItemMapFactory.NS;
    }

    /**
     * Validate EPPClsItemInfoResp State.
     *
     * @throws EPPCodecException Thrown if EPPClsItemInfoResp is not in a valid state. The content of
     *         the <code>EPPCodecException</code> indicates the specific
     *         validation error.
     */
    void validateState() throws EPPCodecException {
        // Start date, end date and bid price are required to encode. The name is checked by
        // EPPClsItemInfoResult, and reserve price, buy price and history are optional.
        if (startDate == null) {
            throw new EPPEncodeException(
                    "required attribute StartDate is not set");
        }

        if (endDate == null) {
            throw new EPPEncodeException("required attribute EndDate is not set");
        }

        if (bidPrice == null) {
            throw new EPPEncodeException(
                    "required attribute BidPrice is not set");
        }
    }

    /**
     * Encode EPPClsItemInfoResp into a XML <code>Element</code>.
     *
     * @param aDocument
     *            Factory used to create <code>Element</code>s
     *
     * @return EPPClsItemInfoResp as a DOM <code>Element</code>
     *
     * @exception EPPEncodeException
     *                Unable to encode EPPClsItemInfoResp into an
     *                <code>Element</code>.
     */
    protected Element doEncode(Document aDocument) throws EPPEncodeException {
        Element root = null;

        // Validate state
        try {
            // Validation errors are rethrown as EPPEncodeException with the original exception
            // text appended.
            validateState();
        } catch (EPPCodecException e) {
            throw new EPPEncodeException("CLSItemInfoResp invalid state: " + e);
        }

        // Children are appended in a fixed order: name, startDate, endDate, bidPrice,
        // reservePrice, buyPrice, then the bid history.
        root = aDocument.createElementNS(EPPClsItemMapFactory.NS,
                EPPClsItemInfoResp.ELM_NAME);
        // Declaring the prefix on this root lets the clsitem: qualified names of all child
        // elements resolve.
        root.setAttribute("xmlns:clsitem", EPPClsItemMapFactory.NS);
        // The schemaLocation value pairs the namespace with the schema file, separated by a space,
        // as built in NS_SCHEMA.
        root.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:schemaLocation",
                EPPClsItemMapFactory.NS_SCHEMA);

        // Add name
        EPPClsItemInfoResult result = new EPPClsItemInfoResult(this.name,
                this.isActive);
        // Name and active flag go out as one clsitem:name element, and that component rejects a
        // null name.
        EPPUtil.encodeComp(aDocument, root, result);

        // Add startDate
        EPPUtil.encodeTimeInstant(aDocument, root, this.startDate,
                EPPClsItemMapFactory.NS, EPPClsItemInfoResp.ELM_START_DATE);

        // Add endDate
        EPPUtil.encodeTimeInstant(aDocument, root, this.endDate,
                EPPClsItemMapFactory.NS, EPPClsItemInfoResp.ELM_END_DATE);

        // Add bidPrice
        EPPClsBidPrice eppClsBidPrice = new EPPClsBidPrice(this.bidPrice,
                this.bidPriceBidId);
        // The bid id may be null; it is passed through with the price unchanged.
        eppClsBidPrice.setUseNamespacePrefix(EPPClsItemInfoResp.ELM_BID_PRICE);
        EPPUtil.encodeComp(aDocument, root, eppClsBidPrice);

        // Add reservePrice
        EPPUtil.encodeBigDecimal(aDocument, root, this.reservePrice,
                EPPClsItemMapFactory.NS, EPPClsItemInfoResp.ELM_RES_PRICE,
                "#0.00");

        // Add buyPrice
        EPPUtil.encodeBigDecimal(aDocument, root, this.buyPrice,
                EPPClsItemMapFactory.NS, EPPClsItemInfoResp.ELM_BUY_PRICE,
                "#0.00");

        // Add history
        EPPUtil.encodeComp(aDocument, root, this.history);
        return root;
    }

    /**
     * Decode a EPPClsItemInfoResp XML <code>Element</code>.
     *
     * @param aElement
     *            <code>Element</code> to decode
     *
     * @exception EPPDecodeException
     *                An error occured while decoding the
     *                <code>EPPClsItemInfoResp</code> from a XML
     *                <code>Element</code>.
     */
    protected void doDecode(Element aElement) throws EPPDecodeException {
        // Name
        EPPClsItemInfoResult result = (EPPClsItemInfoResult) EPPUtil.decodeComp(
                aElement, EPPClsItemMapFactory.NS,
                EPPClsItemInfoResp.ELM_ITEM_NAME, EPPClsItemInfoResult.class);
        // An active attribute other than "1" decodes as false.
        this.isActive = result.getActive();
        this.name = result.getName();

        // Start date
        this.startDate = EPPUtil.decodeTimeInstant(aElement,
                EPPClsItemMapFactory.NS, EPPClsItemInfoResp.ELM_START_DATE);

        // End date
        this.endDate = EPPUtil.decodeTimeInstant(aElement,
                EPPClsItemMapFactory.NS, EPPClsItemInfoResp.ELM_END_DATE);

        // Get bidPrice
        EPPClsBidPrice eppClsBidPrice = (EPPClsBidPrice) EPPUtil.decodeComp(
                aElement, EPPClsItemMapFactory.NS,
                EPPClsItemInfoResp.ELM_BID_PRICE, EPPClsBidPrice.class);
        // Without a bidPrice element, the price and bid id keep their previous values. A decoded
        // price keeps the scale it had in the XML, because the rounding in the setters is not
        // applied here.
        if (eppClsBidPrice != null) {
            this.bidPriceBidId = eppClsBidPrice.getBidId();
            this.bidPrice = eppClsBidPrice.getPrice();
        }

        // Get reservePrice
        if (EPPUtil.getElementByTagName(aElement,
                    EPPClsItemInfoResp.ELM_RES_PRICE) != null) {
            // Reached only when the element exists; otherwise reservePrice keeps its previous
            // value, which is null on a new instance.
            this.reservePrice = EPPUtil.decodeBigDecimal(aElement,
                    EPPClsItemMapFactory.NS, EPPClsItemInfoResp.ELM_RES_PRICE);
        }

        // Get bidHistory
        if (EPPUtil.getElementByTagName(aElement, "clsitem:bidHist") != null) {
            // Reached only when a bidHist element exists; otherwise history keeps its previous
            // value.
            this.history = (EPPClsItemBidHistory) EPPUtil.decodeComp(aElement,
                    EPPClsItemMapFactory.NS, "clsitem:bidHist", EPPClsItemBidHistory.class);
        }

        // Get buyPrice
        if (EPPUtil.getElementByTagName(aElement,
                    EPPClsItemInfoResp.ELM_BUY_PRICE) != null) {
            // Reached only when a buyPrice element exists; otherwise buyPrice keeps its previous
            // value.
            this.buyPrice = EPPUtil.decodeBigDecimal(aElement,
                    EPPClsItemMapFactory.NS, EPPClsItemInfoResp.ELM_BUY_PRICE);
        }
    }

    /**
     * Get the endDate attribute.
     *
     * @return endDate
     *
     * @see #setEndDate
     */
    public java.util.Date getEndDate() {
        return endDate;
    }

    /**
     * Set the endDate attribute.
     *
     * @param aEndDate
     *            endDate to set
     *
     * @see #getEndDate
     */
    public void setEndDate(java.util.Date aEndDate) {
        this.endDate = aEndDate;
    }

    /**
     * Get the history attribute.
     *
     * @return history
     *
     * @see #setHistory
     */
    public EPPClsItemBidHistory getHistory() {
        return history;
    }

    /**
     * Set the history attribute.
     *
     * @param aHistory
     *            history to set
     *
     * @see #getHistory
     */
    public void setHistory(EPPClsItemBidHistory aHistory) {
        this.history = aHistory;
    }

    /**
     * Get the reservePrice attribute.
     *
     * @return reservePrice
     *
     * @see #setReservePrice
     */
    public java.math.BigDecimal getReservePrice() {
        return reservePrice;
    }

    /**
     * Set the reservePrice attribute.
     *
     * @param aReservePrice
     *            reservePrice to set
     *
     * @see #getReservePrice
     */
    public void setReservePrice(java.math.BigDecimal aReservePrice) {
        if (aReservePrice != null) {
            // A null argument is ignored rather than clearing the field. A stored value is rounded
            // to two decimals half up, so 99.999 becomes 100.00.
            this.reservePrice = aReservePrice.setScale(2,
                    BigDecimal.ROUND_HALF_UP);
        }
    }

    /**
     * Get the startDate attribute.
     *
     * @return startDate
     *
     * @see #setStartDate
     */
    public java.util.Date getStartDate() {
        return startDate;
    }

    /**
     * Set the startDate attribute.
     *
     * @param aStartDate
     *            startDate to set
     *
     * @see #getStartDate
     */
    public void setStartDate(java.util.Date aStartDate) {
        this.startDate = aStartDate;
    }

    /**
     * Get the bidPrice attribute.
     *
     * @return bidPrice
     *
     * @see #setBidPrice
     */
    public java.math.BigDecimal getBidPrice() {
        return bidPrice;
    }

    /**
     * Set the bidPrice attribute.
     *
     * @param aBidPrice
     *            bidPrice to set
     *
     * @see #getBidPrice
     */
    public void setBidPrice(java.math.BigDecimal aBidPrice) {
        if (aBidPrice != null) {
            // Null does not clear a bid price set earlier, so validateState still passes after
            // setBidPrice(null).
            this.bidPrice = aBidPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
    }

    /**
     * Get the buyPrice attribute.
     *
     * @return buyPrice
     *
     * @see #setBuyPrice
     */
    public java.math.BigDecimal getBuyPrice() {
        return buyPrice;
    }

    /**
     * Set the buyPrice attribute.
     *
     * @param aBuyPrice
     *            buyPrice to set
     *
     * @see #getBuyPrice
     */
    public void setBuyPrice(java.math.BigDecimal aBuyPrice) {
        if (aBuyPrice != null) {
            // Rounded like the other prices; a null argument leaves any earlier buy price in
            // place.
            this.buyPrice = aBuyPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
    }

    /**
     * Compare a EPPClsItemInfoResp Object to this EPPClsItemInfoResp Object.
     *
     * @param aObject
     *            The EPPClsItemInfoResp Object to compare to.
     *
     * @return True if the EPPClsItemInfoResp objects are equivalent.
     */
    public boolean equals(Object aObject) {
        if (aObject == null) {
            return false;
        }

        if (!(aObject instanceof EPPClsItemInfoResp)) {
            return false;
        }

        // Check base class
        if (!(super.equals(aObject))) {
            return false;
        }

        EPPClsItemInfoResp theComp = (EPPClsItemInfoResp) aObject;

        if ((this.name == null) ? (theComp.name != null)
                                : (!this.name.equals(theComp.name))) {
            return false;
        }

        if (this.isActive != theComp.isActive) {
            return false;
        }

        // Prices compare with compareTo, so scale is ignored: 10.5 equals 10.50, a pair that
        // BigDecimal.equals would treat as different.
        if ((this.bidPrice == null) ? (theComp.bidPrice != null)
                                : (theComp.bidPrice == null
                                        || this.bidPrice.compareTo(theComp.bidPrice) != 0)) {
            return false;
        }

        // Dates match only when their millisecond values are identical.
        if ((this.startDate == null) ? (theComp.startDate != null)
                                     : (!this.startDate.equals(
                theComp.startDate))) {
            return false;
        }

        if ((this.endDate == null) ? (theComp.endDate != null)
                                   : (!this.endDate.equals(theComp.endDate))) {
            return false;
        }

        if ((this.history == null) ? (theComp.history != null)
                                   : (!this.history.equals(theComp.history))) {
            return false;
        }

        if ((this.reservePrice == null) ? (theComp.reservePrice != null)
                                        : (theComp.reservePrice == null
                                                || this.reservePrice.compareTo(
                theComp.reservePrice) != 0)) {
            return false;
        }

        if ((this.buyPrice == null) ? (theComp.buyPrice != null)
                                    : (theComp.buyPrice == null
                                            || this.buyPrice.compareTo(
                theComp.buyPrice) != 0)) {
            return false;
        }

        return true;
    }

    /**
     * Clone the EPPClsItemInfoResp object.
     *
     * @return Cloned EPPClsItemInfoResp instance
     *
     * @exception CloneNotSupportedException
     *                An error occured while attempting to clone the
     *                EPPClsItemInfoResp instance.
     */
    public Object clone() throws CloneNotSupportedException {
        // No field declared in this class is copied further here, so the clone refers to the same
        // Date and history objects as this instance.
        return super.clone();
    }

    /**
     * Convert the EPPClsItemInfoResp object to a String representation.
     *
     * @return EPPClsItemInfoResp object as a String
     */
    public String toString() {
        return EPPUtil.toString(this);
    }

    /**
     * Get the bidPriceBidId attribute.
     *
     * @return bidPriceBidId
     *
     * @see #setBidPriceBidId
     */
    public java.lang.Integer getBidPriceBidId() {
        return bidPriceBidId;
    }

    /**
     * Set the bidPriceBidId attribute.
     *
     * @param bidPriceBidId
     *            bidPriceBidId to set
     *
     * @see #getBidPriceBidId
     */
    public void setBidPriceBidId(java.lang.Integer bidPriceBidId) {
        this.bidPriceBidId = bidPriceBidId;
    }

    /**
     * Get the isActive attribute.
     *
     * @return isActive
     *
     * @see #setActive
     */
    public boolean isActive() {
        return isActive;
    }

    /**
     * Set the isActive attribute.
     *
     * @param aIsActive
     *            isActive to set
     *
     * @see #isActive
     */
    public void setActive(boolean aIsActive) {
        this.isActive = aIsActive;
    }

    /**
     * Get the name attribute.
     *
     * @return name
     *
     * @see #setName
     */
    public String getName() {
        return name;
    }

    /**
     * Set the name attribute.
     *
     * @param aName
     *            name to set
     *
     * @see #getName
     */
    public void setName(String aName) {
        this.name = aName;
    }
}
