/*
 * Carries the result of an authToken info command as an EPP response: the required authToken
 * container and status, plus optional created, expiration and revoked dates, revoked ID and
 * reason. Values arrive either through the constructor and setters, or through doDecode, which
 * reads each child of an infData element by name in the authToken namespace. doEncode first runs
 * validateState, so authToken and status must be set before anything is encoded. It then appends
 * the children in a fixed order under a root element named by getType. equals, hashCode and clone
 * all work over the same seven fields.
 */
package com.fentelor.epp.codec.authtoken.v01;

import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.gen.EPPTransId;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import java.util.Date;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <p>
 * EPP Auth Token info response to
 * {@link com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenInfoCmd}.
 * </p>
 *
 */
public class EPPAuthTokenInfoResp extends EPPResponse {

  /**
   * Element name
   */
  public static final String ELM_LOCALNAME = "infData";

  /**
   * Qualified element name
   */
  public static final String ELM_NAME = "authToken:infData";

  /**
   * Child element names. On encode, status, crDate, exDate, revokedDate, revokedID and reason are
   * prefixed with NS_PREFIX and a colon. doDecode passes all of them, authToken included,
   * unprefixed together with the namespace.
   */
  private static final String ELM_AUTHTOKEN_NAME = "authToken";
  private static final String ELM_STATUS_NAME = "status";
  private static final String ELM_CRDATE = "crDate";
  private static final String ELM_EXDATE = "exDate";
  private static final String ELM_REVOKEDDATE = "revokedDate";
  private static final String ELM_REVOKEDID = "revokedID";
  private static final String ELM_REVOKEDREASON = "reason";

  private static Logger cat = LoggerFactory.getLogger(EPPAuthTokenInfoResp.class);

  /**
   * authToken element.
   */
  private EPPAuthTokenData authToken;

  /**
   * status value
   */
  private String status = null;

  /**
   * create date
   */
  private Date createdDate = null;

  /**
   * expiration date
   */
  private Date expirationDate = null;

  /**
   * revoke date
   */
  private Date revokedDate = null;

  /**
   * revoke id
   */
  private String revokedId = null;

  /**
   * revoke reason
   */
  private String revokedReason = null;

  /**
   * Default constructor
   */
  public EPPAuthTokenInfoResp() {
    super();
  }

  /**
   * Constructs with EPP transaction id and authToken element.
   *
   * @param aTransId EPP transaction id
   * @param aAuthToken authToken container element
   * @param aStatus status
   */
  public EPPAuthTokenInfoResp(EPPTransId aTransId, EPPAuthTokenData aAuthToken, String aStatus) {

    // The transaction id goes to EPPResponse. The optional dates, revoked ID and reason stay null
    // until set.
    super(aTransId);
    this.authToken = aAuthToken;
    this.status = aStatus;

  }

  /**
   * Get the EPP response type
   *
   * @return response type
   */
  @Override
  public String getType() {
    // This qualified name is also the root element name in doEncode. The map factory reduces the
    // same constant to its local name to choose this class.
    return ELM_NAME;
  }

  /**
   * Obtains the namespace for this map
   *
   * @return The string for this maps namespace
   */
  @Override
  public String getNamespace() {
    return EPPAuthTokenMapFactory.NS;
  }

  /**
   * Creates the hashcode for the component
   *
   * @return Hashcode for this object
   */
  @Override
  public int hashCode() {
    // Hashes only this class's fields. equals additionally requires the superclass state to match,
    // so objects that are equal under equals still produce equal hashes.
    return Objects.hash(authToken, status, createdDate, expirationDate, revokedDate, revokedId, revokedReason);
  }

  /**
   * Compares this object with another of the same type.
   *
   * @param aObject The object to compare with this object
   * @return true if equivalent object, false otherwise
   */
  @Override
  public boolean equals(Object aObject) {

    // equality(false) if aObject is null, or is not of the same class
    if ((aObject == null) || (getClass() != aObject.getClass())) {

      return false;

    }

    // compare the data members of EPPAuthTokenInfoResp
    if (!super.equals(aObject)) return false;
    // super.equals runs before the cast, so state held by EPPResponse must match as well as the
    // fields below.
    final EPPAuthTokenInfoResp that = (EPPAuthTokenInfoResp) aObject;

    // Fields are compared in declaration order, and the short-circuit && stops at the first
    // mismatch.
    return (EqualityUtil.equals(authToken, that.authToken))
        && (EqualityUtil.equals(status, that.status))
        && (EqualityUtil.equals(createdDate, that.createdDate))
        && (EqualityUtil.equals(expirationDate, that.expirationDate))
        && (EqualityUtil.equals(revokedDate, that.revokedDate))
        && (EqualityUtil.equals(revokedId, that.revokedId))
        && (EqualityUtil.equals(revokedReason, that.revokedReason));
  }

