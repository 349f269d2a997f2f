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
 * EPPClsBidInfoResult class represents a name that a user would like results to be filtered by
 *
 */
public class EPPClsBidInfoResult implements EPPCodecComponent
{
    /**
     * The name is written as element text, with history as an optional attribute on the same
     * element.
     */
    public final static String ELM_NAME = EPPClsBidMapFactory.NS_PREFIX + ":" + "name";

    public final static String ATTR_HIST = "history";

	private String name;
	
	private boolean history;
	
	/**
	 * Constructor
	 */
	public EPPClsBidInfoResult()
	{
		super();
	}


    /**
     * Constructor
     */
    public EPPClsBidInfoResult(String aName, boolean aHistory)
    {
        name = aName;
        this.history = aHistory;
    }
	
	/**
	 * Constructor
	 */
	public EPPClsBidInfoResult(String aName)
	{
		super();
		name = aName;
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
        // Only the name is required. A false history flag needs no attribute.
        if (name == null) {
                throw new EPPEncodeException(
                    "required attribute name is not set");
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
    			"CLSBidInfo invalid state: " + e);
    	}
    	
        root = aDocument.createElementNS(EPPClsBidMapFactory.NS, ELM_NAME);
        
        // The attribute is written only when history is true, as "1". If it is absent, decode
        // reads false.
        if (history)
        	root.setAttribute(ATTR_HIST, "1");
        
    	// The name is the whole text content of the element, with no child elements.
    	Text currVal = aDocument.createTextNode(this.name);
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
    public void decode(Element aElement) throws EPPDecodeException
    {
    	// The element must have a first child, and only that node's value is taken as the name.
    	if (aElement.getFirstChild() == null) {
    		throw new EPPDecodeException("EPPClsBidInfoResult: name is empty");
    	}
    	this.name = aElement.getFirstChild().getNodeValue();
    	
    	// DOM getAttribute returns an empty string for a missing attribute. Any value other than
    	// "1", such as "true", decodes as false.
    	String historyStr = aElement.getAttribute(ATTR_HIST);
    	if (historyStr.equals("1"))
    		this.history = true;
    	else
    		this.history = false;
    }
    
    /**
     * Gets the bid choice name.
     * @see #setName
     */
    public String getName()
	{
		return name;
	}

    /**
     * Sets the bid choice.
     * @see #getName
     */
    public void setName(String aName)
	{
		name = aName;
	}
    
    /**
     * Sets whether bid history list is given.
     * @see #getHistory
     */
    public void setHistory(boolean aHistory)
	{
		history = aHistory;
	}

    /**
     * Gets whether bid history list is given.
     * @see #setHistory
     */
    public boolean getHistory()
	{
		return history;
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
		if (aObject == null) { return false; }

		if (!(aObject instanceof EPPClsBidInfoResult)) { return false; }

		EPPClsBidInfoResult theComp = (EPPClsBidInfoResult)aObject;

		if (this.name == null ? theComp.name != null : !this.name.equals(theComp.name)) { return false; }

		if (this.history != theComp.history) { return false; }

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
        // A shallow copy is enough because the only fields are a String and a boolean.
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
}
