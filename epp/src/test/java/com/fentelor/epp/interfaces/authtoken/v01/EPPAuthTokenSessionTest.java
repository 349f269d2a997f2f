package com.fentelor.epp.interfaces.authtoken.v01;

import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenCheckCmd;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenCheckResp;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenCreateCmd;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenCreateResp;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenCredential;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenData;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenDeleteCmd;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenInfoCmd;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenInfoResp;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenMapFactory;
import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenScope;
import com.fentelor.epp.codec.gen.EPPCodec;
import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPCommand;
import com.fentelor.epp.codec.gen.EPPFactory;
import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.gen.EPPTransId;
import com.fentelor.epp.interfaces.EPPCommandException;
import com.fentelor.epp.interfaces.EPPSession;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * <code>EPPAuthToken</code> through a real <code>EPPSession</code> to a small server that records
 * each command and answers it with the reply the test sets.
 */
public class EPPAuthTokenSessionTest {

  /**
   * Both ids are fixed, so every reply carries the same client and server transaction ids.
   */
  private static final EPPTransId TRANS_ID = new EPPTransId("C-1", "S-1");

  /**
   * The server thread adds to this list and the test thread reads it; CopyOnWriteArrayList makes
   * each added command visible to the test without locking.
   */
  private final List<EPPCommand> commands = new CopyOnWriteArrayList<>();

  /**
   * The test sets this before a send and the server thread reads it when answering, hence
   * volatile. It stays null until a test sets it.
   */
  private volatile EPPResponse reply;

  /**
   * The four header bytes of the last frame read, compared in testFrameLengthCountsItself.
   */
  private volatile byte[] lastHeader;

  /**
   * The XML bytes of the last frame as returned by EPPSession.readFrame.
   */
  private volatile byte[] lastXml;

  private ServerSocket server;

  private Thread thread;

  private EPPSession session;

  private EPPAuthToken token;

  @BeforeClass
  public static void setUpClass() throws EPPCodecException {
    // Only the authToken mapping is registered, since these tests send authToken commands alone.
    EPPFactory.getInstance().addMapFactory(EPPAuthTokenMapFactory.class.getName());
  }

  @Before
  public void setUp() throws Exception {
    // Port 0 lets the system pick a free port, which is read back through getLocalPort. A backlog
    // of 1 covers the single session.
    server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
    // Bounds accept: a session that never connects makes accept time out after ten seconds, and
    // serve then ends through its catch.
    server.setSoTimeout(10000);
    thread = new Thread(this::serve, "epp-test-server");
    // As a daemon, the thread cannot keep the JVM alive if join gives up after its timeout.
    thread.setDaemon(true);
    thread.start();
    session = new EPPSession("127.0.0.1", server.getLocalPort());
    token = new EPPAuthToken(session);
  }

  @After
  public void tearDown() throws Exception {
    // The client side ends first. Closing the listening socket afterwards also makes a
    // still-waiting accept fail, so join can return.
    session.endSession();
    server.close();
    thread.join(10000);
  }

  /** Serves one connection: each frame is decoded, recorded and answered with the reply. */
  private void serve() {
    EPPCodec theCodec = EPPCodec.getInstance();
    try (Socket theSocket = server.accept()) {
      theSocket.setSoTimeout(10000);
      BufferedInputStream theIn = new BufferedInputStream(theSocket.getInputStream());
      DataOutputStream theOut = new DataOutputStream(theSocket.getOutputStream());
      while (true) {
        // mark and reset let the four length bytes be kept in lastHeader while readFrame still
        // reads the whole frame, header included, itself.
        theIn.mark(4);
        byte[] theHeader = theIn.readNBytes(4);
        // readNBytes returns fewer than four bytes only at end of stream, which is how serve
        // notices the client has gone.
        if (theHeader.length < 4) {
          return;
        }
        theIn.reset();
        byte[] theXml = EPPSession.readFrame(new DataInputStream(theIn));
        lastHeader = theHeader;
        lastXml = theXml;
        // A document that is not a command throws ClassCastException, which the catch turns into a
        // closed socket.
        commands.add((EPPCommand) theCodec.decode(theCodec.parse(theXml)));
        // The current reply is encoded whatever command came in. A reply of the wrong type is how
        // testErrorReplies exercises the client's type check.
        EPPSession.writeFrame(theOut, theCodec.toBytes(theCodec.encode(reply)));
      }
    } catch (Exception e) {
      // the socket closes, so the client sees the end of the stream
    }
  }

