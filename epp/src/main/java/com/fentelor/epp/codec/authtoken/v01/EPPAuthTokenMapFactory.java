/*
 * Maps DOM elements in the authToken 0.1 namespace to empty command and response objects for the
 * generic EPP codec, and reports the service entry and schema file for this mapping. createCommand
 * and createResponse each reject an element from any other namespace first. They then pick a class
 * by the element's local name, and an unknown name raises an EPPCodecException. The returned
 * objects hold no data yet; nothing is read from the element beyond its name and namespace. NS and
 * NS_PREFIX are shared by the other authToken classes to qualify their elements.
 */
package com.fentelor.epp.codec.authtoken.v01;

import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPCommand;
import com.fentelor.epp.codec.gen.EPPMapFactory;
import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.gen.EPPService;
import com.fentelor.epp.codec.gen.EPPUtil;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * <p>
 * EPP to XML mapping factory for EPP Authtoken Mapping. This data is used by the
 * {@link com.fentelor.epp.codec.gen.EPPCodec}.
 * </p>
 *
 */
public class EPPAuthTokenMapFactory extends EPPMapFactory {
  /**
   * EPP Authtoken Mapping version 0.1 namespace.
   */
  public static final String NS = "urn:ietf:params:xml:ns:epp:authToken-0.1";

  /**
   * EPP Authtoken Mapping version 0.1 namespace prefix.
   */
  public static final String NS_PREFIX = "authToken";

  /**
   * EPP Authtoken Mapping service information used for initial EPP service
   * greeting.
   */
  private EPPService service = new EPPService(NS_PREFIX, NS);

  /**
   * Creates and returns an instance of the authToken command that is defined
   * by the mapElement.
   *
   * Throws exception if not able to create
   *
   * @param aMapElement DOM element that defines command type
   * @return EPP command defined by element
   * @throws EPPCodecException command was not able to be created properly
   */
  public EPPCommand createCommand(Element aMapElement) throws EPPCodecException {

    // The DOM local name leaves out the prefix, so whatever prefix the sender bound to the
    // namespace is accepted.
    String name = aMapElement.getLocalName();

    // The namespace is checked before the name. An element named create in another namespace is
    // therefore reported as an invalid mapping type, not as an invalid command.
    if (!aMapElement.getNamespaceURI().equals(NS)) {

      throw new EPPCodecException("Invalid mapping type " + name);

    }


    /**
     *  <authToken:create
     *   xmlns:authToken="urn:ietf:params:xml:ns:epp:authToken-0.1">
     *   <authToken:user>
     *       <authToken:id>user1</authToken:id>
     *       <authToken:additionalAssignee>
     *           <authToken:id>user2</authToken:id>
     *       </authToken:additionalAssignee>
     *   </authToken:user>
     *   </authToken:create>
     */
    if (name.equals(EPPUtil.getLocalName("authToken:create"))) {

      // Each branch compares the element's local name with EPPUtil.getLocalName of a qualified
      // name; here that is create.
      return new EPPAuthTokenCreateCmd();

      /**
       *     <authToken:delete
       *           xmlns:authToken="urn:ietf:params:xml:ns:epp:authToken-0.1">
       *           <authToken:authToken>1234</authToken:authToken>
       *   </authToken:delete>
       */

    } else if (name.equals(EPPUtil.getLocalName("authToken:delete"))) {

      return new EPPAuthTokenDeleteCmd();

      /**
       *     <authToken:info
       *           xmlns:authToken="urn:ietf:params:xml:ns:epp:authToken-0.1">
       *           <authToken:authToken>1234</authToken:authToken>
       *   </authToken:info>
       */

    } else if (name.equals(EPPUtil.getLocalName("authToken:info"))) {

      return new EPPAuthTokenInfoCmd();

      /**
       *     <authToken:check
       *           xmlns:authToken="urn:ietf:params:xml:ns:epp:authToken-0.1">
       *           <authToken:user>user1</authToken:user>
       *   </authToken:check>
       */

    } else if (name.equals(EPPUtil.getLocalName("authToken:check"))) {

      return new EPPAuthTokenCheckCmd();

    }

    // Reached when the namespace matches but the name is none of create, delete, info or check,
    // for example an authToken:update element.
    throw new EPPCodecException("Invalid command type " + name);
  }

  /**
   * Creates and returns an instance of the authToken response that is defined
   * by the mapElement.
   *
   * @param aMapElement DOM element that defines response type
   * @return EPPResponse defined by response element
   * @throws EPPCodecException For errors creating the response instance
   */
  public EPPResponse createResponse(Element aMapElement) throws EPPCodecException {

    String name = aMapElement.getLocalName();
    // The same namespace check as in createCommand, done before the response name is examined.
    if (!aMapElement.getNamespaceURI().equals(NS)) {

      throw new EPPCodecException("Invalid mapping type " + name);

    }


    /**
     *   <authToken:creData>
     *     <authToken:authToken>1234</authToken:authToken>
     *   </authToken:creData>
     */
    if (name.equals(EPPUtil.getLocalName("authToken:creData"))) {

      return new EPPAuthTokenCreateResp();

      /**
       *   <authToken:infData>
       *       <authToken:authToken>1234</authToken:authToken>
       *       <authToken:status>unknown</authToken:status>
       *       <authToken:crDate>...</authToken:crDate>
       *       <authToken:exDate>...</authToken:exDate>
       *       <authToken:revokedDate>...</authToken:revokedDate>
       *       <authToken:revokedID>12</authToken:revokedID>
       *       <authToken:reason>change request</authToken:reason>
       *   </authToken:infData>
       */
    } else if (name.equals(EPPUtil.getLocalName(EPPAuthTokenInfoResp.ELM_NAME))) {

      // The info response name comes from EPPAuthTokenInfoResp.ELM_NAME, the same constant that
      // class returns from getType.
      return new EPPAuthTokenInfoResp();

      /**
       *   <authToken:chkData>
       *     <authToken:user>user1</authToken:user>
       *     <authToken:user>user2</authToken:user>
       *     <authToken:reason>user user2 is not authenticated.</authToken:reason>
       *   </authToken:chkData>
       */
    } else if (name.equals(EPPUtil.getLocalName("authToken:chkData"))) {

      return new EPPAuthTokenCheckResp();

    }

    // Reached for a matching namespace with any name other than creData, infData or chkData.
    throw new EPPCodecException("Invalid response element " + name);
  } // createResponse

  /**
   * Returns EPP service information used define service during initial greeting
   * exchange.
   *
   * @return EPP namespace information used for greeting
   */
  public EPPService getService() {
    // Every call on this factory returns the same EPPService instance, built from NS_PREFIX and
    // NS.
    return this.service;
  }

  /**
   * Returns the XML schemas for validating EPP mapping
   *
   * @return XML schemas
   */
  public Set<String> getXmlSchemas() {

    // A new set is built on each call, so a caller can change it without affecting later calls.
    Set<String> theSchemas = new HashSet<>();
    theSchemas.add("authToken-0.1.xsd");
    return theSchemas;
  }
}
