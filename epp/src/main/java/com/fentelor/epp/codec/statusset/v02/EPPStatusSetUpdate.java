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
 * The statusSet-0.2 update extension: the names of the status sets to add and to remove,
 * <code>&lt;statusSet:update&gt;[&lt;statusSet:add&gt;&lt;statusSet:statusSet&gt;name&lt;/statusSet:statusSet&gt;...&lt;/statusSet:add&gt;]
 * [&lt;statusSet:rem&gt;...&lt;/statusSet:rem&gt;]&lt;/statusSet:update&gt;</code>.
 */
public class EPPStatusSetUpdate implements EPPCodecComponent {

	private static final long serialVersionUID = 1L;

	private static Logger cat = LoggerFactory.getLogger(EPPStatusSetUpdate.class);

	/**
	 * XML name of the update element
	 */
	public static final String ELM_NAME = EPPStatusSetExtFactory.NS_PREFIX + ":update";

	private static final String ELM_ADD = "add";
	private static final String ELM_REM = "rem";
	private static final String ELM_STATUSSET = "statusSet";

	private List<String> addSets = new ArrayList<String>();

	private List<String> remSets = new ArrayList<String>();

	/**
	 * Creates an empty update, to decode into.
	 */
	public EPPStatusSetUpdate() {
	}

	/**
	 * Creates an update.
	 * 
	 * @param aAddSets
	 *            Names of the status sets to add, may be null
	 * @param aRemSets
	 *            Names of the status sets to remove, may be null
	 */
	public EPPStatusSetUpdate(List<String> aAddSets, List<String> aRemSets) {
		addSets = aAddSets == null ? new ArrayList<String>() : aAddSets;
		remSets = aRemSets == null ? new ArrayList<String>() : aRemSets;
	}

	/**
	 * @return names of the status sets to add (the live list)
	 */
	public List<String> getAddSets() {
		return addSets;
	}

	/**
	 * @return names of the status sets to remove (the live list)
	 */
	public List<String> getRemSets() {
		return remSets;
	}

	/**
	 * Encodes the update element; an empty add or rem list writes no element.
	 * 
	 * @param aDocument
	 *            Document used to create the element
	 * @return The update element
	 * @exception EPPEncodeException
	 *                Unable to encode
	 */
	public Element encode(Document aDocument) throws EPPEncodeException {
		Element root = aDocument.createElementNS(EPPStatusSetExtFactory.NS, ELM_NAME);
		encodeSets(aDocument, root, ELM_ADD, addSets);
		encodeSets(aDocument, root, ELM_REM, remSets);
		return root;
	}

	private static void encodeSets(Document aDocument, Element aRoot, String aName,
			List<String> aSets) {
		if (aSets.isEmpty()) {
			return;
		}
		String thePrefix = EPPStatusSetExtFactory.NS_PREFIX + ":";
		Element theElement = aDocument.createElementNS(EPPStatusSetExtFactory.NS, thePrefix + aName);
		EPPUtil.encodeStringList(aDocument, theElement, aSets, EPPStatusSetExtFactory.NS,
				thePrefix + ELM_STATUSSET);
		aRoot.appendChild(theElement);
	}

	/**
	 * Decodes the update element.
	 * 
	 * @param aElement
	 *            The update element
	 * @exception EPPDecodeException
	 *                Unable to decode
	 */
	public void decode(Element aElement) throws EPPDecodeException {
		addSets = decodeSets(aElement, ELM_ADD);
		remSets = decodeSets(aElement, ELM_REM);
	}

	private static List<String> decodeSets(Element aElement, String aName) {
		List<String> theSets = new ArrayList<String>();
		for (Element theElement : EPPUtil.getElementsByName(aElement, EPPStatusSetExtFactory.NS,
				aName)) {
			theSets.addAll(EPPUtil.decodeList(theElement, EPPStatusSetExtFactory.NS, ELM_STATUSSET));
		}
		return theSets;
	}

	/**
	 * Compares the add and rem lists.
	 * 
	 * @param aObject
	 *            Object to compare with
	 * @return <code>true</code> when equal
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPStatusSetUpdate)) {
			cat.error("EPPStatusSetUpdate.equals(): not EPPStatusSetUpdate instance");
			return false;
		}
		EPPStatusSetUpdate other = (EPPStatusSetUpdate) aObject;
		if (!EPPUtil.equalLists(addSets, other.addSets)
				|| !EPPUtil.equalLists(remSets, other.remSets)) {
			cat.error("EPPStatusSetUpdate.equals(): add or rem sets not equal");
			return false;
		}
		return true;
	}

	/**
	 * Gets a hash code from the lists.
	 * 
	 * @return The hash code
	 */
	public int hashCode() {
		return addSets.hashCode() * 31 + remSets.hashCode();
	}

	/**
	 * Creates a deep copy of the update.
	 * 
	 * @return The copy
	 */
	public Object clone() throws CloneNotSupportedException {
		EPPStatusSetUpdate theClone = (EPPStatusSetUpdate) super.clone();
		theClone.addSets = new ArrayList<String>(addSets);
		theClone.remSets = new ArrayList<String>(remSets);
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
	 * Get the namespace for this instance
	 * 
	 * @return Namespace for statusSet-0.2
	 */
	public String getNamespace() {
		return EPPStatusSetExtFactory.NS;
	}
}
