package com.fentelor.epp.codec.statusset.v02;

import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPExtFactory;
import com.fentelor.epp.codec.gen.EPPProtocolExtension;
import com.fentelor.epp.codec.gen.EPPService;
import com.fentelor.epp.codec.gen.EPPUtil;

import org.w3c.dom.Element;

/**
 * Factory for creating the EPP statusSet-0.2 extension.
 */
public class EPPStatusSetExtFactory extends EPPExtFactory {

	/**
	 * EPP statusSet-0.2 namespace URI.
	 */
	public static final String NS = "urn:ietf:params:xml:ns:epp:statusSet-0.2";

	/**
	 * EPP statusSet-0.2 namespace prefix.
	 */
	public static final String NS_PREFIX = "statusSet";

	private EPPService service;

	/**
	 * Construct EPP extension factory for EPP statusSet-0.2 extension.
	 */
	public EPPStatusSetExtFactory() {
		service = new EPPService(NS_PREFIX, NS);
		service.setServiceType(1);
	}

	/**
	 * Creates an empty extension for a statusSet-0.2 element, chosen by its local name.
	 * 
	 * @param aExtensionElm
	 *            Extension DOM Element.
	 * @return newly instantiated EPPCodecComponent representing the element.
	 * @exception EPPCodecException
	 *                Unknown extension element type
	 */
	public EPPCodecComponent createExtension(Element aExtensionElm) throws EPPCodecException {
		String theLocalName = aExtensionElm.getLocalName();
		if (!NS.equals(aExtensionElm.getNamespaceURI())) {
			throw new EPPCodecException("Invalid extension type " + theLocalName);
		}
		if (theLocalName.equals(EPPUtil.getLocalName(EPPStatusSetInfo.ELM_NAME))) {
			return new EPPStatusSetInfo();
		} else if (theLocalName.equals(EPPUtil.getLocalName(EPPStatusSetInfData.ELM_NAME))) {
			return new EPPStatusSetInfData();
		} else if (theLocalName.equals(EPPUtil.getLocalName(EPPStatusSetCreate.ELM_NAME))) {
			return new EPPStatusSetCreate();
		} else if (theLocalName.equals(EPPUtil.getLocalName(EPPStatusSetDelete.ELM_NAME))) {
			return new EPPStatusSetDelete();
		} else if (theLocalName.equals(EPPUtil.getLocalName(EPPStatusSetRenew.ELM_NAME))) {
			return new EPPStatusSetRenew();
		} else if (theLocalName.equals(EPPUtil.getLocalName(EPPStatusSetTransfer.ELM_NAME))) {
			return new EPPStatusSetTransfer();
		} else if (theLocalName.equals(EPPUtil.getLocalName(EPPStatusSetUpdate.ELM_NAME))) {
			return new EPPStatusSetUpdate();
		}
		throw new EPPCodecException("Invalid extension element " + theLocalName);
	}

	/**
	 * Always refuses: protocol extensions are not supported.
	 * 
	 * @param aExtensionElm
	 *            Protocol extension DOM Element.
	 * @return never returns normally.
	 * @exception EPPCodecException
	 *                Always
	 */
	public EPPProtocolExtension createProtocolExtension(Element aExtensionElm)
			throws EPPCodecException {
		throw new EPPCodecException("EPPStatusSetExtFactory.createProtocolExtension: "
				+ "Protocol extensions not supported");
	}

	/**
	 * Gets the EPPService object for the EPP statusSet-0.2.
	 * 
	 * @return statusSet-0.2 extension service description.
	 */
	public EPPService getService() {
		return service;
	}
}
