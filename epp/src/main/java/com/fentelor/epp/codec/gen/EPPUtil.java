package com.fentelor.epp.codec.gen;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Static helpers that encode and decode the common parts of EPP components. A name, qualified or
 * local, matches a direct child element by its local part and the namespace URI given.
 */
public class EPPUtil {

	/**
	 * dateTime in UTC with milliseconds, such as 2026-06-03T09:00:00.000Z
	 */
	private static final DateTimeFormatter TIME_INSTANT_FORMAT = DateTimeFormatter
			.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

	private EPPUtil() {
	}

	/**
	 * Gets the local part of a qualified name.
	 * 
	 * @param aQName
	 *            A name such as <code>statusSet:info</code>
	 * @return The part after the colon, or the name itself when it has none
	 */
	public static String getLocalName(String aQName) {
		return aQName.substring(aQName.indexOf(':') + 1);
	}

	/**
	 * Gives the class name and the field values of an object, found by reflection.
	 * 
	 * @param aObject
	 *            The object
	 * @return The text
	 */
	public static String toString(Object aObject) {
		if (aObject == null) {
			return "null";
		}
		StringBuilder theText = new StringBuilder(aObject.getClass()
				.getSimpleName()).append(" {");
		String theSep = " ";
		for (Class<?> theClass = aObject.getClass(); theClass != null
				&& theClass != Object.class; theClass = theClass.getSuperclass()) {
			for (Field theField : theClass.getDeclaredFields()) {
				if (Modifier.isStatic(theField.getModifiers())) {
					continue;
				}
				Object theValue;
				try {
					theField.setAccessible(true);
					theValue = theField.get(aObject);
				} catch (RuntimeException | IllegalAccessException e) {
					theValue = "?";
				}
				theText.append(theSep).append(theField.getName()).append('=')
						.append(theValue);
				theSep = ", ";
			}
		}
		return theText.append(" }").toString();
	}

	/**
	 * Gets the direct child elements of an element.
	 * 
	 * @param aElement
	 *            The parent
	 * @return The child elements, in order
	 */
	public static List<Element> getElementChildren(Element aElement) {
		List<Element> theChildren = new ArrayList<Element>();
		for (Node theNode = aElement.getFirstChild(); theNode != null; theNode = theNode
				.getNextSibling()) {
			if (theNode.getNodeType() == Node.ELEMENT_NODE) {
				theChildren.add((Element) theNode);
			}
		}
		return theChildren;
	}

	/**
	 * Gets the first direct child element.
	 * 
	 * @param aElement
	 *            The parent
	 * @return The first child element, or null
	 */
	public static Element getFirstElementChild(Element aElement) {
		List<Element> theChildren = getElementChildren(aElement);
		return theChildren.isEmpty() ? null : theChildren.get(0);
	}

	/**
	 * Gets the first direct child element of a tag name.
	 * 
	 * @param aElement
	 *            The parent
	 * @param aTagName
	 *            The tag name, as written, such as <code>clsitem:bidHist</code>
	 * @return The element, or null
	 */
	public static Element getElementByTagName(Element aElement, String aTagName) {
		for (Element theChild : getElementChildren(aElement)) {
			if (theChild.getTagName().equals(aTagName)) {
				return theChild;
			}
		}
		return null;
	}

	/**
	 * Gets the direct child elements that match a namespace and a name.
	 * 
	 * @param aElement
	 *            The parent
	 * @param aNS
	 *            The namespace URI
	 * @param aName
	 *            The name, qualified or local
	 * @return The matching elements, in order
	 */
	public static List<Element> getElementsByName(Element aElement, String aNS,
			String aName) {
		String theLocalName = getLocalName(aName);
		List<Element> theMatches = new ArrayList<Element>();
		for (Element theChild : getElementChildren(aElement)) {
			String theChildName = theChild.getLocalName() != null ? theChild
					.getLocalName() : getLocalName(theChild.getTagName());
			if (theChildName.equals(theLocalName)
					&& (aNS == null || aNS.equals(theChild.getNamespaceURI()))) {
				theMatches.add(theChild);
			}
		}
		return theMatches;
	}

