package com.fentelor.epp.codec.statusset.v01;

import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An authorization token in a statusSet-0.1 element,
 * <code>&lt;statusSet:authToken&gt;value&lt;/statusSet:authToken&gt;</code>.
 */
public class EPPStatusSetAuthToken implements EPPCodecComponent {

	private static final long serialVersionUID = 1L;

	/**
	 * XML name of the token element
	 */
	public static final String ELM_NAME = EPPStatusSetExtFactory.NS_PREFIX + ":authToken";

	private String value;

	/**
	 * Creates an empty token, to decode into.
	 */
	public EPPStatusSetAuthToken() {
	}

	/**
	 * Creates a token.
	 * 
	 * @param aValue
	 *            The token string
	 */
	public EPPStatusSetAuthToken(String aValue) {
		value = aValue;
	}

	/**
	 * Gets the token string.
	 * 
	 * @return The token string
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Encodes the token element.
	 * 
	 * @param aDocument
	 *            Document used to create the element
	 * @return The token element
	 * @exception EPPEncodeException
	 *                The value is not set
	 */
	public Element encode(Document aDocument) throws EPPEncodeException {
		validateState();
		Element root = aDocument.createElementNS(EPPStatusSetExtFactory.NS, ELM_NAME);
		root.setTextContent(value);
		return root;
	}

	/**
	 * Decodes the token element.
	 * 
	 * @param aElement
	 *            The token element
	 * @exception EPPDecodeException
	 *                Unable to decode
	 */
	public void decode(Element aElement) throws EPPDecodeException {
		value = aElement.getTextContent();
	}

	private void validateState() throws EPPEncodeException {
		if (value == null) {
			throw new EPPEncodeException("EPPStatusSetAuthToken: required value is not set");
		}
	}

	/**
	 * Compares the values.
	 * 
	 * @param aObject
	 *            Object to compare with
	 * @return <code>true</code> when equal
	 */
	public boolean equals(Object aObject) {
		return aObject instanceof EPPStatusSetAuthToken
				&& EqualityUtil.equals(value, ((EPPStatusSetAuthToken) aObject).value);
	}

	/**
	 * Gets a hash code from the value.
	 * 
	 * @return The hash code
	 */
	public int hashCode() {
		return value == null ? 0 : value.hashCode();
	}

	/**
	 * Creates a copy of the token.
	 * 
	 * @return The copy
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Gets a string representation of this object.
	 * 
	 * @return String representing this object's fields
	 */
	public String toString() {
		return EPPUtil.toString(this);
	}
}
