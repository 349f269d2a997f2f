package com.fentelor.epp.codec.cls.item;

import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPCommand;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EPPClsItemDeleteCmd is the EPP CLS Item delete command, the item name in
 * <code>&lt;clsitem:delete&gt;</code>.
 * 
 * @see EPPClsItemMapFactory
 */
public class EPPClsItemDeleteCmd extends EPPCommand {

	/**
	 * XML element name.
	 */
	public static final String ELM_NAME = "clsitem:delete";

	/**
	 * XML element name of the item name.
	 */
	public static final String ELM_ITEM_NAME = "clsitem:name";

	private String name;

	/**
	 * Default constructor.
	 */
	public EPPClsItemDeleteCmd() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param aTransId
	 *            Client transaction id
	 * @param aName
	 *            Item name
	 */
	public EPPClsItemDeleteCmd(String aTransId, String aName) {
		super(aTransId);
		name = aName;
	}

	/**
	 * Gets the command verb.
	 * 
	 * @return <code>delete</code>
	 */
	public String getType() {
		return "delete";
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
	 *             The name is not set
	 */
	void validateState() throws EPPCodecException {
		if (name == null) {
			throw new EPPCodecException("required attribute name is not set");
		}
	}

	/**
	 * Encodes the <code>clsitem:delete</code> element.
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
			throw new EPPEncodeException("EPPClsItemDeleteCmd invalid state: "
					+ e);
		}

		Element root = aDocument.createElementNS(EPPClsItemMapFactory.NS,
				ELM_NAME);
		root.setAttribute("xmlns:clsitem", EPPClsItemMapFactory.NS);
		root.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance",
				"xsi:schemaLocation", EPPClsItemMapFactory.NS_SCHEMA);

		EPPUtil.encodeString(aDocument, root, name, EPPClsItemMapFactory.NS,
				ELM_ITEM_NAME);
		return root;
	}

	/**
	 * Decodes the <code>clsitem:delete</code> element.
	 * 
	 * @param aElement
	 *            The mapping element
	 */
	protected void doDecode(Element aElement) throws EPPDecodeException {
		name = EPPUtil.decodeString(aElement, EPPClsItemMapFactory.NS,
				ELM_ITEM_NAME);
	}

	/**
	 * Compares the command and the name.
	 * 
	 * @param aObject
	 *            Object to compare with
	 * @return <code>true</code> when equal
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPClsItemDeleteCmd) || !super.equals(aObject)) {
			return false;
		}
		EPPClsItemDeleteCmd theComp = (EPPClsItemDeleteCmd) aObject;
		return EqualityUtil.equals(name, theComp.name);
	}

	/**
	 * Creates a copy of the command.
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
