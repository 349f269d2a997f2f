/*
 * Models the create element of the statusSet extension: the inherited token list plus an ordered
 * list of status-set name strings. Encoding first lets the base class build the statusSet:create
 * element with its authToken children, then appends one statusSet child per string. Decoding
 * follows the same order, reading tokens through the base class and then the string children.
 * Equality and cloning also defer to the base class before handling the string list.
 */
package com.fentelor.epp.codec.statusset.v01;

import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenData;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Represents the extended statusSet-0.1 (EPP) create message subelement. This
 * class contains a list of scoped EPPAuthToken codec objects and potentially
 * many statusSet element objects.
 *
 */
public class EPPStatusSetCreate extends EPPStatusSetAuthTokenList {
    private static final long serialVersionUID = 1L;

    @Override
    protected String getLocalName() {
        // Supplies the local name the base class uses to build statusSet:create. It must agree
        // with ELM_LOCALNAME, because the factory matches incoming elements against ELM_NAME.
        return "create";
    }

    /**
     * Category used for logging.
     */
    private static Logger cat =
            LoggerFactory.getLogger(EPPStatusSetCreate.class);

    public static final String ELM_LOCALNAME = "create";

    /**
     * Resolves to statusSet:create. The factory compares EPPUtil.getLocalName of this value with
     * an incoming element's local name.
     */
    public static final String ELM_NAME =
            EPPStatusSetExtFactory.NS_PREFIX + ":" + ELM_LOCALNAME;

    /**
     * Serves as the local name when decoding. With the prefix added, it becomes the qualified name
     * statusSet:statusSet when encoding.
     */
    public static final String ELM_STATUSSET = "statusSet";

    /**
     * Starts empty, and setStatusSets turns a null argument into an empty list.
     */
    private List<String> statusSets = new ArrayList<String>();

    /**
     * Construct empty EPPStatusSetCreate (message).
     */
    public EPPStatusSetCreate() {
    }

    /**
     * Initializes the message with a single statusSet element.
     * 
     * @param aStatusSet
     *            Single statusSet element to be used to initialize the
     *            message.
     */
    public EPPStatusSetCreate(String aStatusSet) {
        // A null string is ignored, so the list starts empty.
        addStatusSet(aStatusSet);
    }

    /**
     * Initializes the message with a list of EPPAuthToken objects and a 
     * list of statusSet strings.
     * 
     * @param aAuthTokens
     *            List of EPPAuthToken elements to be used to initialize the
     *            message.
     * @param aStatusSets
     *            List of statusSet strings to be used to initialize the
     *            message.
     */
    public EPPStatusSetCreate(List<EPPAuthTokenData> aAuthTokens,
            List<String> aStatusSets) {
        // Tokens are set through the base constructor before the status sets. The two lists are
        // handled independently, and either may be null.
        super(aAuthTokens);
        setStatusSets(aStatusSets);
    }

    /**
     * Initializes the message with a single EPPAuthToken element.
     * 
     * @param aAuthToken
     *            Single EPPAuthToken element to be used to initialize the
     *            message.
     */
    public EPPStatusSetCreate(EPPAuthTokenData aAuthToken) {
        // Runs after the implicit no-argument base constructor has left an empty token list; a
        // null token keeps it empty.
        super.addAuthToken(aAuthToken);
    }

    /**
     * Initializes the message with list of EPPAuthToken elements.
     * 
     * @param aAuthTokens
     *            List of EPPAuthToken elements to be used to initialize the
     *            message.
     */
    public EPPStatusSetCreate(List<EPPAuthTokenData> aAuthTokens) {
        // The implicit base constructor has already created an empty token list, and this call
        // replaces it.
        super.setAuthTokens(aAuthTokens);
    }

    /**
     * @return if there are any statusSets in the create message
     */
    public boolean hasStatusSets() {
        // Looks at the string list only; tokens have their own check in hasAuthTokens.
        return !statusSets.isEmpty();
    }

    /**
     * Returns a list of statusSet strings from the create message.
     * 
     * @return List of statusSet strings
     */
    public List<String> getStatusSets() {
        // Returns the live list, so changes the caller makes alter this message directly.
        return statusSets;
    }

    /**
     * Adds a new statusSet element to the list.
     * 
     * @param aStatusSet
     *            statusSet to append
     */
    public void addStatusSet(String aStatusSet) {
        // Nulls are skipped but duplicates are kept, so adding the same name twice encodes it
        // twice.
        if (aStatusSet == null) {
            return;
        }

        statusSets.add(aStatusSet);
    }

