/*
 * Holds two string lists, systems and domains, and converts them to and from an authToken:scope
 * element. encode writes one authToken:system child per system, then one authToken:domain child
 * per domain, through EPPUtil.encodeList. decode replaces both lists with what EPPUtil.decodeList
 * finds under those same qualified names. equals compares the two lists, and the constructor and
 * setters keep the lists they are given.
 */
package com.fentelor.epp.codec.authtoken.v01;

import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <p>
 * authToken:scope component
 * </p>
 */
public class EPPAuthTokenScope implements EPPCodecComponent {

  /**
   * Access logger
   */
  private static Logger cat = LoggerFactory.getLogger(EPPAuthTokenScope.class);

  /**
   * Element local name
   */
  public static final String ELM_LOCALNAME = "scope";

  /**
   * Element qualified name
   */
  static final String ELM_NAME = EPPAuthTokenMapFactory.NS_PREFIX
      + ':' + ELM_LOCALNAME;

  /**
   * Qualified child names used by both encode and decode, so the two sides always look for the
   * same elements.
   */
  static final String ELM_DOMAIN_NAME = EPPAuthTokenMapFactory.NS_PREFIX
      + ':' + "domain";

  static final String ELM_SYSTEM_NAME = EPPAuthTokenMapFactory.NS_PREFIX
      + ':' + "system";

  /**
   * the list of systems
   */
  private List<String> systems = new ArrayList<>();

  /**
   * the list of domain names
   */
  private List<String> domains = new ArrayList<>();


  /**
   * Empty constructor.
   */
  public EPPAuthTokenScope() {
    super();
  }


  /**
   * Constructor with the attributes
   *
   * @param aSystems  system list
   * @param aDomains  domain list
   */
  public EPPAuthTokenScope(List<String> aSystems,
                           List<String> aDomains) {

    // The lists are kept as given, so a caller's later changes to them show up here.
    this.systems = aSystems;
    this.domains = aDomains;
  }

  /**
   * Responsible for performing the mapping from DOM objects to POJO mappings
   *
   * @param aDocument DOM document that will be used to generate elements
   * @return Valid DOM element representing this POJO encoded into XML
   * @throws EPPEncodeException Unable to create the DOM element
   */
  public Element encode(Document aDocument) throws EPPEncodeException {
    Element root = aDocument.createElementNS(this.getNamespace(), ELM_NAME );
    // Systems are encoded before domains, so all system children come first inside the scope
    // element.
    EPPUtil.encodeList( aDocument,
        root,
        this.systems,
        EPPAuthTokenMapFactory.NS,
        ELM_SYSTEM_NAME );
    EPPUtil.encodeList( aDocument,
        root,
        this.domains,
        EPPAuthTokenMapFactory.NS,
        ELM_DOMAIN_NAME );
    return root;
  }


  /**
   * Responsible for performing mapping from an XML fragment to POJO based on validated XML
   *
   * @param aElement DOM element that is being decoded into component
   * @throws EPPDecodeException Unable to decode XML into POJO instance
   */
  public void decode(Element aElement) throws EPPDecodeException {

    // Both fields are reassigned rather than added to, so any earlier contents are dropped.
    this.systems = EPPUtil.decodeList( aElement,
        this.getNamespace(),
        ELM_SYSTEM_NAME );
    this.domains = EPPUtil.decodeList( aElement,
        this.getNamespace(),
        ELM_DOMAIN_NAME);
  }

  /**
   * Checks for equality between this object and the provided object.
   *
   * @param aObject Object to be compared for equality
   * @return equality status
   */
  public boolean equals(Object aObject) {

    if (!(aObject instanceof EPPAuthTokenScope)) {

      return false;

    }

    EPPAuthTokenScope theComp = (EPPAuthTokenScope) aObject;

    // Domains are compared first. The first list that differs is logged at error level and ends
    // the check.
    if (!EqualityUtil.equals(this.domains, theComp.domains)) {
      cat.error("EPPAuthTokenScope.equals(): keyData not equal");
      return false;
    }
    if (!EqualityUtil.equals(this.systems, theComp.systems)) {
      cat.error("EPPAuthTokenScope.equals(): system not equal");
      return false;
    }
    return true;
  }


  /**
   * Create a copy of this object.
   *
   * @return copy of this object
   */
  public Object clone() throws CloneNotSupportedException {
    // Starts from the no-argument constructor, so a list that is null here leaves the copy with
    // its own empty list.
    EPPAuthTokenScope clone = new EPPAuthTokenScope();
    // Clone domains
    if (this.domains != null) {
      clone.domains = new ArrayList<>(this.domains);
    }
    // Clone systems
    if (this.systems != null) {
      clone.systems = new ArrayList<>(this.systems);
    }

    return clone;
  }

  // getters & setters
  public List<String> getDomains() {
    return domains;
  }

  public void setDomains(List<String> aDomains) {
    this.domains = aDomains;
  }

  public List<String> getSystems() {
    return systems;
  }

  public void setSystems(List<String> aSystems) {
    this.systems = aSystems;
  }

  /**
   * Formats a string with this object content
   */
  public String toString() {
    return EPPUtil.toString(this);
  }

  /**
   * Obtains the namespace for this map
   *
   * @return The string for this maps namespace
   */
  public String getNamespace() {
    // The same namespace as the map factory. It is used for the root element and for finding
    // children on decode.
    return EPPAuthTokenMapFactory.NS;
  }

}
