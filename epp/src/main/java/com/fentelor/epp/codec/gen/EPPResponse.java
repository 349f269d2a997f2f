package com.fentelor.epp.codec.gen;

import com.fentelor.epp.util.EqualityUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An EPP response, <code>&lt;response&gt;</code> with its result, the optional resData and
 * extensions, and the transaction ids. A plain response carries no resData; subclasses encode
 * and decode the mapping element of their resData.
 */
public class EPPResponse implements EPPCodecComponent {

	private static final long serialVersionUID = 1L;

	/**
	 * XML local name of the response
	 */
	public static final String ELM_NAME = "response";

	static final String ELM_RESULT = "result";

	static final String ELM_MSG = "msg";

	static final String ELM_RES_DATA = "resData";

	static final String ATTR_CODE = "code";

	/**
	 * The RFC 5730 messages of the result codes
	 */
	private static final Map<Integer, String> messages = new HashMap<Integer, String>();

	static {
		messages.put(1000, "Command completed successfully");
		messages.put(1001, "Command completed successfully; action pending");
		messages.put(1300, "Command completed successfully; no messages");
		messages.put(1301, "Command completed successfully; ack to dequeue");
		messages.put(1500, "Command completed successfully; ending session");
		messages.put(2000, "Unknown command");
		messages.put(2001, "Command syntax error");
		messages.put(2002, "Command use error");
		messages.put(2003, "Required parameter missing");
		messages.put(2004, "Parameter value range error");
		messages.put(2005, "Parameter value syntax error");
		messages.put(2100, "Unimplemented protocol version");
		messages.put(2101, "Unimplemented command");
		messages.put(2102, "Unimplemented option");
		messages.put(2103, "Unimplemented extension");
		messages.put(2104, "Billing failure");
		messages.put(2105, "Object is not eligible for renewal");
		messages.put(2106, "Object is not eligible for transfer");
		messages.put(2200, "Authentication error");
		messages.put(2201, "Authorization error");
		messages.put(2202, "Invalid authorization information");
		messages.put(2300, "Object pending transfer");
		messages.put(2301, "Object not pending transfer");
		messages.put(2302, "Object exists");
		messages.put(2303, "Object does not exist");
		messages.put(2304, "Object status prohibits operation");
		messages.put(2305, "Object association prohibits operation");
		messages.put(2306, "Parameter value policy error");
		messages.put(2307, "Unimplemented object service");
		messages.put(2308, "Data management policy violation");
		messages.put(2400, "Command failed");
		messages.put(2500, "Command failed; server closing connection");
		messages.put(2501, "Authentication error; server closing connection");
		messages.put(2502, "Session limit exceeded; server closing connection");
	}

	private EPPTransId transId;

	private int resultCode = 1000;

	private String resultMessage = messages.get(1000);

	private Vector<EPPCodecComponent> extensions;

	/**
	 * Creates a successful response without transaction ids.
	 */
	public EPPResponse() {
	}

	/**
	 * Creates a successful response.
	 * 
	 * @param aTransId
	 *            The transaction ids
	 */
	public EPPResponse(EPPTransId aTransId) {
		transId = aTransId;
	}

	/**
	 * Gets the response type, the local name of its resData mapping.
	 * 
	 * @return <code>response</code> for a plain response
	 */
	public String getType() {
		return ELM_NAME;
	}

	/**
	 * Gets the namespace URI of the response's mapping.
	 * 
	 * @return The EPP namespace for a plain response
	 */
	public String getNamespace() {
		return EPPCodec.NS;
	}

	/**
	 * Gets the transaction ids.
	 * 
	 * @return The transaction ids, or null
	 */
	public EPPTransId getTransId() {
		return transId;
	}

	/**
	 * Sets the transaction ids.
	 * 
	 * @param aTransId
	 *            The transaction ids
	 */
	public void setTransId(EPPTransId aTransId) {
		transId = aTransId;
	}

