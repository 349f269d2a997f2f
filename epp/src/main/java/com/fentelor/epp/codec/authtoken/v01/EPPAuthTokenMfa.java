/*
 * Holds one multi-factor authentication value with its type and, for the custom type, a custom
 * type string, and converts it to and from an authToken:mfa element. The type starts as totp.
 * setMfaType and the constructors that take a type accept only one of the six MFA_TYPE constants;
 * for anything else they log an error and keep the current type. encode writes the type attribute,
 * writes the custom attribute only for the custom type, and writes the value as text. decode reads
 * these back and fills in totp when the type attribute is absent.
 */
package com.fentelor.epp.codec.authtoken.v01;

import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * <p>
 * authToken:mfa component
 * </p>
 */
public class EPPAuthTokenMfa implements EPPCodecComponent {

  /**
   * MFA type of Time-based One-Time Password Algorithm
   */
  public static final String MFA_TYPE_TOTP = "totp";

  /**
   * MFA type of Pre-shared key
   */
  public static final String MFA_TYPE_KEY = "key";

  /**
   * MFA type of Biometrics
   */
  public static final String MFA_TYPE_BIOMETRIC = "biometric";

  /**
   * MFA type of Device Identifier
   */
  public static final String MFA_TYPE_DEVICE = "device";

  /**
   * MFA type of Approved Push Auth
   */
  public static final String MFA_TYPE_PUSH = "push";

  /**
   * MFA type of Custom Type
   */
  public static final String MFA_TYPE_CUSTOM = "custom";

  /**
   * mfa type attribute
   */
  private static final String ATTR_MFA_TYPE = "type";

  /**
   * Custom mfa type attribute
   */
  private static final String ATTR_CUSTOM_TYPE = "custom";

  /**
   * Access log
   */
  private static Logger cat =
      LoggerFactory.getLogger(EPPAuthTokenMfa.class);

  /**
   * mfa element name
   */
  public static final String ELM_LOCALNAME = "mfa";

  /**
   * mfa qualified element name
   */
  static final String ELM_NAME = EPPAuthTokenMapFactory.NS_PREFIX
      + ":" + ELM_LOCALNAME;

  /**
   * mfa type value
   */
  private String mfaType = MFA_TYPE_TOTP;

  /**
   * mfa value
   */
  private String mfaValue = null;

  /**
   * customValue, used if mfaType is custom
   */
  private String customValue = null;


  /**
   * Constructor
   */
  public EPPAuthTokenMfa() {
  }

  /**
   * Constructor with mfa value
   *
   * @param aValue mfa code
   */
  public EPPAuthTokenMfa(String aValue) {
    // The type stays at the totp default.
    mfaValue = aValue;
  }

  /**
   * Constructor with mfa value
   *
   * @param aValue mfa code
   * @param aType  mfa type
   */
  public EPPAuthTokenMfa(String aValue, String aType) {
    this.mfaValue = aValue;
    // Goes through setMfaType, so an unknown type such as sms is logged and the object keeps totp.
    this.setMfaType(aType);
  }

  /**
   * Constructor with mfa value
   *
   * @param aValue  mfa code
   * @param aType   mfa type
   * @param aCustom custom mfa type string
   */
  public EPPAuthTokenMfa(String aValue, String aType, String aCustom) {
    this.mfaValue = aValue;
    this.setMfaType(aType);
    // customValue is stored whatever the type. encode writes it only if the type ended up as
    // custom.
    this.customValue = aCustom;
  }


  /**
   * Returns true if a custom value is set.
   *
   * @return True if a custom value is set
   */
  public boolean hasCustomType() {
    // Looks only at customValue, not at mfaType. A totp object with a custom value set still
    // returns true.
    return (null != customValue);

  }

