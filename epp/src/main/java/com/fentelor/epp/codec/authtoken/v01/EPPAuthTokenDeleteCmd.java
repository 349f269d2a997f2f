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
 * EPP Auth Token delete command: <code>&lt;authToken:delete&gt;</code> holding one
 * <code>authToken:authToken</code> and an optional <code>authToken:reason</code> for revoking it.
 * </p>
 */
public class EPPAuthTokenDeleteCmd extends EPPCommand {

  private static final long serialVersionUID = 1L;

  /**
   * Qualified element name
   */
  public static final String ELM_NAME = EPPAuthTokenMapFactory.NS_PREFIX + ":delete";

  private static final String ELM_REASON = EPPAuthTokenMapFactory.NS_PREFIX + ":reason";

  /**
   * The token to delete
   */
  private EPPAuthTokenData authToken;

  /**
   * Optional revoked reason
   */
  private String revokedReason;

  /**
   * Default constructor
   */
  public EPPAuthTokenDeleteCmd() {
  }

  /**
   * Constructs with a transaction id and the token.
   *
   * @param aTransId client transaction id
   * @param aAuthToken the token
   */
  public EPPAuthTokenDeleteCmd(String aTransId, EPPAuthTokenData aAuthToken) {
    super(aTransId);
    authToken = aAuthToken;
  }

  /**
   * Gets the command verb.
   *
   * @return <code>delete</code>
   */
  @Override
  public String getType() {
    return "delete";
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
   * Gets the revoked reason.
   *
   * @return the reason, or null
   */
  public String getRevokedReason() {
    return revokedReason;
  }

  /**
   * Sets the revoked reason.
   *
   * @param aRevokedReason the reason
   */
  public void setRevokedReason(String aRevokedReason) {
    revokedReason = aRevokedReason;
  }

  /**
   * Encodes the <code>authToken:delete</code> element.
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
    EPPUtil.encodeString(aDocument, root, revokedReason, EPPAuthTokenMapFactory.NS, ELM_REASON);
    return root;
  }

  /**
   * Decodes the <code>authToken:delete</code> element.
   *
   * @param aElement the element
   * @throws EPPDecodeException unable to decode
   */
  @Override
  protected void doDecode(Element aElement) throws EPPDecodeException {
    authToken = (EPPAuthTokenData) EPPUtil.decodeComp(aElement, EPPAuthTokenMapFactory.NS,
        EPPAuthTokenData.ELM_NAME, EPPAuthTokenData.class);
    revokedReason = EPPUtil.decodeString(aElement, EPPAuthTokenMapFactory.NS, ELM_REASON);
  }

  /**
   * Validates the state of the object.
   *
   * @throws EPPEncodeException the token is not set
   */
  void validateState() throws EPPEncodeException {
    if (authToken == null) {
      throw new EPPEncodeException("EPPAuthTokenDeleteCmd: authToken required attribute is not set");
    }
  }

  /**
   * Compares the command, the token and the reason.
   *
   * @param aObject object to compare with
   * @return true when equal
   */
  @Override
  public boolean equals(Object aObject) {
    if (!(aObject instanceof EPPAuthTokenDeleteCmd) || !super.equals(aObject)) {
      return false;
    }
    EPPAuthTokenDeleteCmd theComp = (EPPAuthTokenDeleteCmd) aObject;
    return EqualityUtil.equals(authToken, theComp.authToken)
        && EqualityUtil.equals(revokedReason, theComp.revokedReason);
  }

  /**
   * Deep copy of the command.
   *
   * @return the copy
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    EPPAuthTokenDeleteCmd theClone = (EPPAuthTokenDeleteCmd) super.clone();
    if (authToken != null) {
      theClone.authToken = (EPPAuthTokenData) authToken.clone();
    }
    return theClone;
  }
}