	/**
	 * Sets the result code, with the RFC 5730 message of that code.
	 * 
	 * @param aCode
	 *            The result code, such as 1000
	 */
	public void setResult(int aCode) {
		resultCode = aCode;
		resultMessage = messages.getOrDefault(aCode, "Result " + aCode);
	}

	/**
	 * Gets the result code.
	 * 
	 * @return The result code
	 */
	public int getResultCode() {
		return resultCode;
	}

	/**
	 * Gets the result message.
	 * 
	 * @return The result message
	 */
	public String getResultMessage() {
		return resultMessage;
	}

	/**
	 * Adds an extension to the response.
	 * 
	 * @param aExtension
	 *            The extension
	 */
	public void addExtension(EPPCodecComponent aExtension) {
		if (extensions == null) {
			extensions = new Vector<EPPCodecComponent>();
		}
		extensions.addElement(aExtension);
	}

	/**
	 * Gets the response extensions.
	 * 
	 * @return The extensions, or null
	 */
	public Vector<EPPCodecComponent> getExtensions() {
		return extensions;
	}

	/**
	 * Tells whether an extension of a class is present.
	 * 
	 * @param aExtensionClass
	 *            The extension class
	 * @return <code>true</code> when an extension is an instance of the class
	 */
	public boolean hasExtension(Class aExtensionClass) {
		return getExtension(aExtensionClass) != null;
	}

	/**
	 * Gets the first extension that is an instance of a class.
	 * 
	 * @param aExtensionClass
	 *            The extension class
	 * @return The extension, or null
	 */
	public EPPCodecComponent getExtension(Class aExtensionClass) {
		return findExtension(extensions, aExtensionClass);
	}

	/**
	 * Encodes the mapping element of resData.
	 * 
	 * @param aDocument
	 *            Document used to create the element
	 * @return The mapping element, or null for no resData
	 * @exception EPPEncodeException
	 *                Unable to encode
	 */
	protected Element doEncode(Document aDocument) throws EPPEncodeException {
		return null;
	}

	/**
	 * Decodes the mapping element of resData.
	 * 
	 * @param aElement
	 *            The mapping element
	 * @exception EPPDecodeException
	 *                Unable to decode
	 */
	protected void doDecode(Element aElement) throws EPPDecodeException {
	}

	/**
	 * Encodes the <code>&lt;response&gt;</code> element.
	 * 
	 * @param aDocument
	 *            Document used to create the element
	 * @return The <code>&lt;response&gt;</code> element
	 * @exception EPPEncodeException
	 *                Unable to encode the response
	 */
	public Element encode(Document aDocument) throws EPPEncodeException {
		Element root = aDocument.createElementNS(EPPCodec.NS, ELM_NAME);
		Element theResult = aDocument.createElementNS(EPPCodec.NS, ELM_RESULT);
		theResult.setAttribute(ATTR_CODE, Integer.toString(resultCode));
		EPPUtil.encodeString(aDocument, theResult, resultMessage, EPPCodec.NS,
				ELM_MSG);
		root.appendChild(theResult);
		Element theMapping = doEncode(aDocument);
		if (theMapping != null) {
			Element theResData = aDocument.createElementNS(EPPCodec.NS,
					ELM_RES_DATA);
			theResData.appendChild(theMapping);
			root.appendChild(theResData);
		}
		encodeExtensions(aDocument, root, extensions);
		EPPUtil.encodeComp(aDocument, root, transId);
		return root;
	}

	/**
	 * Decodes the <code>&lt;response&gt;</code> element.
	 * 
	 * @param aElement
	 *            The <code>&lt;response&gt;</code> element
	 * @exception EPPDecodeException
	 *                Unable to decode the response
	 */
	public void decode(Element aElement) throws EPPDecodeException {
		Element theResult = EPPUtil.getElementByTagName(aElement, ELM_RESULT);
		if (theResult == null) {
			throw new EPPDecodeException("EPPResponse: no result element");
		}
		try {
			resultCode = Integer.parseInt(theResult.getAttribute(ATTR_CODE));
		} catch (NumberFormatException e) {
			throw new EPPDecodeException("EPPResponse: bad result code "
					+ theResult.getAttribute(ATTR_CODE));
		}
		resultMessage = EPPUtil.decodeString(theResult, EPPCodec.NS, ELM_MSG);
		Element theResData = EPPUtil.getElementByTagName(aElement, ELM_RES_DATA);
		if (theResData != null) {
			Element theMapping = EPPUtil.getFirstElementChild(theResData);
			if (theMapping != null) {
				doDecode(theMapping);
			}
		}
		extensions = decodeExtensions(aElement);
		transId = (EPPTransId) EPPUtil.decodeComp(aElement, EPPCodec.NS,
				EPPTransId.ELM_NAME, EPPTransId.class);
	}

