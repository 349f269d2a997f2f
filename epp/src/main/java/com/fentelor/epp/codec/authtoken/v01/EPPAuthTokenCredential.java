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
 * authToken:credential component: a user name, a password and an optional
 * {@link EPPAuthTokenMfa}.
 * </p>
 */
public class EPPAuthTokenCredential implements EPPCodecComponent {

  private static final long serialVersionUID = 1L;

  /**
   * Element local name
   */
  public static final String ELM_LOCALNAME = "credential";

  /**
   * Element qualified name
   */
  public static final String ELM_NAME = EPPAuthTokenMapFactory.NS_PREFIX + ":" + ELM_LOCALNAME;

  private static final String ELM_USERNAME = EPPAuthTokenMapFactory.NS_PREFIX + ":username";

  private static final String ELM_PASSWORD = EPPAuthTokenMapFactory.NS_PREFIX + ":password";

  /**
   * User name
   */
  private String username;

  /**
   * Password
   */
  private String password;

  /**
   * Optional MFA
   */
  private EPPAuthTokenMfa mfa;

  /**
   * Empty constructor.
   */
  public EPPAuthTokenCredential() {
  }

  /**
   * Constructor with all attributes.
   *
   * @param aUsername user name
   * @param aPassword password
   * @param aMfa MFA, may be null
   */
  public EPPAuthTokenCredential(String aUsername, String aPassword, EPPAuthTokenMfa aMfa) {
    username = aUsername;
    password = aPassword;
    mfa = aMfa;
  }

  /**
   * Gets the user name.
   *
   * @return user name
   */
  public String getUsername() {
    return username;
  }

  /**
   * Gets the password.
   *
   * @return password
   */
  public String getPassword() {
    return password;
  }

  /**
   * Gets the MFA.
   *
   * @return MFA, or null
   */
  public EPPAuthTokenMfa getMfa() {
    return mfa;
  }

  /**
   * Encodes the <code>authToken:credential</code> element.
   *
   * @param aDocument DOM document used to create the element
   * @return the element
   * @throws EPPEncodeException user name or password is not set
   */
  public Element encode(Document aDocument) throws EPPEncodeException {
    validateState();
    Element root = aDocument.createElementNS(EPPAuthTokenMapFactory.NS, ELM_NAME);
    EPPUtil.encodeString(aDocument, root, username, EPPAuthTokenMapFactory.NS, ELM_USERNAME);
    EPPUtil.encodeString(aDocument, root, password, EPPAuthTokenMapFactory.NS, ELM_PASSWORD);
    EPPUtil.encodeComp(aDocument, root, mfa);
    return root;
  }

  /**
   * Decodes the <code>authToken:credential</code> element.
   *
   * @param aElement the element
   * @throws EPPDecodeException the MFA cannot be decoded
   */
  public void decode(Element aElement) throws EPPDecodeException {
    username = EPPUtil.decodeString(aElement, EPPAuthTokenMapFactory.NS, ELM_USERNAME);
    password = EPPUtil.decodeString(aElement, EPPAuthTokenMapFactory.NS, ELM_PASSWORD);
    mfa = (EPPAuthTokenMfa) EPPUtil.decodeComp(aElement, EPPAuthTokenMapFactory.NS,
        EPPAuthTokenMfa.ELM_NAME, EPPAuthTokenMfa.class);
  }

  /**
   * Validates the state of the object.
   *
   * @throws EPPEncodeException a required attribute is not set
   */
  void validateState() throws EPPEncodeException {
    if (username == null || password == null) {
      throw new EPPEncodeException("EPPAuthTokenCredential: username and password are required");
    }
  }

  /**
   * Compares user name, password and the MFA's type, value and custom value.
   *
   * @param aObject object to compare with
   * @return true when equal
   */
  @Override
  public boolean equals(Object aObject) {
    if (!(aObject instanceof EPPAuthTokenCredential)) {
      return false;
    }
    EPPAuthTokenCredential theComp = (EPPAuthTokenCredential) aObject;
    if (!EqualityUtil.equals(username, theComp.username)
        || !EqualityUtil.equals(password, theComp.password)) {
      return false;
    }
    // EPPAuthTokenMfa has no equals of its own.
    if (mfa == null || theComp.mfa == null) {
      return mfa == theComp.mfa;
    }
    return EqualityUtil.equals(mfa.getMfaType(), theComp.mfa.getMfaType())
        && EqualityUtil.equals(mfa.getMfaValue(), theComp.mfa.getMfaValue())
        && EqualityUtil.equals(mfa.getCustomValue(), theComp.mfa.getCustomValue());
  }

  /**
   * Hash code of user name and password.
   *
   * @return hash code
   */
  @Override
  public int hashCode() {
    return Objects.hash(username, password);
  }

  /**
   * Copies this object; the copy keeps the same MFA, since the MFA does not clone.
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
