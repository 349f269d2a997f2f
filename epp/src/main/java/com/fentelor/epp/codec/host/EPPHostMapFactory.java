package com.fentelor.epp.codec.host;

import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPCommand;
import com.fentelor.epp.codec.gen.EPPMapFactory;
import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.gen.EPPService;

import org.w3c.dom.Element;

/**
 * Creates the host commands (RFC 5732) by their local name, and the info response.
 */
public class EPPHostMapFactory extends EPPMapFactory {

	/**
	 * Host mapping namespace
	 */
	public static final String NS = "urn:ietf:params:xml:ns:host-1.0";

	/**
	 * Host mapping namespace prefix
	 */
	public static final String NS_PREFIX = "host";

	private EPPService service = new EPPService(NS_PREFIX, NS);

	/**
	 * Creates the host command of a mapping element.
	 * 
	 * @param aMapElement
	 *            The mapping element
	 * @return A new, empty command
	 * @exception EPPCodecException
	 *                The element is no host command
	 */
	public EPPCommand createCommand(Element aMapElement) throws EPPCodecException {
		switch (aMapElement.getLocalName()) {
		case "create":
			return new EPPHostCreateCmd();
		case "delete":
			return new EPPHostDeleteCmd();
		case "info":
			return new EPPHostInfoCmd();
		case "update":
			return new EPPHostUpdateCmd();
		default:
			throw new EPPCodecException("Invalid host command type "
					+ aMapElement.getLocalName());
		}
	}

	/**
	 * Creates the host response of a mapping element.
	 * 
	 * @param aMapElement
	 *            The first element of resData
	 * @return A new, empty response
	 * @exception EPPCodecException
	 *                The element is no host response
	 */
	public EPPResponse createResponse(Element aMapElement) throws EPPCodecException {
		if ("infData".equals(aMapElement.getLocalName())) {
			return new EPPHostInfoResp();
		}
		throw new EPPCodecException("Invalid host response type "
				+ aMapElement.getLocalName());
	}

	/**
	 * Gets the host service.
	 * 
	 * @return The service
	 */
	public EPPService getService() {
		return service;
	}
}
