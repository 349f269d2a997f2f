package com.fentelor.epp.codec.cls.item;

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
 * Response to an item check command, carrying the check result of one item.
 * 
 * @see EPPClsItemCheckCmd
 */
public class EPPClsItemCheckResp extends EPPResponse {

	public static final String ELM_NAME = "clsitem:chkData";

	/**
	 * Current price of item
	 */
	private BigDecimal currentPrice = null;

	/**
	 * End date for listing
	 */
	private Date endDate = null;

	/**
	 * Is the item active
	 */
	private boolean isActive;

	/**
	 * Name of object
	 */
	private String name = null;

	/**
	 * Constructor
	 */
	public EPPClsItemCheckResp() {
	}

	/**
	 * Constructor to create a check response.
	 * 
	 * @param aTransId
	 *            Transaction identifier
	 * @param aName
	 *            Object name
	 * @param aCurrentPrice
	 *            Current price for the object
	 * @param aEndDate
	 *            End date for the object
	 * @param aIsActive
	 *            Is the object active?
	 */
	public EPPClsItemCheckResp(EPPTransId aTransId, String aName,
			BigDecimal aCurrentPrice, Date aEndDate, boolean aIsActive) {
		super(aTransId);
		this.name = aName;

		if (aCurrentPrice != null) {
			// Rounds to two decimals, half up, so 55.335 becomes 55.34. A null price leaves the
			// field null.
			this.currentPrice = aCurrentPrice.setScale(
					2,
					BigDecimal.ROUND_HALF_UP);
		}
		this.endDate = aEndDate;
		this.isActive = aIsActive;

	}

	/**
	 * Returns namespace for <code>EPPClsItemCheckResp</code>.
	 * 
	 * @return Namespace for the <code>EPPClsItemCheckResp</code>.
	 */
	public String getNamespace() {
		return "http://www.verisign-grs.com/epp/clsitem-1.0";
	}

	/**
	 * Throws <code>EPPCodecException</code> is the state of the
	 * <code>EPPClsItemCheckResp</code> is invalid (name is null).
	 * 
	 * @exception EPPCodecException
	 *                Name is not set.
	 */
	void validateState() throws EPPCodecException {
		// Only the name is required; price, end date and the active flag may be left at their
		// defaults.
		if (this.name == null)
			throw new EPPEncodeException(
					"required attribute CheckResult is not set");
	}

	/**
	 * Gets the XML <code>Element</code> corresponding to the
	 * <code>EPPClsItemCheckResp</code>.
	 * 
	 * @return <code>Element</code> representing <code>EPPClsItemCheckResp</code>.
	 * 
	 * @param aDocument
	 *            DOM <code>Document</code> used to create the XML
	 *            <code>Element</code>.
	 * 
	 * @exception EPPEncodeException
	 *                - Problem encoding <code>EPPClsItemCheckResp</code>.
	 */
	protected Element doEncode(Document aDocument) throws EPPEncodeException {
		// ------------------------------------------------------------------
		// Maps to following schema elements in clsitem-1.0.xsd
		//
		// <xs:element name="chkData" type="clsitem:chkDataType"/>
		//
		// <xs:complexType name="chkDataType">
		//
		// <xs:sequence maxOccurs="unbounded" minOccurs="1">
		// <xs:element name="cd" type="clsitem:chkResultType" />
		// </xs:sequence>
		//
		// </xs:complexType>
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
			// Rewraps the state failure so callers always get an EPPEncodeException, with the
			// cause's text in the message.
			throw new EPPEncodeException(
					"CLSItemCheckResp invalid state: " + e);
		}

		// Create the root element
		root = aDocument.createElementNS("http://www.verisign-grs.com/epp/clsitem-1.0", ELM_NAME);

		// Set attributes
		root.setAttribute("xmlns:clsitem", "http://www.verisign-grs.com/epp/clsitem-1.0");
		// The schema location is set in the XML Schema instance namespace so validators can
		// resolve the clsitem-1.0 schema.
		root.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance",
				"xsi:schemaLocation", "http://www.verisign-grs.com/epp/clsitem-1.0 clsitem-1.0.xsd");

		// A fresh result is built from this response's fields on every encode, so the result
		// element always mirrors the current field values.
		EPPClsItemCheckResult checkResult = new EPPClsItemCheckResult();
		checkResult.setName(this.name);
		checkResult.setActive(this.isActive);
		checkResult.setCurrentPrice(this.currentPrice);
		checkResult.setEndDate(this.endDate);

		// Add the check result to the checkResp
		EPPUtil.encodeComp(aDocument, root, checkResult);

		return root;
	}

	protected void doDecode(Element aElement) throws EPPDecodeException {

		// Looks for the cd child in the clsitem namespace. If none is found, the fields keep their
		// previous values.
		EPPClsItemCheckResult checkResult = (EPPClsItemCheckResult) EPPUtil
				.decodeComp(aElement, "http://www.verisign-grs.com/epp/clsitem-1.0",
						EPPClsItemCheckResult.ELM_NAME,
						EPPClsItemCheckResult.class);

		// Copy the values of the check result.
		if (checkResult != null) {
			this.endDate = checkResult.getEndDate();
			// The decoded price bypasses setCurrentPrice, so it keeps whatever scale the XML had.
			this.currentPrice = checkResult.getCurrentPrice();
			this.name = checkResult.getName();
			this.isActive = checkResult.getActive();
		}

	}

	/**
	 * Checks if two <code>EPPClsItemCheckResp</code> are the same.
	 * 
	 * @param aObject
	 *            <code>EPPClsItemCheckResp</code> being compared.
	 * 
	 * @return True is both components are the same.
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPClsItemCheckResp))
			return false;

		if (!super.equals(aObject))
			return false;

		EPPClsItemCheckResp theComp = (EPPClsItemCheckResp) aObject;

		// Compare the end date attribute
		if (this.endDate == null ? theComp.endDate != null : !this.endDate
				.equals(theComp.endDate))
			return false;

		// Uses compareTo rather than equals so scale is ignored: a decoded 5.5 matches a
		// constructed 5.50.
		if (this.currentPrice == null ? theComp.currentPrice != null
				: theComp.currentPrice == null || this.currentPrice.compareTo(theComp.currentPrice) != 0)
			return false;

		if (this.name == null ? theComp.name != null : !this.name
				.equals(theComp.name))
			return false;

		if (this.isActive != theComp.isActive)
			return false;

		return true;
	}

	/**
	 * Create an identical copy of this object
	 * 
	 * @return Cloned copy of this object
	 */
	public Object clone() throws CloneNotSupportedException {
		// The end date is a mutable Date that is shared with the copy, not duplicated.
		return super.clone();
	}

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

		// A null argument leaves the current price unchanged. Otherwise the price is rounded half
		// up to two decimals, so 10.005 becomes 10.01.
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

	/**
	 * @return Returns the isActive.
	 */
	public boolean isActive() {
		return isActive;
	}

	/**
	 * @param isActive
	 *            The isActive to set.
	 */
	public void setActive(boolean isActive) {
		this.isActive = isActive;
	}

	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}

}