  /**
   * Deep copy the object
   *
   * @return Deep copy of the object
   */
  @Override
  public Object clone() throws CloneNotSupportedException {

    // The cast requires super.clone to return an instance of this runtime class; otherwise a
    // ClassCastException is thrown here.
    final EPPAuthTokenInfoResp clone = (EPPAuthTokenInfoResp) super.clone();

    // Clone authToken
    if (authToken != null) {

      // authToken is the only field given its own clone. The blocks below assign the remaining
      // values unchanged.
      clone.authToken = (EPPAuthTokenData) authToken.clone();

    }

    // Clone status
    if (status != null) {

      clone.status = status;

    }

    // Clone createdDate
    if (createdDate != null) {

      clone.createdDate = createdDate;

    }

    // Clone expirationDate
    if (expirationDate != null) {

      clone.expirationDate = expirationDate;

    }

    // Clone revokedDate
    if (revokedDate != null) {

      clone.revokedDate = revokedDate;

    }

    // Clone revokedId
    if (revokedId != null) {

      clone.revokedId = revokedId;

    }

    // Clone revokedReason
    if (revokedReason != null) {

      clone.revokedReason = revokedReason;

    }

    return clone;
  }

  /**
   * Formats a string with this object's content
   *
   * @return String with object's content
   */
  @Override
  public String toString() {
    return EPPUtil.toString(this);
  } // toString

  /**
   * Get revokedID element
   *
   * @return revokedID
   */
  public String getRevokedId() {
    return revokedId;
  }

  /**
   * Set revokedID element
   *
   * @param aRevokedId revokedID
   */
  public void setRevokedId(String aRevokedId) {
    revokedId = aRevokedId;
  }

  /**
   * Get crDate element
   *
   * @return crDate
   */
  public Date getCreatedDate() {
    return createdDate;
  }

  /**
   * Set crDate element
   *
   * @param aDate crDate
   */
  public void setCreatedDate(Date aDate) {
    createdDate = aDate;
  }

  /**
   * Get authToken element
   *
   * @return authToken
   */
  public EPPAuthTokenData getAuthToken() {
    return authToken;
  }

  /**
   * Set authToken element
   *
   * @param aAuthToken authToken
   */
  public void setAuthToken(EPPAuthTokenData aAuthToken) {
    authToken = aAuthToken;
  }

  /**
   * Get status
   *
   * @return status
   */
  public String getStatus() {
    return status;
  }

  /**
   * Set status
   *
   * @param aStatus status
   */
  public void setStatus(String aStatus) {
    status = aStatus;
  }

  /**
   * Get exDate
   *
   * @return exDate
   */
  public Date getExpirationDate() {
    return expirationDate;
  }

  /**
   * Set exDate
   *
   * @param aExpirationDate exDate
   */
  public void setExpirationDate(Date aExpirationDate) {
    expirationDate = aExpirationDate;
  }

  /**
   * Get revokedDate
   *
   * @return revokedDate
   */
  public Date getRevokedDate() {
    return revokedDate;
  }

  /**
   * Set revokedDate
   *
   * @param aRevokedDate revokedDate
   */
  public void setRevokedDate(Date aRevokedDate) {
    revokedDate = aRevokedDate;
  }

  /**
   * Get revoked reason
   *
   * @return revokedReason
   */
  public String getRevokedReason() {
    return revokedReason;
  }

  /**
   * Set reason
   *
   * @param aRevokedReason reason
   */
  public void setRevokedReason(String aRevokedReason) {
    revokedReason = aRevokedReason;
  }

