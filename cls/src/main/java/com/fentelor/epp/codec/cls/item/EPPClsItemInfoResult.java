package com.fentelor.epp.codec.cls.item;

import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * <p>
 * EPPClsItemInfoResult supports the following EPC CLS extension attributes
 * within the EPP info response &lt;resData&gt; tag. This object implements
 * <code>EPPCodecComponent</code>.
 * </p>
 *
 * XML Template Spec:
 *
 * <pre>
 * ------------------------------------------------------------------------------------------------
 * &lt;!-- name element contains the  name, role
 * and, optionally, bid history --&gt;
 * &lt;name active=&quot;1&quot; | &quot;0&quot;&gt;name&lt;/name&gt;
 * ------------------------------------------------------------------------------------------------
 * </pre>
 *
 * </p>
 *
 * @see EPPClsItemInfoResp
 * @see com.fentelor.epp.codec.cls.item.EPPClsItemInfoCmd
 * @see com.fentelor.epp.codec.cls.item.EPPClsItemUpdateCmd
 *
 *
 */
public class EPPClsItemInfoResult implements EPPCodecComponent {
    /**
     * XML element name
     */
    final static String ELM_NAME = "clsitem:name";

    /**
     * Item name.
     */
    private String name;

    /**
     * Indicator set to true if the external Driving Party should be able to
     * change this name and false if the supervisor needs to approve the name
     * change.
     */
    private boolean active;

    /**
     * Default constructor.
     */
    public EPPClsItemInfoResult() {
    }

    /**
     * Constructs an instance with attributes
     *
     * @param aName
     *            Item name. maps to clsitem item name <code>name</code>
     * @param aActive
     *            Item <code>active</code> attribute, Indicator set to true if
     *            the external Driving Party should be able to change this name
     *            and false if the supervisor needs to approve the name change.
     */
    public EPPClsItemInfoResult(String aName, boolean aActive) {
        this.name = aName;
        this.active = aActive;
    }

    /**
     * Get the CLS EPPClsItemInfoResult namespace.
     *
     * @return CLS Domain EPPClsItemInfoResult namespace
     *         "http://www.verisign-grs.com/epp/clsitem-1.0"
     */
    public String getNamespace() {
        return EPPClsItemMapFactory.NS;
    }

    /**
     * Validate EPPClsItemInfoResult state. Check that all required attributes
     * have been set.
     *
     * @throws EPPCodecException Thrown if EPPClsItemInfoResult is not in a valid state. The
     *         content of the EPPCodecException indicates the specific
     *         validation error.
     */
    void validateState() throws EPPCodecException {
        // Only the name is required; active is a primitive and always holds true or false.
        if (this.name == null) {
            throw new EPPEncodeException("required attribute name is not set");
        }
    }

    /**
     * Encode a <code>EPPClsItemInfoResult</code> instance into a XML
     * <code>Element</code>.
     *
     * @param aDocument
     *            Factory used to create <code>Element</code>s
     *
     * @return EPPClsItemInfoResult as a DOM <code>Element</code>
     *
     * @exception EPPEncodeException
     *                Unable to encode EPPClsItemInfoResult into an
     *                <code>Element</code>.
     */
    public Element encode(Document aDocument) throws EPPEncodeException {
        Element root = null;

        // Validate state
        try {
            validateState();
        } catch (EPPCodecException e) {
            throw new EPPEncodeException("CLSItemInfoResult invalid state: " +
                e);
        }

        // No xmlns declaration is added here. Inside EPPClsItemInfoResp the enclosing infData root
        // declares the clsitem prefix.
        root = aDocument.createElementNS(EPPClsItemMapFactory.NS,
                EPPClsItemInfoResult.ELM_NAME);

        // Add active attribute
        if (this.active == true) {
            // True is written as "1" and false as "0"; decode reads only "1" as true.
            root.setAttribute("active", "1");
        } else {
            root.setAttribute("active", "0");
        }

        // The name becomes the element's text content, and a DOM serializer escapes markup
        // characters in it.
        Text currVal = aDocument.createTextNode(this.name);
        root.appendChild(currVal);

        return root;
    }

    /**
     * Decodes a XML <code>Element</code> into an EPPClsItemInfoResult object.
     *
     * @param aElement
     *            Contains the &lt;clsitem:name&gt; tag.
     *
     * @exception EPPDecodeException
     *                Unable to decode the <code>Element</code> by a variety of
     *                reasons (i.e. not valid XML for the EPP mapping).
     */
    public void decode(Element aElement) throws EPPDecodeException {
        // Only the first child node's value is taken, so the name must be the element's leading
        // text node.
        if (aElement.getFirstChild() == null) {
            throw new EPPDecodeException("EPPClsItemInfoResult: name is empty");
        }
        this.name = aElement.getFirstChild().getNodeValue();

        // DOM getAttribute returns an empty string for an absent attribute. A missing active
        // therefore decodes as false, as do "0", "true" or any value but "1".
        String activeStr = aElement.getAttribute("active");

        if (activeStr.equals("1")) {
            this.active = true;
        } else {
            this.active = false;
        }
    }

    /**
     * Get the name attribute.
     *
     * @return name
     *
     * @see #setName
     */
    public java.lang.String getName() {
        return name;
    }

    /**
     * Set the name attribute.
     *
     * @param aName
     *            name to set
     *
     * @see #getName
     */
    public void setName(java.lang.String aName) {
        this.name = aName;
    }

    /**
     * Get the active attribute.
     *
     * @return active
     *
     * @see #setActive
     */
    public boolean getActive() {
        return active;
    }

    /**
     * Set the active attribute.
     *
     * @param aActive
     *            active to set
     *
     * @see #getActive
     */
    public void setActive(boolean aActive) {
        this.active = aActive;
    }

    /**
     * Compare a EPPClsItemInfoResult Object to this EPPClsItemInfoResult
     * Object.
     *
     * @param aObject
     *            The EPPClsItemInfoResult Object to compare to.
     *
     * @return True if the EPPClsItemInfoResult objects are equivalent.
     */
    public boolean equals(Object aObject) {

        if (aObject == null) {
            return false;
        }

        if (!(aObject instanceof EPPClsItemInfoResult)) {
            return false;
        }

        EPPClsItemInfoResult theComp = (EPPClsItemInfoResult) aObject;

        // Names compare exactly, so letter case matters.
        if ((this.name == null) ? (theComp.name != null)
                                : (!this.name.equals(theComp.name))) {
            return false;
        }

        if (this.active != theComp.active) {
            return false;
        }

        return true;
    }

    /**
     * Clone the EPPClsItemInfoResult object.
     *
     * @return Cloned EPPClsItemInfoResult instance
     *
     * @exception CloneNotSupportedException
     *                An error occured while attempting to clone the
     *                EPPClsItemInfoResult instance.
     */
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy of all attributes
        // Don't need to clone name since immutable (String)
        return super.clone();
    }

    /**
     * Convert the EPPClsItemInfoResult object to a String representation.
     *
     * @return EPPClsItemInfoResult object as a String
     */
    public String toString() {
        return EPPUtil.toString(this);
    }
}
