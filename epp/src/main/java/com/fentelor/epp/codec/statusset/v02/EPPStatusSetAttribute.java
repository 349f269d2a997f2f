package com.fentelor.epp.codec.statusset.v02;

import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A named attribute of a statusSet-0.2 status set,
 * <code>&lt;statusSet:attribute name="Price"/&gt;</code>.
 */
public class EPPStatusSetAttribute implements EPPCodecComponent {

	private static final long serialVersionUID = 1L;

	/**
	 * XML name of the attribute element
	 */
	public static final String ELM_NAME = EPPStatusSetExtFactory.NS_PREFIX + ":attribute";

	private static final String ATTR_NAME = "name";

	private String name;

	/**
	 * Creates an empty attribute, to decode into.
	 */
	public EPPStatusSetAttribute() {
	}

	/**
	 * Creates an attribute.
	 * 
	 * @param aName
	 *            The attribute's name
	 */
	public EPPStatusSetAttribute(String aName) {
		name = aName;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Encodes the attribute element.
	 * 
	 * @param aDocument
	 *            Document used to create the element
	 * @return The attribute element
	 * @exception EPPEncodeException
	 *                The name is not set
	 */
	public Element encode(Document aDocument) throws EPPEncodeException {
		validateState();
		Element root = aDocument.createElementNS(EPPStatusSetExtFactory.NS, ELM_NAME);
		root.setAttribute(ATTR_NAME, name);
		return root;
	}

	/**
	 * Decodes the attribute element.
	 * 
	 * @param aElement
	 *            The attribute element
	 * @exception EPPDecodeException
	 *                Unable to decode
	 */
	public void decode(Element aElement) throws EPPDecodeException {
		name = aElement.getAttribute(ATTR_NAME);
	}

	private void validateState() throws EPPEncodeException {
		if (name == null) {
			throw new EPPEncodeException("EPPStatusSetAttribute: required name is not set");
		}
	}

	/**
	 * Compares the names.
	 * 
	 * @param aObject
	 *            Object to compare with
	 * @return <code>true</code> when equal
	 */
	public boolean equals(Object aObject) {
		return aObject instanceof EPPStatusSetAttribute
				&& EqualityUtil.equals(name, ((EPPStatusSetAttribute) aObject).name);
	}

	/**
	 * Gets a hash code from the name.
	 * 
	 * @return The hash code
	 */
	public int hashCode() {
		return name == null ? 0 : name.hashCode();
	}

	/**
	 * Creates a copy of the attribute.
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