  /**
   * Stamps the shared TRANS_ID and a result code on a response and returns the same object, so a
   * reply can be built inline.
   */
  private static EPPResponse result(EPPResponse aResponse, int aCode) {
    aResponse.setTransId(TRANS_ID);
    aResponse.setResult(aCode);
    return aResponse;
  }

  @Test
  public void testCreateScopeAndReset() throws Exception {
    EPPAuthTokenCredential theCredential = new EPPAuthTokenCredential("user1", "secret", null);
    token.setCredential(theCredential);
    token.setBearerToken("bearer-1");
    token.setDomains(List.of("example.com"));
    token.setRevokedReason("lost");
    // The client transaction id goes out on the first create only; the second create below carries
    // a null transId.
    token.setTransId("C-1");
    token.addAuthTokenData(new EPPAuthTokenData("t-1"));
    reply = result(new EPPAuthTokenCreateResp(TRANS_ID, new EPPAuthTokenData("issued")), 1000);
    EPPAuthTokenCreateResp theResp = token.sendCreate();
    Assert.assertEquals("issued", theResp.getAuthToken().getValue());
    Assert.assertSame(theResp, token.getResponse());

    // The cast at index 0 succeeding shows the create was the first command this session sent.
    EPPAuthTokenCreateCmd theCmd = (EPPAuthTokenCreateCmd) commands.get(0);
    Assert.assertEquals("C-1", theCmd.getTransId());
    Assert.assertEquals(theCredential, theCmd.getCredential());
    Assert.assertEquals("bearer-1", theCmd.getBearerToken());
    EPPAuthTokenScope theScope = theCmd.getScope().get(0);
    Assert.assertEquals(List.of("example.com"), theScope.getDomains());
    // Only domains were set, and the scope reports an empty systems list rather than null.
    Assert.assertTrue(theScope.getSystems().isEmpty());

    // per-command fields cleared, the rest kept
    Assert.assertFalse(token.hasAuthTokenData());
    Assert.assertSame(theCredential, token.getCredential());
    Assert.assertEquals(List.of("example.com"), token.getDomains());
    Assert.assertEquals("lost", token.getRevokedReason());

    // An empty domain list together with a systems list still yields a scope, holding only the
    // systems.
    token.setDomains(List.of());
    token.setSystems(List.of("registry"));
    token.sendCreate();
    theCmd = (EPPAuthTokenCreateCmd) commands.get(1);
    // The transaction id was cleared after the first send, while the bearer token stayed set.
    Assert.assertNull(theCmd.getTransId());
    Assert.assertEquals("bearer-1", theCmd.getBearerToken());
    Assert.assertEquals(List.of("registry"), theCmd.getScope().get(0).getSystems());
    Assert.assertTrue(theCmd.getScope().get(0).getDomains().isEmpty());

    // With domains empty and systems null, the create goes out with no scope at all, not an empty
    // one.
    token.setSystems(null);
    token.sendCreate();
    Assert.assertNull(((EPPAuthTokenCreateCmd) commands.get(2)).getScope());
  }

