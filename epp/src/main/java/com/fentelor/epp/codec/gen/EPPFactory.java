package com.fentelor.epp.codec.gen;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Element;

/**
 * The one registry of map and extension factories, keyed by the namespace URI of their service.
 * Commands, responses and extensions are created by the factory of their element's namespace.
 */
public class EPPFactory {

	private static final EPPFactory instance = new EPPFactory();

	private final Map<String, EPPMapFactory> mapFactories = new ConcurrentHashMap<String, EPPMapFactory>();

	private final Map<String, EPPExtFactory> extFactories = new ConcurrentHashMap<String, EPPExtFactory>();

	private EPPFactory() {
	}

	/**
	 * Gets the single instance.
	 * 
	 * @return The factory registry
	 */
	public static EPPFactory getInstance() {
		return instance;
	}

	/**
	 * Creates a map factory by its class name and registers it.
	 * 
	 * @param aClassName
	 *            Fully qualified name of an <code>EPPMapFactory</code> class
	 * @exception EPPCodecException
	 *                The class cannot be created as a map factory
	 */
	public void addMapFactory(String aClassName) throws EPPCodecException {
		EPPMapFactory theFactory = (EPPMapFactory) newInstance(aClassName,
				EPPMapFactory.class);
		mapFactories.put(theFactory.getService().getNamespaceURI(), theFactory);
	}

	/**
	 * Creates an extension factory by its class name and registers it.
	 * 
	 * @param aClassName
	 *            Fully qualified name of an <code>EPPExtFactory</code> class
	 * @exception EPPCodecException
	 *                The class cannot be created as an extension factory
	 */
	public void addExtFactory(String aClassName) throws EPPCodecException {
		EPPExtFactory theFactory = (EPPExtFactory) newInstance(aClassName,
				EPPExtFactory.class);
		extFactories.put(theFactory.getService().getNamespaceURI(), theFactory);
	}

	/**
	 * Creates the command for a mapping element.
	 * 
	 * @param aMapElement
	 *            The mapping element inside the command verb
	 * @return A new command to decode
	 * @exception EPPCodecException
	 *                No factory serves the element's namespace, or it refuses the element
	 */
	public EPPCommand createCommand(Element aMapElement)
			throws EPPCodecException {
		return getFactory(mapFactories, aMapElement).createCommand(aMapElement);
	}

	/**
	 * Creates the response for a mapping element.
	 * 
	 * @param aMapElement
	 *            The first element of resData
	 * @return A new response to decode
	 * @exception EPPCodecException
	 *                No factory serves the element's namespace, or it refuses the element
	 */
	public EPPResponse createResponse(Element aMapElement)
			throws EPPCodecException {
		return getFactory(mapFactories, aMapElement).createResponse(aMapElement);
	}

	/**
	 * Creates the extension for an extension element.
	 * 
	 * @param aExtensionElm
	 *            The element inside <code>extension</code>
	 * @return A new extension to decode
	 * @exception EPPCodecException
	 *                No factory serves the element's namespace, or it refuses the element
	 */
	public EPPCodecComponent createExtension(Element aExtensionElm)
			throws EPPCodecException {
		return getFactory(extFactories, aExtensionElm).createExtension(
				aExtensionElm);
	}

	private static <T> T getFactory(Map<String, T> aFactories, Element aElement)
			throws EPPCodecException {
		String theNS = aElement.getNamespaceURI();
		T theFactory = theNS == null ? null : aFactories.get(theNS);
		if (theFactory == null) {
			throw new EPPCodecException("No factory for namespace " + theNS
					+ " of element " + aElement.getTagName());
		}
		return theFactory;
	}

	private static Object newInstance(String aClassName, Class<?> aType)
			throws EPPCodecException {
		try {
			Object theFactory = Class.forName(aClassName)
					.getDeclaredConstructor().newInstance();
			if (!aType.isInstance(theFactory)) {
				throw new EPPCodecException(aClassName + " is no "
						+ aType.getSimpleName());
			}
			return theFactory;
		} catch (ReflectiveOperationException | LinkageError e) {
			throw new EPPCodecException("Cannot create factory " + aClassName
					+ ": " + e);
		}
	}
}
