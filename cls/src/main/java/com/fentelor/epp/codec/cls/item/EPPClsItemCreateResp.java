package com.fentelor.epp.codec.cls.item;

import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.gen.EPPTransId;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EPPClsItemCreateResp is the response to an item create command: the item name with the start
 * and end dates of its listing, in <code>&lt;clsitem:creData&gt;</code>.
 * 
 * @see EPPClsItemCreateCmd
 */
public class EPPClsItemCreateResp extends EPPResponse {

	/**
	 * XML element name.
	 */
	public static final String ELM_NAME = "clsitem:creData";

	/**
	 * XML element name of the item name.
	 */
	public static final String ELM_ITEM_NAME = "clsitem:name";

	/**
	 * XML element name of the start date.
	 */
	public static final String ELM_START_DATE = "clsitem:startDate";

	/**
	 * XML element name of the end date.
	 */
	public static final String ELM_END_DATE = "clsitem:endDate";

	private String name;

	private Date startDate;

	private Date endDate;

	/**
	 * Default constructor.
	 */
	public EPPClsItemCreateResp() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param aTransId
	 *            The transaction ids
	 * @param aName
	 *            Item name
	 * @param aStartDate
	 *            Start of the listing
	 * @param aEndDate
	 *            End of the listing
	 */
	public EPPClsItemCreateResp(EPPTransId aTransId, String aName,
			Date aStartDate, Date aEndDate) {
		super(aTransId);
		name = aName;
		startDate = aStartDate;
		endDate = aEndDate;
	}

	/**
	 * Gets the response type.
	 * 
	 * @return <code>clsitem:creData</code>
	 */
	public String getType() {
		return ELM_NAME;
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
	 * Validates the component state.
	 * 
	 * @throws EPPCodecException
	 *             The name, the start date or the end date is not set
	 */
	void validateState() throws EPPCodecException {
		if (name == null) {
			throw new EPPCodecException("required attribute name is not set");
		}
		if (startDate == null) {
			throw new EPPCodecException(
					"required attribute startDate is not set");
		}
		if (endDate == null) {
			throw new EPPCodecException("required attribute endDate is not set");
		}
	}

	/**
	 * Encodes the <code>clsitem:creData</code> element.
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
			throw new EPPEncodeException("EPPClsItemCreateResp invalid state: "
					+ e);
		}

		Element root = aDocument.createElementNS(EPPClsItemMapFactory.NS,
				ELM_NAME);
		root.setAttribute("xmlns:clsitem", EPPClsItemMapFactory.NS);
		root.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance",
				"xsi:schemaLocation", EPPClsItemMapFactory.NS_SCHEMA);

		EPPUtil.encodeString(aDocument, root, name, EPPClsItemMapFactory.NS,
				ELM_ITEM_NAME);
		EPPUtil.encodeTimeInstant(aDocument, root, startDate,
				EPPClsItemMapFactory.NS, ELM_START_DATE);
		EPPUtil.encodeTimeInstant(aDocument, root, endDate,
				EPPClsItemMapFactory.NS, ELM_END_DATE);
		return root;
	}

	/**
	 * Decodes the <code>clsitem:creData</code> element.
	 * 
	 * @param aElement
	 *            The mapping element
	 * @exception EPPDecodeException
	 *                A date is no dateTime
	 */
	protected void doDecode(Element aElement) throws EPPDecodeException {
		name = EPPUtil.decodeString(aElement, EPPClsItemMapFactory.NS,
				ELM_ITEM_NAME);
		startDate = EPPUtil.decodeTimeInstant(aElement,
				EPPClsItemMapFactory.NS, ELM_START_DATE);
		endDate = EPPUtil.decodeTimeInstant(aElement, EPPClsItemMapFactory.NS,
				ELM_END_DATE);
	}

	/**
	 * Compares the response, the name and the dates.
	 * 
	 * @param aObject
	 *            Object to compare with
	 * @return <code>true</code> when equal
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPClsItemCreateResp) || !super.equals(aObject)) {
			return false;
		}
		EPPClsItemCreateResp theComp = (EPPClsItemCreateResp) aObject;
		return EqualityUtil.equals(name, theComp.name)
				&& EqualityUtil.equals(startDate, theComp.startDate)
				&& EqualityUtil.equals(endDate, theComp.endDate);
	}

	/**
	 * Creates a copy with copies of the dates.
	 * 
	 * @return The copy
	 */
	public Object clone() throws CloneNotSupportedException {
		EPPClsItemCreateResp theClone = (EPPClsItemCreateResp) super.clone();
		if (startDate != null) {
			theClone.startDate = (Date) startDate.clone();
		}
		if (endDate != null) {
			theClone.endDate = (Date) endDate.clone();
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
