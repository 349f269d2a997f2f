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
import org.w3c.dom.Text;

/**
 * Represents one check result from EPPClsItemCheckResp. It has a name, an
 * active flag, an end date and a current price.
 * 
 * @see EPPClsItemCheckResp
 */

public class EPPClsItemCheckResult implements EPPCodecComponent {

	/**
	 * The response decodes this element by name, so the two must stay in step.
	 */
	public static final String ELM_NAME = "clsitem:cd";

	public static final String ELM_ITEM_NAME = "clsitem:name";

	public static final String ELM_END_DATE = "clsitem:endDate";

	public static final String ELM_BID_PRICE = "clsitem:bidPrice";

	/**
	 * Name of object
	 */
	private String name;

	/**
	 * End date for listing
	 */
	private Date endDate = null;

	/**
	 * Current price of item
	 */
	private BigDecimal currentPrice = null;

	/**
	 * Is the item active
	 */
	private boolean active = true;

	/**
	 * Constructor
	 */
	public EPPClsItemCheckResult() {
	}

	/**
	 * Constructor to create a check result element
	 * 
	 * @param aName
	 *            Name of element
	 * @param aActive
	 *            Is the object active?
	 */
	public EPPClsItemCheckResult(String aName, boolean aActive) {
		this.name = aName;
		this.active = aActive;
	}

	/**
	 * Returns namespace for <code>EPPClsItemCheckResult</code>.
	 * 
	 * @return Namespace for the <code>EPPClsItemCheckResult</code>.
	 */
	public String getNamespace() {
		return "http://www.verisign-grs.com/epp/clsitem-1.0";
	}

	/**
	 * Throws <code>EPPCodecException</code> is the state of the
	 * <code>EPPClsItemCheckResult</code> is invalid (name is null).
	 * 
	 * @exception EPPCodecException
	 *                The Name attribute is null.
	 */
	void validateState() throws EPPCodecException {

		// Only the name is checked; the end date and price are optional in the schema sequence.
		if (name == null)
			throw new EPPEncodeException("required attribute name is not set");
	}

	/**
	 * Gets the XML <code>Element</code> corresponding to the
	 * <code>EPPClsItemCheckResult</code>.
	 * 
	 * @return <code>Element</code> representing <code>EPPClsItemCheckResult</code>.
	 * 
	 * @param aDocument
	 *            DOM <code>Document</code> used to create the XML
	 *            <code>Element</code>.
	 * 
	 * @exception EPPEncodeException
	 *                - Problem encoding <code>EPPClsItemCheckResult</code>.
	 */
	public Element encode(Document aDocument) throws EPPEncodeException {
		// ------------------------------------------------------------------
		// Maps to following schema elements in clsitem-1.0.xsd
		//
		// <xs:complexType name="chkResultType">
		//
		// <xs:sequence>
		// <xs:element name="name" type="xs:string" nillable="false"/>
		// <xs:element name="endDate" type="xs:dateTime" minOccurs="0"/>
		// <xs:element name="bidPrice" type="price" minOccurs="0"/>
		// </xs:sequence>
		//
		// <xs:attribute name="active" type="xs:boolean" default="true" />
		// </xs:complexType>
		//
		// ------------------------------------------------------------------

		Element root = null;

		// Validate the state of this component.
		try {
			this.validateState();
		} catch (EPPCodecException e) {
			// Rewraps the state failure as an EPPEncodeException that carries the cause's text.
			throw new EPPEncodeException(
					"CLSItemCheckCmd invalid state: " + e);
		}

		// Create the <cd> element
		root = aDocument.createElementNS("http://www.verisign-grs.com/epp/clsitem-1.0", ELM_NAME);

		// Now create the <name active="0 or 1"> element
		Element nameElement;
		// The active flag goes on the name element, not on cd. decode reads it back from the same
		// place, so both sides must change together.
		nameElement = aDocument.createElementNS("http://www.verisign-grs.com/epp/clsitem-1.0",
				ELM_ITEM_NAME);

		// Set the active flag
		if (this.active) {
			// Written as "1" or "0"; decode also reads "true" and an absent attribute as true.
			nameElement.setAttribute("active", "1");
		} else {
			nameElement.setAttribute("active", "0");
		}

		// Set the name
		Text currVal = aDocument.createTextNode(this.name);
		nameElement.appendChild(currVal);

		// Append the name to the <cd> element
		root.appendChild(nameElement);

		// Children are appended in schema sequence order: name, then endDate, then bidPrice.
		// Reordering these calls would break schema order.
		EPPUtil.encodeTimeInstant(aDocument, root, endDate,
				"http://www.verisign-grs.com/epp/clsitem-1.0", ELM_END_DATE);

		// The pattern always gives two decimals and at least one integer digit: 343 becomes
		// "343.00" and 0.5 becomes "0.50".
		EPPUtil.encodeBigDecimal(aDocument, root, currentPrice,
				"http://www.verisign-grs.com/epp/clsitem-1.0", ELM_BID_PRICE,
				"#0.00");

		return root;
	}

