/*
 * Models the infData response element of the statusSet extension: an ordered list of EPPStatusSet
 * objects, each encoded as a child of a statusSet:infData element. Unlike the command classes, it
 * does not extend the token-list base class. It keeps its own list, which may be null until a
 * status set is added or a list is set. encode, decode, equals and clone all work on that single
 * list.
 */
package com.fentelor.epp.codec.statusset.v01;

import com.fentelor.epp.codec.gen.EPPCodecComponent;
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
 * Represents the extended statusSet-0.1 (EPP) infData message subelement. This
 * class contains several statusSet objects (list).
 *
 */
public class EPPStatusSetInfData implements EPPCodecComponent {

    private static final long serialVersionUID = 1L;

    /**
     * Category used for logging.
     */
    private static Logger cat = 
        LoggerFactory.getLogger(EPPStatusSetInfData.class);

    public static final String ELM_LOCALNAME = "infData";

    /**
     * Resolves to statusSet:infData. It is used both as the root name in encode and by the factory
     * to recognise this element.
     */
    public static final String ELM_NAME =
            EPPStatusSetExtFactory.NS_PREFIX + ":" + ELM_LOCALNAME;

    protected String getLocalName() {
        return ELM_LOCALNAME;
    }

    /**
     * Null after the no-argument constructor. hasStatusSets and clone test for null, and
     * addStatusSet creates the list on first use.
     */
    private List<EPPStatusSet> statusSets = null;

    /**
     * Construct empty EPPStatusSetInfData (message).
     */
    public EPPStatusSetInfData() {
    }

    /**
     * Initializes the message with a single EPPStatusSet element.
     * 
     * @param aStatusSet
     *            Single EPPStatusSet element to be used to initialize the
     *            message.
     */
    public EPPStatusSetInfData(EPPStatusSet aStatusSet) {
        // A null status set leaves the list null rather than empty.
        addStatusSet(aStatusSet);
    }

    /**
     * Initializes the message with list of EPPStatusSet elements.
     * 
     * @param aStatusSets
     *            List of EPPStatusSet elements to be used to initialize the
     *            message.
     */
    public EPPStatusSetInfData(List<EPPStatusSet> aStatusSets) {
        // A null list becomes an empty list, not null.
        setStatusSets(aStatusSets);
    }

    /**
     * @return true if there are any statusSets returned in the infData response
     */
    public boolean hasStatusSets() {
        // Returns false for both a null list and an empty one.
        return !(statusSets == null || statusSets.isEmpty());
    }

    /**
     * Returns a list of statusSet objects from the response message.
     * 
     * @return List of statusSet objects
     */
    public List<EPPStatusSet> getStatusSets() {
        // May return null when nothing was ever added or set; otherwise it returns the live list.
        return statusSets;
    }

    /**
     * Adds a new statusSet element to the list.
     * 
     * @param aStatusSet
     *            EPPStatusSet to append
     */
    public void addStatusSet(EPPStatusSet aStatusSet) {
        // Null entries are skipped and never stored.
        if (aStatusSet == null) {
            return;
        }

        // The list is created lazily so the first add works after the no-argument constructor.
        if (statusSets == null) {
            this.statusSets = new ArrayList<EPPStatusSet>();
        }

        statusSets.add(aStatusSet);
    }

    /**
     * Sets the list statusSet elements.
     * 
     * @param aStatusSets
     *            List of EPPStatusSet elements.
     */
    public void setStatusSets(List<EPPStatusSet> aStatusSets) {
        if (aStatusSets == null) {
            this.statusSets = new ArrayList<EPPStatusSet>();
        } else {
            // Stores the caller's list itself, so later changes to it show up in this message.
            this.statusSets = aStatusSets;
        }
    }

    /**
     * Generates a DOM <code>Element</code> representing contents of this
     * EPPStatusSetInfData statusSet-0.1 message object.
     * 
     * @param aDocument
     *            Target document for this encoding
     * @return Element root DOM element representing the statusSet-0.1 message
     *         object contents
     * @throws EPPEncodeException
     *             Unable to encode message contents to XML.
     */
    public Element encode(Document aDocument) throws EPPEncodeException {
        // A null document makes this call throw a NullPointerException rather than an
        // EPPEncodeException.
        Element root = aDocument.createElementNS(
                EPPStatusSetExtFactory.NS,
                EPPStatusSetInfData.ELM_NAME);

        // Each EPPStatusSet encodes its own child element, and the children are appended in list
        // order.
        EPPUtil.encodeCompList(aDocument, root, statusSets);

        return root;
    }

    /**
     * Configure fields on this EPPStatusSetInfData statusSet-0.1 object using
     * the contents of the DOM <code>Element</code>.
     * 
     * @param aElement
     *            Root statusSet-0.1 DOM element of the message
     * @throws EPPDecodeException
     *             Unable to decode XML to message object contents.
     */
    public void decode(Element aElement) throws EPPDecodeException {

        // Replaces any existing list with the EPPStatusSet objects decoded from aElement's
        // children in the statusSet namespace.
        this.statusSets =
                EPPUtil.decodeCompList(aElement,
                                       EPPStatusSetExtFactory.NS,
                                       "statusSet:statusSet",
                                       EPPStatusSet.class);

    }

    /**
     * <p>
     * Tests that this EPPCodecComponent is equal in value to a given Object.
     * </p>
     * <p>
     * Two EPPStatusSetInfData objects are equal if their respective
     * <code>statusSets</code> lists are equal.
     * </p>
     * 
     * @param aObject
     *            Object to compare to this for equality
     * @return <code>true</code> if this is equal to <code>aObject</code>;
     *         otherwise <code>false</code> is returned
     */
    public boolean equals(Object aObject) {

        // Only another EPPStatusSetInfData can match. A null argument is logged as null and gives
        // false.
        if (!(aObject instanceof EPPStatusSetInfData)) {
            cat.error(
                "EPPStatusSetInfData.equals(): " + (aObject == null ? "null" : aObject.getClass().getName()) + " not EPPStatusSetInfData instance");
            return false;
        }

        EPPStatusSetInfData other = (EPPStatusSetInfData) aObject;

        // Compare statusSets lists
        if (!EPPUtil.equalLists(this.statusSets, other.statusSets)) {
            cat
                    .error("EPPStatusSetInfData.equals(): statusSets not equal");
            return false;
        }

        return true;

    }

    /**
     * Overrides Object.clone() base method to handle the deep copy of the
     * <code>statusSets</code> list field within the EPPStatusSetInfData
     * instance. Uses the EPPCodecComponent clone() method.
     * 
     * @return Typed clone of the EPPStatusSetInfData instance.
     */
    public Object clone() throws CloneNotSupportedException {
        // Built with new rather than super.clone, so only the statusSets field is carried across,
        // and a null list stays null in the clone.
        EPPStatusSetInfData theClone = new EPPStatusSetInfData();

        // Perform a deep clone of the statusSets list
        if (statusSets != null) {
            theClone.statusSets = new ArrayList<EPPStatusSet>();

            // Each element is cloned, so editing a status set inside the clone leaves the original
            // untouched.
            for (EPPStatusSet statusSet : statusSets) {
                theClone.statusSets.add((EPPStatusSet) statusSet
                        .clone());
            }
        }

        return theClone;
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
     * Get the namespace for this instance.
     * 
     * @return statusSet-0.1 namespace.
     */
    public String getNamespace() {
        // The same namespace URI used when encode creates the root element.
        return EPPStatusSetExtFactory.NS;
    }
}
