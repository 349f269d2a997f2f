package com.fentelor.epp.codec.cls.bid;

import com.fentelor.epp.codec.gen.EPPCommand;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EPPClsBidInfoCmd is the EPP CLS Bid info command: the auction name and whether the bid
 * history is asked for, in <code>&lt;clsbid:info&gt;</code>. The name is written through
 * <code>EPPClsBidInfoResult</code>.
 * 
 * @see EPPClsBidInfoResp
 * @see EPPClsBidMapFactory
 */
public class EPPClsBidInfoCmd extends EPPCommand {

	/**
	 * Qualified element name of the command
	 */
	public final static String ELM_NAME = EPPClsBidMapFactory.NS_PREFIX + ":"
			+ "info";

	private String name;

	private boolean history;

	/**
	 * Constructor
	 */
	public EPPClsBidInfoCmd() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param aTransId
	 *            Client transaction id
	 * @param aName
	 *            Auction name
	 * @param aHistory
	 *            Whether the bid history is asked for
	 */
	public EPPClsBidInfoCmd(String aTransId, String aName, boolean aHistory) {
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
	 * Gets the URI for the namespace of the bid mapping.
	 * 
	 * @return The bid namespace
	 */
	public String getNamespace() {
		return EPPClsBidMapFactory.NS;
	}

	/**
	 * Encodes the <code>clsbid:info</code> element.
	 * 
	 * @param aDocument
	 *            Document used to create the element
	 * @return The mapping element
	 * @exception EPPEncodeException
	 *                The name is not set
	 */
	protected Element doEncode(Document aDocument) throws EPPEncodeException {
		Element root = aDocument.createElementNS(EPPClsBidMapFactory.NS,
				ELM_NAME);
		root.setAttribute("xmlns:" + EPPClsBidMapFactory.NS_PREFIX,
				EPPClsBidMapFactory.NS);
		root.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance",
				"xsi:schemaLocation", EPPClsBidMapFactory.NS_SCHEMA);

		// EPPClsBidInfoResult validates the name.
		EPPUtil.encodeComp(aDocument, root, new EPPClsBidInfoResult(name,
				history));
		return root;
	}

	/**
	 * Decodes the <code>clsbid:info</code> element.
	 * 
	 * @param aElement
	 *            The mapping element
	 * @exception EPPDecodeException
	 *                The name element is missing
	 */
	protected void doDecode(Element aElement) throws EPPDecodeException {
		EPPClsBidInfoResult theResult = (EPPClsBidInfoResult) EPPUtil
				.decodeComp(aElement, EPPClsBidMapFactory.NS,
						EPPClsBidInfoResult.ELM_NAME, EPPClsBidInfoResult.class);
		if (theResult == null) {
			throw new EPPDecodeException("EPPClsBidInfoCmd: no "
					+ EPPClsBidInfoResult.ELM_NAME + " element");
		}
		name = theResult.getName();
		history = theResult.getHistory();
	}

	/**
	 * Compares the command, the name and the history flag.
	 * 
	 * @param aObject
	 *            Object to compare with
	 * @return <code>true</code> when equal
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPClsBidInfoCmd) || !super.equals(aObject)) {
			return false;
		}
		EPPClsBidInfoCmd theComp = (EPPClsBidInfoCmd) aObject;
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
