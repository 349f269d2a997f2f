/*
 * Holds an ordered list of authorization tokens that the statusSet create, delete, renew, transfer
 * and info elements share, and converts it to and from a DOM element whose qualified name comes
 * from the subclass's local name. Callers pass in and get back EPPAuthTokenData objects.
 * Internally each one is rewrapped as an EPPStatusSetAuthToken that keeps only its value. Those
 * wrappers are what encode writes, decode reads, clone deep-copies and equals compares. Subclasses
 * supply the local name and may add their own fields around the inherited encode and decode.
 */
package com.fentelor.epp.codec.statusset.v01;

import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenData;
import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Abstract superclass extended by other statusSet-0.1 message types. This
 * class contains a list of scoped EPPAuthToken codec objects.
 * 
 */
public abstract class EPPStatusSetAuthTokenList implements
        EPPCodecComponent {
    private static final long serialVersionUID = 1L;

    /**
     * This is computed during field initialization, before any subclass field initializer or
     * constructor body runs. getLocalName must therefore return a value that needs no subclass
     * instance state, and every override shown returns a constant. For EPPStatusSetRenew this
     * yields statusSet:renew.
     */
    private String ELM_NAME = "statusSet:" + this.getLocalName();

    /**
     * Gets the statusSet-0.1 message element local name.
     * 
     * @return Element local name for statusSet-0.1 message subtype.
     */
    protected abstract String getLocalName();

    /**
     * Category used for logging.
     */
    private static Logger cat = LoggerFactory
            .getLogger(EPPStatusSetAuthTokenList.class);

    /**
     * The constructors and setAuthTokens always install a fresh list here, and decode replaces it
     * with whatever decodeCompList returns.
     */
    private List<EPPStatusSetAuthToken> authTokens = new ArrayList<>();

    /**
     * Construct empty EPPStatusSetAuthTokenList (message).
     */
    public EPPStatusSetAuthTokenList() {
    }

    /**
     * Initializes the message with a single EPPAuthToken element.
     * 
     * @param aAuthToken
     *            Single EPPAuthToken element to be used to initialize the
     *            message.
     */
    public EPPStatusSetAuthTokenList(EPPAuthTokenData aAuthToken) {
        // A null token is ignored, so the message starts with an empty list.
        addAuthToken(aAuthToken);
    }

    /**
     * Initializes the message with list of EPPAuthToken elements.
     * 
     * @param aAuthTokens
     *            List of EPPAuthToken elements to be used to initialize the
     *            message.
     */
    public EPPStatusSetAuthTokenList(List<EPPAuthTokenData> aAuthTokens) {
        // A null list gives an empty token list rather than a null field.
        setAuthTokens(aAuthTokens);
    }

    /**
     * Checks whether this object contains any EPPAuthToken elements.
     * 
     * @return A value of <code>true</code> if object contains one or more
     *         EPPAuthToken elements; otherwise <code>false</code> is
     *         returned.
     */
    public boolean hasAuthTokens() {
        // True as soon as one token is stored, whether it came from a constructor, addAuthToken,
        // setAuthTokens or decode.
        return !authTokens.isEmpty();
    }

    /**
     * Returns a copy of the list of EPPAuthToken objects.
     * 
     * @return List of EPPAuthToken objects
     * @throws EPPDecodeException
     *             shouldn't happen
     */
    public List<EPPAuthTokenData> getAuthTokens() throws EPPDecodeException {
        // A new list is built on every call, so changes to the returned list never reach this
        // object. Each element is a new EPPAuthTokenData built from the stored value.
        List<EPPAuthTokenData> theAuthTokenList = new ArrayList<>();
        for (EPPStatusSetAuthToken token : authTokens) {
            theAuthTokenList.add(new EPPAuthTokenData(token.getValue()));
        }

        return theAuthTokenList;
    }

    /**
     * Appends a new argument element to the message.
     * 
     * @param aAuthToken
     *            EPPAuthToken argument element to append
     */
    public void addAuthToken(EPPAuthTokenData aAuthToken) {
        // Null tokens are dropped silently, so this path never stores a null entry.
        if (aAuthToken == null) {
            return;
        }

        // Only the token's value is kept; nothing else from the passed object is carried over.
        authTokens.add(new EPPStatusSetAuthToken(aAuthToken.getValue()));
    }

    /**
     * Sets the message object list of EPPAuthToken elements.
     * 
     * @param aAuthTokens
     *            List of EPPAuthToken elements.
     */
    public void setAuthTokens(List<EPPAuthTokenData> aAuthTokens) {

        // Both branches replace the current list rather than appending to it. Calling this
        // discards any tokens added earlier, and a null argument simply clears them.
        if (aAuthTokens == null) {
            this.authTokens = new ArrayList<>();
        } else {
                this.authTokens = new ArrayList<>();
                for (EPPAuthTokenData authToken : aAuthTokens) {
                    this.authTokens.add(new EPPStatusSetAuthToken(authToken
                            .getValue()));
                }
        }
    }

    /**
     * Generates a DOM <code>Element</code> representing contents of this
     * EPPStatusSetAuthTokenList statusSet-0.1 message object.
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
            // Fails fast with a codec exception instead of letting the createElementNS call below
            // throw a NullPointerException.
            throw new EPPEncodeException(
                    "aDocument is null on in EPPStatusSetAuthTokenList.encode(Document)");
        }

        // The element is created in the statusSet namespace under the prefixed name from ELM_NAME,
        // for example statusSet:transfer for EPPStatusSetTransfer.
        Element root = aDocument.createElementNS(
                EPPStatusSetExtFactory.NS, ELM_NAME);

        // Each stored token is written as a child of root in list order. Subclasses that add
        // content append it after these children.
        EPPUtil.encodeCompList(aDocument, root, this.authTokens);

        return root;
    }

    /**
     * Configure fields on this statusSet-0.1 object using the contents of the
     * DOM <code>Element</code>.
     * 
     * @param aElement
     *            Root statusSet-0.1 DOM element of the message
     * @throws EPPDecodeException
     *             Unable to decode XML to message object contents.
     */
    public void decode(Element aElement) throws EPPDecodeException {

        // Replaces the whole list with the authToken children decoded as EPPStatusSetAuthToken
        // objects. Any tokens set before decoding are lost.
        this.authTokens = EPPUtil.decodeCompList(aElement,
                EPPStatusSetExtFactory.NS,
                "authToken",
                EPPStatusSetAuthToken.class);

    }

    /**
     * Overrides Object.clone() base method to handle the deep copy of the
     * <code>authTokens</code> list field within the EPPStatusSetAuthTokenList
     * instance.
     * 
     * @return Typed clone of the EPPStatusSetAuthTokenList instance.
     */
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly, which would leave both objects sharing one list.
        // The next lines give the clone its own list of cloned tokens, so later additions to
        // either object stay separate.
        EPPStatusSetAuthTokenList clone = (EPPStatusSetAuthTokenList) super
                .clone();

        clone.authTokens = new ArrayList<>();
        for (EPPStatusSetAuthToken authToken : this.authTokens) {
            clone.authTokens.add((EPPStatusSetAuthToken) authToken
                    .clone());
        }

        return clone;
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
     * Two EPPStatusSetAuthTokenList objects are equal if their respective
     * <code>authTokens</code> authToken lists are equal.
     * </p>
     * 
     * @param aObject
     *            Object to compare to this for equality
     * @return <code>true</code> if this is equal to <code>aObject</code>;
     *         otherwise <code>false</code> is returned
     */
    public boolean equals(Object aObject) {

        // Any subclass instance passes this check. An EPPStatusSetDelete and an EPPStatusSetRenew
        // holding the same tokens therefore compare equal here; subclasses that need a stricter
        // test check their own type first. A null argument fails instanceof and is logged as null.
        if (!(aObject instanceof EPPStatusSetAuthTokenList)) {
            cat.error("EPPStatusSetAuthTokenList.equals(): "
                    + (aObject == null ? "null" : aObject.getClass().getName())
                    + " not EPPStatusSetAuthTokenList instance");
            return false;
        }

        EPPStatusSetAuthTokenList other = (EPPStatusSetAuthTokenList) aObject;

        // Compare authToken lists
        if (!EqualityUtil.equals(this.authTokens, other.authTokens)) {
            // Every mismatch is logged at error level before false is returned.
            cat.error("EPPStatusSetExtension.equals(): authTokens not equal");
            return false;
        }

        return true;

    }

}
