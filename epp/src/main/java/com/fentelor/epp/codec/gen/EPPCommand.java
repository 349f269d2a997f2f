package com.fentelor.epp.codec.gen;

import com.fentelor.epp.util.EqualityUtil;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An EPP command, <code>&lt;command&gt;</code> holding the verb element with the mapping
 * element, the optional extensions and the client transaction id. Subclasses give the verb, the
 * namespace and the mapping element.
 */
public abstract class EPPCommand implements EPPCodecComponent {

	private static final long serialVersionUID = 1L;

	/**
	 * XML local name of the command
	 */
	public static final String ELM_NAME = "command";

	static final String ELM_EXTENSION = "extension";

	static final String ELM_CLIENT_TRANS_ID = "clTRID";

	private String transId;

	private Vector<EPPCodecComponent> extensions;

	/**
	 * Creates a command without a transaction id.
	 */
	public EPPCommand() {
	}

	/**
	 * Creates a command with a client transaction id.
	 * 
	 * @param aTransId
	 *            Client transaction id, may be null
	 */
	public EPPCommand(String aTransId) {
		transId = aTransId;
	}

	/**
	 * Gets the command verb, such as <code>info</code>.
	 * 
	 * @return The verb
	 */
	public abstract String getType();

	/**
	 * Gets the namespace URI of the command's mapping.
	 * 
	 * @return The namespace URI
	 */
	public abstract String getNamespace();

	/**
	 * Encodes the mapping element that goes inside the verb element.
	 * 
	 * @param aDocument
	 *            Document used to create the element
	 * @return The mapping element
	 * @exception EPPEncodeException
	 *                Unable to encode
	 */
	protected abstract Element doEncode(Document aDocument)
			throws EPPEncodeException;

	/**
	 * Decodes the mapping element found inside the verb element.
	 * 
	 * @param aElement
	 *            The mapping element
	 * @exception EPPDecodeException
	 *                Unable to decode
	 */
	protected abstract void doDecode(Element aElement)
			throws EPPDecodeException;

	/**
	 * Gets the client transaction id.
	 * 
	 * @return The client transaction id, or null
	 */
	public String getTransId() {
		return transId;
	}

	/**
	 * Sets the client transaction id.
	 * 
	 * @param aTransId
	 *            Client transaction id, may be null
	 */
	public void setTransId(String aTransId) {
		transId = aTransId;
	}

	/**
	 * Sets the command extensions.
	 * 
	 * @param aExtensions
	 *            The extensions, may be null
	 */
	public void setExtensions(Vector<EPPCodecComponent> aExtensions) {
		extensions = aExtensions;
	}

	/**
	 * Gets the command extensions.
	 * 
	 * @return The extensions, or null
	 */
	public Vector<EPPCodecComponent> getExtensions() {
		return extensions;
	}

	/**
	 * Adds an extension to the command.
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
		return EPPResponse.findExtension(extensions, aExtensionClass);
	}

	/**
	 * Encodes the <code>&lt;command&gt;</code> element.
	 * 
	 * @param aDocument
	 *            Document used to create the element
	 * @return The <code>&lt;command&gt;</code> element
	 * @exception EPPEncodeException
	 *                Unable to encode the command
	 */
	public Element encode(Document aDocument) throws EPPEncodeException {
		Element root = aDocument.createElementNS(EPPCodec.NS, ELM_NAME);
		Element theVerb = aDocument.createElementNS(EPPCodec.NS, getType());
		root.appendChild(theVerb);
		Element theMapping = doEncode(aDocument);
		if (theMapping != null) {
			theVerb.appendChild(theMapping);
		}
		EPPResponse.encodeExtensions(aDocument, root, extensions);
		EPPUtil.encodeString(aDocument, root, transId, EPPCodec.NS,
				ELM_CLIENT_TRANS_ID);
		return root;
	}

	/**
	 * Decodes the <code>&lt;command&gt;</code> element.
	 * 
	 * @param aElement
	 *            The <code>&lt;command&gt;</code> element
	 * @exception EPPDecodeException
	 *                Unable to decode the command
	 */
	public void decode(Element aElement) throws EPPDecodeException {
		Element theVerb = EPPUtil.getElementByTagName(aElement, getType());
		if (theVerb == null) {
			throw new EPPDecodeException("EPPCommand: no " + getType()
					+ " element");
		}
		Element theMapping = EPPUtil.getFirstElementChild(theVerb);
		if (theMapping == null) {
			throw new EPPDecodeException("EPPCommand: " + getType()
					+ " holds no mapping element");
		}
		doDecode(theMapping);
		extensions = EPPResponse.decodeExtensions(aElement);
		transId = EPPUtil.decodeString(aElement, EPPCodec.NS,
				ELM_CLIENT_TRANS_ID);
	}

	/**
	 * Compares the transaction id and the extensions.
	 * 
	 * @param aObject
	 *            Object to compare with
	 * @return <code>true</code> when equal
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPCommand)) {
			return false;
		}
		EPPCommand theComp = (EPPCommand) aObject;
		return EqualityUtil.equals(transId, theComp.transId)
				&& EPPUtil.equalVectors(extensions, theComp.extensions);
	}

	/**
	 * Gets a hash code from the transaction id.
	 * 
	 * @return The hash code
	 */
	public int hashCode() {
		return transId == null ? 0 : transId.hashCode();
	}

	/**
	 * Creates a copy of the command, with copies of its extensions.
	 * 
	 * @return The copy
	 */
	public Object clone() throws CloneNotSupportedException {
		EPPCommand clone = (EPPCommand) super.clone();
		clone.extensions = EPPResponse.cloneExtensions(extensions);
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
}
