package com.fentelor.epp.codec.statusset.v01;

import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A status set of a statusSet-0.1 infData, e.g.
 * <code>&lt;statusSet:statusSet type="client" authTokenUsed="true" inherited="false"
 * assigned="true"&gt;&lt;statusSet:name&gt;Registrar Lock&lt;/statusSet:name&gt;
 * [&lt;statusSet:crDate&gt;...&lt;/statusSet:crDate&gt;]
 * &lt;statusSet:status&gt;clientUpdateProhibited&lt;/statusSet:status&gt;...&lt;/statusSet:statusSet&gt;</code>.
 */
public class EPPStatusSet implements EPPCodecComponent {

	private static final long serialVersionUID = 1L;

	private static Logger cat = LoggerFactory.getLogger(EPPStatusSet.class);

	/**
	 * XML name of the status set element
	 */
	public static final String ELM_NAME = EPPStatusSetExtFactory.NS_PREFIX + ":statusSet";

	private static final String ELM_SET_NAME = "name";
	private static final String ELM_CRDATE = "crDate";
	private static final String ELM_STATUS = "status";
	private static final String ATTR_TYPE = "type";
	private static final String ATTR_AUTHTOKENUSED = "authTokenUsed";
	private static final String ATTR_INHERITED = "inherited";
	private static final String ATTR_ASSIGNED = "assigned";

	/**
	 * Who sets the statuses of a set.
	 */
	public enum Type {
		/** Set by the client (registrar). */
		CLIENT("client"),
		/** Set by the server (registry). */
		SERVER("server");

		private final String typeStr;

		Type(String aTypeStr) {
			typeStr = aTypeStr;
		}

		/**
		 * Gets the type of an attribute value.
		 * 
		 * @param aString
		 *            <code>client</code> or <code>server</code>
		 * @return The type
		 * @exception EPPDecodeException
		 *                Any other value
		 */
		public static Type getType(String aString) throws EPPDecodeException {
			for (Type theType : values()) {
				if (theType.typeStr.equals(aString)) {
					return theType;
				}
			}
			throw new EPPDecodeException("Invalid status set type " + aString);
		}

		/**
		 * Gets the attribute value.
		 * 
		 * @return <code>client</code> or <code>server</code>
		 */
		public String toString() {
			return typeStr;
		}
	}

	private String name;

	private Type type;

	private boolean authTokenUsed;

	private boolean inherited;

	private boolean assigned;

	private Date createdDate;

	private List<String> statuses = new ArrayList<String>();

	/**
	 * Creates an empty status set, to decode into.
	 */
	public EPPStatusSet() {
	}

