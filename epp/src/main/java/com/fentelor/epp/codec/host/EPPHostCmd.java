package com.fentelor.epp.codec.host;

import com.fentelor.epp.codec.gen.EPPCommand;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Base of the host commands: <code>&lt;host:VERB&gt;</code> holding the host name. Each
 * command gives its verb.
 */
public abstract class EPPHostCmd extends EPPCommand {

	private static final long serialVersionUID = 1L;

	/**
	 * XML name of the host name
	 */
	public static final String ELM_HOST_NAME = EPPHostMapFactory.NS_PREFIX
			+ ":name";

	private String name;

	/**
	 * Creates an empty command, to decode into.
	 */
	public EPPHostCmd() {
	}

	/**
	 * Creates a command for a host.
	 * 
	 * @param aTransId
	 *            Client transaction id
	 * @param aName
	 *            Host name
	 */
	public EPPHostCmd(String aTransId, String aName) {
		super(aTransId);
		name = aName;
	}

	/**
	 * Gets the host name.
	 * 
	 * @return The host name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the host namespace.
	 * 
	 * @return The host namespace URI
	 */
	public String getNamespace() {
		return EPPHostMapFactory.NS;
	}

	/**
	 * Encodes <code>&lt;host:VERB&gt;</code> with the name.
	 * 
	 * @param aDocument
	 *            Document used to create the element
	 * @return The mapping element
	 * @exception EPPEncodeException
	 *                The name is not set
	 */
	protected Element doEncode(Document aDocument) throws EPPEncodeException {
		if (name == null) {
			throw new EPPEncodeException(getClass().getSimpleName()
					+ ": required attribute name is not set");
		}
		Element root = aDocument.createElementNS(EPPHostMapFactory.NS,
				EPPHostMapFactory.NS_PREFIX + ":" + getType());
		root.setAttribute("xmlns:" + EPPHostMapFactory.NS_PREFIX,
				EPPHostMapFactory.NS);
		EPPUtil.encodeString(aDocument, root, name, EPPHostMapFactory.NS,
				ELM_HOST_NAME);
		return root;
	}

	/**
	 * Decodes the name.
	 * 
	 * @param aElement
	 *            The mapping element
	 * @exception EPPDecodeException
	 *                Unable to decode
	 */
	protected void doDecode(Element aElement) throws EPPDecodeException {
		name = EPPUtil.decodeString(aElement, EPPHostMapFactory.NS,
				ELM_HOST_NAME);
	}

	/**
	 * Compares the class, the command state and the name.
	 * 
	 * @param aObject
	 *            Object to compare with
	 * @return <code>true</code> when equal
	 */
	public boolean equals(Object aObject) {
		return aObject != null && aObject.getClass() == getClass()
				&& super.equals(aObject)
				&& EqualityUtil.equals(name, ((EPPHostCmd) aObject).name);
	}

	/**
	 * Gets a hash code from the name.
	 * 
	 * @return The hash code
	 */
	public int hashCode() {
		return name == null ? 0 : name.hashCode();
	}
}
