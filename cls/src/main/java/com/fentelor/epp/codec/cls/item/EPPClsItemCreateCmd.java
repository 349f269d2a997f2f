package com.fentelor.epp.codec.cls.item;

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
 * EPPClsItemCreateCmd is the EPP CLS Item create command, in
 * <code>&lt;clsitem:create&gt;</code>: the item name, the start price, the optional reserve
 * and buy prices, and the duration of the listing as an ISO 8601 duration such as
 * <code>P05D</code>.
 * 
 * @see EPPClsItemCreateResp
 * @see EPPClsItemMapFactory
 */
public class EPPClsItemCreateCmd extends EPPCommand {

	/**
	 * XML element name.
	 */
	public static final String ELM_NAME = "clsitem:create";

	/**
	 * XML element name of the item name.
	 */
	public static final String ELM_ITEM_NAME = "clsitem:name";

	/**
	 * XML element name of the start price.
	 */
	public static final String ELM_START_PRICE = "clsitem:startPrice";

	/**
	 * XML element name of the reserve price.
	 */
	public static final String ELM_RES_PRICE = "clsitem:reservePrice";

	/**
	 * XML element name of the buy price.
	 */
	public static final String ELM_BUY_PRICE = "clsitem:buyPrice";

	/**
	 * XML element name of the duration.
	 */
	public static final String ELM_DURATION = "clsitem:duration";

	private String name;

	private BigDecimal startPrice;

	private BigDecimal reservePrice;

	private BigDecimal buyPrice;

	private String duration;

	/**
	 * Default constructor.
	 */
	public EPPClsItemCreateCmd() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param aTransId
	 *            Client transaction id
	 * @param aName
	 *            Item name
	 */
	public EPPClsItemCreateCmd(String aTransId, String aName) {
		super(aTransId);
		name = aName;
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
	 * Get the CLS Item namespace.
	 * 
	 * @return The item namespace
	 */
	public String getNamespace() {
		return EPPClsItemMapFactory.NS;
	}

	/**
	 * Sets the start price, held at scale 2 rounded half up; null is ignored.
	 * 
	 * @param aStartPrice
	 *            The start price
	 */
	public void setStartPrice(BigDecimal aStartPrice) {
		if (aStartPrice != null) {
			startPrice = aStartPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
	}

	/**
	 * Sets the optional reserve price, held at scale 2 rounded half up; null is ignored.
	 * 
	 * @param aReservePrice
	 *            The reserve price
	 */
	public void setReservePrice(BigDecimal aReservePrice) {
		if (aReservePrice != null) {
			reservePrice = aReservePrice.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
	}

	/**
	 * Sets the optional buy price, held at scale 2 rounded half up; null is ignored.
	 * 
	 * @param aBuyPrice
	 *            The buy price
	 */
	public void setBuyPrice(BigDecimal aBuyPrice) {
		if (aBuyPrice != null) {
			buyPrice = aBuyPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
	}

	/**
	 * Sets the duration of the listing.
	 * 
	 * @param aDuration
	 *            An ISO 8601 duration such as <code>P05D</code>
	 */
	public void setDuration(String aDuration) {
		duration = aDuration;
	}

	/**
	 * Validates the component state.
	 * 
	 * @throws EPPCodecException
	 *             The name, the start price or the duration is not set
	 */
	void validateState() throws EPPCodecException {
		if (name == null) {
			throw new EPPCodecException("required attribute name is not set");
		}
		if (startPrice == null) {
			throw new EPPCodecException(
					"required attribute startPrice is not set");
		}
		if (duration == null) {
			throw new EPPCodecException(
					"required attribute duration is not set");
		}
	}

	/**
	 * Encodes the <code>clsitem:create</code> element.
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
			throw new EPPEncodeException("EPPClsItemCreateCmd invalid state: "
					+ e);
		}

		Element root = aDocument.createElementNS(EPPClsItemMapFactory.NS,
				ELM_NAME);
		root.setAttribute("xmlns:clsitem", EPPClsItemMapFactory.NS);
		root.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance",
				"xsi:schemaLocation", EPPClsItemMapFactory.NS_SCHEMA);

		EPPUtil.encodeString(aDocument, root, name, EPPClsItemMapFactory.NS,
				ELM_ITEM_NAME);
		EPPUtil.encodeBigDecimal(aDocument, root, startPrice,
				EPPClsItemMapFactory.NS, ELM_START_PRICE, "#0.00");
		EPPUtil.encodeBigDecimal(aDocument, root, reservePrice,
				EPPClsItemMapFactory.NS, ELM_RES_PRICE, "#0.00");
		EPPUtil.encodeBigDecimal(aDocument, root, buyPrice,
				EPPClsItemMapFactory.NS, ELM_BUY_PRICE, "#0.00");
		EPPUtil.encodeString(aDocument, root, duration,
				EPPClsItemMapFactory.NS, ELM_DURATION);
		return root;
	}

	/**
	 * Decodes the <code>clsitem:create</code> element.
	 * 
	 * @param aElement
	 *            The mapping element
	 * @exception EPPDecodeException
	 *                A price is no decimal
	 */
	protected void doDecode(Element aElement) throws EPPDecodeException {
		name = EPPUtil.decodeString(aElement, EPPClsItemMapFactory.NS,
				ELM_ITEM_NAME);
		startPrice = EPPUtil.decodeBigDecimal(aElement,
				EPPClsItemMapFactory.NS, ELM_START_PRICE);
		reservePrice = EPPUtil.decodeBigDecimal(aElement,
				EPPClsItemMapFactory.NS, ELM_RES_PRICE);
		buyPrice = EPPUtil.decodeBigDecimal(aElement, EPPClsItemMapFactory.NS,
				ELM_BUY_PRICE);
		duration = EPPUtil.decodeString(aElement, EPPClsItemMapFactory.NS,
				ELM_DURATION);
	}

	/**
	 * Compares the command, the name, the prices (by <code>compareTo</code>) and the duration.
	 * 
	 * @param aObject
	 *            Object to compare with
	 * @return <code>true</code> when equal
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPClsItemCreateCmd) || !super.equals(aObject)) {
			return false;
		}
		EPPClsItemCreateCmd theComp = (EPPClsItemCreateCmd) aObject;
		return EqualityUtil.equals(name, theComp.name)
				&& equalPrices(startPrice, theComp.startPrice)
				&& equalPrices(reservePrice, theComp.reservePrice)
				&& equalPrices(buyPrice, theComp.buyPrice)
				&& EqualityUtil.equals(duration, theComp.duration);
	}

	/**
	 * Compares two prices, either of which may be null, by <code>compareTo</code>.
	 */
	private static boolean equalPrices(BigDecimal aPrice1, BigDecimal aPrice2) {
		return aPrice1 == null ? aPrice2 == null : aPrice2 != null
				&& aPrice1.compareTo(aPrice2) == 0;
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
