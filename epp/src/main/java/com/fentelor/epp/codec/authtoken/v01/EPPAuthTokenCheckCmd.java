package com.fentelor.epp.codec.authtoken.v01;

import com.fentelor.epp.codec.gen.EPPCheckCmd;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <p>
 * EPP Auth Token check command: <code>&lt;authToken:check&gt;</code> holding one or more
 * <code>authToken:authToken</code> elements.
 * </p>
 */
public class EPPAuthTokenCheckCmd extends EPPCheckCmd {

  private static final long serialVersionUID = 1L;

  /**
   * Qualified element name
   */
  public static final String ELM_NAME = EPPAuthTokenMapFactory.NS_PREFIX + ":check";

  /**
   * The tokens to check
   */
  private List<EPPAuthTokenData> authTokens;

  /**
   * Default constructor
   */
  public EPPAuthTokenCheckCmd() {
  }

  /**
   * Constructs with a transaction id and the tokens.
   *
   * @param aTransId client transaction id
   * @param aAuthTokens the tokens
   */
  public EPPAuthTokenCheckCmd(String aTransId, List<EPPAuthTokenData> aAuthTokens) {
    super(aTransId);
    authTokens = aAuthTokens;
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
   * Gets the tokens.
   *
   * @return the tokens
   */
  public List<EPPAuthTokenData> getAuthTokens() {
    return authTokens;
  }

  /**
   * Sets the tokens.
   *
   * @param aAuthTokens the tokens
   */
  public void setAuthTokens(List<EPPAuthTokenData> aAuthTokens) {
    authTokens = aAuthTokens;
  }

  /**
   * Encodes the <code>authToken:check</code> element.
   *
   * @param aDocument DOM document used to create the element
   * @return the element
   * @throws EPPEncodeException no token is set
   */
  @Override
  protected Element doEncode(Document aDocument) throws EPPEncodeException {
    validateState();
    Element root = aDocument.createElementNS(EPPAuthTokenMapFactory.NS, ELM_NAME);
    EPPUtil.encodeCompList(aDocument, root, authTokens);
    return root;
  }

  /**
   * Decodes the <code>authToken:check</code> element.
   *
   * @param aElement the element
   * @throws EPPDecodeException unable to decode
   */
  @Override
  protected void doDecode(Element aElement) throws EPPDecodeException {
    authTokens = EPPUtil.decodeCompList(aElement, EPPAuthTokenMapFactory.NS,
        EPPAuthTokenData.ELM_NAME, EPPAuthTokenData.class);
  }

  /**
   * Validates the state of the object.
   *
   * @throws EPPEncodeException no token is set
   */
  void validateState() throws EPPEncodeException {
    if (authTokens == null || authTokens.isEmpty()) {
      throw new EPPEncodeException("EPPAuthTokenCheckCmd: at least one authToken is required");
    }
  }

  /**
   * Compares the command and the tokens.
   *
   * @param aObject object to compare with
   * @return true when equal
   */
  @Override
  public boolean equals(Object aObject) {
    return (aObject instanceof EPPAuthTokenCheckCmd) && super.equals(aObject)
        && EPPUtil.equalLists(authTokens, ((EPPAuthTokenCheckCmd) aObject).authTokens);
  }

  /**
   * Deep copy of the command.
   *
   * @return the copy
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    EPPAuthTokenCheckCmd theClone = (EPPAuthTokenCheckCmd) super.clone();
    if (authTokens != null) {
      theClone.authTokens = new ArrayList<>();
      for (EPPAuthTokenData theToken : authTokens) {
        theClone.authTokens.add((EPPAuthTokenData) theToken.clone());
      }
    }
    return theClone;
  }
}
