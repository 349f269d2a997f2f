/*
 * Maps statusSet extension elements found in a parsed message to empty codec objects, chosen by
 * namespace and then by local name. The caller then fills each object through its decode method.
 * The factory also exposes the service description, built from the statusSet prefix and namespace
 * URI, and the schema file name. It rejects protocol-level extensions outright.
 */
package com.fentelor.epp.codec.statusset.v01;

import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPExtFactory;
import com.fentelor.epp.codec.gen.EPPProtocolExtension;
import com.fentelor.epp.codec.gen.EPPService;
import com.fentelor.epp.codec.gen.EPPUtil;

import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Factory for creating the EPP statusSet-0.1 extension.
 *
 */
public class EPPStatusSetExtFactory extends EPPExtFactory {

    /**
     * EPP statusSet-0.1 namespace URI.
     */
    public static final String NS =
            "urn:ietf:params:xml:ns:epp:statusSet-0.1";

    /**
     * EPP statusSet-0.1 namespace prefix.
     */
    public static final String NS_PREFIX = "statusSet";

    /**
     * EPP statusSet-0.1 service object.
     */
    private EPPService service;

    /**
     * Construct EPP extension factory for EPP statusSet-0.1 extension.
     */
    public EPPStatusSetExtFactory() {
        super();
        // The service is built once per factory, and every getService call returns that same
        // object.
        service = new EPPService(NS_PREFIX, NS);
        // Service type 1 marks an extension service
        service.setServiceType(1);
    }

    /**
     * Create an EPPCodecComponent object representing an XML element using the
     * element local name, namespace and prefix for details.
     * 
     * @param aExtensionElm
     *            Extension DOM Element.
     * 
     * @return newly instantiated EPPCodecComponent representing the element.
     * 
     * @exception EPPCodecException
     *                Unknown extension element type
     */
    public EPPCodecComponent createExtension(Element aExtensionElm)
            throws EPPCodecException {
        // Stays null only until one of the branches below assigns it or throws, so a null is never
        // returned.
        EPPCodecComponent theNewExtension = null;

        // Get element local name and namespace URI
        String theLocalName = aExtensionElm.getLocalName();
        String theNS = aExtensionElm.getNamespaceURI();

        // Check for matching namespace
        if (!theNS.equals(EPPStatusSetExtFactory.NS)) {
            // An element from any other namespace is rejected before its local name is examined.
            throw new EPPCodecException("Invalid extension type "
                    + theLocalName);
        }

        // Check for various element types based on element local name
        if (theLocalName.equals(EPPUtil.getLocalName(EPPStatusSetInfo.ELM_NAME))) {
            // Each branch compares against the local part of a class's ELM_NAME constant, for
            // example info from statusSet:info. The first match wins and returns a fresh, empty
            // instance whose fields are not yet decoded.
            theNewExtension = new EPPStatusSetInfo();
        } else if (theLocalName.equals(EPPUtil.getLocalName(EPPStatusSetInfData.ELM_NAME))) {
            theNewExtension = new EPPStatusSetInfData();
        } else if (theLocalName.equals(EPPUtil.getLocalName(EPPStatusSetCreate.ELM_NAME))) {
            theNewExtension = new EPPStatusSetCreate();
        } else if (theLocalName.equals(EPPUtil.getLocalName(EPPStatusSetDelete.ELM_NAME))) {
            theNewExtension = new EPPStatusSetDelete();
        } else if (theLocalName.equals(EPPUtil.getLocalName(EPPStatusSetRenew.ELM_NAME))) {
            theNewExtension = new EPPStatusSetRenew();
        } else if (theLocalName.equals(EPPUtil.getLocalName(EPPStatusSetTransfer.ELM_NAME))) {
            theNewExtension = new EPPStatusSetTransfer();
        } else if (theLocalName.equals(EPPUtil.getLocalName("statusSet:update"))) {
            // Update is matched against a literal qualified name rather than a class constant.
            theNewExtension = new EPPStatusSetUpdate();
        } else {
            // Any other local name in this namespace is treated as an error rather than ignored.
            throw new EPPCodecException("Invalid extension element "
                    + theLocalName);
        }

        // Return resulting extension object
        return theNewExtension;
    }

    /**
     * Create an EPPProtocolExtension object representing an XML element using
     * the element local name, namespace and prefix for details.
     * 
     * @param aExtensionElm
     *            Protocol extension DOM Element.
     * 
     * @return never returns normally.
     * 
     * @exception EPPCodecException
     *                Unsupported operation. Protocol extensions are not
     *                supported in this version.
     */
    public EPPProtocolExtension createProtocolExtension(Element aExtensionElm)
            throws EPPCodecException {
        // Always throws, whatever element is passed.
        throw new EPPCodecException(
                "EPPStatusSetExtFactory.createProtocolExtension: "
                        + "Protocol extensions not supported");
    }

    /**
     * Gets the EPPService object for the EPP statusSet-0.1.
     * 
     * @return statusSet-0.1 extension service description.
     */
    public EPPService getService() {
        return service;
    }

    /**
     * Gets the set of W3C XML Schema references associated with the statusSet
     * extension.
     * 
     * @return Set of W3C XML schema references for the statusSet extension.
     *         The set will include statusSet-0.1.xsd.
     */
    public Set getXmlSchemas() {
        // A new set is built on every call, so a caller can change it without affecting later
        // calls. LinkedHashSet keeps insertion order.
        Set theSchemas = new LinkedHashSet();
        theSchemas.add("statusSet-0.1.xsd");
        return theSchemas;
    }
}
