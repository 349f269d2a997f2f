package com.fentelor.epp.codec.cls.bid;

import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUpdateCmd;
import com.fentelor.epp.codec.gen.EPPUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EPP CLS Bid Update Command, carrying the bid ID and the bid change.
 * 
 * @see EPPClsBidCreateCmd
 * @see EPPClsBidInfoCmd
 * @see EPPClsBidMapFactory
 * @see EPPClsBidCreateResp
 * @see EPPClsBidInfoResp
 * @see EPPClsBidUpdateResp
 *  
 */
public class EPPClsBidUpdateCmd extends EPPUpdateCmd {
	public final static String ELM_NAME = EPPClsBidMapFactory.NS_PREFIX + ":" +
		"update";
	
	/**
	 * This uses the same bidID element name as EPPClsBidInfoResp and EPPClsBidResult.
	 */
	public final static String ELM_BID_ID = EPPClsBidMapFactory.NS_PREFIX + ":" +
	"bidID";

	private Integer bidId;
	
	private EPPClsBidChange bid;
	
	/**
	 * Constructor
	 */
	public EPPClsBidUpdateCmd() {
		super();
	}

	/**
	 * Constructor
	 */
	public EPPClsBidUpdateCmd(String aTransId, Integer aBidId, EPPClsBidChange aBid) {
		// The transaction ID is held by EPPUpdateCmd.
		super(aTransId);
		bidId = aBidId;
		bid = aBid;
	}
	
    /**
	 * Gets the URI for the namespace of the bid mapping.
	 * 
	 */
	public String getNamespace() {
		return EPPClsBidMapFactory.NS;
	}

	/**
	 * Validates the components state. Throws an EPPCodecException if the state
	 * is invalid.
	 */
	void validateState() throws EPPCodecException {
		// Both the bid ID and the bid change are required to encode.
		if (bidId == null) {
            throw new EPPEncodeException("Required attribute bidId is not set");
        }
		
		if (bid == null) {
			throw new EPPEncodeException("Required attribute EPPClsBidChange " +
					"is not set");
		}
	}

	/**
	 * Produces a XML representation of this component (implementation).
	 * 
	 * @param aDocument
	 *            Document which will be used to create XML DOM components.
	 * @return <code>Element</code> of the XML representation of this
	 *         component suitable for inclusion as a child.
	 * @exception EPPEncodeException
	 *                Unable to encode this component.
	 */
	protected Element doEncode(Document aDocument) throws EPPEncodeException {
		
		Element root = null;

		try {
			// Validation runs before any element is built, so an invalid command yields no partial
			// element.
			this.validateState();
		} catch (EPPCodecException e) {
			// Wrap an EPPEncodeException to indicate the invalid state
			throw new EPPEncodeException(
					"EPPClsBidUpdateCmd invalid state: " + e);
		}

		root = aDocument.createElementNS(EPPClsBidMapFactory.NS,
				EPPClsBidUpdateCmd.ELM_NAME);
	       
        // The prefix is declared on the root because the child elements below are qualified with
        // it.
        root
        .setAttribute("xmlns:" +
            EPPClsBidMapFactory.NS_PREFIX,
            EPPClsBidMapFactory.NS);

        root.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance",
        "xsi:schemaLocation",
        EPPClsBidMapFactory.NS_SCHEMA);
        
        // The bid ID is written as a plain decimal string, with no status, and doDecode reads it
        // back with decodeInteger.
        EPPUtil.encodeString(aDocument, root, bidId.toString(), 
        		EPPClsBidMapFactory.NS, EPPClsBidUpdateCmd.ELM_BID_ID);
		
		// doDecode looks this component up as clsbid:chg, so EPPClsBidChange must encode under
		// that name to round-trip.
		EPPUtil.encodeComp(aDocument, root, bid);

		return root;
	}
	
    /**
	 * Fills in the Components attributes based on the XML DOM
	 * <code>Element</code>.
	 * 
	 * @param aElement
	 *            XML DOM <code>Element</code> to use as the data source for
	 *            the attributes.
	 * @exception EPPDecodeException
	 *                Error decoding the component from the Element.
	 */
	protected void doDecode(Element aElement) throws EPPDecodeException {
		bidId = EPPUtil.decodeInteger(aElement, EPPClsBidMapFactory.NS,
				EPPClsBidUpdateCmd.ELM_BID_ID);
		
		bid = (EPPClsBidChange)EPPUtil.decodeComp(aElement, EPPClsBidMapFactory.NS,
				EPPClsBidMapFactory.NS_PREFIX + ":" + "chg", EPPClsBidChange.class);
	}

	/**
	 * Gets the bid change.
	 * 
	 * @see #setBidChange
	 */
	public EPPClsBidChange getBidChange() {
		return bid;
	}
	
	/**
	 * Sets the bid change.
	 * 
	 * @see #getBidChange
	 */
	public void setBidChange(EPPClsBidChange aBid) {
		bid = aBid;
	}
	
	/**
	 * Gets the id of the bid.
	 * 
	 * @see #setBidId
	 */
	public Integer getBidId() {
		return bidId;
	}
	
	/**
	 * Sets the id of the bid.
	 * 
	 * @see #getBidId
	 */
	public void setBidId(Integer aBidId) {
		bidId = aBidId;
	}

	/**
	 * Test this component for equality with another component. This is
	 * implemented by recursively testing all the subcomponents contained in
	 * this component.
	 * 
	 * @param aObject
	 *            Object to test for equality.
	 * @return boolean <code>true</code> if the objects are equal,
	 *         <code>false</code> otherwise.
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPClsBidUpdateCmd)) {
			return false;
		}

		// Command-level state held by EPPUpdateCmd is compared before the bid fields.
		if (!super.equals(aObject)) {
			return false;
		}

		EPPClsBidUpdateCmd theComp = (EPPClsBidUpdateCmd) aObject;

		if (this.bidId == null ? theComp.bidId != null : !this.bidId
				.equals(theComp.bidId)) {
			return false;
		}

		if (this.bid == null ? theComp.bid != null : !this.bid
				.equals(theComp.bid)) {
			return false;
		}
	
		return true;
	}

	/**
	 * Creates and returns a copy of this object.
	 * 
	 * @return Clone copy of this component.
	 * 
	 * @see Cloneable
	 */
	public Object clone() throws CloneNotSupportedException {
		EPPClsBidUpdateCmd clone = (EPPClsBidUpdateCmd) super.clone();

		// The bid change is cloned so the copy does not share it with the original. The Integer
		// bid ID can be shared.
		if (this.bid != null) {
			clone.bid = (EPPClsBidChange)this.bid.clone();
		}
		return clone;
	}

	/**
	 * Methods returns a String representation of the component for
	 * logging/debugging purposes.
	 * 
	 * @return String representation of the component.
	 */
	public String toString() {
		return EPPUtil.toString(this);
	}
  
}