  @Test
  public void testCheckInfoDelete() throws Exception {
    // Each send consumes the token data added before it, so every command below adds its own.
    token.addAuthTokenData(new EPPAuthTokenData("t-1"));
    reply = result(new EPPAuthTokenCheckResp(TRANS_ID, List.of("user1")), 1000);
    Assert.assertEquals(List.of("user1"), token.sendCheck().getUsers());
    Assert.assertEquals("t-1",
        ((EPPAuthTokenCheckCmd) commands.get(0)).getAuthTokens().get(0).getValue());

    token.addAuthTokenData(new EPPAuthTokenData("t-1"));
    // The info reply is built with status valid, which sendInfo must hand back unchanged through
    // getStatus.
    reply = result(new EPPAuthTokenInfoResp(TRANS_ID, new EPPAuthTokenData("t-1"), "valid"), 1000);
    Assert.assertEquals("valid", token.sendInfo().getStatus());
    Assert.assertEquals("t-1", ((EPPAuthTokenInfoCmd) commands.get(1)).getAuthToken().getValue());

    // a reason set once goes out on a later delete too
    reply = result(new EPPResponse(), 1000);
    token.setRevokedReason("lost");
    token.addAuthTokenData(new EPPAuthTokenData("t-1"));
    // This first delete uses t-1. commands.get(2) is checked below for the reason it carried.
    token.sendDelete();
    token.addAuthTokenData(new EPPAuthTokenData("t-2"));
    Assert.assertEquals(1000, token.sendDelete().getResultCode());
    EPPAuthTokenDeleteCmd theDelete = (EPPAuthTokenDeleteCmd) commands.get(3);
    Assert.assertEquals("t-2", theDelete.getAuthToken().getValue());
    Assert.assertEquals("lost", theDelete.getRevokedReason());
    Assert.assertEquals("lost", ((EPPAuthTokenDeleteCmd) commands.get(2)).getRevokedReason());
  }

  @Test
  public void testRefusesTokenCount() throws Exception {
    // Pass 0 sends with no token data and pass 1 with a list of two. Check and info refuse both
    // counts, and the empty commands list at the end shows nothing reached the socket.
    for (int i = 0; i < 2; i++) {
      try {
        token.sendCheck();
        Assert.fail("sendCheck with " + i + " tokens");
      } catch (EPPCommandException e) {
        // expected
      }
      try {
        token.sendInfo();
        Assert.fail("sendInfo with " + i + " tokens");
      } catch (EPPCommandException e) {
        // expected
      }
      token.setAuthTokenDataList(List.of(new EPPAuthTokenData("a"), new EPPAuthTokenData("b")));
    }
    Assert.assertTrue(commands.isEmpty());
  }

  @Test
  public void testErrorReplies() throws Exception {
    // 2303 is an EPP error result. sendInfo must throw with the code in its message, yet still
    // expose the response through getResponse.
    reply = result(new EPPResponse(), 2303);
    token.addAuthTokenData(new EPPAuthTokenData("t-9"));
    try {
      token.sendInfo();
      Assert.fail("2303 accepted");
    } catch (EPPCommandException e) {
      Assert.assertTrue(e.getMessage(), e.getMessage().contains("2303"));
      Assert.assertEquals(2303, token.getResponse().getResultCode());
    }

    // A successful check reply to an info command: the result code is fine but the type does not
    // match, so sendInfo throws and getResponse holds the check reply.
    reply = result(new EPPAuthTokenCheckResp(TRANS_ID, List.of("user1")), 1000);
    token.addAuthTokenData(new EPPAuthTokenData("t-9"));
    try {
      token.sendInfo();
      Assert.fail("check reply accepted for info");
    } catch (EPPCommandException e) {
      Assert.assertTrue(token.getResponse() instanceof EPPAuthTokenCheckResp);
    }

    try {
      // 70000 lies above the TCP port maximum of 65535, and the EPPSession constructor rejects it
      // with EPPCommandException.
      new EPPSession("127.0.0.1", 70000);
      Assert.fail("port out of range accepted");
    } catch (EPPCommandException e) {
      // expected
    }
  }

  @Test
  public void testFrameLengthCountsItself() throws Exception {
    reply = result(new EPPResponse(), 1000);
    token.addAuthTokenData(new EPPAuthTokenData("t-1"));
    token.sendDelete();
    // The frame header is a 32-bit big-endian total length that counts the four header bytes
    // themselves. ByteBuffer reads big-endian by default, so 300 bytes of XML give a header value
    // of 304.
    Assert.assertEquals(lastXml.length + 4, ByteBuffer.wrap(lastHeader).getInt());
    // The frame body is the whole XML document, ending with its closing root tag, with only
    // whitespace allowed around it.
    Assert.assertTrue(new String(lastXml, StandardCharsets.UTF_8).trim().endsWith("</epp>"));
  }
}
