package com.fentelor.epp.codec.gen;

import java.io.Serializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A part of an EPP message that encodes itself to an XML DOM element and decodes itself from one.
 */
public interface EPPCodecComponent extends Cloneable, Serializable {

	/**
	 * Encodes this component as an element of <code>aDocument</code>.
	 * 
	 * @param aDocument
	 *            Document used to create the element.
	 * @return The element holding this component.
	 * @exception EPPEncodeException
	 *                Unable to encode this component.
	 */
	Element encode(Document aDocument) throws EPPEncodeException;

	/**
	 * Fills this component from <code>aElement</code>.
	 * 
	 * @param aElement
	 *            Element to decode.
	 * @exception EPPDecodeException
	 *                Unable to decode the element.
	 */
	void decode(Element aElement) throws EPPDecodeException;

	/**
	 * Creates a copy of this component.
	 * 
	 * @return The copy.
	 */
	Object clone() throws CloneNotSupportedException;
}
