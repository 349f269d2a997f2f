/*
 * Models the info command element of the statusSet extension. Its content is a single sets
 * attribute that picks which status sets to return, assigned or all. The class extends the
 * token-list base class, and its constructors can fill the inherited token list. Its own encode,
 * decode and equals override the base versions and deal only with the sets value. The Sets enum
 * converts between attribute text and enum constants in both directions.
 */
package com.fentelor.epp.codec.statusset.v01;

import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenData;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import java.security.InvalidParameterException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Represents the extended statusSet-0.1 (EPP) info subelement. This class
 * contains a list of scoped EPPAuthToken codec objects.
 *
 */
public class EPPStatusSetInfo extends EPPStatusSetAuthTokenList {

    private static final long serialVersionUID = 1L;

    @Override
    protected String getLocalName() {
        // Returns a static constant, so the value is already available when the base class reads
        // it during field initialization.
        return ELM_LOCALNAME;
    }

    public static final String ELM_LOCALNAME = "info";

    public static final String ELM_NAME =
            EPPStatusSetExtFactory.NS_PREFIX + ":" + ELM_LOCALNAME;

    /**
     * Attribute <code>sets</code>.
     */
    private static final String ATTR_SETS = "sets";

    /**
     * List of possible values for the optional <code>sets</code> attribute
     * of the <info> element.
     */
    public enum Sets {
        /**
         * The string in parentheses is the exact attribute text that encode writes and getSets
         * accepts.
         */
        ASSIGNED("assigned"), ALL("all");

        /**
         * <code>String</code> representation of the type.
         */
        private final String setsStr;

        /**
         * Localized constructor.
         * 
         * @param aSetsStr
         *            <code>String</code> representation of the type.
         */
        Sets(String aSetsStr) {
            setsStr = aSetsStr;
        }

        /**
         * Attribute <code>sets</code> of the <info> element.
         * 
         * @param aString
         *            String representation the <code>sets</code> type.
         * @return Attribute <code>sets</code> of the <info> element.
         */
        public static Sets getSets(String aString) {
            // Matching is exact and case-sensitive. decode only reaches this with non-empty text.
            if (aString.equals(ASSIGNED.setsStr)) {
                return ASSIGNED;
            } else if (aString.equals(ALL.setsStr)) {
                return ALL;
            } else {
                // Unknown text, such as sets="ASSIGNED" in capitals, ends up here. The exception
                // is unchecked, so decode wraps it in an EPPDecodeException.
                throw new InvalidParameterException("Sets enum value of "
                        + aString + " is not valid.");
            }
        }

        /**
         * Get the <code>setsStr</code> value.
         * 
         * @return The <code>setsStr</code> value.
         */
        public String toString() {
            return setsStr;
        }
    }

    /**
     * Category used for logging.
     */
    private static Logger cat = LoggerFactory
            .getLogger(EPPStatusSetInfo.class);

    /**
     * Defaults to ASSIGNED, the same value decode picks when the attribute is absent.
     */
    private Sets sets = Sets.ASSIGNED;

    /**
     * Construct empty EPPStatusSetInfo (message).
     */
    public EPPStatusSetInfo() {
    }

    /**
     * Initializes the message with list of EPPAuthToken elements.
     * 
     * @param aAuthTokens
     *            List of EPPAuthToken elements to be used to initialize the
     *            message.
     */
    public EPPStatusSetInfo(List<EPPAuthTokenData> aAuthTokens) {
        // The tokens go into the inherited list, and sets keeps its ASSIGNED default.
        super(aAuthTokens);
    }

    /**
     * Initializes the message with a single EPPAuthToken element.
     * 
     * @param aAuthToken
     *            Single EPPAuthToken element to be used to initialize the
     *            message.
     */
    public EPPStatusSetInfo(EPPAuthTokenData aAuthToken) {
        // A null token leaves the inherited list empty, and sets stays ASSIGNED.
        super.addAuthToken(aAuthToken);
    }
    /**
     * Initializes the message with a sets object.
     * 
     * @param aSets
     *            sets ENUM
     */
    public EPPStatusSetInfo(Sets aSets) {
        // A null argument is stored as is, and encode then throws a NullPointerException when it
        // calls toString on it.
        sets = aSets;
    }

