package com.fentelor.epp.codec.host;

import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.gen.EPPTransId;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EPP host info response, <code>&lt;host:infData&gt;</code> with the host name.
 */
public class EPPHostInfoResp extends EPPResponse {

	private static final long serialVersionUID = 1L;

	/**
	 * XML name of the info data
	 */
	public static final String ELM_NAME = EPPHostMapFactory.NS_PREFIX + ":infData";

	private String name;

	/**
	 * Creates an empty response, to decode into.
	 */
	public EPPHostInfoResp() {
	}

	/**
	 * Creates the response for a host.
	 * 
	 * @param aTransId
	 *            The transaction ids
	 * @param aName
	 *            Host name
	 */
	public EPPHostInfoResp(EPPTransId aTransId, String aName) {
		super(aTransId);
		name = aName;
	}

	/**
	 * Gets the response type.
	 * 
	 * @return <code>host:infData</code>
	 */
	public String getType() {
		return ELM_NAME;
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
	 * Gets the host name.
	 * 
	 * @return The host name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Encodes <code>&lt;host:infData&gt;</code>.
	 * 
	 * @param aDocument
	 *            Document used to create the element
	 * @return The infData element
	 * @exception EPPEncodeException
	 *                The name is not set
	 */
	protected Element doEncode(Document aDocument) throws EPPEncodeException {
		if (name == null) {
			throw new EPPEncodeException("EPPHostInfoResp: required attribute name is not set");
		}
		Element root = aDocument.createElementNS(EPPHostMapFactory.NS, ELM_NAME);
		root.setAttribute("xmlns:" + EPPHostMapFactory.NS_PREFIX,
				EPPHostMapFactory.NS);
		EPPUtil.encodeString(aDocument, root, name, EPPHostMapFactory.NS,
				EPPHostCmd.ELM_HOST_NAME);
		return root;
	}

	/**
	 * Decodes <code>&lt;host:infData&gt;</code>.
	 * 
	 * @param aElement
	 *            The infData element
	 * @exception EPPDecodeException
	 *                Unable to decode
	 */
	protected void doDecode(Element aElement) throws EPPDecodeException {
		name = EPPUtil.decodeString(aElement, EPPHostMapFactory.NS,
				EPPHostCmd.ELM_HOST_NAME);
	}

	/**
	 * Compares the response state and the name.
	 * 
	 * @param aObject
	 *            Object to compare with
	 * @return <code>true</code> when equal
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPHostInfoResp) || !super.equals(aObject)) {
			return false;
		}
		EPPHostInfoResp theComp = (EPPHostInfoResp) aObject;
		return EqualityUtil.equals(name, theComp.name);
	}
}
