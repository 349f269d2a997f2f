package com.fentelor.epp.codec.authtoken.v01;

import com.fentelor.epp.codec.gen.EPPCommand;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <p>
 * EPP Auth Token info command: <code>&lt;authToken:info&gt;</code> holding one
 * <code>authToken:authToken</code>.
 * </p>
 */
public class EPPAuthTokenInfoCmd extends EPPCommand {

  private static final long serialVersionUID = 1L;

  /**
   * Qualified element name
   */
  public static final String ELM_NAME = EPPAuthTokenMapFactory.NS_PREFIX + ":info";

  /**
   * The token to query
   */
  private EPPAuthTokenData authToken;

  /**
   * Default constructor
   */
  public EPPAuthTokenInfoCmd() {
  }

  /**
   * Constructs with a transaction id and the token.
   *
   * @param aTransId client transaction id
   * @param aAuthToken the token
   */
  public EPPAuthTokenInfoCmd(String aTransId, EPPAuthTokenData aAuthToken) {
    super(aTransId);
    authToken = aAuthToken;
  }

  /**
   * Gets the command verb.
   *
   * @return <code>info</code>
   */
  @Override
  public String getType() {
    return "info";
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
   * Gets the token.
   *
   * @return the token
   */
  public EPPAuthTokenData getAuthToken() {
    return authToken;
  }

  /**
   * Sets the token.
   *
   * @param aAuthToken the token
   */
  public void setAuthToken(EPPAuthTokenData aAuthToken) {
    authToken = aAuthToken;
  }

  /**
   * Encodes the <code>authToken:info</code> element.
   *
   * @param aDocument DOM document used to create the element
   * @return the element
   * @throws EPPEncodeException the token is not set
   */
  @Override
  protected Element doEncode(Document aDocument) throws EPPEncodeException {
    validateState();
    Element root = aDocument.createElementNS(EPPAuthTokenMapFactory.NS, ELM_NAME);
    EPPUtil.encodeComp(aDocument, root, authToken);
    return root;
  }

  /**
   * Decodes the <code>authToken:info</code> element.
   *
   * @param aElement the element
   * @throws EPPDecodeException unable to decode
   */
  @Override
  protected void doDecode(Element aElement) throws EPPDecodeException {
    authToken = (EPPAuthTokenData) EPPUtil.decodeComp(aElement, EPPAuthTokenMapFactory.NS,
        EPPAuthTokenData.ELM_NAME, EPPAuthTokenData.class);
  }

  /**
   * Validates the state of the object.
   *
   * @throws EPPEncodeException the token is not set
   */
  void validateState() throws EPPEncodeException {
    if (authToken == null) {
      throw new EPPEncodeException("EPPAuthTokenInfoCmd: authToken required attribute is not set");
    }
  }

  /**
   * Compares the command and the token.
   *
   * @param aObject object to compare with
   * @return true when equal
   */
  @Override
  public boolean equals(Object aObject) {
    return (aObject instanceof EPPAuthTokenInfoCmd) && super.equals(aObject)
        && EqualityUtil.equals(authToken, ((EPPAuthTokenInfoCmd) aObject).authToken);
  }

  /**
   * Deep copy of the command.
   *
   * @return the copy
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    EPPAuthTokenInfoCmd theClone = (EPPAuthTokenInfoCmd) super.clone();
    if (authToken != null) {
      theClone.authToken = (EPPAuthTokenData) authToken.clone();
    }
    return theClone;
  }
}