    /**
     * @return the sets
     */
    public Sets getSets() {
        return sets;
    }

    /**
     * @param aSets
     *            the sets to set
     */
    public void setSets(Sets aSets) {
        // Replaces the value that encode writes. A null value has the same effect on encode as in
        // the Sets constructor.
        sets = aSets;
    }

    /**
     * Generates a DOM <code>Element</code> representing contents of this
     * EPPStatusSetInfo statusSet-0.1 message object, e.g.
     * <statusSet:info
     *        xmlns:statusSet="urn:ietf:params:xml:ns:epp:statusSet-0.1"
     *        sets="assigned" or "all"/>
     * 
     * @param aDocument
     *            Target document for this encoding
     * @return Element root DOM element representing the statusSet-0.1 message
     *         object contents
     * @throws EPPEncodeException
     *             Unable to encode message contents to XML.
     */
    public Element encode(Document aDocument) throws EPPEncodeException {

        // Create the "<statusSet:info>" element
        Element root = aDocument.createElementNS(EPPStatusSetExtFactory.NS,
                EPPStatusSetInfo.ELM_NAME);

        // Add sets attribute to the "<statusSet:info>" element.
        root.setAttribute(ATTR_SETS, sets.toString());

        // The returned element has no children, only the sets attribute, for example sets="all"
        // for Sets.ALL.
        return root;
    }

    /**
     * Configure fields on this EPPStatusSetInfo statusSet-0.1 object using the
     * contents of the DOM <code>Element</code>, e.g.
     * <statusSet:info
     *        xmlns:statusSet="urn:ietf:params:xml:ns:epp:statusSet-0.1"
     *        sets="assigned" or "all"/>
     * 
     * @param aElement
     *            Root statusSet-0.1 DOM element of the message
     * @throws EPPDecodeException
     *             Unable to decode XML to message object contents.
     */
    public void decode(Element aElement) throws EPPDecodeException {
        // A missing attribute is returned as an empty string
        if(aElement.getAttribute(ATTR_SETS) == null || aElement.getAttribute(ATTR_SETS).isEmpty()) {
            // An absent or empty attribute falls back to ASSIGNED, matching the field's default.
            this.sets = Sets.ASSIGNED;
        } else {
            // Only the attribute is read. Child elements are not decoded, so the inherited token
            // list keeps whatever it held before.
            try {
                this.sets = Sets.getSets(aElement.getAttribute(ATTR_SETS));
            } catch (InvalidParameterException e) {
                throw new EPPDecodeException(e.getMessage());
            }
        }
    }

    /**
     * Overrrides Object.clone() base method.
     * 
     * @return Typed clone of the EPPStatusSetInfo instance.
     */
    public Object clone() throws CloneNotSupportedException {
        // Goes through the base clone, so the clone gets its own copy of the token list. sets is
        // an enum constant and is shared.
        return super.clone();
    }

    /**
     * Gets a string representation of this object.
     * 
     * @return String representing this object's fields
     */
    public String toString() {
        return EPPUtil.toString(this);
    }

    
    /**
     * <p>
     * Tests that this EPPCodecComponent is equal in value to a given
     * Object.
     * </p>
     * <p>
     * Two EPPStatusSetInfo objects are equal if their respective
     * <code>sets</code> fields are equal.
     * </p>
     * 
     * @param aObject
     *            Object to compare to this for equality
     * @return <code>true</code> if this is equal to <code>aObject</code>;
     *         otherwise <code>false</code> is returned
     */
    public boolean equals(Object aObject) {

        // Unlike the base-class check, only EPPStatusSetInfo instances can match here.
        if (!(aObject instanceof EPPStatusSetInfo)) {
            cat.error("EPPStatusSetInfo.equals(): "
                    + (aObject == null ? "null" : aObject.getClass().getName())
                    + " not EPPStatusSetInfo instance");
            return false;
        }

        // Only sets is compared, so two info objects with different token lists are still equal.
        EPPStatusSetInfo other = (EPPStatusSetInfo) aObject;

        // Compare sets
        if (!EqualityUtil.equals(this.sets, other.sets)) {
            cat.error("EPPStatusSetInfo.equals(): sets not equal");
            return false;
        }

        return true;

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
