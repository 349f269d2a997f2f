package com.fentelor.epp.codec.gen;

import org.w3c.dom.Element;

/**
 * Creates the extensions of one EPP extension namespace from their elements.
 */
public abstract class EPPExtFactory {

	/**
	 * Creates the command or response extension for an element.
	 * 
	 * @param aExtensionElm
	 *            The extension element
	 * @return A new, empty extension to decode the element into
	 * @exception EPPCodecException
	 *                The element is no extension of this factory
	 */
	public abstract EPPCodecComponent createExtension(Element aExtensionElm)
			throws EPPCodecException;

	/**
	 * Creates the protocol extension for an element.
	 * 
	 * @param aExtensionElm
	 *            The extension element
	 * @return A new, empty protocol extension
	 * @exception EPPCodecException
	 *                The element is no protocol extension of this factory
	 */
	public abstract EPPProtocolExtension createProtocolExtension(
			Element aExtensionElm) throws EPPCodecException;

	/**
	 * Gets the service of this extension.
	 * 
	 * @return The service
	 */
	public abstract EPPService getService();
}
