package com.fentelor.epp.codec.authtoken.v01;

import com.fentelor.epp.codec.gen.EPPCommand;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <p>
 * EPP Auth Token create command: <code>&lt;authToken:create&gt;</code> with an optional
 * credential, an optional bearer token and optional scopes, in that order.
 * </p>
 */
public class EPPAuthTokenCreateCmd extends EPPCommand {

  private static final long serialVersionUID = 1L;

  /**
   * Qualified element name
   */
  public static final String ELM_NAME = EPPAuthTokenMapFactory.NS_PREFIX + ":create";

  private static final String ELM_BEARER_TOKEN = EPPAuthTokenMapFactory.NS_PREFIX + ":bearerToken";

  /**
   * Optional credential
   */
  private EPPAuthTokenCredential credential;

  /**
   * Optional bearer token
   */
  private String bearerToken;

  /**
   * Optional scopes
   */
  private List<EPPAuthTokenScope> scope;

  /**
   * Default constructor
   */
  public EPPAuthTokenCreateCmd() {
  }

  /**
   * Gets the command verb.
   *
   * @return <code>create</code>
   */
  @Override
  public String getType() {
    return "create";
  }

  /**
   * Gets the authToken namespace.
   *
   * @return the namespace URI
   */
  @Override
  public String getNamespace() {
    return EPPAuthTokenMapFactory.NS;
  }

  /**
   * Gets the credential.
   *
   * @return the credential, or null
   */
  public EPPAuthTokenCredential getCredential() {
    return credential;
  }

  /**
   * Sets the credential.
   *
   * @param aCredential the credential
   */
  public void setCredential(EPPAuthTokenCredential aCredential) {
    credential = aCredential;
  }

  /**
   * Gets the bearer token.
   *
   * @return the bearer token, or null
   */
  public String getBearerToken() {
    return bearerToken;
  }

  /**
   * Sets the bearer token.
   *
   * @param aBearerToken the bearer token
   */
  public void setBearerToken(String aBearerToken) {
    bearerToken = aBearerToken;
  }

  /**
   * Gets the scopes.
   *
   * @return the scopes, or null
   */
  public List<EPPAuthTokenScope> getScope() {
    return scope;
  }

  /**
   * Sets the scopes.
   *
   * @param aScope the scopes
   */
  public void setScope(List<EPPAuthTokenScope> aScope) {
    scope = aScope;
  }

  /**
   * Encodes the <code>authToken:create</code> element.
   *
   * @param aDocument DOM document used to create the element
   * @return the element
   * @throws EPPEncodeException unable to encode a part
   */
  @Override
  protected Element doEncode(Document aDocument) throws EPPEncodeException {
    Element root = aDocument.createElementNS(EPPAuthTokenMapFactory.NS, ELM_NAME);
    EPPUtil.encodeComp(aDocument, root, credential);
    EPPUtil.encodeString(aDocument, root, bearerToken, EPPAuthTokenMapFactory.NS, ELM_BEARER_TOKEN);
    EPPUtil.encodeCompList(aDocument, root, scope);
    return root;
  }

  /**
   * Decodes the <code>authToken:create</code> element.
   *
   * @param aElement the element
   * @throws EPPDecodeException unable to decode a part
   */
  @Override
  protected void doDecode(Element aElement) throws EPPDecodeException {
    credential = (EPPAuthTokenCredential) EPPUtil.decodeComp(aElement, EPPAuthTokenMapFactory.NS,
        EPPAuthTokenCredential.ELM_NAME, EPPAuthTokenCredential.class);
    bearerToken = EPPUtil.decodeString(aElement, EPPAuthTokenMapFactory.NS, ELM_BEARER_TOKEN);
    List<EPPAuthTokenScope> theScope = EPPUtil.decodeCompList(aElement, EPPAuthTokenMapFactory.NS,
        EPPAuthTokenScope.ELM_NAME, EPPAuthTokenScope.class);
    scope = theScope.isEmpty() ? null : theScope;
  }

  /**
   * Compares the command, credential, bearer token and scopes.
   *
   * @param aObject object to compare with
   * @return true when equal
   */
  @Override
  public boolean equals(Object aObject) {
    if (!(aObject instanceof EPPAuthTokenCreateCmd) || !super.equals(aObject)) {
      return false;
    }
    EPPAuthTokenCreateCmd theComp = (EPPAuthTokenCreateCmd) aObject;
    return EqualityUtil.equals(credential, theComp.credential)
        && EqualityUtil.equals(bearerToken, theComp.bearerToken)
        && EPPUtil.equalLists(scope, theComp.scope);
  }

  /**
   * Copy of the command with copies of the credential and scopes.
   *
   * @return the copy
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    EPPAuthTokenCreateCmd theClone = (EPPAuthTokenCreateCmd) super.clone();
    if (credential != null) {
      theClone.credential = (EPPAuthTokenCredential) credential.clone();
    }
    if (scope != null) {
      theClone.scope = new ArrayList<>();
      for (EPPAuthTokenScope theScope : scope) {
        theClone.scope.add((EPPAuthTokenScope) theScope.clone());
      }
    }
    return theClone;
  }
}
