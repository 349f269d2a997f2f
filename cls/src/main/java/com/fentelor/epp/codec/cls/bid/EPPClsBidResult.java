package com.fentelor.epp.codec.cls.bid;

import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * EPPClsBidResult class represents a Bid result.
 *
 */
public class EPPClsBidResult implements EPPCodecComponent
{
    /**
     * Element name of the bid ID
     */
    public final static String ELM_NAME = EPPClsBidMapFactory.NS_PREFIX + ":" +
        "bidID";
    
    /**
     * Attribute name of the high bid flag
     */
    public final static String ATTR_HIGH_BID = "highBid";
    
    /**
     * This is written as element text and must parse back as an int.
     */
    private Integer bidId;
    
    private boolean isHighBid;
    
    /**
     * Constructor
     */
    public EPPClsBidResult()
    {
        super();
    }

    /**
     * Constructor
     * 
     * @param aBidId Bid ID
     * @param aHighBid A flag indicating whether currently the highest bidder or not
     */
    public EPPClsBidResult(Integer aBidId, boolean aHighBid)
    {
        bidId = aBidId;
        isHighBid = aHighBid;
    }
    
    /**
	 * Gets the URI for the namespace of the bid mapping.
	 * 
	 */
	public String getNamespace() {
		return EPPClsBidMapFactory.NS;
	}
    
    /**
     * Validates the components state.  Throws an EPPCodecException if
     * the state is invalid.
     * 
     * @throws EPPCodecException Invalid component state
     */    
    void validateState() throws EPPCodecException
    { 
        // Only the bid ID is required. The high-bid flag always has a value.
        if (bidId == null) {
                throw new EPPEncodeException(
				"required attribute bidId is not set");
		  }
    }    

    /**
     * Produces a XML representation of this component.
     *
     * @param aDocument Document which will be used to create XML DOM
     * 		  components.
     * @return <code>Element</code> of the XML representation of this
     *         component suitable for inclusion as a child.
     * @exception EPPEncodeException Unable to encode this component.
     */
    public Element encode(Document aDocument)
        throws EPPEncodeException
    {
    	Element root = null;
        
    	try
    	{
    		this.validateState();
    	}
    	catch (EPPCodecException e)
    	{ 
    		// Wrap an EPPEncodeException to indicate the invalid state
    		throw new EPPEncodeException(
    			"CLSBidResult invalid state: " + e);
    	}
    	
        root = aDocument.createElementNS(EPPClsBidMapFactory.NS, ELM_NAME);
        // The highBid attribute is always written, as "1" or "0". EPPClsBidInfoResult instead
        // omits its flag when false.
        if (isHighBid)
            root.setAttribute(ATTR_HIGH_BID, "1");
        else {
            root.setAttribute(ATTR_HIGH_BID, "0");
        }
        
    	// The bid ID is written as plain decimal text, e.g. 42 gives "42".
    	Text currVal = aDocument.createTextNode(bidId.toString());
    	root.appendChild(currVal);
    	
    	return root;    	
    }

    /**
     * Fills in the Components attributes based on the XML DOM 
     * <code>Element</code>.
     * 
     * @param aElement XML DOM <code>Element</code> to use as the data
     * 		  source for the attributes.
     * @exception EPPDecodeException Error decoding the component from
     *            the Element.
     */    
    public void decode(Element aElement) throws EPPDecodeException {
        // The element must have a first child, and that node holds the bid ID text.
        if (aElement.getFirstChild() == null) {
            throw new EPPDecodeException("EPPClsBidResult: bid ID is empty");
        }
        String bidIdStr = aElement.getFirstChild().getNodeValue();
        
        try {
            // Text outside the int range, or with surrounding spaces such as " 42", throws
            // NumberFormatException. That is reported as an EPPDecodeException.
            bidId = Integer.valueOf(bidIdStr);   
        } catch (NumberFormatException e) {
            throw new EPPDecodeException(
                "EPPClsBidResult: couldn't convert value to Integer: " +
                bidIdStr + e);
        }
        
        String highBidStr = aElement.getAttribute(ATTR_HIGH_BID);
        // Only "1" means high bid. "0", any other value and a missing attribute all decode as
        // false.
        isHighBid = (highBidStr != null) && (highBidStr.equals("1"));  
    }  
    
	/**
	 * Test this component for equality with another component. 
	 * This is implemented by recursively testing all the subcomponents contained in this component.
	 *
	 * @param aObject Object to test for equality.
	 *
	 * @return boolean <code>true</code> if the objects are equal, <code>false</code> otherwise.
	 */    
	public boolean equals(Object aObject)
	{
		// Both the bid ID and the high-bid flag must match. A null argument fails the instanceof
		// test.
		if (!(aObject instanceof EPPClsBidResult)) { return false; }

		EPPClsBidResult theComp = (EPPClsBidResult)aObject;

		if (this.bidId == null ? theComp.bidId != null : !this.bidId.equals(theComp.bidId)) { return false; }

		if (this.isHighBid != theComp.isHighBid) { return false; }
        
		return true;
	}
    
    /**
     * Creates and returns a copy of this object.
     *
     * @return Clone copy of this component.
     * 
     * @see Cloneable
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        // A shallow copy is enough because the Integer is immutable and the flag is a primitive.
        return super.clone();
    } 
    
    /**
     * Methods returns a String representation of the component for logging/debugging purposes.
     *
     * @return String representation of the component.
     */
     public String toString()
     {
    	 return EPPUtil.toString(this);
     }

    /**
     * Gets the bid ID
     * 
     * @return Integer bid ID
     * @see #setBidId
     */
    public Integer getBidId() {
        return bidId;
    }
    
    /**
     * Sets the bid ID
     * 
     * @param bidId Bid ID
     * @see #getBidId
     */
    public void setBidId(Integer bidId) {
        this.bidId = bidId;
    }
    
    /**
     * Gets whether bidder is the highest bidder.
     * @return boolean indicating if current bidder is the highest bidder
     */
    public boolean isHighBid() {
        return isHighBid;
    }
    
    /**
     * @param aHighBid whether bidder is the highest bidder
     */
    public void setHighBid(boolean aHighBid) {
        isHighBid = aHighBid;
    }
}
