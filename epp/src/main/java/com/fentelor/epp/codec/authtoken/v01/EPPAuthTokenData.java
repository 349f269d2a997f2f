package com.fentelor.epp.codec.authtoken.v01;

import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import java.util.Objects;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <p>
 * authToken:authToken component, the token string:
 * <code>&lt;authToken:authToken&gt;value&lt;/authToken:authToken&gt;</code>.
 * </p>
 */
public class EPPAuthTokenData implements EPPCodecComponent {

  private static final long serialVersionUID = 1L;

  /**
   * Element local name
   */
  public static final String ELM_LOCALNAME = "authToken";

  /**
   * Element qualified name
   */
  public static final String ELM_NAME = EPPAuthTokenMapFactory.NS_PREFIX + ":" + ELM_LOCALNAME;

  /**
   * The token string
   */
  private String value;

  /**
   * Empty constructor.
   */
  public EPPAuthTokenData() {
  }

  /**
   * Constructor with the token string.
   *
   * @param aValue token string
   */
  public EPPAuthTokenData(String aValue) {
    value = aValue;
  }

  /**
   * Gets the token string.
   *
   * @return token string
   */
  public String getValue() {
    return value;
  }

  /**
   * Sets the token string.
   *
   * @param aValue token string
   */
  public void setValue(String aValue) {
    value = aValue;
  }

  /**
   * Encodes the <code>authToken:authToken</code> element.
   *
   * @param aDocument DOM document used to create the element
   * @return the element
   * @throws EPPEncodeException the value is not set
   */
  public Element encode(Document aDocument) throws EPPEncodeException {
    validateState();
    Element root = aDocument.createElementNS(EPPAuthTokenMapFactory.NS, ELM_NAME);
    root.appendChild(aDocument.createTextNode(value));
    return root;
  }

  /**
   * Decodes the <code>authToken:authToken</code> element.
   *
   * @param aElement the element
   * @throws EPPDecodeException never here
   */
  public void decode(Element aElement) throws EPPDecodeException {
    value = aElement.getTextContent();
  }

  /**
   * Validates the state of the object.
   *
   * @throws EPPEncodeException the value is not set
   */
  void validateState() throws EPPEncodeException {
    if (value == null) {
      throw new EPPEncodeException("EPPAuthTokenData: value required attribute is not set");
    }
  }

  /**
   * Compares the token strings.
   *
   * @param aObject object to compare with
   * @return true when equal
   */
  @Override
  public boolean equals(Object aObject) {
    return (aObject instanceof EPPAuthTokenData)
        && EqualityUtil.equals(value, ((EPPAuthTokenData) aObject).value);
  }

  /**
   * Hash code of the token string.
   *
   * @return hash code
   */
  @Override
  public int hashCode() {
    return Objects.hashCode(value);
  }

  /**
   * Copies this object.
   *
   * @return the copy
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Formats a string with this object's content.
   *
   * @return the text
   */
  @Override
  public String toString() {
    return EPPUtil.toString(this);
  }
}
