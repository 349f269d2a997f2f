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
 * EPPClsItemInfoCmd is the EPP CLS Item info command, in <code>&lt;clsitem:info&gt;</code>:
 * <code>&lt;clsitem:name history="1"&gt;name&lt;/clsitem:name&gt;</code>, the attribute
 * written only when the bid history is asked for.
 * 
 * @see EPPClsItemInfoResp
 * @see EPPClsItemMapFactory
 */
public class EPPClsItemInfoCmd extends EPPCommand {

	/**
	 * XML element name.
	 */
	public static final String ELM_NAME = "clsitem:info";

	/**
	 * XML element name of the item name.
	 */
	public static final String ELM_ITEM_NAME = "clsitem:name";

	/**
	 * Attribute name of the history flag.
	 */
	public static final String ATTR_HISTORY = "history";

	private String name;

	private boolean history;

	/**
	 * Default constructor.
	 */
	public EPPClsItemInfoCmd() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param aTransId
	 *            Client transaction id
	 * @param aName
	 *            Item name
	 * @param aHistory
	 *            Whether the bid history is asked for
	 */
	public EPPClsItemInfoCmd(String aTransId, String aName, boolean aHistory) {
		super(aTransId);
		name = aName;
		history = aHistory;
	}

	/**
	 * Gets the command verb.
	 * 
	 * @return <code>info</code>
	 */
	public String getType() {
		return "info";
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
	 * Encodes the <code>clsitem:info</code> element.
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
			throw new EPPEncodeException("EPPClsItemInfoCmd invalid state: "
					+ e);
		}

		Element root = aDocument.createElementNS(EPPClsItemMapFactory.NS,
				ELM_NAME);
		root.setAttribute("xmlns:clsitem", EPPClsItemMapFactory.NS);
		root.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance",
				"xsi:schemaLocation", EPPClsItemMapFactory.NS_SCHEMA);

		Element theName = aDocument.createElementNS(EPPClsItemMapFactory.NS,
				ELM_ITEM_NAME);
		if (history) {
			theName.setAttribute(ATTR_HISTORY, "1");
		}
		theName.appendChild(aDocument.createTextNode(name));
		root.appendChild(theName);
		return root;
	}

	/**
	 * Decodes the <code>clsitem:info</code> element.
	 * 
	 * @param aElement
	 *            The mapping element
	 * @exception EPPDecodeException
	 *                The name element is missing
	 */
	protected void doDecode(Element aElement) throws EPPDecodeException {
		Element theName = EPPUtil.getElementByTagName(aElement, ELM_ITEM_NAME);
		if (theName == null) {
			throw new EPPDecodeException("EPPClsItemInfoCmd: no "
					+ ELM_ITEM_NAME + " element");
		}
		name = theName.getTextContent();
		// Only "1" asks for the history, as written by doEncode.
		history = "1".equals(theName.getAttribute(ATTR_HISTORY));
	}

	/**
	 * Compares the command, the name and the history flag.
	 * 
	 * @param aObject
	 *            Object to compare with
	 * @return <code>true</code> when equal
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPClsItemInfoCmd) || !super.equals(aObject)) {
			return false;
		}
		EPPClsItemInfoCmd theComp = (EPPClsItemInfoCmd) aObject;
		return EqualityUtil.equals(name, theComp.name)
				&& history == theComp.history;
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
