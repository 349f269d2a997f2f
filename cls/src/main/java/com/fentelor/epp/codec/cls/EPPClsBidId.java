package com.fentelor.epp.codec.cls;

import com.fentelor.epp.codec.cls.bid.EPPClsBidMapFactory;
import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EPPClsBidId is a bid ID with its optional status:
 * <code>&lt;clsbid:bidID status="..."&gt;42&lt;/clsbid:bidID&gt;</code>.
 */
public class EPPClsBidId implements EPPCodecComponent {

	/**
	 * Qualified element name of the bid ID
	 */
	public final static String ELM_NAME = EPPClsBidMapFactory.NS_PREFIX + ":"
			+ "bidID";

	/**
	 * Attribute name of the status
	 */
	public final static String ATTR_STATUS = "status";

	private Integer bidId;

	private String status;

	/**
	 * Constructor
	 */
	public EPPClsBidId() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param aBidId
	 *            Bid ID
	 * @param aStatus
	 *            Status of the bid, may be null
	 */
	public EPPClsBidId(Integer aBidId, String aStatus) {
		bidId = aBidId;
		status = aStatus;
	}

	/**
	 * Validates the component state.
	 * 
	 * @throws EPPCodecException
	 *             The bid ID is not set
	 */
	void validateState() throws EPPCodecException {
		if (bidId == null) {
			throw new EPPCodecException("required attribute bidId is not set");
		}
	}

	/**
	 * Encodes the bid ID element.
	 * 
	 * @param aDocument
	 *            Document used to create the element
	 * @return The <code>clsbid:bidID</code> element
	 * @exception EPPEncodeException
	 *                The bid ID is not set
	 */
	public Element encode(Document aDocument) throws EPPEncodeException {
		try {
			validateState();
		} catch (EPPCodecException e) {
			throw new EPPEncodeException("EPPClsBidId invalid state: " + e);
		}

		Element root = aDocument.createElementNS(EPPClsBidMapFactory.NS,
				ELM_NAME);
		if (status != null) {
			root.setAttribute(ATTR_STATUS, status);
		}
		root.appendChild(aDocument.createTextNode(bidId.toString()));
		return root;
	}

	/**
	 * Decodes the bid ID element.
	 * 
	 * @param aElement
	 *            The <code>clsbid:bidID</code> element
	 * @exception EPPDecodeException
	 *                The text is no integer
	 */
	public void decode(Element aElement) throws EPPDecodeException {
		String theText = aElement.getTextContent().trim();
		try {
			bidId = Integer.valueOf(theText);
		} catch (NumberFormatException e) {
			throw new EPPDecodeException("EPPClsBidId: invalid bid ID "
					+ theText);
		}
		status = aElement.hasAttribute(ATTR_STATUS) ? aElement
				.getAttribute(ATTR_STATUS) : null;
	}

	/**
	 * Gets the bid ID.
	 * 
	 * @return The bid ID
	 */
	public Integer getBidId() {
		return bidId;
	}

	/**
	 * Gets the status of the bid.
	 * 
	 * @return The status, or null
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Compares the bid ID and the status.
	 * 
	 * @param aObject
	 *            Object to compare with
	 * @return <code>true</code> when equal
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPClsBidId)) {
			return false;
		}
		EPPClsBidId theComp = (EPPClsBidId) aObject;
		return EqualityUtil.equals(bidId, theComp.bidId)
				&& EqualityUtil.equals(status, theComp.status);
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
