package com.fentelor.epp.codec.domain;

import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPCommand;
import com.fentelor.epp.codec.gen.EPPMapFactory;
import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.gen.EPPService;

import org.w3c.dom.Element;

/**
 * Creates the domain commands (RFC 5731) by their local name, and the info response.
 */
public class EPPDomainMapFactory extends EPPMapFactory {

	/**
	 * Domain mapping namespace
	 */
	public static final String NS = "urn:ietf:params:xml:ns:domain-1.0";

	/**
	 * Domain mapping namespace prefix
	 */
	public static final String NS_PREFIX = "domain";

	private EPPService service = new EPPService(NS_PREFIX, NS);

	/**
	 * Creates the domain command of a mapping element.
	 * 
	 * @param aMapElement
	 *            The mapping element
	 * @return A new, empty command
	 * @exception EPPCodecException
	 *                The element is no domain command
	 */
	public EPPCommand createCommand(Element aMapElement) throws EPPCodecException {
		switch (aMapElement.getLocalName()) {
		case "create":
			return new EPPDomainCreateCmd();
		case "delete":
			return new EPPDomainDeleteCmd();
		case "info":
			return new EPPDomainInfoCmd();
		case "renew":
			return new EPPDomainRenewCmd();
		case "transfer":
			return new EPPDomainTransferCmd();
		case "update":
			return new EPPDomainUpdateCmd();
		default:
			throw new EPPCodecException("Invalid domain command type "
					+ aMapElement.getLocalName());
		}
	}

	/**
	 * Creates the domain response of a mapping element.
	 * 
	 * @param aMapElement
	 *            The first element of resData
	 * @return A new, empty response
	 * @exception EPPCodecException
	 *                The element is no domain response
	 */
	public EPPResponse createResponse(Element aMapElement) throws EPPCodecException {
		if ("infData".equals(aMapElement.getLocalName())) {
			return new EPPDomainInfoResp();
		}
		throw new EPPCodecException("Invalid domain response type "
				+ aMapElement.getLocalName());
	}

	/**
	 * Gets the domain service.
	 * 
	 * @return The service
	 */
	public EPPService getService() {
		return service;
	}
}