	/**
	 * Compares the class, transaction ids, result and extensions.
	 * 
	 * @param aObject
	 *            Object to compare with
	 * @return <code>true</code> when equal
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPResponse)) {
			return false;
		}
		EPPResponse theComp = (EPPResponse) aObject;
		return EqualityUtil.equals(transId, theComp.transId)
				&& resultCode == theComp.resultCode
				&& EqualityUtil.equals(resultMessage, theComp.resultMessage)
				&& EPPUtil.equalVectors(extensions, theComp.extensions);
	}

	/**
	 * Gets a hash code from the result code.
	 * 
	 * @return The hash code
	 */
	public int hashCode() {
		return resultCode;
	}

	/**
	 * Creates a copy of the response, with copies of its transaction ids and extensions.
	 * 
	 * @return The copy
	 */
	public Object clone() throws CloneNotSupportedException {
		EPPResponse clone = (EPPResponse) super.clone();
		if (transId != null) {
			clone.transId = (EPPTransId) transId.clone();
		}
		clone.extensions = cloneExtensions(extensions);
		return clone;
	}

	/**
	 * Methods returns a String representation of the component.
	 * 
	 * @return String representation of the component.
	 */
	public String toString() {
		return EPPUtil.toString(this);
	}

	static EPPCodecComponent findExtension(Vector<EPPCodecComponent> aExtensions,
			Class aExtensionClass) {
		if (aExtensions != null) {
			for (EPPCodecComponent theExtension : aExtensions) {
				if (aExtensionClass.isInstance(theExtension)) {
					return theExtension;
				}
			}
		}
		return null;
	}

	static void encodeExtensions(Document aDocument, Element aRoot,
			Vector<EPPCodecComponent> aExtensions) throws EPPEncodeException {
		if (aExtensions == null || aExtensions.isEmpty()) {
			return;
		}
		Element theExtension = aDocument.createElementNS(EPPCodec.NS,
				EPPCommand.ELM_EXTENSION);
		for (EPPCodecComponent theComp : aExtensions) {
			theExtension.appendChild(theComp.encode(aDocument));
		}
		aRoot.appendChild(theExtension);
	}

	static Vector<EPPCodecComponent> decodeExtensions(Element aElement)
			throws EPPDecodeException {
		Element theExtension = EPPUtil.getElementByTagName(aElement,
				EPPCommand.ELM_EXTENSION);
		if (theExtension == null) {
			return null;
		}
		Vector<EPPCodecComponent> theExtensions = new Vector<EPPCodecComponent>();
		for (Element theElm : EPPUtil.getElementChildren(theExtension)) {
			EPPCodecComponent theComp;
			try {
				theComp = EPPFactory.getInstance().createExtension(theElm);
			} catch (EPPCodecException e) {
				throw new EPPDecodeException("Cannot create extension: "
						+ e.getMessage());
			}
			theComp.decode(theElm);
			theExtensions.addElement(theComp);
		}
		return theExtensions;
	}

	static Vector<EPPCodecComponent> cloneExtensions(
			Vector<EPPCodecComponent> aExtensions)
			throws CloneNotSupportedException {
		if (aExtensions == null) {
			return null;
		}
		Vector<EPPCodecComponent> theClones = new Vector<EPPCodecComponent>();
		for (EPPCodecComponent theComp : aExtensions) {
			theClones.addElement((EPPCodecComponent) theComp.clone());
		}
		return theClones;
	}
}
