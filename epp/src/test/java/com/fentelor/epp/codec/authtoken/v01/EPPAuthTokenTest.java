/*
 * Exercises the authToken 0.1 mapping through the shared codec. Commands and responses are
 * round-tripped by EPPCodecTst.testEncodeDecode, which encodes, parses and decodes each message
 * and fails unless both the decoded result and a clone equal the original. setUp runs once before
 * every test and registers the mapping's factory with EPPFactory, which the decode step of each
 * round trip needs. The remaining tests call the factory, the encoder, the payload and the MFA
 * element directly to check refusals, a required field and defaults.
 */
package com.fentelor.epp.codec.authtoken.v01;

import com.fentelor.epp.codec.gen.EPPCodec;
import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPCodecTst;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPEncodeException;
import com.fentelor.epp.codec.gen.EPPFactory;
import com.fentelor.epp.codec.gen.EPPTransId;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Round trips and error paths of the authToken 0.1 mapping.
 */
public class EPPAuthTokenTest {

  /**
   * Taken from the factory so that the hand-built elements below use the exact namespace the
   * factory matches on.
   */
  private static final String NS = EPPAuthTokenMapFactory.NS;

  /**
   * Client and server transaction ids shared by every response built in this class.
   */
  private static final EPPTransId TRANS_ID = new EPPTransId("ABC-12345", "54321-XYZ");

  @BeforeClass
  public static void setUp() throws EPPCodecException {
    EPPCodecTst.initEnvironment();
    EPPFactory.getInstance().addMapFactory(EPPAuthTokenMapFactory.class.getName());
  }

  @Test
  public void testCommands() {
    EPPAuthTokenCreateCmd theCreate = new EPPAuthTokenCreateCmd();
    theCreate.setTransId("ABC-12345");
    // The three-argument MFA constructor names its type explicitly; testMfaType checks what the
    // two-argument form chooses instead.
    theCreate.setCredential(new EPPAuthTokenCredential("user1", "secret",
        new EPPAuthTokenMfa("4711", EPPAuthTokenMfa.MFA_TYPE_CUSTOM, "sms")));
    theCreate.setBearerToken("eyJhbGciOiJIUzI1NiJ9.e30.sig");
    // One scope entry whose second list has two names, so the round trip covers a list with more
    // than one value.
    theCreate.setScope(List.of(new EPPAuthTokenScope(List.of("registry"),
        List.of("example.com", "example.net"))));
    EPPCodecTst.testEncodeDecode(theCreate);

    EPPCodecTst.testEncodeDecode(new EPPAuthTokenCheckCmd("ABC-12346",
        List.of(new EPPAuthTokenData("token-1"))));
    EPPCodecTst.testEncodeDecode(new EPPAuthTokenInfoCmd("ABC-12347",
        new EPPAuthTokenData("token-1")));
    EPPAuthTokenDeleteCmd theDelete = new EPPAuthTokenDeleteCmd("ABC-12348",
        new EPPAuthTokenData("token-1"));
    // The revoked reason is set on top of the constructor values so that its encoding and decoding
    // are compared as well.
    theDelete.setRevokedReason("change request");
    EPPCodecTst.testEncodeDecode(theDelete);
  }

  @Test
  public void testResponses() {
    EPPCodecTst.testEncodeDecode(new EPPAuthTokenCreateResp(TRANS_ID,
        new EPPAuthTokenData("token-1")));

    EPPAuthTokenCheckResp theCheck = new EPPAuthTokenCheckResp(TRANS_ID,
        Arrays.asList("user1", "user2"));
    // The reason is set after construction; the check names two users so that a list of several
    // entries is round-tripped.
    theCheck.setReason("user user2 is not authenticated.");
    EPPCodecTst.testEncodeDecode(theCheck);

    EPPAuthTokenInfoResp theInfo = new EPPAuthTokenInfoResp(TRANS_ID,
        new EPPAuthTokenData("token-1"), "revoked");
    // Each instant has a different, nonzero millisecond part, so the round trip fails if the codec
    // drops milliseconds or mixes up the three dates.
    theInfo.setCreatedDate(new Date(1780477200123L));
    theInfo.setExpirationDate(new Date(1780480800456L));
    theInfo.setRevokedDate(new Date(1780479000789L));
    theInfo.setRevokedId("12");
    theInfo.setRevokedReason("change request");
    EPPCodecTst.testEncodeDecode(theInfo);
  }

