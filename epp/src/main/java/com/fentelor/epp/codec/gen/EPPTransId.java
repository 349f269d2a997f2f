package com.fentelor.epp.codec.gen;

import com.fentelor.epp.util.EqualityUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The transaction identifiers of a response, <code>&lt;trID&gt;</code> with the client's
 * <code>&lt;clTRID&gt;</code> and the server's <code>&lt;svTRID&gt;</code>.
 */
public class EPPTransId implements EPPCodecComponent {

	private static final long serialVersionUID = 1L;

	/**
	 * XML local name of the transaction identifiers
	 */
	public static final String ELM_NAME = "trID";

	static final String ELM_CLIENT_TRANS_ID = "clTRID";

	static final String ELM_SERVER_TRANS_ID = "svTRID";

	private String clientTransId;

	private String serverTransId;

	/**
	 * Creates empty transaction identifiers, to decode into.
	 */
	public EPPTransId() {
	}

	/**
	 * Creates the transaction identifiers.
	 * 
	 * @param aClientTransId
	 *            Client transaction id, may be null
	 * @param aServerTransId
	 *            Server transaction id
	 */
	public EPPTransId(String aClientTransId, String aServerTransId) {
		clientTransId = aClientTransId;
		serverTransId = aServerTransId;
	}

	/**
	 * Gets the client transaction id.
	 * 
	 * @return The client transaction id, or null
	 */
	public String getClientTransId() {
		return clientTransId;
	}

	/**
	 * Gets the server transaction id.
	 * 
	 * @return The server transaction id
	 */
	public String getServerTransId() {
		return serverTransId;
	}

	/**
	 * Encodes the <code>&lt;trID&gt;</code> element.
	 * 
	 * @param aDocument
	 *            Document used to create the element.
	 * @return The <code>&lt;trID&gt;</code> element
	 * @exception EPPEncodeException
	 *                The server transaction id is not set
	 */
	public Element encode(Document aDocument) throws EPPEncodeException {
		if (serverTransId == null) {
			throw new EPPEncodeException("EPPTransId: server transaction id is not set");
		}
		Element root = aDocument.createElementNS(EPPCodec.NS, ELM_NAME);
		EPPUtil.encodeString(aDocument, root, clientTransId, EPPCodec.NS,
				ELM_CLIENT_TRANS_ID);
		EPPUtil.encodeString(aDocument, root, serverTransId, EPPCodec.NS,
				ELM_SERVER_TRANS_ID);
		return root;
	}

	/**
	 * Decodes the <code>&lt;trID&gt;</code> element.
	 * 
	 * @param aElement
	 *            The <code>&lt;trID&gt;</code> element
	 * @exception EPPDecodeException
	 *                Unable to decode the element
	 */
	public void decode(Element aElement) throws EPPDecodeException {
		clientTransId = EPPUtil.decodeString(aElement, EPPCodec.NS,
				ELM_CLIENT_TRANS_ID);
		serverTransId = EPPUtil.decodeString(aElement, EPPCodec.NS,
				ELM_SERVER_TRANS_ID);
	}

	/**
	 * Compares both transaction ids.
	 * 
	 * @param aObject
	 *            Object to compare with
	 * @return <code>true</code> when both ids are equal
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPTransId)) {
			return false;
		}
		EPPTransId theComp = (EPPTransId) aObject;
		return EqualityUtil.equals(clientTransId, theComp.clientTransId)
				&& EqualityUtil.equals(serverTransId, theComp.serverTransId);
	}

	/**
	 * Gets a hash code from both transaction ids.
	 * 
	 * @return The hash code
	 */
	public int hashCode() {
		return java.util.Objects.hash(clientTransId, serverTransId);
	}

	/**
	 * Creates a copy of this component.
	 * 
	 * @return The copy
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Methods returns a String representation of the component.
	 * 
	 * @return String representation of the component.
	 */
	public String toString() {
		return EPPUtil.toString(this);
	}
}
