package com.fentelor.epp.codec.cls.item;

import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EPPClsItemBidHistory encapsulates the list of bids of an item.
 * <br>
 * 
 */
public class EPPClsItemBidHistory implements EPPCodecComponent {
	/**
	 * ELM_NAME constant defines the 'clsitem:bidHist' element name.
	 * 
	 */
	public static final String ELM_NAME = "clsitem:bidHist";

	/**
	 * Elements must be EPPClsItemBid, because clone casts each one and fails on any other type.
	 * The field may be null until it is set or decoded.
	 */
	private Vector bids;

	/**
	 * default constructor
	 */
	public EPPClsItemBidHistory() {
		super();
	}

	/**
	 * encapsulate the bid history info.
	 * @param aBids
	 */
	public EPPClsItemBidHistory(Vector aBids) {
		super();
		// Keeps the caller's Vector itself, so later changes to it show up here. setBids does the
		// same.
		this.bids = aBids;
	}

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
		if (bids == null) {
			throw new EPPEncodeException("required attribute ItemBids is not set");
		}
	}

	/**
	 * Encodes the EPP bid into the given XML DOM <code>Element</code>. 
	 * 
	 * @param aDocument
	 *            The XML DOM document used to encode the EPP attribute.
	 * 
	 * @return The root DOM element that represents this EppClsItemBidHiStory
	 * 
	 * @exception EPPEncodeException
	 *                Error encoding the EPPClsItemBidHistory attributies
	 */
	public Element encode(Document aDocument) throws EPPEncodeException {
		Element root = null;

		try {
			validateState();
		} catch (EPPCodecException e) {
			throw new EPPEncodeException("EPPClsItemBidHistory invalid state: " + e);
		}

		// Create the main element.
		root = aDocument.createElementNS("http://www.verisign-grs.com/epp/clsitem-1.0",
				ELM_NAME);
		
		EPPUtil.encodeCompVector(aDocument, root, bids);
		return root;
		
	}

	/**
	 * Decodes an XML DOM <code>Element</code> into EPPClsItemBidHistory
	 * instance.
	 * 
	 * @param aElement
	 *            The XML DOM element
	 * 
	 * @exception EPPDecodeException
	 *                Error decoding the EPPClsItemBidHistory attributies.
	 */
	public void decode(Element aElement) throws EPPDecodeException {
		// Decode all bids
		if (EPPUtil.decodeCompVector(aElement, "http://www.verisign-grs.com/epp/clsitem-1.0",  EPPClsItemBid.ELM_NAME, EPPClsItemBid.class) != null) {
			// The decode runs twice: the first call only tests for null, and the second result is
			// stored. The result is never null, so bids is always replaced, by an empty vector when
			// there are no bids.
			bids = EPPUtil.decodeCompVector(aElement, "http://www.verisign-grs.com/epp/clsitem-1.0", EPPClsItemBid.ELM_NAME, EPPClsItemBid.class);
		}
	}

	/**
	 * get the vector of bid histroy inforamtion
	 * 
	 */
	public Vector getBids() {
		return bids;
	}

	/**
	 * Sets the bids
	 * 
	 * @param aBids
	 *            The value to set
	 */
	public void setBids(Vector aBids) {
		this.bids = aBids;
	}

	/**
	 * Determines if two EPPClsItemBidHistory instances are equal.
	 * 
	 * @param aObject
	 *            The object that this object should be compared to
	 * 
	 * @return true if and only if <code>aObject</code> is an instance of
	 *         EPPClsItemBidHistory and all the attributes match, else false
	 */
	public boolean equals(Object aObject) {
		if (aObject == null) {
			return (false);
		}

		if (!(aObject instanceof EPPClsItemBidHistory)) {
			return (false);
		}

		EPPClsItemBidHistory theComp = (EPPClsItemBidHistory) aObject;

		// bids attribute
		if (!EPPUtil.equalVectors(bids, theComp.bids)) {
			return (false);
		}

		return (true);
	}

	/**
	 * Returns a deep clone of this object.
	 * 
	 * @return A deep clone of this instance.
	 * 
	 * @see java.lang.Object#clone()
	 */
	public Object clone() throws CloneNotSupportedException {
		EPPClsItemBidHistory theClone = null;
		int i;

		// Do a shallow copy of parent and all insantance
		// attributes
		theClone = (EPPClsItemBidHistory) super.clone();

		// Deep clone bids
		if (bids == null) {
			return (theClone);
		}
		theClone.bids = (Vector) bids.clone();
		// Each bid is cloned so the copy holds its own bid objects.
		// Bid clones are shallow, so their Date objects are still shared.
		for (i = 0; i < bids.size(); i++) {
			theClone.bids.setElementAt((
					(EPPClsItemBid) this.bids.elementAt(i)).clone(), i);
		}

		return (theClone);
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
