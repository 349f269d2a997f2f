/*
 * Represents the claims part of a JWT-style auth token: ID, subject, expiration time and a list of
 * entitlements. encode turns these four claims into a JSON object with a shared Jackson
 * ObjectMapper and returns it as base64url text without padding. decode reverses this, turning
 * such text back into the fields. An instance is built either from claim values or from an encoded
 * string; the string constructor stores the string and decodes it at once. equals compares the
 * four claims and logs which one differs.
 */
package com.fentelor.epp.codec.authtoken.v01;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPUtil;
import com.fentelor.epp.util.EqualityUtil;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * EPPAuthTokenPayload is used to encapsulate JWT-based AuthTokens
 */
public class EPPAuthTokenPayload implements Serializable {

  /** JSON ObjectMapper */
  private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

  // JWT standard claim names
  public static final String ELM_JWT_ID = "jti";               // JWT id claim
  public static final String ELM_SUBJECT = "sub";              // JWT subject claim (eg username)
  public static final String ELM_EXPIRATION_TIME = "exp";       // JWT expiration time claim

  //Custom properties used in payload
  public static final String ELM_ENTITLEMENTS = "entitlements";   // JWT custom list of entitlements

  /**
   * Pointer to the un-decoded JWT token string
   */
  private String encodedValue;

  /**
   * Unique JWT ID (eg. UUID)
   */
  private String jwtId;

  /**
   * Subject (eg. User Identifier / Username)
   */
  private String subject;

  /**
   * Expiration instant for AuthToken
   */
  private Date expirationTime;

  /**
   * List of top level entitlements
   */
  private List<String> entitlements = new ArrayList<>();



  /**
   * Empty constructor.
   */
  public EPPAuthTokenPayload() {
    super();
  }

  /**
   * Constructor with the provided JWT-based value
   *
   * @param aEncodedValue JWT token string
   * @throws EPPDecodeException Error decoding the value
   */
  public EPPAuthTokenPayload(String aEncodedValue) throws EPPDecodeException {
    this.encodedValue = aEncodedValue;
    // Decoding happens in the constructor, so bad input makes construction fail. Malformed JSON
    // raises an EPPDecodeException, and invalid base64url characters raise the
    // IllegalArgumentException thrown by the Base64 decoder.
    this.decode(this.encodedValue);
  }

  /**
   * Constructor with an payload claims specified as explicit properties
   * @param  aJwtId              the Jwt-id claims have been encoded to this token
   * @param  aSubject            the user subject who requested token
   * @param  aExpirationTime     the expiration instant
   * @param  aEntitlements       the list of system to domain authorizations
   */
  public EPPAuthTokenPayload(String aJwtId,
                             String aSubject,
                             Date aExpirationTime,
                             List<String> aEntitlements) {

    this.jwtId = aJwtId;
    this.subject = aSubject;
    this.expirationTime = aExpirationTime;
    // The given list is stored as it is, not copied, so later changes by the caller show up in
    // this payload.
    this.entitlements = aEntitlements;
  }

  /**
   * EPPAuthToken payload as a Base64url-encoded JSON claims string
   *
   * @return String representing encoded claims
   * @throws EPPEncodeException Error encoding claims
   */
  public String encode() throws EPPEncodeException {
    // HashMap does not fix the order of its keys, so the JSON text, and with it the encoded
    // string, may list the claims in any order.
    Map<String, Object> claimsMap = new HashMap<>();

    // Encode the payload claims as a JSON object
    claimsMap.put(ELM_JWT_ID, this.jwtId);
    claimsMap.put(ELM_SUBJECT, this.subject);
    // The expiration instant is written as the value EPPUtil.encodeTimeInstant returns. decode
    // reads it back with EPPUtil.decodeTimeInstant.
    claimsMap.put(ELM_EXPIRATION_TIME, EPPUtil.encodeTimeInstant(this.expirationTime));
    claimsMap.put(ELM_ENTITLEMENTS, this.entitlements);
    String jsonString;
    try {
      jsonString = OBJECT_MAPPER.writeValueAsString(claimsMap);
    } catch (JsonProcessingException ex) {
      cat.error("EPPAuthTokenPayload.decode(): Invalid header on encode: ", ex);
      throw new EPPEncodeException("error encoding authToken header");
    }
    // The JSON's UTF-8 bytes are encoded with the URL-safe alphabet and padding is dropped. For
    // example, 10 bytes of JSON give 14 characters instead of 16 characters ending in two = signs.
    return Base64.getUrlEncoder().withoutPadding().encodeToString(jsonString.getBytes(StandardCharsets.UTF_8));
  }

