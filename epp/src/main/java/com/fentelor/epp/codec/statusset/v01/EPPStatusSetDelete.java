/*
 * Models the delete element of the statusSet extension, which carries only the inherited
 * authorization-token list. Encoding, decoding, cloning and equality all come from the base class.
 * This class supplies only the local name delete and the constants the factory matches on.
 */
package com.fentelor.epp.codec.statusset.v01;

import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenData;
import com.fentelor.epp.codec.gen.EPPEncodeException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Represents the extended statusSet-0.1 (EPP) delete message subelement. This
 * class contains a list of scoped EPPAuthToken codec objects.
 * 
 */
public class EPPStatusSetDelete extends EPPStatusSetAuthTokenList {
    private static final long serialVersionUID = 1L;

    @Override
    protected String getLocalName() {
        // Must equal ELM_LOCALNAME, because the base class builds the element name from this value
        // while the factory matches on ELM_NAME.
        return "delete";
    }

    public static final String ELM_LOCALNAME = "delete";

    public static final String ELM_NAME =
            EPPStatusSetExtFactory.NS_PREFIX + ":" + ELM_LOCALNAME;

    /**
     * Construct empty EPPStatusSetDelete (message).
     */
    public EPPStatusSetDelete() {
    }

    /**
     * Initializes the message with a single EPPAuthToken element.
     * 
     * @param aAuthToken
     *            Single EPPAuthToken element to be used to initialize the
     *            message.
     */
    public EPPStatusSetDelete(EPPAuthTokenData aAuthToken) {
        // A null token leaves the inherited list empty.
        addAuthToken(aAuthToken);
    }

    /**
     * Initializes the message with list of EPPAuthToken elements.
     * 
     * @param aAuthTokens
     *            List of EPPAuthToken elements to be used to initialize the
     *            message.
     */
    public EPPStatusSetDelete(List<EPPAuthTokenData> aAuthTokens) {
        // A null list gives an empty token list.
        setAuthTokens(aAuthTokens);
    }

    /**
     * Generates a DOM <code>Element</code> representing contents of this
     * EPPStatusSetDelete statusSet-0.1 message object.
     * 
     * @param aDocument
     *            Target document for this encoding
     * @return Element root DOM element representing the statusSet-0.1 message
     *         object contents
     * @throws EPPEncodeException
     *             Unable to encode message contents to XML.
     */
    public Element encode(Document aDocument) throws EPPEncodeException {
        // Produces a statusSet:delete element whose only children are the authToken entries.
        return super.encode(aDocument);
    }

    /**
     * Get the namespace for this instance
     * 
     * @return Namespace for statusSet-0.1
     */
    public String getNamespace() {
        return EPPStatusSetExtFactory.NS;
    }
}
