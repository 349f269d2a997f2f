package com.fentelor.epp.codec.cls.bid;

import com.fentelor.epp.codec.cls.poll.EPPClsPollResponse;
import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPCommand;
import com.fentelor.epp.codec.gen.EPPMapFactory;
import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.gen.EPPService;

import org.w3c.dom.Element;

/**
 * EPPClsBidMapFactory handles Bid specific EPP messages including:
 * <ul>
 * <li>Command: Create, Info, Update</li>
 * <li>Responses: Create, Update, Info, Poll Data (New Concrete Poll Map)
 * </ul>
 * 
 * @see EPPClsBidCreateCmd
 * @see EPPClsBidCreateResp
 * @see EPPClsBidInfoCmd
 * @see EPPClsBidInfoResp
 * @see EPPClsBidUpdateCmd
 * @see EPPClsBidUpdateResp
 * @see EPPClsPollResponse
 */
public class EPPClsBidMapFactory extends EPPMapFactory
{
    /**
     * Bid mapping namespace
     */
    public static final String NS = "http://www.verisign-grs.com/epp/clsbid-1.0";

    /**
     * Bids mapping namespace prefix
     */
    public static final String NS_PREFIX = "clsbid";

   /**
     * Bid mapping schema location
     */
    public static final String NS_SCHEMA = NS + " " + "clsbid-1.0.xsd";

    /**
     * Service that the factory supports here
     */
    private EPPService service = null;

    /**
     * Constructor which initializes the <code>EPPService</code> data.
     */
    public EPPClsBidMapFactory ()
    {
        // The service carries the prefix, namespace and schema location that this factory handles.
        service = new EPPService(NS_PREFIX, NS, NS_SCHEMA);
    }

     /**
     * Creates the appropriate Command object based on the contents of the 
     * <code>aMapElement</code> map data.
     *
     * @param aMapElement XML DOM <code>Element</code> map containing the mapping components.
     * @return EPPCommand Command option parsed from the map data.
     * @exception EPPCodecException Map element is not a valid bid command mapping.
     */
    public EPPCommand createCommand(Element aMapElement)
        throws EPPCodecException
    {
        // Dispatch uses the qualified tag name, so the element must use the "clsbid" prefix
        // exactly. Another prefix bound to the same namespace is rejected.
        String name = aMapElement.getTagName();

        // Create and info are matched by literal names and update by EPPClsBidUpdateCmd.ELM_NAME.
        // All three must stay consistent with the command classes.
        if (name.equals(NS_PREFIX + ":" + "create")) {
            return new EPPClsBidCreateCmd();
        } else if (name.equals(NS_PREFIX + ":" + "info")) {
            return new EPPClsBidInfoCmd();
        } else if (name.equals(EPPClsBidUpdateCmd.ELM_NAME)) {
            return new EPPClsBidUpdateCmd();
        } else {
            // Any tag not listed above is an error, not a fallback to a generic command.
            throw new EPPCodecException(
                    "Invalid keyword command type " + name);
        }
    }

    /**
     * Creates the appropriate Response object based on the contents of the 
     * <code>aMapElement</code> map data.
     *
     * @param aMapElement XML DOM <code>Element</code> map containing the mapping components.
     * @return EPPResponse Response option parsed from the map data.
     * @exception EPPCodecException Map element is not a valid bid response mapping.
     */
    public EPPResponse createResponse(Element aMapElement)
        throws EPPCodecException
    {
        String name = aMapElement.getTagName();
        // pollData is answered by EPPClsPollResponse from the poll package, not by a class in this
        // package.
        if (name.equals(NS_PREFIX + ":" + "creData")) {
            return (new EPPClsBidCreateResp());
        } else if (name.equals(NS_PREFIX + ":" + "updData")) {
            return (new EPPClsBidUpdateResp());
        } else if (name.equals(EPPClsBidInfoResp.ELM_NAME)) {
            return (new EPPClsBidInfoResp());
        } else if (name.equals(NS_PREFIX + ":" + "pollData")) {
            return (new EPPClsPollResponse());
        } else {
            // Any response tag not listed above is rejected.
            throw new EPPCodecException(
                    "Invalid response type " + name);
        }
    }


    /**
     * Gets the <code>EPPService</code> service supported by this map factory
     *
     * @return EPPService Services supported
     */
     public EPPService getService()
     {
         return service;
     }
}