	/**
	 * Pulls data off of XML
	 */
	public void decode(Element aElement) throws EPPDecodeException {
		Element nameElement;
		// Takes the name element found under the given cd element.
		nameElement = EPPUtil.getElementByTagName(aElement, ELM_ITEM_NAME);

		// The name element must have a text child; the name is taken from its first child node.
		if (nameElement == null || nameElement.getFirstChild() == null) {
			throw new EPPDecodeException("EPPClsItemCheckResult: name is missing or empty");
		}
		this.name = nameElement.getFirstChild().getNodeValue();
		String activeStr = nameElement.getAttribute("active");
		// "1", "true" and an absent attribute (the schema default) set the flag. Every other
		// value clears it.
		if (activeStr.isEmpty() || activeStr.equals("1") || activeStr.equals("true")) {
			this.active = true;
		} else {
			this.active = false;
		}

		// Pull the end date of the listing.
		this.endDate = EPPUtil.decodeTimeInstant(aElement,
				"http://www.verisign-grs.com/epp/clsitem-1.0", ELM_END_DATE);

		// Stored without rescaling, so the scale follows the XML text. equals compares prices with
		// compareTo to allow for this.
		this.currentPrice = EPPUtil.decodeBigDecimal(aElement,
				"http://www.verisign-grs.com/epp/clsitem-1.0", ELM_BID_PRICE);

	}

	/**
	 * Get the name attribute
	 * 
	 * @return name
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Set the name attribute.
	 * 
	 * @param aName
	 *            name
	 */
	public void setName(String aName) {
		this.name = aName;
	}

	/**
	 * Get the active attribute
	 * 
	 * @return active flag
	 */
	public boolean getActive() {
		return this.active;
	}

	/**
	 * Set the active attribute.
	 * 
	 * @param aActive
	 *            active
	 */
	public void setActive(boolean aActive) {
		this.active = aActive;
	}

	/**
	 * Checks if two <code>EPPClsItemCheckResult</code> are the same.
	 * 
	 * @param aObject
	 *            <code>EPPClsItemCheckResult</code> being compared.
	 * 
	 * @return True is both components are the same.
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPClsItemCheckResult))
			return false;

		EPPClsItemCheckResult theComp = (EPPClsItemCheckResult) aObject;

		// Compare the name attribute
		if (this.name == null ? theComp.name != null : !this.name
				.equals(theComp.name))
			return false;

		// Compare the active attribute
		if (this.active != theComp.active) {
			return false;
		}

		if (this.endDate == null ? theComp.endDate != null : !this.endDate
				.equals(theComp.endDate))
			return false;

		// compareTo ignores scale, so 7.5 and 7.50 are equal here.
		if (this.currentPrice == null ? theComp.currentPrice != null
				: theComp.currentPrice == null || this.currentPrice.compareTo(theComp.currentPrice) != 0)
			return false;

		return true;
	}

	/**
	 * Create an identical copy of this object
	 * 
	 * @return Cloned copy of this object
	 */
	public Object clone() throws CloneNotSupportedException {
		// The end date Date is shared with the copy, not duplicated.
		return super.clone();
	}

	/**
	 * Create String representation of EPPClsItemCheckResult. This method is not
	 * intended to produce XML, it just displays the attribute values.
	 * 
	 * @return <code>String</code> representation of EPPClsItemCheckResult
	 */
	public String toString() {
		return EPPUtil.toString(this);
	}

	/**
	 * @return Returns the currentPrice.
	 */
	public BigDecimal getCurrentPrice() {
		return currentPrice;
	}

	/**
	 * @param aCurrentPrice
	 *            The currentPrice to set.
	 */
	public void setCurrentPrice(BigDecimal aCurrentPrice) {

		// A null argument leaves the price unchanged. Otherwise it is rounded half up to two
		// decimals.
		if (aCurrentPrice != null) {
			this.currentPrice = aCurrentPrice.setScale(
					2,
					BigDecimal.ROUND_HALF_UP);

		}
	}

	/**
	 * @return Returns the endDate.
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * @param endDate
	 *            The endDate to set.
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
