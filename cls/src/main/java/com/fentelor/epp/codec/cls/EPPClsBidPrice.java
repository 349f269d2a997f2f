package com.fentelor.epp.codec.cls;

import com.fentelor.epp.codec.cls.bid.EPPClsBidMapFactory;
import com.fentelor.epp.codec.cls.item.EPPClsItemMapFactory;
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
 * EPPClsBidPrice is a price with the optional ID of its bid, such as
 * <code>&lt;clsbid:bidPrice bidID="42"&gt;10.00&lt;/clsbid:bidPrice&gt;</code>. The qualified
 * element name is chosen with <code>setUseNamespacePrefix</code>; its prefix,
 * <code>clsbid</code> or <code>clsitem</code>, gives the namespace.
 */
public class EPPClsBidPrice implements EPPCodecComponent {

	/**
	 * Default qualified element name
	 */
	public final static String ELM_NAME = EPPClsBidMapFactory.NS_PREFIX + ":"
			+ "bidPrice";

	/**
	 * Attribute name of the bid ID
	 */
	public final static String ATTR_BID_ID = "bidID";

	private BigDecimal price;

	private Integer bidId;

	/**
	 * Qualified element name to encode as
	 */
	private String elementName = ELM_NAME;

	/**
	 * Constructor
	 */
	public EPPClsBidPrice() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param aPrice
	 *            The price, held at scale 2 rounded half up
	 * @param aBidId
	 *            ID of the bid, may be null
	 */
	public EPPClsBidPrice(BigDecimal aPrice, Integer aBidId) {
		if (aPrice != null) {
			price = aPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
		bidId = aBidId;
	}

	/**
	 * Sets the qualified element name to encode as, such as <code>clsitem:bidPrice</code>.
	 * 
	 * @param aElementName
	 *            Qualified element name with the <code>clsbid</code> or
	 *            <code>clsitem</code> prefix
	 */
	public void setUseNamespacePrefix(String aElementName) {
		elementName = aElementName;
	}

	/**
	 * Gives the namespace of the element name's prefix.
	 * 
	 * @return The namespace URI, or null for an unknown prefix
	 */
	private String prefixNamespace() {
		String thePrefix = elementName.substring(0,
				Math.max(elementName.indexOf(':'), 0));
		if (thePrefix.equals(EPPClsBidMapFactory.NS_PREFIX)) {
			return EPPClsBidMapFactory.NS;
		} else if (thePrefix.equals(EPPClsItemMapFactory.NS_PREFIX)) {
			return EPPClsItemMapFactory.NS;
		}
		return null;
	}

	/**
	 * Validates the component state.
	 * 
	 * @throws EPPCodecException
	 *             The price is not set or the prefix is unknown
	 */
	void validateState() throws EPPCodecException {
		if (price == null) {
			throw new EPPCodecException("required attribute price is not set");
		}
		if (prefixNamespace() == null) {
			throw new EPPCodecException("unknown prefix in element name "
					+ elementName);
		}
	}

	/**
	 * Encodes the price element.
	 * 
	 * @param aDocument
	 *            Document used to create the element
	 * @return The price element
	 * @exception EPPEncodeException
	 *                Invalid state
	 */
	public Element encode(Document aDocument) throws EPPEncodeException {
		try {
			validateState();
		} catch (EPPCodecException e) {
			throw new EPPEncodeException("EPPClsBidPrice invalid state: " + e);
		}

		Element root = aDocument.createElementNS(prefixNamespace(), elementName);
		if (bidId != null) {
			root.setAttribute(ATTR_BID_ID, bidId.toString());
		}
		root.appendChild(aDocument.createTextNode(EPPUtil.formatBigDecimal(
				price, "#0.00")));
		return root;
	}

	/**
	 * Decodes the price element, keeping its element name.
	 * 
	 * @param aElement
	 *            The price element
	 * @exception EPPDecodeException
	 *                The price is no decimal or the bid ID no integer
	 */
	public void decode(Element aElement) throws EPPDecodeException {
		elementName = aElement.getTagName();
		String theText = aElement.getTextContent().trim();
		try {
			price = new BigDecimal(theText);
		} catch (NumberFormatException e) {
			throw new EPPDecodeException("EPPClsBidPrice: invalid price "
					+ theText);
		}
		bidId = null;
		if (aElement.hasAttribute(ATTR_BID_ID)) {
			String theBidId = aElement.getAttribute(ATTR_BID_ID);
			try {
				bidId = Integer.valueOf(theBidId.trim());
			} catch (NumberFormatException e) {
				throw new EPPDecodeException("EPPClsBidPrice: invalid bid ID "
						+ theBidId);
			}
		}
	}

	/**
	 * Gets the price.
	 * 
	 * @return The price
	 */
	public BigDecimal getPrice() {
		return price;
	}

	/**
	 * Gets the ID of the bid.
	 * 
	 * @return The bid ID, or null
	 */
	public Integer getBidId() {
		return bidId;
	}

	/**
	 * Compares the price, by <code>compareTo</code>, and the bid ID.
	 * 
	 * @param aObject
	 *            Object to compare with
	 * @return <code>true</code> when equal
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPClsBidPrice)) {
			return false;
		}
		EPPClsBidPrice theComp = (EPPClsBidPrice) aObject;
		if (price == null ? theComp.price != null : theComp.price == null
				|| price.compareTo(theComp.price) != 0) {
			return false;
		}
		return EqualityUtil.equals(bidId, theComp.bidId);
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
