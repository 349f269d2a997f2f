package com.fentelor.epp.codec.gen;

/**
 * An EPP service, an object mapping or an extension, named by its prefix and namespace URI.
 */
public class EPPService implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String namespacePrefix;

	private String namespaceURI;

	private String schemaLocation;

	private int serviceType;

	/**
	 * Creates a service without a schema location.
	 * 
	 * @param aNamespacePrefix
	 *            Prefix of the namespace
	 * @param aNamespaceURI
	 *            URI of the namespace
	 */
	public EPPService(String aNamespacePrefix, String aNamespaceURI) {
		this(aNamespacePrefix, aNamespaceURI, null);
	}

	/**
	 * Creates a service.
	 * 
	 * @param aNamespacePrefix
	 *            Prefix of the namespace
	 * @param aNamespaceURI
	 *            URI of the namespace
	 * @param aSchemaLocation
	 *            Schema location, the URI and the schema file
	 */
	public EPPService(String aNamespacePrefix, String aNamespaceURI,
			String aSchemaLocation) {
		namespacePrefix = aNamespacePrefix;
		namespaceURI = aNamespaceURI;
		schemaLocation = aSchemaLocation;
	}

	/**
	 * Sets the service type, such as 1 for an extension service.
	 * 
	 * @param aServiceType
	 *            The service type
	 */
	public void setServiceType(int aServiceType) {
		serviceType = aServiceType;
	}

	/**
	 * Gets the namespace prefix.
	 * 
	 * @return The prefix
	 */
	public String getNamespacePrefix() {
		return namespacePrefix;
	}

	/**
	 * Gets the namespace URI.
	 * 
	 * @return The namespace URI
	 */
	public String getNamespaceURI() {
		return namespaceURI;
	}

	/**
	 * Methods returns a String representation of the service.
	 * 
	 * @return String representation of the service.
	 */
	public String toString() {
		return EPPUtil.toString(this);
	}
}
