package com.fentelor.epp.codec.domain;

import com.fentelor.epp.codec.gen.EPPCommand;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Base of the domain commands: <code>&lt;domain:VERB&gt;</code> holding the domain name. Each
 * command gives its verb.
 */
public abstract class EPPDomainCmd extends EPPCommand {

	private static final long serialVersionUID = 1L;

	/**
	 * XML name of the domain name
	 */
	public static final String ELM_DOMAIN_NAME = EPPDomainMapFactory.NS_PREFIX
			+ ":name";

	private String name;

	/**
	 * Creates an empty command, to decode into.
	 */
	public EPPDomainCmd() {
	}

	/**
	 * Creates a command for a domain.
	 * 
	 * @param aTransId
	 *            Client transaction id
	 * @param aName
	 *            Domain name
	 */
	public EPPDomainCmd(String aTransId, String aName) {
		super(aTransId);
		name = aName;
	}

	/**
	 * Gets the domain name.
	 * 
	 * @return The domain name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the domain namespace.
	 * 
	 * @return The domain namespace URI
	 */
	public String getNamespace() {
		return EPPDomainMapFactory.NS;
	}

	/**
	 * Encodes <code>&lt;domain:VERB&gt;</code> with the name.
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
		Element root = aDocument.createElementNS(EPPDomainMapFactory.NS,
				EPPDomainMapFactory.NS_PREFIX + ":" + getType());
		root.setAttribute("xmlns:" + EPPDomainMapFactory.NS_PREFIX,
				EPPDomainMapFactory.NS);
		EPPUtil.encodeString(aDocument, root, name, EPPDomainMapFactory.NS,
				ELM_DOMAIN_NAME);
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
		name = EPPUtil.decodeString(aElement, EPPDomainMapFactory.NS,
				ELM_DOMAIN_NAME);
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
				&& EqualityUtil.equals(name, ((EPPDomainCmd) aObject).name);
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
