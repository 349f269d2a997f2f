package com.fentelor.epp.codec.cls.item;

import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPCommand;
import com.fentelor.epp.codec.gen.EPPMapFactory;
import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.gen.EPPService;

import org.w3c.dom.Element;

/**
 * <p>
 * Map factory for the EPC CLS Item mapping for EPP. It creates the CLS Item
 * commands and responses from their XML elements and provides the
 * <code>EPPService</code> with the CLS Item namespace details.
 * </p>
 *
 * @see EPPClsItemCheckResp
 */
public class EPPClsItemMapFactory extends EPPMapFactory {
    /**
     * CLS Item Namespace.
     *
     * <pre>
     * &quot;http://www.verisign-grs.com/epp/clsitem-1.0&quot;
     * </pre>
     */
    public final static String NS = "http://www.verisign-grs.com/epp/clsitem-1.0";

    /**
     * CLS Item ClsItem Namespace Prefix.
     */
    public final static String NS_PREFIX = "clsitem";

    /**
     * CLS Item schema location.
     */
    public final static String NS_SCHEMA = NS + " clsitem-1.0.xsd";

    /**
     * <code>EPPService</code> instance.
     */
    private EPPService eppService = null;

    /**
     * Create a generic <code>EPPClsItemMapFactory</code> instance
     */
    public EPPClsItemMapFactory() {
        // The service carries the prefix, the namespace and the "namespace file" schemaLocation
        // value built from NS.
        this.eppService = new EPPService(NS_PREFIX, NS, NS_SCHEMA);
    }

    /**
     * <p>
     * createCommand creates a generic CLS Item Command from the
     * <code>Element</code> that contains the &lt;command&gt; XML tag.
     * </p>
     *
     * @param aMapElement
     *            &lt;command&gt; XML tag <code>Element</code>.
     *
     * @return EPPCommand
     *
     * @exception EPPCodecException
     *                Type of command could not be determined from XML data.
     */
    public EPPCommand createCommand(Element aMapElement)
        throws EPPCodecException {
        
        // getTagName returns the qualified name, so matching succeeds only when the document uses
        // the clsitem prefix. The same namespace under another prefix is rejected.
        String name = aMapElement.getTagName();

        if (name.equals("clsitem:create")) {
            return new EPPClsItemCreateCmd();
        }else if (name.equals("clsitem:info")) {
            return new EPPClsItemInfoCmd();
        } else if (name.equals(EPPClsItemUpdateCmd.ELM_NAME)) {
            return new EPPClsItemUpdateCmd();
        } else if (name.equals("clsitem:check")) {
            return new EPPClsItemCheckCmd();
        } else if (name.equals("clsitem:delete")) {
            return new EPPClsItemDeleteCmd();
        }

        // Any tag name not listed above is rejected with an exception rather than ignored.
        throw new EPPCodecException("Invalid CLS command type " + name);
    }

    /**
     * <p>
     * createResponse creates a generic CLS Item response from the
     * <code>Element</code> that contains the &lt;response&gt; &lt;resData&gt;
     * XML tag.
     * </p>
     *
     * @param aMapElement
     *            &lt;resData&gt; XML tag <code>Element</code>.
     *
     * @return EPPResponse
     *
     * @exception EPPCodecException
     *                Type of response could not be determined from XML data.
     *
     * @see EPPClsItemInfoResp
     * @see EPPClsItemCheckResp
     */
    public EPPResponse createResponse(Element aMapElement)
        throws EPPCodecException {
        String name = aMapElement.getTagName();

        // Only these three resData elements map to CLS Item responses; any other tag throws below.
        if (name.equals("clsitem:creData")) {
            return new EPPClsItemCreateResp();
        } else if (name.equals(EPPClsItemInfoResp.ELM_NAME)) {
            return new EPPClsItemInfoResp();
        }  else if (name.equals("clsitem:chkData")) {
            return new EPPClsItemCheckResp();
        }

        throw new EPPCodecException("Invalid response type " + name);
    }

    /**
     * Get the <code>EPPService</code> instance which provides the extension
     * specific service metadata.
     *
     * @return <code>EPPService</code> instance with CLS Item details
     */
    public EPPService getService() {
        return this.eppService;
    }
}
