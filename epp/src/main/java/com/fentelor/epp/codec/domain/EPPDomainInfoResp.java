package com.fentelor.epp.codec.domain;

import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.gen.EPPTransId;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EPP domain info response, <code>&lt;domain:infData&gt;</code> with the domain name and its
 * statuses.
 */
public class EPPDomainInfoResp extends EPPResponse {

	private static final long serialVersionUID = 1L;

	/**
	 * XML name of the info data
	 */
	public static final String ELM_NAME = EPPDomainMapFactory.NS_PREFIX + ":infData";

	private String name;

	private Vector<EPPDomainStatus> statuses;

	/**
	 * Creates an empty response, to decode into.
	 */
	public EPPDomainInfoResp() {
	}

	/**
	 * Creates the response for a domain.
	 * 
	 * @param aTransId
	 *            The transaction ids
	 * @param aName
	 *            Domain name
	 */
	public EPPDomainInfoResp(EPPTransId aTransId, String aName) {
		super(aTransId);
		name = aName;
	}

	/**
	 * Gets the response type.
	 * 
	 * @return <code>domain:infData</code>
	 */
	public String getType() {
		return ELM_NAME;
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
	 * Gets the domain name.
	 * 
	 * @return The domain name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the statuses.
	 * 
	 * @return The statuses, or null
	 */
	public Vector<EPPDomainStatus> getStatuses() {
		return statuses;
	}

	/**
	 * Sets the statuses.
	 * 
	 * @param aStatuses
	 *            The statuses
	 */
	public void setStatuses(Vector<EPPDomainStatus> aStatuses) {
		statuses = aStatuses;
	}

	/**
	 * Encodes <code>&lt;domain:infData&gt;</code>.
	 * 
	 * @param aDocument
	 *            Document used to create the element
	 * @return The infData element
	 * @exception EPPEncodeException
	 *                The name is not set
	 */
	protected Element doEncode(Document aDocument) throws EPPEncodeException {
		if (name == null) {
			throw new EPPEncodeException("EPPDomainInfoResp: required attribute name is not set");
		}
		Element root = aDocument.createElementNS(EPPDomainMapFactory.NS, ELM_NAME);
		root.setAttribute("xmlns:" + EPPDomainMapFactory.NS_PREFIX,
				EPPDomainMapFactory.NS);
		EPPUtil.encodeString(aDocument, root, name, EPPDomainMapFactory.NS,
				EPPDomainCmd.ELM_DOMAIN_NAME);
		EPPUtil.encodeCompVector(aDocument, root, statuses);
		return root;
	}

	/**
	 * Decodes <code>&lt;domain:infData&gt;</code>.
	 * 
	 * @param aElement
	 *            The infData element
	 * @exception EPPDecodeException
	 *                Unable to decode
	 */
	protected void doDecode(Element aElement) throws EPPDecodeException {
		name = EPPUtil.decodeString(aElement, EPPDomainMapFactory.NS,
				EPPDomainCmd.ELM_DOMAIN_NAME);
		statuses = EPPUtil.decodeCompVector(aElement, EPPDomainMapFactory.NS,
				EPPDomainStatus.ELM_NAME, EPPDomainStatus.class);
	}

	/**
	 * Compares the response state, the name and the statuses.
	 * 
	 * @param aObject
	 *            Object to compare with
	 * @return <code>true</code> when equal
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPDomainInfoResp) || !super.equals(aObject)) {
			return false;
		}
		EPPDomainInfoResp theComp = (EPPDomainInfoResp) aObject;
		return EqualityUtil.equals(name, theComp.name)
				&& EPPUtil.equalVectors(statuses, theComp.statuses);
	}

	/**
	 * Creates a copy of the response, with a copy of its statuses.
	 * 
	 * @return The copy
	 */
	public Object clone() throws CloneNotSupportedException {
		EPPDomainInfoResp clone = (EPPDomainInfoResp) super.clone();
		if (statuses != null) {
			clone.statuses = new Vector<EPPDomainStatus>();
			for (EPPDomainStatus theStatus : statuses) {
				clone.statuses.addElement((EPPDomainStatus) theStatus.clone());
			}
		}
		return clone;
	}
}
