package com.fentelor.epp.codec.statusset.v02;

import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.util.EqualityUtil;

import java.security.InvalidParameterException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The statusSet-0.2 info extension,
 * <code>&lt;statusSet:info sets="assigned"/&gt;</code> or <code>sets="all"</code>; an absent
 * attribute means assigned. As in 0.1, only the sets attribute is encoded and compared.
 */
public class EPPStatusSetInfo extends EPPStatusSetAuthTokenList {

	private static final long serialVersionUID = 1L;

	private static Logger cat = LoggerFactory.getLogger(EPPStatusSetInfo.class);

	/**
	 * Element local name
	 */
	public static final String ELM_LOCALNAME = "info";

	/**
	 * Qualified element name
	 */
	public static final String ELM_NAME = EPPStatusSetExtFactory.NS_PREFIX + ":" + ELM_LOCALNAME;

	private static final String ATTR_SETS = "sets";

	/**
	 * Values of the <code>sets</code> attribute.
	 */
	public enum Sets {
		/** Only the assigned status sets. */
		ASSIGNED("assigned"),
		/** All status sets. */
		ALL("all");

		private final String setsStr;

		Sets(String aSetsStr) {
			setsStr = aSetsStr;
		}

		/**
		 * Gets the value of an attribute text, matched exactly.
		 * 
		 * @param aString
		 *            <code>assigned</code> or <code>all</code>
		 * @return The value
		 * @exception InvalidParameterException
		 *                Any other text
		 */
		public static Sets getSets(String aString) {
			for (Sets theSets : values()) {
				if (theSets.setsStr.equals(aString)) {
					return theSets;
				}
			}
			throw new InvalidParameterException("Sets enum value of " + aString + " is not valid.");
		}

		/**
		 * @return the attribute text
		 */
		public String toString() {
			return setsStr;
		}
	}

	private Sets sets = Sets.ASSIGNED;

	@Override
	protected String getLocalName() {
		return ELM_LOCALNAME;
	}

	/**
	 * Construct an info asking for the assigned sets.
	 */
	public EPPStatusSetInfo() {
	}

	/**
	 * Construct an info asking for the given sets.
	 * 
	 * @param aSets
	 *            The sets
	 */
	public EPPStatusSetInfo(Sets aSets) {
		sets = aSets;
	}

	/**
	 * @return the sets
	 */
	public Sets getSets() {
		return sets;
	}

	/**
	 * @param aSets
	 *            the sets to set
	 */
	public void setSets(Sets aSets) {
		sets = aSets;
	}

	/**
	 * Encodes the info element with its sets attribute.
	 * 
	 * @param aDocument
	 *            Target document for this encoding
	 * @return The element
	 * @throws EPPEncodeException
	 *             Unable to encode message contents to XML.
	 */
	public Element encode(Document aDocument) throws EPPEncodeException {
		Element root = aDocument.createElementNS(EPPStatusSetExtFactory.NS, ELM_NAME);
		root.setAttribute(ATTR_SETS, sets.toString());
		return root;
	}

	/**
	 * Decodes the sets attribute.
	 * 
	 * @param aElement
	 *            Root statusSet-0.2 DOM element of the message
	 * @throws EPPDecodeException
	 *             Unable to decode XML to message object contents.
	 */
	public void decode(Element aElement) throws EPPDecodeException {
		String theSets = aElement.getAttribute(ATTR_SETS);
		try {
			sets = theSets.isEmpty() ? Sets.ASSIGNED : Sets.getSets(theSets);
		} catch (InvalidParameterException e) {
			throw new EPPDecodeException(e.getMessage());
		}
	}

	/**
	 * Equal if the sets are.
	 * 
	 * @param aObject
	 *            Object to compare to this for equality
	 * @return <code>true</code> if equal
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPStatusSetInfo)
				|| !EqualityUtil.equals(sets, ((EPPStatusSetInfo) aObject).sets)) {
			cat.error("EPPStatusSetInfo.equals(): sets not equal");
			return false;
		}
		return true;
	}
}