  /**
   * Responsible for performing the mapping from DOM objects to POJO mappings
   *
   * @param aDocument DOM document that will be used to generate elements
   * @return Mapped DOM element for this POJO instance
   * @throws EPPEncodeException Unable to encode POJO to XML
   */
  @Override
  protected Element doEncode(Document aDocument) throws EPPEncodeException {

    try {

      // Runs before any DOM node is created, so a missing authToken or status fails without
      // building a partial element.
      validateState();

    } catch (EPPCodecException e) {

      cat.error("EPPAuthTokenInfoResp.doEncode(): Invalid state on encode: " + e);

      // The codec error is rethrown as the EPPEncodeException that doEncode declares. Only its
      // message text is carried over.
      throw new EPPEncodeException("Invalid state on EPPAuthTokenInfoResp.encode: " + e);

    }

    // The root element uses the mapping namespace and the qualified name authToken:infData.
    Element root = aDocument.createElementNS(this.getNamespace(), this.getType());
    // Encode authToken container element
    EPPUtil.encodeComp(aDocument, root, this.authToken);
    // Encode status
    EPPUtil.encodeString(aDocument, root, this.status, this.getNamespace(), EPPAuthTokenMapFactory.NS_PREFIX + ":" + ELM_STATUS_NAME);
    // Encode createdDate
    EPPUtil.encodeTimeInstant(aDocument, root, this.createdDate, this.getNamespace(), EPPAuthTokenMapFactory.NS_PREFIX + ":" + ELM_CRDATE);
    // Encode expirationDate
    EPPUtil.encodeTimeInstant(aDocument, root, this.expirationDate, this.getNamespace(), EPPAuthTokenMapFactory.NS_PREFIX + ":" + ELM_EXDATE);
    // Encode revokedDate
    EPPUtil.encodeTimeInstant(aDocument, root, this.revokedDate, this.getNamespace(), EPPAuthTokenMapFactory.NS_PREFIX + ":" + ELM_REVOKEDDATE);
    // Encode revokedId
    EPPUtil.encodeString(aDocument, root, this.revokedId, this.getNamespace(), EPPAuthTokenMapFactory.NS_PREFIX + ":" + ELM_REVOKEDID);
    // Encode revokedReason
    if (this.revokedReason != null) {
      // reason is the only child guarded by a null check here. The other optional values are
      // handed to EPPUtil as they are, so a null one is handled by those helpers.
      EPPUtil.encodeString(aDocument, root, this.revokedReason, this.getNamespace(), EPPAuthTokenMapFactory.NS_PREFIX + ":" + ELM_REVOKEDREASON);
    }
    // The children were appended in this order: authToken, status, crDate, exDate, revokedDate,
    // revokedID, reason. doDecode finds each one by name rather than by position.
    return root;
  }

  /**
   * Responsible performing mapping from XML DOM Element to POJO.
   *
   * @param aElement DOM Element for this POJO
   * @throws EPPDecodeException DOM element is not mapped properly
   */
  @Override
  protected void doDecode(Element aElement) throws EPPDecodeException {
    // The authToken child is decoded into a new EPPAuthTokenData instance, whose type is chosen by
    // the class argument.
    this.authToken = (EPPAuthTokenData) EPPUtil.decodeComp(aElement, this.getNamespace(), ELM_AUTHTOKEN_NAME, EPPAuthTokenData.class);
    this.status = EPPUtil.decodeString(aElement, this.getNamespace(), ELM_STATUS_NAME);
    this.createdDate = EPPUtil.decodeTimeInstant(aElement, this.getNamespace(), ELM_CRDATE);
    this.expirationDate = EPPUtil.decodeTimeInstant(aElement, this.getNamespace(), ELM_EXDATE);
    this.revokedDate = EPPUtil.decodeTimeInstant(aElement, this.getNamespace(), ELM_REVOKEDDATE);
    this.revokedId = EPPUtil.decodeString(aElement, this.getNamespace(), ELM_REVOKEDID);
    // All seven fields are overwritten with what the helpers return, so decoding into a used
    // instance keeps none of its earlier values in these fields.
    this.revokedReason = EPPUtil.decodeString(aElement, this.getNamespace(), ELM_REVOKEDREASON);
  }

  /**
   * Validates the state of the object
   *
   * @throws EPPCodecException VALIDATE state error
   */
  void validateState() throws EPPCodecException {

    // Only authToken and status are required. For example, an object built with the default
    // constructor that only had setStatus called fails here with the authToken message.
    if (this.authToken == null) {

      throw new EPPCodecException("authToken required attribute is not set");

    }
    if (this.status == null) {

      throw new EPPCodecException("status required attribute is not set");

    }

  }

}