    /**
     * Sets the list statusSet elements.
     * 
     * @param aStatusSets
     *            List of string elements.
     */
    public void setStatusSets(List<String> aStatusSets) {
        if (aStatusSets == null) {
            this.statusSets = new ArrayList<String>();
        } else {
            // The caller's list is stored as given, not copied, so later changes to it are seen by
            // this message and by encode.
            this.statusSets = aStatusSets;
        }
    }

    /**
     * Generates a DOM <code>Element</code> representing contents of this
     * EPPStatusSetCreate statusSet-0.1 message object.
     * 
     * @param aDocument
     *            Target document for this encoding
     * @return Element root DOM element representing the statusSet-0.1 message
     *         object contents
     * @throws EPPEncodeException
     *             Unable to encode message contents to XML.
     */
    public Element encode(Document aDocument) throws EPPEncodeException {
        // Check parameter
        if (aDocument == null) {
            // This check repeats the base-class check so that the error names this class.
            throw new EPPEncodeException("aDocument is null on in "
                    + "EPPStatusSetCreate.encode(Document)");
        }

        // Invoke base encoding to encode authToken elements
        Element root = super.encode(aDocument);

        // Encode the statusSets that this object maintains.
        EPPUtil.encodeStringList(aDocument,
                                 root,
                                 statusSets,
                                 EPPStatusSetExtFactory.NS,
                                 EPPStatusSetExtFactory.NS_PREFIX + ":" + ELM_STATUSSET);

        // Return root element
        return root;
    }

    /**
     * Configures fields on this EPPStatusSetCreate statusSet-0.1 instance
     * using the contents of the DOM <code>Element</code>.
     * 
     * @param aElement
     *            Root statusSet-0.1 DOM element of the message
     * @throws EPPDecodeException
     *             Unable to decode XML to message object contents
     */
    public void decode(Element aElement) throws EPPDecodeException {

        // Decode EPPAuthToken
        super.decode(aElement);

        // Decode the statusSet elements
        this.statusSets = EPPUtil.decodeList(aElement,
                                             EPPStatusSetExtFactory.NS,
                                             ELM_STATUSSET);

    }

    /**
     * <p>
     * Tests that this EPPCodecComponent is equal in value to a given Object.
     * </p>
     * <p>
     * Two EPPStatusSetCreate objects are equal if their respective
     * <code>authTokens</code> and <code>statusSets</code> lists are equal.
     * </p>
     * 
     * @param aObject
     *            Object to compare to this for equality
     * @return <code>true</code> if this is equal to <code>aObject</code>;
     *         otherwise
     *         <code>false</code> is returned
     */
    public boolean equals(Object aObject) {

        // The type is checked before super.equals so that another subtype of the base class is
        // rejected even when its tokens match.
        if (!(aObject instanceof EPPStatusSetCreate)) {
            cat.error("EPPStatusSetCreate.equals(): " +
                (aObject == null ? "null" : aObject.getClass().getName()) +
                " not EPPStatusSetCreate instance");
            return false;
        }

        EPPStatusSetCreate other = (EPPStatusSetCreate) aObject;

        // The base class compares the token lists and logs its own mismatch.
        if (!super.equals(aObject)) {
            return false;
        }

        // Compare statusSets lists
        if (!EPPUtil.equalLists(this.statusSets, other.statusSets)) {
            // This is reached only when the tokens already matched, so this log line means only
            // the statusSet names differed.
            cat.error(
                "EPPStatusSetCreate.equals(): statusSets not equal");
            return false;
        }

        return true;

    }
    
    /**
     * Overrides Object.clone() base method to handle the deep copy of the
     * <code>statusSets</code> list field within the EPPStatusSetCreate
     * instance.
     * 
     * @return Typed clone of the EPPStatusSetCreate instance.
     */
    public Object clone() throws CloneNotSupportedException {
        // super.clone has already given the clone its own token list. Only the string list is
        // still shared at this point.
        EPPStatusSetCreate clone = (EPPStatusSetCreate) super.clone();

        // Perform a deep clone of the statusSets list
        clone.statusSets = new ArrayList<String>();
        // Strings are immutable, so copying their references into a new list is enough to keep the
        // two objects independent.
        for (String statusSet : this.statusSets) {
            clone.statusSets.add(statusSet);
        }

        return clone;
    }
    
    /**
     * Get the namespace for this instance
     */
    public String getNamespace() {
        // The same namespace URI the base class uses when it creates the root element.
        return EPPStatusSetExtFactory.NS;
    }
}
