package com.fentelor.epp.codec.gen;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Turns EPP messages into EPP documents and back, and EPP documents into XML bytes and back.
 */
public class EPPCodec {

	/**
	 * The EPP namespace of RFC 5730
	 */
	public static final String NS = "urn:ietf:params:xml:ns:epp-1.0";

	/**
	 * XML local name of the document root
	 */
	public static final String ELM_ROOT = "epp";

	private static final EPPCodec instance = new EPPCodec();

	/**
	 * Gets the single instance.
	 * 
	 * @return The codec
	 */
	public static EPPCodec getInstance() {
		return instance;
	}

	/**
	 * Encodes a command or response into an EPP document.
	 * 
	 * @param aMessage
	 *            An <code>EPPCommand</code> or <code>EPPResponse</code>
	 * @return The document with the <code>&lt;epp&gt;</code> root
	 * @exception EPPEncodeException
	 *                Unable to encode the message
	 */
	public Document encode(EPPCodecComponent aMessage) throws EPPEncodeException {
		Document theDocument;
		try {
			theDocument = newBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new EPPEncodeException("EPPCodec: " + e);
		}
		Element theRoot = theDocument.createElementNS(NS, ELM_ROOT);
		theRoot.setAttribute("xmlns", NS);
		theDocument.appendChild(theRoot);
		theRoot.appendChild(aMessage.encode(theDocument));
		return theDocument;
	}

	/**
	 * Decodes an EPP document into its command or response.
	 * 
	 * @param aDocument
	 *            The EPP document
	 * @return The decoded <code>EPPCommand</code> or <code>EPPResponse</code>
	 * @exception EPPDecodeException
	 *                The document is no EPP command or response, or no factory serves its
	 *                mapping
	 */
	public EPPCodecComponent decode(Document aDocument) throws EPPDecodeException {
		Element theRoot = aDocument.getDocumentElement();
		if (theRoot == null || !NS.equals(theRoot.getNamespaceURI())
				|| !ELM_ROOT.equals(theRoot.getLocalName())) {
			throw new EPPDecodeException("EPPCodec: no epp root element");
		}
		Element theMessage = EPPUtil.getFirstElementChild(theRoot);
		if (theMessage == null) {
			throw new EPPDecodeException("EPPCodec: empty epp element");
		}
		EPPCodecComponent theComp;
		try {
			if (EPPCommand.ELM_NAME.equals(theMessage.getLocalName())) {
				Element theVerb = EPPUtil.getFirstElementChild(theMessage);
				Element theMapping = theVerb == null ? null : EPPUtil
						.getFirstElementChild(theVerb);
				if (theMapping == null) {
					throw new EPPDecodeException("EPPCodec: command without mapping");
				}
				theComp = EPPFactory.getInstance().createCommand(theMapping);
			} else if (EPPResponse.ELM_NAME.equals(theMessage.getLocalName())) {
				Element theResData = EPPUtil.getElementByTagName(theMessage,
						EPPResponse.ELM_RES_DATA);
				Element theMapping = theResData == null ? null : EPPUtil
						.getFirstElementChild(theResData);
				theComp = theMapping == null ? new EPPResponse() : EPPFactory
						.getInstance().createResponse(theMapping);
			} else {
				throw new EPPDecodeException("EPPCodec: unknown message "
						+ theMessage.getLocalName());
			}
		} catch (EPPDecodeException e) {
			throw e;
		} catch (EPPCodecException e) {
			throw new EPPDecodeException(e.getMessage());
		}
		theComp.decode(theMessage);
		return theComp;
	}

	/**
	 * Writes an EPP document as UTF-8 XML.
	 * 
	 * @param aDocument
	 *            The document
	 * @return The XML bytes
	 * @exception EPPEncodeException
	 *                Unable to write the document
	 */
	public byte[] toBytes(Document aDocument) throws EPPEncodeException {
		try {
			Transformer theTransformer = TransformerFactory.newInstance()
					.newTransformer();
			theTransformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			theTransformer.setOutputProperty(OutputKeys.STANDALONE, "no");
			ByteArrayOutputStream theOut = new ByteArrayOutputStream();
			theTransformer.transform(new DOMSource(aDocument), new StreamResult(
					theOut));
			return theOut.toByteArray();
		} catch (TransformerException e) {
			throw new EPPEncodeException("EPPCodec: " + e);
		}
	}

	/**
	 * Parses XML bytes into a document, namespace aware.
	 * 
	 * @param aXml
	 *            The XML bytes
	 * @return The document
	 * @exception EPPDecodeException
	 *                The bytes are no well-formed XML
	 */
	public Document parse(byte[] aXml) throws EPPDecodeException {
		try {
			return newBuilder().parse(new ByteArrayInputStream(aXml));
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new EPPDecodeException("EPPCodec: cannot parse XML: " + e);
		}
	}

	private static DocumentBuilder newBuilder() throws ParserConfigurationException {
		DocumentBuilderFactory theFactory = DocumentBuilderFactory.newInstance();
		theFactory.setNamespaceAware(true);
		theFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		return theFactory.newDocumentBuilder();
	}
}