	private static Element getElementByName(Element aElement, String aNS,
			String aName) {
		List<Element> theMatches = getElementsByName(aElement, aNS, aName);
		return theMatches.isEmpty() ? null : theMatches.get(0);
	}

	/**
	 * Appends a text element.
	 * 
	 * @param aDocument
	 *            Document used to create the element
	 * @param aRoot
	 *            The parent
	 * @param aValue
	 *            The text; null writes nothing
	 * @param aNS
	 *            The namespace URI
	 * @param aQName
	 *            The qualified name
	 */
	public static void encodeString(Document aDocument, Element aRoot,
			String aValue, String aNS, String aQName) {
		if (aValue == null) {
			return;
		}
		Element theElement = aDocument.createElementNS(aNS, aQName);
		theElement.appendChild(aDocument.createTextNode(aValue));
		aRoot.appendChild(theElement);
	}

	/**
	 * Gets the text of a child element.
	 * 
	 * @param aElement
	 *            The parent
	 * @param aNS
	 *            The namespace URI
	 * @param aName
	 *            The name, qualified or local
	 * @return The text, or null when the child is absent
	 */
	public static String decodeString(Element aElement, String aNS, String aName) {
		Element theElement = getElementByName(aElement, aNS, aName);
		return theElement == null ? null : theElement.getTextContent();
	}

	/**
	 * Writes a date as a UTC dateTime with milliseconds.
	 * 
	 * @param aDate
	 *            The date
	 * @return The text, or null for a null date
	 */
	public static String encodeTimeInstant(Date aDate) {
		return aDate == null ? null : TIME_INSTANT_FORMAT.format(aDate.toInstant());
	}

	/**
	 * Reads a dateTime.
	 * 
	 * @param aValue
	 *            The text
	 * @return The date, or null for null or empty text
	 * @exception EPPDecodeException
	 *                The text is no dateTime
	 */
	public static Date decodeTimeInstant(String aValue) throws EPPDecodeException {
		if (aValue == null || aValue.isEmpty()) {
			return null;
		}
		try {
			return Date.from(java.time.OffsetDateTime.parse(aValue.trim())
					.toInstant());
		} catch (DateTimeParseException e) {
			throw new EPPDecodeException("Invalid dateTime " + aValue);
		}
	}

	/**
	 * Appends a dateTime element.
	 * 
	 * @param aDocument
	 *            Document used to create the element
	 * @param aRoot
	 *            The parent
	 * @param aDate
	 *            The date; null writes nothing
	 * @param aNS
	 *            The namespace URI
	 * @param aQName
	 *            The qualified name
	 */
	public static void encodeTimeInstant(Document aDocument, Element aRoot,
			Date aDate, String aNS, String aQName) {
		encodeString(aDocument, aRoot, encodeTimeInstant(aDate), aNS, aQName);
	}

	/**
	 * Reads a dateTime element.
	 * 
	 * @param aElement
	 *            The parent
	 * @param aNS
	 *            The namespace URI
	 * @param aName
	 *            The name, qualified or local
	 * @return The date, or null when the child is absent
	 * @exception EPPDecodeException
	 *                The text is no dateTime
	 */
	public static Date decodeTimeInstant(Element aElement, String aNS,
			String aName) throws EPPDecodeException {
		return decodeTimeInstant(decodeString(aElement, aNS, aName));
	}

	/**
	 * Appends a decimal element written with a <code>DecimalFormat</code> pattern and a '.'
	 * whatever the locale.
	 * 
	 * @param aDocument
	 *            Document used to create the element
	 * @param aRoot
	 *            The parent
	 * @param aValue
	 *            The value; null writes nothing
	 * @param aNS
	 *            The namespace URI
	 * @param aQName
	 *            The qualified name
	 * @param aPattern
	 *            The pattern, such as <code>#0.00</code>
	 */
	public static void encodeBigDecimal(Document aDocument, Element aRoot,
			BigDecimal aValue, String aNS, String aQName, String aPattern) {
		if (aValue == null) {
			return;
		}
		encodeString(aDocument, aRoot, formatBigDecimal(aValue, aPattern), aNS,
				aQName);
	}