  /**
   * EPPAuthToken Payload claims decoder from Base64-encoded
   *
   * @param  aEncodedPayload  the base64-encoded payload to be decoded into components
   * @throws EPPDecodeException   Error encountered while decoding
   */
  public void decode(String aEncodedPayload) throws EPPDecodeException {

    // The URL decoder accepts input with or without padding, so output from encode decodes
    // directly.
    byte[] decodedBytes = Base64.getUrlDecoder().decode(aEncodedPayload);
    String payloadJson = new String(decodedBytes, StandardCharsets.UTF_8);
    JsonNode rootNode;
    try {
      rootNode = OBJECT_MAPPER.readTree(payloadJson);
    } catch (JsonProcessingException ex) {
      cat.error("EPPAuthTokenPayload.decode(): Invalid header on decode: ", ex);
      throw new EPPDecodeException("error decoding authToken header");
    }

    // path never returns null, and asText on an absent claim gives an empty string. A missing jti
    // or sub therefore becomes an empty string, not null.
    jwtId = rootNode.path(ELM_JWT_ID).asText();
    subject = rootNode.path(ELM_SUBJECT).asText();
    String expAsStr = rootNode.path(ELM_EXPIRATION_TIME).asText();
    // A missing exp claim likewise reaches decodeTimeInstant as an empty string.
    expirationTime = EPPUtil.decodeTimeInstant(expAsStr);
    JsonNode entitlementNode = rootNode.path(ELM_ENTITLEMENTS);
    // Entitlements are read only from a JSON array, and any other shape is ignored. Items are
    // appended to the current list rather than replacing it.
    if (entitlementNode.isArray()) {
      for (JsonNode node : entitlementNode) {
        entitlements.add(node.asText());
      }
    }
  }


  /**
   * Checks for equality between this object and the provided object.
   *
   * @param aObject Object to be compared for equality
   * @return equality status
   */
  public boolean equals(Object aObject) {

    // instanceof also rejects null and accepts subclasses.
    if (!(aObject instanceof EPPAuthTokenPayload)) {

      return false;

    }

    EPPAuthTokenPayload theComp = (EPPAuthTokenPayload) aObject;

    // The claims are checked one at a time. The first mismatch is logged at error level before
    // returning false. encodedValue is not compared.
    if (!EqualityUtil.equals(this.jwtId, theComp.jwtId)) {

      cat.error("EPPAuthTokenPayload.equals(): jwtId not equal");

      return false;

    }

    if (!EqualityUtil.equals(this.subject, theComp.subject)) {
      cat.error("EPPAuthTokenPayload.equals(): subject not equal");
      return false;
    }
    if (!EqualityUtil.equals(this.expirationTime, theComp.expirationTime)) {
      cat.error("EPPAuthTokenPayload.equals(): expirationTime not equal");
      return false;
    }
    if (!EqualityUtil.equals(this.entitlements, theComp.entitlements)) {
      cat.error("EPPAuthTokenPayload.equals(): entitlements not equal");
      return false;
    }
    return true;
  }


  /**
   * Create a copy of this object.
   *
   * @return copy of this object
   */
  public Object clone() throws CloneNotSupportedException {
    // Starts from the no-argument constructor. A field that is null here keeps the new object's
    // default, so a null entitlements list leaves the copy with its own empty list. encodedValue
    // is not carried over.
    EPPAuthTokenPayload clone = new EPPAuthTokenPayload();
    // Clone jwtId
    if (this.jwtId != null) {
      clone.jwtId = this.jwtId;
    }

    // Clone subject
    if (this.subject != null) {
      clone.subject = this.subject;
    }

    // Clone expiration Time
    if (this.expirationTime != null) {
      clone.expirationTime = this.expirationTime;
    }

    // Clone entitlements
    if (this.entitlements != null) {
      clone.entitlements = new ArrayList<>(this.entitlements);
    }

    return clone;
  }


  // getters & setters
  public String getJwtId() {
    return jwtId;
  }

  public void setJwtId(String jwtId) {
    this.jwtId = jwtId;
  }

  public String getSubject() {
    return subject;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public Date getExpirationTime() {
    return expirationTime;
  }

  public void setExpirationTime(Date expirationTime) {
    this.expirationTime = expirationTime;
  }

  public List<String> getEntitlements() {
    return entitlements;
  }

  public void setEntitlements(List<String> entitlements) {
    this.entitlements = entitlements;
  }

  @Override
  public String toString() {
    // Lists the four claims but not encodedValue.
    return "EPPAuthTokenPayload{" +
        "jwtId='" + jwtId + '\'' +
        ", subject='" + subject + '\'' +
        ", expirationTime=" + expirationTime +
        ", entitlements=" + entitlements +
        '}';
  }

  /**
   * Access log
   */
  private static Logger cat =
      LoggerFactory.getLogger(EPPAuthTokenPayload.class);

}
