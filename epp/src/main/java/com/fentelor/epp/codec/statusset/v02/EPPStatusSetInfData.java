package com.fentelor.epp.codec.statusset.v02;

import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The statusSet-0.2 infData extension: a list of status sets, each an
 * {@link EPPStatusSetData}.
 */
public class EPPStatusSetInfData implements EPPCodecComponent {

	private static final long serialVersionUID = 1L;

	private static Logger cat = LoggerFactory.getLogger(EPPStatusSetInfData.class);

	/**
	 * Element local name
	 */
	public static final String ELM_LOCALNAME = "infData";

	/**
	 * Qualified element name
	 */
	public static final String ELM_NAME = EPPStatusSetExtFactory.NS_PREFIX + ":" + ELM_LOCALNAME;

	private List<EPPStatusSetData> statusSets = new ArrayList<EPPStatusSetData>();

	/**
	 * Construct empty EPPStatusSetInfData (message).
	 */
	public EPPStatusSetInfData() {
	}

	/**
	 * @return <code>true</code> when there is a status set
	 */
	public boolean hasStatusSets() {
		return !statusSets.isEmpty();
	}

	/**
	 * @return the status sets (the live list)
	 */
	public List<EPPStatusSetData> getStatusSets() {
		return statusSets;
	}

	/**
	 * Appends a status set; null is ignored.
	 * 
	 * @param aStatusSet
	 *            The status set
	 */
	public void addStatusSet(EPPStatusSetData aStatusSet) {
		if (aStatusSet != null) {
			statusSets.add(aStatusSet);
		}
	}

	/**
	 * Replaces the status sets; null clears them.
	 * 
	 * @param aStatusSets
	 *            The status sets
	 */
	public void setStatusSets(List<EPPStatusSetData> aStatusSets) {
		statusSets = aStatusSets == null ? new ArrayList<EPPStatusSetData>() : aStatusSets;
	}

	/**
	 * Encodes the infData element with its status sets.
	 * 
	 * @param aDocument
	 *            Target document for this encoding
	 * @return The element
	 * @throws EPPEncodeException
	 *             Unable to encode message contents to XML.
	 */
	public Element encode(Document aDocument) throws EPPEncodeException {
		Element root = aDocument.createElementNS(EPPStatusSetExtFactory.NS, ELM_NAME);
		EPPUtil.encodeCompList(aDocument, root, statusSets);
		return root;
	}

	/**
	 * Decodes the status sets.
	 * 
	 * @param aElement
	 *            Root statusSet-0.2 DOM element of the message
	 * @throws EPPDecodeException
	 *             Unable to decode XML to message object contents.
	 */
	public void decode(Element aElement) throws EPPDecodeException {
		statusSets = EPPUtil.decodeCompList(aElement, EPPStatusSetExtFactory.NS,
				EPPStatusSetData.ELM_NAME, EPPStatusSetData.class);
	}

	/**
	 * Equal if the status sets are.
	 * 
	 * @param aObject
	 *            Object to compare to this for equality
	 * @return <code>true</code> if equal
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPStatusSetInfData)
				|| !EPPUtil.equalLists(statusSets, ((EPPStatusSetInfData) aObject).statusSets)) {
			cat.error("EPPStatusSetInfData.equals(): statusSets not equal");
			return false;
		}
		return true;
	}

	/**
	 * Deep copy of the status sets.
	 * 
	 * @return Typed clone of the instance.
	 */
	public Object clone() throws CloneNotSupportedException {
		EPPStatusSetInfData theClone = (EPPStatusSetInfData) super.clone();
		theClone.statusSets = new ArrayList<EPPStatusSetData>();
		for (EPPStatusSetData theStatusSet : statusSets) {
			theClone.statusSets.add((EPPStatusSetData) theStatusSet.clone());
		}
		return theClone;
	}

	/**
	 * Gets a string representation of this object.
	 * 
	 * @return String representing this object's fields
	 */
	public String toString() {
		return EPPUtil.toString(this);
	}

	/**
	 * Get the namespace for this instance.
	 * 
	 * @return statusSet-0.2 namespace.
	 */
	public String getNamespace() {
		return EPPStatusSetExtFactory.NS;
	}
}