	/**
	 * Formats a decimal with a <code>DecimalFormat</code> pattern and a '.' whatever the locale.
	 * 
	 * @param aValue
	 *            The value
	 * @param aPattern
	 *            The pattern, such as <code>#0.00</code>
	 * @return The text
	 */
	public static String formatBigDecimal(BigDecimal aValue, String aPattern) {
		DecimalFormat theFormat = new DecimalFormat(aPattern,
				DecimalFormatSymbols.getInstance(Locale.ROOT));
		theFormat.setRoundingMode(java.math.RoundingMode.HALF_UP);
		return theFormat.format(aValue);
	}

	/**
	 * Reads a decimal element.
	 * 
	 * @param aElement
	 *            The parent
	 * @param aNS
	 *            The namespace URI
	 * @param aName
	 *            The name, qualified or local
	 * @return The value, or null when the child is absent
	 * @exception EPPDecodeException
	 *                The text is no decimal
	 */
	public static BigDecimal decodeBigDecimal(Element aElement, String aNS,
			String aName) throws EPPDecodeException {
		String theText = decodeString(aElement, aNS, aName);
		if (theText == null) {
			return null;
		}
		try {
			return new BigDecimal(theText.trim());
		} catch (NumberFormatException e) {
			throw new EPPDecodeException("Invalid decimal " + theText);
		}
	}

	/**
	 * Reads an integer element.
	 * 
	 * @param aElement
	 *            The parent
	 * @param aNS
	 *            The namespace URI
	 * @param aName
	 *            The name, qualified or local
	 * @return The value, or null when the child is absent
	 * @exception EPPDecodeException
	 *                The text is no integer
	 */
	public static Integer decodeInteger(Element aElement, String aNS,
			String aName) throws EPPDecodeException {
		String theText = decodeString(aElement, aNS, aName);
		if (theText == null) {
			return null;
		}
		try {
			return Integer.valueOf(theText.trim());
		} catch (NumberFormatException e) {
			throw new EPPDecodeException("Invalid integer " + theText);
		}
	}

	/**
	 * Appends one text element per string.
	 * 
	 * @param aDocument
	 *            Document used to create the elements
	 * @param aRoot
	 *            The parent
	 * @param aValues
	 *            The strings; null writes nothing
	 * @param aNS
	 *            The namespace URI
	 * @param aQName
	 *            The qualified name
	 */
	public static void encodeList(Document aDocument, Element aRoot,
			List<String> aValues, String aNS, String aQName) {
		if (aValues == null) {
			return;
		}
		for (String theValue : aValues) {
			encodeString(aDocument, aRoot, theValue, aNS, aQName);
		}
	}

	/**
	 * Appends one text element per string, as <code>encodeList</code> does.
	 * 
	 * @param aDocument
	 *            Document used to create the elements
	 * @param aRoot
	 *            The parent
	 * @param aValues
	 *            The strings; null writes nothing
	 * @param aNS
	 *            The namespace URI
	 * @param aQName
	 *            The qualified name
	 */
	public static void encodeStringList(Document aDocument, Element aRoot,
			List<String> aValues, String aNS, String aQName) {
		encodeList(aDocument, aRoot, aValues, aNS, aQName);
	}

	/**
	 * Reads the texts of the matching child elements.
	 * 
	 * @param aElement
	 *            The parent
	 * @param aNS
	 *            The namespace URI
	 * @param aName
	 *            The name, qualified or local
	 * @return The texts, empty when there are none
	 */
	public static List<String> decodeList(Element aElement, String aNS,
			String aName) {
		List<String> theValues = new ArrayList<String>();
		for (Element theElement : getElementsByName(aElement, aNS, aName)) {
			theValues.add(theElement.getTextContent());
		}
		return theValues;
	}

	/**
	 * Appends the element of a component.
	 * 
	 * @param aDocument
	 *            Document used to create the element
	 * @param aRoot
	 *            The parent
	 * @param aComp
	 *            The component; null writes nothing
	 * @exception EPPEncodeException
	 *                Unable to encode the component
	 */
	public static void encodeComp(Document aDocument, Element aRoot,
			EPPCodecComponent aComp) throws EPPEncodeException {
		if (aComp != null) {
			aRoot.appendChild(aComp.encode(aDocument));
		}
	}

