package com.fentelor.epp.codec.cls.item;

import com.fentelor.epp.codec.gen.EPPCheckCmd;
import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EPPClsItemCheckCmd encapsulates a CLS Item Check command. <br>
 * The EPP CLS Item Check command uses the EPP check command to check a
 * CLS item name.
 * <p>
 * The check EPP command extensions for CLSItem includes:
 * <ul>
 * <li><b>CLS Auction name</b> - The CLS item name to be checked
 * </ul>
 * 
 */
public class EPPClsItemCheckCmd extends EPPCheckCmd {
	/**
	 * ELM_NAME constant defines the 'clsitem:check' element name for the EPP
	 * check command extensions of CLS Items.
	 * 
	 */
	public static final String ELM_NAME = "clsitem:check";

	/**
	 * ELM_ITEM_NAME constant defines the 'clsitem:name' type attribute for the EPP
	 * 
	 */
	public static final String ELM_ITEM_NAME = "clsitem:name";

	/** Defines the auction name to be checked */
	private String name;

	/**
	 * Default constructor
	 */
	public EPPClsItemCheckCmd() {
		super();
	}

	/**
	 * Construct using a transaction id
	 * 
	 */
	public EPPClsItemCheckCmd(String aTransId, String aName) {
		// The transaction id goes to EPPCheckCmd; only the item name is kept here.
		super(aTransId);
		name = aName;
	}

	/**
	 * Gets the CLSItem namespace
	 * 
	 * 
	 * @return String the namespace
	 */
	public String getNamespace() {
		return "http://www.verisign-grs.com/epp/clsitem-1.0";
	}

	/**
	 * Validates that the object state is valid.
	 * 
	 * @exception EPPCodecException
	 *                The object is in an invalid state.
	 */
	void validateState() throws EPPCodecException {
		// Check value of required attribute
		//
		// Only the name attribute is required
		if (name == null) {
			// Only name is required. doEncode catches this exception and rethrows it with its own
			// prefix.
			throw new EPPEncodeException("required attribute name is not set");
		}
	}

	/**
	 * Encodes the EPP CLSItemCheckCmd into the given XML DOM
	 * <code>Element</code>. This method is called by the parent's
	 * <code>encode</code> method before adding any command specific elements to
	 * the command document.
	 * 
	 * @param aDocument
	 *            The command document being encoded
	 * 
	 * @return The command element containing and command specific data
	 * 
	 * @exception EPPEncodeException
	 *                Error encoding the data to XML
	 */
	protected Element doEncode(Document aDocument) throws EPPEncodeException {
		Element root = null;
		// Make sure object is in a valid state
		try {
			// Validated before any element is created, so a command without a name fails before
			// any output is built.
			validateState();
		} catch (EPPCodecException e) {
			throw new EPPEncodeException(
					"CLSItemCheckCmd invalid state: " + e);
		}

		// Creates the clsitem:check element with the
		// namespace and schema
		// location element attributes.
		root = aDocument.createElementNS("http://www.verisign-grs.com/epp/clsitem-1.0", ELM_NAME);
		// Declares the clsitem prefix on the root so the clsitem:name child resolves. The schema
		// location then points validation at clsitem-1.0.xsd.
		root.setAttribute("xmlns:clsitem",
				"http://www.verisign-grs.com/epp/clsitem-1.0");
		root.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:schemaLocation",
				"http://www.verisign-grs.com/epp/clsitem-1.0 clsitem-1.0.xsd");

		// Encode the item name
		// element.
		EPPUtil.encodeString(aDocument, root, name, "http://www.verisign-grs.com/epp/clsitem-1.0", ELM_ITEM_NAME);

		return root;
	}

	/**
	 * Decodes an XML DOM <code>Element</code> into this EPPClsItemCheckCmd instance. This
	 * method is called by the parent's <code>decode</code> method.
	 * 
	 * @param aElement
	 *            The XML DOM element contains clsitem info
	 * 
	 * @exception EPPDecodeException
	 *                Error decoding the XML DOM element and children.
	 */
	protected void doDecode(Element aElement) throws EPPDecodeException {
		// Decode the name
		name = EPPUtil.decodeString(aElement, "http://www.verisign-grs.com/epp/clsitem-1.0", ELM_ITEM_NAME);
	}

	/**
	 * Returns the CLS auction name
	 * 
	 * @return the CLS auction name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Set the CLS auction name
	 * 
	 * @param aName
	 *            the name
	 */
	public void setName(String aName) {
		name = aName;
	}

	/**
	 * Determines if two EPPClsItemCheckCmd instances are equal.
	 * 
	 * @param aObject
	 *            The object that this object should be compared to
	 * 
	 * @return true if and only if <code>aObject</code> is an instance of
	 *         EPPClsItemCheckCmd and all the attributes match, else false
	 */
	public boolean equals(Object aObject) {
		if (aObject == null) {
			return (false);
		}

		if (!(aObject instanceof EPPClsItemCheckCmd)) {
			return (false);
		}

		// The inherited command fields are compared first, then the name.
		if (!super.equals(aObject)) {
			return (false);
		}

		EPPClsItemCheckCmd theComp = (EPPClsItemCheckCmd) aObject;

		// name attribute

		if (name == null ? theComp.name != null : !name.equals(theComp.name)) {
			return (false);
		}

		return (true);
	}

	/**
	 * Returns a shallow clone of this object.
	 * 
	 * @return A clone of this instance.
	 * 
	 * @see java.lang.Object#clone()
	 */
	public Object clone() throws CloneNotSupportedException {
		// Shallow copy. name is an immutable String, so this class's own field does not tie the
		// copy to the original.
		// Do a shallow copy of parent and all instance attributes
		return super.clone();
	}

	/**
	 * Returns a String representation of this object.
	 * 
	 * @return This object's String representation.
	 */
	public String toString() {
		return (EPPUtil.toString(this));
	}
}