  /**
   * Responsible for performing the mapping from DOM objects to POJO mappings
   *
   * @param aDocument DOM document that will be used to generate elements
   * @return Valid DOM element representing this POJO encoded into XML
   * @throws com.fentelor.epp.codec.gen.EPPEncodeException Unable to create the DOM element
   */
  public Element encode(Document aDocument) throws EPPEncodeException {

    Element root = aDocument.createElementNS(this.getNamespace(),
        ELM_NAME);
    if (this.mfaType == null) {
      throw new EPPEncodeException(
          "EPPAuthTokenMfa: mfa type should not be null");
    }

    //Set mfa type
    root.setAttribute(ATTR_MFA_TYPE, mfaType);

    // Encode custom if mfa type is custom
    if (mfaType.equals(MFA_TYPE_CUSTOM)) {
      // Only the custom type writes this attribute. For the other five types, any customValue is
      // left out of the XML.
      root.setAttribute(ATTR_CUSTOM_TYPE, customValue);

    }

    if (this.mfaValue == null) {
      throw new EPPEncodeException(
          "EPPAuthTokenMfa: mfa value should not be null");
    }
    Text currVal = aDocument.createTextNode(this.mfaValue);
    root.appendChild(currVal);
    return root;

  }


  /**
   * Responsible for by performing mapping from an XML fragment to POJO based on
   * validated XML
   *
   * @param aElement DOM element that is being decoded into component
   * @throws EPPDecodeException Unable to decode XML into POJO instance
   */
  public void decode(Element aElement) throws EPPDecodeException {

    // Assigned directly rather than through setMfaType, so any attribute text is kept, including
    // values outside the six constants.
    mfaType = aElement.getAttribute(ATTR_MFA_TYPE);
    // A missing attribute is returned as an empty string
    if (mfaType == null || mfaType.isEmpty()) {
      // A missing type attribute therefore decodes the same as an explicit totp, matching the
      // field's default.
      mfaType = MFA_TYPE_TOTP;
    }
    if (mfaType.equals(MFA_TYPE_CUSTOM)) {
      // For other types customValue is not touched, so it keeps whatever it held before decode.
      customValue = aElement.getAttribute(ATTR_CUSTOM_TYPE);
    }
    // The value is read from the element's first child node, which is where encode puts the text.
    if (aElement.getFirstChild() == null) {
      throw new EPPDecodeException("EPPAuthTokenMfa: mfa value is empty");
    }
    mfaValue = aElement.getFirstChild().getNodeValue();
  }

  /**
   * Returns the mapping namespace of this element.
   *
   * @return the authToken mapping namespace
   */
  public String getNamespace() {
    return EPPAuthTokenMapFactory.NS;
  }

  /**
   * Set mfa type
   *
   * @param aType mfa type
   */
  public void setMfaType(String aType) {
    // Each comparison uses the constant as the receiver, so a null type is treated as invalid
    // instead of throwing.
    if (!(MFA_TYPE_TOTP.equals(aType)
        || MFA_TYPE_BIOMETRIC.equals(aType)
        || MFA_TYPE_CUSTOM.equals(aType)
        || MFA_TYPE_DEVICE.equals(aType)
        || MFA_TYPE_KEY.equals(aType)
        || MFA_TYPE_PUSH.equals(aType))) {

      cat.error("setType: Invalid type "
          + aType
          + ", setting unchanged");

    } else {

      this.mfaType = aType;

    }

  }

  /**
   * Return mfa type
   *
   * @return mfa type
   */
  public String getMfaType() {
    return mfaType;
  }

  /**
   * Return mfa value
   *
   * @return mfa value
   */
  public String getMfaValue() {
    return mfaValue;
  }

  /**
   * Set mfa value
   *
   * @param mfaValue mfa value
   */
  public void setMfaValue(String mfaValue) {
    this.mfaValue = mfaValue;
  }


  /**
   * getCustomValue
   *
   * @return value for the custom mfa token type
   */
  public String getCustomValue() {
    return customValue;
  }

  /**
   * Set custom
   *
   * @param customValue custom mfa attribute
   */
  public void setCustomValue(String customValue) {
    this.customValue = customValue;
  }


  /**
   * Cloning is not supported for this object.
   *
   * @return always null
   */
  public Object clone() throws CloneNotSupportedException {
    return null;
  }

  /**
   * Returns String representation of this object.
   *
   * @return The toString of this object
   */
  public String toString() {
    return EPPUtil.toString(this);
  }
}