	/**
	 * Decodes a new component from the first matching child element.
	 * 
	 * @param aElement
	 *            The parent
	 * @param aNS
	 *            The namespace URI
	 * @param aName
	 *            The name, qualified or local
	 * @param aClass
	 *            The component class, with a public no-argument constructor
	 * @return The component, or null when the child is absent
	 * @exception EPPDecodeException
	 *                Unable to create or decode the component
	 */
	public static EPPCodecComponent decodeComp(Element aElement, String aNS,
			String aName, Class aClass) throws EPPDecodeException {
		Element theElement = getElementByName(aElement, aNS, aName);
		return theElement == null ? null : (EPPCodecComponent) newComp(
				theElement, aClass);
	}

	/**
	 * Appends the elements of a list of components.
	 * 
	 * @param aDocument
	 *            Document used to create the elements
	 * @param aRoot
	 *            The parent
	 * @param aComps
	 *            The components; null writes nothing
	 * @exception EPPEncodeException
	 *                Unable to encode a component
	 */
	public static void encodeCompList(Document aDocument, Element aRoot,
			List aComps) throws EPPEncodeException {
		if (aComps == null) {
			return;
		}
		for (Object theComp : aComps) {
			encodeComp(aDocument, aRoot, (EPPCodecComponent) theComp);
		}
	}

	/**
	 * Decodes a new component from each matching child element.
	 * 
	 * @param aElement
	 *            The parent
	 * @param aNS
	 *            The namespace URI
	 * @param aName
	 *            The name, qualified or local
	 * @param aClass
	 *            The component class, with a public no-argument constructor
	 * @return The components, empty when there are none
	 * @exception EPPDecodeException
	 *                Unable to create or decode a component
	 */
	public static <T> List<T> decodeCompList(Element aElement, String aNS,
			String aName, Class<T> aClass) throws EPPDecodeException {
		List<T> theComps = new ArrayList<T>();
		for (Element theElement : getElementsByName(aElement, aNS, aName)) {
			theComps.add(newComp(theElement, aClass));
		}
		return theComps;
	}

	/**
	 * Appends the elements of a vector of components.
	 * 
	 * @param aDocument
	 *            Document used to create the elements
	 * @param aRoot
	 *            The parent
	 * @param aComps
	 *            The components; null writes nothing
	 * @exception EPPEncodeException
	 *                Unable to encode a component
	 */
	public static void encodeCompVector(Document aDocument, Element aRoot,
			Vector aComps) throws EPPEncodeException {
		encodeCompList(aDocument, aRoot, aComps);
	}

	/**
	 * Decodes a new component from each matching child element.
	 * 
	 * @param aElement
	 *            The parent
	 * @param aNS
	 *            The namespace URI
	 * @param aName
	 *            The name, qualified or local
	 * @param aClass
	 *            The component class, with a public no-argument constructor
	 * @return The components, empty when there are none
	 * @exception EPPDecodeException
	 *                Unable to create or decode a component
	 */
	public static <T> Vector<T> decodeCompVector(Element aElement, String aNS,
			String aName, Class<T> aClass) throws EPPDecodeException {
		return new Vector<T>(decodeCompList(aElement, aNS, aName, aClass));
	}

	/**
	 * Compares two lists element by element; null and empty lists are equal.
	 * 
	 * @param aList1
	 *            A list, may be null
	 * @param aList2
	 *            A list, may be null
	 * @return <code>true</code> when equal
	 */
	public static boolean equalLists(List aList1, List aList2) {
		if (aList1 == null || aList1.isEmpty()) {
			return aList2 == null || aList2.isEmpty();
		}
		return aList1.equals(aList2);
	}

	/**
	 * Compares two vectors element by element; null and empty vectors are equal.
	 * 
	 * @param aVector1
	 *            A vector, may be null
	 * @param aVector2
	 *            A vector, may be null
	 * @return <code>true</code> when equal
	 */
	public static boolean equalVectors(Vector aVector1, Vector aVector2) {
		return equalLists(aVector1, aVector2);
	}

	private static <T> T newComp(Element aElement, Class<T> aClass)
			throws EPPDecodeException {
		T theComp;
		try {
			theComp = aClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new EPPDecodeException("Cannot create " + aClass.getName()
					+ ": " + e);
		}
		((EPPCodecComponent) theComp).decode(aElement);
		return theComp;
	}
}
