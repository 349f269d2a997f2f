package com.fentelor.epp.codec.authtoken.v01;

import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.gen.EPPTransId;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <p>
 * EPP Auth Token create response to {@link EPPAuthTokenCreateCmd}:
 * <code>&lt;authToken:creData&gt;</code> holding the issued <code>authToken:authToken</code>.
 * </p>
 */
public class EPPAuthTokenCreateResp extends EPPResponse {

  private static final long serialVersionUID = 1L;

  /**
   * Element local name
   */
  public static final String ELM_LOCALNAME = "creData";

  /**
   * Qualified element name
   */
  public static final String ELM_NAME = EPPAuthTokenMapFactory.NS_PREFIX + ":" + ELM_LOCALNAME;

  private static Logger cat = LoggerFactory.getLogger(EPPAuthTokenCreateResp.class);

  /**
   * The issued token
   */
  private EPPAuthTokenData authToken;

  /**
   * Default constructor
   */
  public EPPAuthTokenCreateResp() {
  }

  /**
   * Constructs with the transaction ids and the issued token.
   *
   * @param aTransId EPP transaction ids
   * @param aAuthToken issued token
   */
  public EPPAuthTokenCreateResp(EPPTransId aTransId, EPPAuthTokenData aAuthToken) {
    super(aTransId);
    authToken = aAuthToken;
  }

  /**
   * Gets the response type.
   *
   * @return <code>authToken:creData</code>
   */
  @Override
  public String getType() {
    return ELM_NAME;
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
   * Gets the issued token.
   *
   * @return the token
   */
  public EPPAuthTokenData getAuthToken() {
    return authToken;
  }

  /**
   * Sets the issued token.
   *
   * @param aAuthToken the token
   */
  public void setAuthToken(EPPAuthTokenData aAuthToken) {
    authToken = aAuthToken;
  }

  /**
   * Encodes the <code>authToken:creData</code> element.
   *
   * @param aDocument DOM document used to create the element
   * @return the element
   * @throws EPPEncodeException the token is not set
   */
  @Override
  protected Element doEncode(Document aDocument) throws EPPEncodeException {
    try {
      validateState();
    } catch (EPPCodecException e) {
      cat.error("EPPAuthTokenCreateResp.doEncode(): Invalid state on encode: " + e);
      throw new EPPEncodeException("Invalid state on EPPAuthTokenCreateResp.encode: " + e);
    }
    Element root = aDocument.createElementNS(getNamespace(), getType());
    EPPUtil.encodeComp(aDocument, root, authToken);
    return root;
  }

  /**
   * Decodes the <code>authToken:creData</code> element.
   *
   * @param aElement the element
   * @throws EPPDecodeException unable to decode
   */
  @Override
  protected void doDecode(Element aElement) throws EPPDecodeException {
    authToken = (EPPAuthTokenData) EPPUtil.decodeComp(aElement, getNamespace(),
        EPPAuthTokenData.ELM_NAME, EPPAuthTokenData.class);
  }

  /**
   * Validates the state of the object.
   *
   * @throws EPPCodecException the token is not set
   */
  void validateState() throws EPPCodecException {
    if (authToken == null) {
      throw new EPPCodecException("authToken required attribute is not set");
    }
  }

  /**
   * Compares the response and the token.
   *
   * @param aObject object to compare with
   * @return true when equal
   */
  @Override
  public boolean equals(Object aObject) {
    return (aObject instanceof EPPAuthTokenCreateResp) && super.equals(aObject)
        && EqualityUtil.equals(authToken, ((EPPAuthTokenCreateResp) aObject).authToken);
  }

  /**
   * Deep copy of the response.
   *
   * @return the copy
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    EPPAuthTokenCreateResp theClone = (EPPAuthTokenCreateResp) super.clone();
    if (authToken != null) {
      theClone.authToken = (EPPAuthTokenData) authToken.clone();
    }
    return theClone;
  }
}
