package com.fentelor.epp.codec.domain;

import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A domain status, <code>&lt;domain:status s="..."&gt;description&lt;/domain:status&gt;</code>.
 */
public class EPPDomainStatus implements EPPCodecComponent {

	private static final long serialVersionUID = 1L;

	/**
	 * XML name of the status
	 */
	public static final String ELM_NAME = EPPDomainMapFactory.NS_PREFIX + ":status";

	private static final String ATTR_STATUS = "s";

	private String status;

	private String description;

	/**
	 * Creates an empty status, to decode into.
	 */
	public EPPDomainStatus() {
	}

	/**
	 * Creates a status.
	 * 
	 * @param aStatus
	 *            The status, such as <code>clientHold</code>
	 * @param aDescription
	 *            Its description, may be null
	 */
	public EPPDomainStatus(String aStatus, String aDescription) {
		status = aStatus;
		description = aDescription;
	}

	/**
	 * Gets the status.
	 * 
	 * @return The status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Gets the description.
	 * 
	 * @return The description, or null
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Encodes the status element.
	 * 
	 * @param aDocument
	 *            Document used to create the element
	 * @return The status element
	 * @exception EPPEncodeException
	 *                The status is not set
	 */
	public Element encode(Document aDocument) throws EPPEncodeException {
		if (status == null) {
			throw new EPPEncodeException("EPPDomainStatus: required attribute status is not set");
		}
		Element root = aDocument.createElementNS(EPPDomainMapFactory.NS, ELM_NAME);
		root.setAttribute(ATTR_STATUS, status);
		if (description != null) {
			root.appendChild(aDocument.createTextNode(description));
		}
		return root;
	}

	/**
	 * Decodes the status element.
	 * 
	 * @param aElement
	 *            The status element
	 * @exception EPPDecodeException
	 *                Unable to decode
	 */
	public void decode(Element aElement) throws EPPDecodeException {
		status = aElement.getAttribute(ATTR_STATUS);
		String theText = aElement.getTextContent();
		description = theText.isEmpty() ? null : theText;
	}

	/**
	 * Compares status and description.
	 * 
	 * @param aObject
	 *            Object to compare with
	 * @return <code>true</code> when equal
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPDomainStatus)) {
			return false;
		}
		EPPDomainStatus theComp = (EPPDomainStatus) aObject;
		return EqualityUtil.equals(status, theComp.status)
				&& EqualityUtil.equals(description, theComp.description);
	}

	/**
	 * Gets a hash code from the status.
	 * 
	 * @return The hash code
	 */
	public int hashCode() {
		return status == null ? 0 : status.hashCode();
	}

	/**
	 * Creates a copy of the status.
	 * 
	 * @return The copy
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Methods returns a String representation of the component.
	 * 
	 * @return String representation of the component.
	 */
	public String toString() {
		return EPPUtil.toString(this);
	}
}
