package com.fentelor.epp.codec.gen;

import org.w3c.dom.Element;

/**
 * Creates the commands and responses of one object mapping from their mapping elements.
 */
public abstract class EPPMapFactory {

	/**
	 * Creates the command for a mapping element.
	 * 
	 * @param aMapElement
	 *            The mapping element inside the command verb
	 * @return A new, empty command to decode the element into
	 * @exception EPPCodecException
	 *                The element is no command of this mapping
	 */
	public abstract EPPCommand createCommand(Element aMapElement)
			throws EPPCodecException;

	/**
	 * Creates the response for a mapping element.
	 * 
	 * @param aMapElement
	 *            The first element of the response's resData
	 * @return A new, empty response to decode into
	 * @exception EPPCodecException
	 *                The element is no response of this mapping
	 */
	public abstract EPPResponse createResponse(Element aMapElement)
			throws EPPCodecException;

	/**
	 * Gets the service of this mapping.
	 * 
	 * @return The service
	 */
	public abstract EPPService getService();
}
