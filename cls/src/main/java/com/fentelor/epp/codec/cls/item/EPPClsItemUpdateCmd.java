package com.fentelor.epp.codec.cls.item;

import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUpdateCmd;
import com.fentelor.epp.codec.gen.EPPUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EPPClsItemUpdateCmd is the EPP CLS Item <code>update</code> command that
 * allows a client to modify an existing name. This object extends
 * EPPUpdateCmd, which provides attributes and methods for the
 * &lt;command&gt; &lt;update&gt; tag for <code>update</code> commands.
 *
 * <p>
 * ClsItem <code>update</code> message format:
 *
 * <pre>
 * &lt;epp xmlns=&quot;urn:ietf:params:xml:ns:epp-1.0&quot;
 *     xmlns:clsitem=&quot;http://www.verisign-grs.com/epp/clsitem-1.0&quot;
 *     xsi:schemaLocation=&quot;http://www.verisign-grs.com/epp/clsitem-1.0 clsitem-1.0.xsd&quot;&gt;
 *   &lt;command&gt;
 *     &lt;update&gt;
 *       &lt;clsitem:update&gt;
 *         &lt;!-- name is the UTF-8 representation of name --&gt;
 *         &lt;clsitem:name&gt;name&lt;/clsitem:name&gt;
 *         &lt;clsitem:chg&gt;
 *           &lt;!-- Start and End Date --&gt;
 *           &lt;clsitem:startDate&gt;dateTime&lt;/clsitem:startDate&gt;
 *           &lt;clsitem:endDate&gt;dateTime&lt;/clsitem:endDate&gt;
 *           &lt;!-- Initial Bid and Bid percent change --&gt;
 *           &lt;clsitem:initBid&gt;unsignedPriceType&lt;/clsitem:initBid&gt;
 *           &lt;clsitem:bidPercentChg&gt;numberType&lt;/clsitem:bidPercentChg&gt;
 *           &lt;!-- At least one set of contact elements: billing, technical, or
 *             supervisor --&gt;
 *           &lt;!-- At least one set of name server elements --&gt;
 *         &lt;/clsitem:chg&gt;
 *       &lt;/clsitem:update&gt;
 *     &lt;/update&gt;
 *     &lt;clTRID&gt;ABC-12345&lt;/clTRID&gt;
 *   &lt;/command&gt;
 * &lt;/epp&gt;
 * </pre>
 * </p>
 *
 * @see EPPClsItemDeleteCmd
 * @see EPPClsItemInfoCmd
 * @see EPPClsItemChange
 *
 *
 */
public class EPPClsItemUpdateCmd extends EPPUpdateCmd {
    /**
     * XML element name.
     */
    public static final String ELM_NAME = "clsitem:update";

    /**
     * XML element name for <code>name</code> attribute.
     */
    public static final String ELM_ITEM_NAME = "clsitem:name";

    /**
     * ClsItem Name.
     */
    private String name;

    // Update information

    /**
     * Object containing information to be modified for the name.
     */
    private EPPClsItemChange itemChange;

    /**
     * Default constructor.
     */
    public EPPClsItemUpdateCmd() {
        // The map factory uses this constructor for incoming updates; name and itemChange stay
        // null until doDecode.
        super();
    }

    /**
     * Constructor including client trid.
     *
     * @param aTransId
     *            Client transaction id
     * @param aName
     *            The ClsItem Name
     * @param aItemChange
     *            Object containing information to be modified for the name map
     *            to the ClsItem item change <code>chg</code> attribute
     */
    public EPPClsItemUpdateCmd(String aTransId, String aName,
        EPPClsItemChange aItemChange) {
        // The string is handed to EPPUpdateCmd as the client transaction id.
        super(aTransId);

        this.name = aName;
        this.itemChange = aItemChange;
    }

    /**
     * Get the CLS Item update namespace.
     *
     * @return CLS Item namespace "http://www.verisign-grs.com/epp/clsitem-1.0"
     */
    public String getNamespace() {
        return EPPClsItemMapFactory.NS;
    }

    /**
     * Validate EPPClsItemUpdateCmd state. validate that all required attributes
     * have been set
     *
     * @throws EPPCodecException A required attribute has not been set.
     */
    void validateState() throws EPPCodecException {
        // Both the name and the change set must be present before encoding.
        if (this.name == null) {
            throw new EPPEncodeException("required attribute name is not set");
        }

        if (this.itemChange == null) {
            throw new EPPEncodeException(
                "required attribute itemChange is not set");
        }
    }

