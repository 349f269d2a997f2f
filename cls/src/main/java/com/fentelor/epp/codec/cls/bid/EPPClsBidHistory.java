package com.fentelor.epp.codec.cls.bid;

import com.fentelor.epp.codec.cls.EPPClsBidPrice;
import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EPPClsBidHistory is the bid history of an info response: an ordered list of prices, each
 * written as <code>clsbid:bidPrice</code>, in <code>&lt;clsbid:bidHist&gt;</code>.
 * 
 * @see EPPClsBidInfoResp
 */
public class EPPClsBidHistory implements EPPCodecComponent {

	/**
	 * Qualified element name of the history
	 */
	public final static String ELM_NAME = EPPClsBidMapFactory.NS_PREFIX + ":"
			+ "bidHist";

	/**
	 * Qualified element name of an entry
	 */
	public final static String ELM_BID_PRICE = EPPClsBidMapFactory.NS_PREFIX
			+ ":" + "bidPrice";

	private List<EPPClsBidPrice> prices = new ArrayList<EPPClsBidPrice>();

	/**
	 * Constructor
	 */
	public EPPClsBidHistory() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param aPrices
	 *            The prices, in order
	 */
	public EPPClsBidHistory(List<EPPClsBidPrice> aPrices) {
		prices = aPrices;
	}

	/**
	 * Validates the component state.
	 * 
	 * @throws EPPCodecException
	 *             The list of prices is not set
	 */
	void validateState() throws EPPCodecException {
		if (prices == null) {
			throw new EPPCodecException("required attribute prices is not set");
		}
	}

	/**
	 * Encodes the <code>clsbid:bidHist</code> element.
	 * 
	 * @param aDocument
	 *            Document used to create the element
	 * @return The history element
	 * @exception EPPEncodeException
	 *                Invalid state of the history or of an entry
	 */
	public Element encode(Document aDocument) throws EPPEncodeException {
		try {
			validateState();
		} catch (EPPCodecException e) {
			throw new EPPEncodeException("EPPClsBidHistory invalid state: " + e);
		}

		Element root = aDocument.createElementNS(EPPClsBidMapFactory.NS,
				ELM_NAME);
		for (EPPClsBidPrice thePrice : prices) {
			// A copy, so that the caller's entry keeps its element name.
			EPPClsBidPrice theEntry = new EPPClsBidPrice(thePrice.getPrice(),
					thePrice.getBidId());
			theEntry.setUseNamespacePrefix(ELM_BID_PRICE);
			EPPUtil.encodeComp(aDocument, root, theEntry);
		}
		return root;
	}

	/**
	 * Decodes the <code>clsbid:bidHist</code> element.
	 * 
	 * @param aElement
	 *            The history element
	 * @exception EPPDecodeException
	 *                An entry cannot be decoded
	 */
	public void decode(Element aElement) throws EPPDecodeException {
		prices = EPPUtil.decodeCompList(aElement, EPPClsBidMapFactory.NS,
				ELM_BID_PRICE, EPPClsBidPrice.class);
	}

	/**
	 * Compares the prices in order.
	 * 
	 * @param aObject
	 *            Object to compare with
	 * @return <code>true</code> when equal
	 */
	public boolean equals(Object aObject) {
		return aObject instanceof EPPClsBidHistory
				&& EPPUtil.equalLists(prices, ((EPPClsBidHistory) aObject).prices);
	}

	/**
	 * Creates a copy with copies of the prices.
	 * 
	 * @return The copy
	 */
	public Object clone() throws CloneNotSupportedException {
		EPPClsBidHistory theClone = (EPPClsBidHistory) super.clone();
		if (prices != null) {
			theClone.prices = new ArrayList<EPPClsBidPrice>();
			for (EPPClsBidPrice thePrice : prices) {
				theClone.prices.add((EPPClsBidPrice) thePrice.clone());
			}
		}
		return theClone;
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