  @Test
  public void testFactoryRefuses() throws Exception {
    EPPAuthTokenMapFactory theFactory = new EPPAuthTokenMapFactory();
    // The parsed document only serves as a factory for elements; createElementNS does not attach
    // them to the tree.
    Document theDoc = EPPCodec.getInstance().parse("<x/>".getBytes(StandardCharsets.UTF_8));
    Element theOtherNs = theDoc.createElementNS("urn:ietf:params:xml:ns:domain-1.0", "domain:create");
    Element theUnknown = theDoc.createElementNS(NS, "authToken:update");
    // Two cases: an element from another namespace, and an authToken element whose name the
    // factory does not map. Both createCommand and createResponse must throw EPPCodecException for
    // each.
    for (Element theElm : List.of(theOtherNs, theUnknown)) {
      try {
        theFactory.createCommand(theElm);
        Assert.fail("command created from " + theElm.getTagName());
      } catch (EPPCodecException e) {
        // expected
      }
      try {
        theFactory.createResponse(theElm);
        Assert.fail("response created from " + theElm.getTagName());
      } catch (EPPCodecException e) {
        // expected
      }
    }
  }

  /**
   * The status is passed as null, and the test passes only if encode throws EPPEncodeException, so
   * the status is required when encoding.
   */
  @Test(expected = EPPEncodeException.class)
  public void testInfoRespWithoutStatus() throws EPPEncodeException {
    EPPCodec.getInstance().encode(
        new EPPAuthTokenInfoResp(TRANS_ID, new EPPAuthTokenData("token-1"), null));
  }

  @Test
  public void testPayload() throws Exception {
    EPPAuthTokenPayload thePayload = new EPPAuthTokenPayload("0b6e4c1a", "user1",
        new Date(1780480800456L), List.of("registry", "example.com"));
    // encode() yields text that the String constructor decodes again; the result must equal the
    // original payload.
    Assert.assertEquals(thePayload, new EPPAuthTokenPayload(thePayload.encode()));
    try {
      // The constructor takes unpadded base64url text, and here it wraps a cut-off JSON object, so
      // decoding must fail with EPPDecodeException instead of returning a payload.
      new EPPAuthTokenPayload(Base64.getUrlEncoder().withoutPadding()
          .encodeToString("{\"jti\": ".getBytes(StandardCharsets.UTF_8)));
      Assert.fail("malformed JSON decoded");
    } catch (EPPDecodeException e) {
      // expected
    }
  }

  @Test
  public void testMfaType() throws Exception {
    // Without an explicit type, the two-argument constructor must choose MFA_TYPE_TOTP.
    EPPAuthTokenMfa theMfa = new EPPAuthTokenMfa("123456", "sms");
    Assert.assertEquals(EPPAuthTokenMfa.MFA_TYPE_TOTP, theMfa.getMfaType());

    // The element has no type attribute, so decode must fall back to MFA_TYPE_TOTP, the same as
    // construction does, and keep the text as the value.
    Document theDoc = EPPCodec.getInstance().parse(("<authToken:mfa xmlns:authToken=\"" + NS
        + "\">123456</authToken:mfa>").getBytes(StandardCharsets.UTF_8));
    EPPAuthTokenMfa theDecoded = new EPPAuthTokenMfa();
    theDecoded.decode(theDoc.getDocumentElement());
    Assert.assertEquals(EPPAuthTokenMfa.MFA_TYPE_TOTP, theDecoded.getMfaType());
    Assert.assertEquals("123456", theDecoded.getMfaValue());
  }
}