	/**
	 * Creates a status set.
	 * 
	 * @param aName
	 *            The set's name
	 * @param aType
	 *            The set's type
	 */
	public EPPStatusSet(String aName, Type aType) {
		name = aName;
		type = aType;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param aName
	 *            the name
	 */
	public void setName(String aName) {
		name = aName;
	}

	/**
	 * @return the type
	 */
	public Type getType() {
		return type;
	}

	/**
	 * @param aType
	 *            the type
	 */
	public void setType(Type aType) {
		type = aType;
	}

	/**
	 * @return whether an authorization token is used
	 */
	public boolean isAuthTokenUsed() {
		return authTokenUsed;
	}

	/**
	 * @param aAuthTokenUsed
	 *            whether an authorization token is used
	 */
	public void setAuthTokenUsed(boolean aAuthTokenUsed) {
		authTokenUsed = aAuthTokenUsed;
	}

	/**
	 * @return whether the set is inherited
	 */
	public boolean isInherited() {
		return inherited;
	}

	/**
	 * @param aInherited
	 *            whether the set is inherited
	 */
	public void setInherited(boolean aInherited) {
		inherited = aInherited;
	}

	/**
	 * @return whether the set is assigned
	 */
	public boolean isAssigned() {
		return assigned;
	}

	/**
	 * @param aAssigned
	 *            whether the set is assigned
	 */
	public void setAssigned(boolean aAssigned) {
		assigned = aAssigned;
	}

	/**
	 * @return the created date, or null
	 */
	public Date getCreatedDate() {
		return createdDate;
	}

	/**
	 * @param aCreatedDate
	 *            the created date, may be null
	 */
	public void setCreatedDate(Date aCreatedDate) {
		createdDate = aCreatedDate;
	}

	/**
	 * @return the statuses (the live list)
	 */
	public List<String> getStatuses() {
		return statuses;
	}

	/**
	 * @param aStatuses
	 *            the statuses; null clears them
	 */
	public void setStatuses(List<String> aStatuses) {
		statuses = aStatuses == null ? new ArrayList<String>() : aStatuses;
	}

	/**
	 * Appends a status.
	 * 
	 * @param aStatus
	 *            the status, such as <code>clientUpdateProhibited</code>
	 */
	public void addStatus(String aStatus) {
		statuses.add(aStatus);
	}

	/**
	 * Encodes the status set element.
	 * 
	 * @param aDocument
	 *            Document used to create the element
	 * @return The status set element
	 * @exception EPPEncodeException
	 *                Name or type not set
	 */
	public Element encode(Document aDocument) throws EPPEncodeException {
		validateState();
		Element root = aDocument.createElementNS(EPPStatusSetExtFactory.NS, ELM_NAME);
		root.setAttribute(ATTR_TYPE, type.toString());
		root.setAttribute(ATTR_AUTHTOKENUSED, Boolean.toString(authTokenUsed));
		root.setAttribute(ATTR_INHERITED, Boolean.toString(inherited));
		root.setAttribute(ATTR_ASSIGNED, Boolean.toString(assigned));
		String thePrefix = EPPStatusSetExtFactory.NS_PREFIX + ":";
		EPPUtil.encodeString(aDocument, root, name, EPPStatusSetExtFactory.NS, thePrefix + ELM_SET_NAME);
		EPPUtil.encodeTimeInstant(aDocument, root, createdDate, EPPStatusSetExtFactory.NS,
				thePrefix + ELM_CRDATE);
		EPPUtil.encodeStringList(aDocument, root, statuses, EPPStatusSetExtFactory.NS,
				thePrefix + ELM_STATUS);
		return root;
	}

	/**
	 * Decodes the status set element.
	 * 
	 * @param aElement
	 *            The status set element
	 * @exception EPPDecodeException
	 *                Unknown type or bad date
	 */
	public void decode(Element aElement) throws EPPDecodeException {
		type = Type.getType(aElement.getAttribute(ATTR_TYPE));
		authTokenUsed = decodeBoolean(aElement, ATTR_AUTHTOKENUSED);
		inherited = decodeBoolean(aElement, ATTR_INHERITED);
		assigned = decodeBoolean(aElement, ATTR_ASSIGNED);
		name = EPPUtil.decodeString(aElement, EPPStatusSetExtFactory.NS, ELM_SET_NAME);
		createdDate = EPPUtil.decodeTimeInstant(aElement, EPPStatusSetExtFactory.NS, ELM_CRDATE);
		statuses = EPPUtil.decodeList(aElement, EPPStatusSetExtFactory.NS, ELM_STATUS);
	}

	private static boolean decodeBoolean(Element aElement, String aAttr) {
		String theValue = aElement.getAttribute(aAttr);
		return theValue.equals("true") || theValue.equals("1");
	}

	private void validateState() throws EPPEncodeException {
		if (name == null || type == null) {
			throw new EPPEncodeException("EPPStatusSet: required name or type is not set");
		}
	}

	/**
	 * Compares all fields.
	 * 
	 * @param aObject
	 *            Object to compare with
	 * @return <code>true</code> when equal
	 */
	public boolean equals(Object aObject) {
		if (!(aObject instanceof EPPStatusSet)) {
			cat.error("EPPStatusSet.equals(): not EPPStatusSet instance");
			return false;
		}
		EPPStatusSet other = (EPPStatusSet) aObject;
		if (!EqualityUtil.equals(name, other.name) || type != other.type
				|| authTokenUsed != other.authTokenUsed || inherited != other.inherited
				|| assigned != other.assigned || !EqualityUtil.equals(createdDate, other.createdDate)
				|| !EPPUtil.equalLists(statuses, other.statuses)) {
			cat.error("EPPStatusSet.equals(): " + name + " not equal");
			return false;
		}
		return true;
	}

	/**
	 * Gets a hash code from the name.
	 * 
	 * @return The hash code
	 */
	public int hashCode() {
		return name == null ? 0 : name.hashCode();
	}

	/**
	 * Creates a deep copy of the status set.
	 * 
	 * @return The copy
	 */
	public Object clone() throws CloneNotSupportedException {
		EPPStatusSet theClone = (EPPStatusSet) super.clone();
		theClone.statuses = new ArrayList<String>(statuses);
		theClone.createdDate = createdDate == null ? null : (Date) createdDate.clone();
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
}