    /**
     * Encode EPPClsItemUpdateCmd into a XML <code>Element</code>.
     *
     * @param aDocument
     *            Factory used to create <code>Element</code>s
     *
     * @return EPPClsItemUpdateCmd as a DOM <code>Element</code>
     *
     * @exception EPPEncodeException
     *                Unable to encode EPPClsItemUpdateCmd into an
     *                <code>Element</code>.
     */
    protected Element doEncode(Document aDocument) throws EPPEncodeException {
        Element root = null;

        // Validate state
        try {
            validateState();
        } catch (EPPCodecException e) {
            throw new EPPEncodeException("CLSItemDeleteCmd invalid state: " +
                e);
        }

        // Children are written name first, then chg, the order shown in the message format above.
        root = aDocument.createElementNS(EPPClsItemMapFactory.NS,
                EPPClsItemUpdateCmd.ELM_NAME);
        // Declaring the prefix on the update root lets the clsitem:name and clsitem:chg children
        // resolve.
        root.setAttribute("xmlns:clsitem", EPPClsItemMapFactory.NS);
        // The schemaLocation value pairs the namespace with the schema file name, as built in
        // NS_SCHEMA.
        root.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:schemaLocation",
            EPPClsItemMapFactory.NS_SCHEMA);

        // Add name attribute
        EPPUtil.encodeString(aDocument, root, this.name,
            EPPClsItemMapFactory.NS, EPPClsItemUpdateCmd.ELM_ITEM_NAME);

        // Add itemChange attribute
        EPPUtil.encodeComp(aDocument, root, this.itemChange);

        return root;
    }

    /**
     * Decode a EPPClsItemUpdateCmd XML <code>Element</code>.
     *
     * @param aElement
     *            <code>Element</code> to decode
     *
     * @exception EPPDecodeException
     *                An error occured while decoding the
     *                <code>EPPClsItemUpdateCmd</code> from a XML
     *                <code>Element</code>.
     */
    protected void doDecode(Element aElement) throws EPPDecodeException {
        // Get name attribute
        this.name = EPPUtil.decodeString(aElement, EPPClsItemMapFactory.NS,
                EPPClsItemUpdateCmd.ELM_ITEM_NAME);

        // Get itemChange attribute
        this.itemChange = (EPPClsItemChange) EPPUtil.decodeComp(aElement,
                EPPClsItemMapFactory.NS, "clsitem:chg", EPPClsItemChange.class);
    }

    /**
     * Get the name attribute.
     *
     * @return The ClsItem name
     *
     * @see #setName
     */
    public String getName() {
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
    public void setName(String aName) {
        this.name = aName;

    }

    /**
     * Get the itemChange attribute.
     *
     * @return Object containing information to be modified for the name map to
     *         the ClsItem item change <code>chg</code> attribute
     *
     * @see #setItemChange
     */
    public EPPClsItemChange getItemChange() {
        // The held object itself is returned, so changes made to it alter this command.
        return itemChange;
    }

    /**
     * Set the itemChange attribute.
     *
     * @param aItemChange
     *            itemChange to set
     *
     * @see #getItemChange
     */
    public void setItemChange(EPPClsItemChange aItemChange) {
        this.itemChange = aItemChange;
    }

    /**
     * Compare a EPPClsItemUpdateCmd Object to this EPPClsItemUpdateCmd Object.
     *
     * @param aObject
     *            The EPPClsItemUpdateCmd Object to compare to.
     *
     * @return True if the ClsItemUpdateCommands are equivalent.
     */
    public boolean equals(Object aObject) {
        if (aObject == null) {
            return false;
        }

        if (!(aObject instanceof EPPClsItemUpdateCmd)) {
            return false;
        }

        // Check base class
        if (!(super.equals(aObject))) {
            return false;
        }

        EPPClsItemUpdateCmd theComp = (EPPClsItemUpdateCmd) aObject;

        if ((this.name == null) ? (theComp.name != null)
                                : (!this.name.equals(theComp.name))) {
            return false;
        }

        // The change sets are compared with their own equals method.
        if ((this.itemChange == null) ? (theComp.itemChange != null)
                                      : (!this.itemChange.equals(
                theComp.itemChange))) {
            return false;
        }

        return true;
    }

    /**
     * Clone the EPPClsItemUpdateCmd object.
     *
     * @return Cloned EPPClsItemUpdateCmd instance
     *
     * @exception CloneNotSupportedException
     *                An error occured while attempting to clone the
     *                EPPClsItemUpdateCmd instance.
     */
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy of all attributes
        EPPClsItemUpdateCmd clone = (EPPClsItemUpdateCmd) super.clone();

        // Clone contained objects
        if (this.itemChange != null) {
            // itemChange is cloned so that changes through the clone do not reach this command's
            // change set. The name is an immutable String and is shared.
            clone.itemChange = (EPPClsItemChange) this.itemChange.clone();
        }

        return clone;
    }

    /**
     * Convert the EPPClsItemUpdateCmd object to a String representation.
     *
     * @return EPPClsItemUpdateCmd object as a String
     */
    public String toString() {
        return EPPUtil.toString(this);
    }
}
