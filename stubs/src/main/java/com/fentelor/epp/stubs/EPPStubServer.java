/*
 * Stand-in for the registry's EPP server, which can't be had here: a plain server that lets the
 * library's client and the status-set sub handlers run. It keeps no registry data; domain and
 * host commands are answered from the command itself and the sub handlers, authToken commands
 * from an in-memory store.
 */
package com.fentelor.epp.stubs;

import com.fentelor.epp.codec.authtoken.v01.EPPAuthTokenMapFactory;
import com.fentelor.epp.codec.domain.EPPDomainCmd;
import com.fentelor.epp.codec.domain.EPPDomainCreateCmd;
import com.fentelor.epp.codec.domain.EPPDomainDeleteCmd;
import com.fentelor.epp.codec.domain.EPPDomainInfoCmd;
import com.fentelor.epp.codec.domain.EPPDomainInfoResp;
import com.fentelor.epp.codec.domain.EPPDomainRenewCmd;
import com.fentelor.epp.codec.domain.EPPDomainTransferCmd;
import com.fentelor.epp.codec.domain.EPPDomainUpdateCmd;
import com.fentelor.epp.codec.gen.EPPCodec;
import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPCommand;
import com.fentelor.epp.codec.gen.EPPDecodeException;
import com.fentelor.epp.codec.gen.EPPFactory;
import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.gen.EPPTransId;
import com.fentelor.epp.codec.host.EPPHostCmd;
import com.fentelor.epp.codec.host.EPPHostCreateCmd;
import com.fentelor.epp.codec.host.EPPHostDeleteCmd;
import com.fentelor.epp.codec.host.EPPHostInfoCmd;
import com.fentelor.epp.codec.host.EPPHostInfoResp;
import com.fentelor.epp.codec.host.EPPHostUpdateCmd;
import com.fentelor.epp.interfaces.EPPSession;
import com.fentelor.epp.serverstub.StatusSetSubDomainHandler;
import com.fentelor.epp.serverstub.StatusSetSubHostHandler;
import com.fentelor.epp.serverstub.v01.StatusSetV01DomainHandler;
import com.fentelor.epp.serverstub.v01.StatusSetV01HostHandler;
import com.fentelor.epp.serverstub.v02.StatusSetV02DomainHandler;
import com.fentelor.epp.serverstub.v02.StatusSetV02HostHandler;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in EPP server: listens on 127.0.0.1 with RFC 5734 framing, decodes each command with
 * <code>EPPCodec</code> and answers it. Domain and host commands go to the status-set sub
 * handler of the version of the command's extension; authToken commands to
 * <code>EPPStubAuthTokens</code>; any other command gets 2101.
 */
public class EPPStubServer {

	private static Logger cat = LoggerFactory.getLogger(EPPStubServer.class);

	/**
	 * Port used when none is given
	 */
	public static final int DEFAULT_PORT = 1700;

	private static final String STATUSSET_V01 = "com.fentelor.epp.codec.statusset.v01";

	private static final String STATUSSET_V02 = "com.fentelor.epp.codec.statusset.v02";

	private final ServerSocket serverSocket;

	private final EPPStubAuthTokens authTokens = new EPPStubAuthTokens();

	private final AtomicLong serverTransId = new AtomicLong();

	/**
	 * Registers the factories and binds to 127.0.0.1.
	 * 
	 * @param aPort
	 *            TCP port, 0 for any free port
	 * @exception IOException
	 *                The port cannot be bound
	 * @exception EPPCodecException
	 *                A factory cannot be registered
	 */
	public EPPStubServer(int aPort) throws IOException, EPPCodecException {
		EPPFactory theFactory = EPPFactory.getInstance();
		theFactory.addMapFactory("com.fentelor.epp.codec.domain.EPPDomainMapFactory");
		theFactory.addMapFactory("com.fentelor.epp.codec.host.EPPHostMapFactory");
		theFactory.addMapFactory(EPPAuthTokenMapFactory.class.getName());
		theFactory.addExtFactory(STATUSSET_V01 + ".EPPStatusSetExtFactory");
		theFactory.addExtFactory(STATUSSET_V02 + ".EPPStatusSetExtFactory");
		serverSocket = new ServerSocket(aPort, 50, InetAddress.getLoopbackAddress());
	}

	/**
	 * Gets the port listened on.
	 * 
	 * @return The port
	 */
	public int getPort() {
		return serverSocket.getLocalPort();
	}

	/**
	 * Accepts connections until <code>close</code>, each served on a thread of its own.
	 */
	public void serve() {
		cat.info("EPP server stand-in listening on 127.0.0.1:" + getPort());
		while (!serverSocket.isClosed()) {
			try {
				Socket theSocket = serverSocket.accept();
				Thread theThread = new Thread(() -> serveConnection(theSocket));
				theThread.setDaemon(true);
				theThread.start();
			} catch (IOException e) {
				if (!serverSocket.isClosed()) {
					cat.error("accept failed: " + e);
				}
			}
		}
	}

	/**
	 * Stops listening.
	 * 
	 * @exception IOException
	 *                The socket cannot be closed
	 */
	public void close() throws IOException {
		serverSocket.close();
	}

	private void serveConnection(Socket aSocket) {
		EPPCodec theCodec = EPPCodec.getInstance();
		try (Socket theSocket = aSocket) {
			DataInputStream theIn = new DataInputStream(theSocket.getInputStream());
			DataOutputStream theOut = new DataOutputStream(theSocket.getOutputStream());
			while (true) {
				byte[] theXml;
				try {
					theXml = EPPSession.readFrame(theIn);
				} catch (EOFException e) {
					return;
				}
				EPPResponse theResponse = answer(theXml);
				EPPSession.writeFrame(theOut, theCodec.toBytes(theCodec.encode(theResponse)));
			}
		} catch (IOException | EPPCodecException e) {
			cat.error("connection ended: " + e);
		}
	}

	/**
	 * Answers one framed EPP document.
	 * 
	 * @param aXml
	 *            The XML of the command
	 * @return The response
	 */
	EPPResponse answer(byte[] aXml) {
		EPPTransId theTransId = new EPPTransId(null, "SV-" + serverTransId.incrementAndGet());
		EPPCodecComponent theMessage;
		try {
			theMessage = EPPCodec.getInstance().decode(EPPCodec.getInstance().parse(aXml));
		} catch (EPPDecodeException e) {
			cat.info("undecodable command: " + e.getMessage());
			return result(new EPPResponse(theTransId), 2101);
		}
		if (!(theMessage instanceof EPPCommand)) {
			return result(new EPPResponse(theTransId), 2001);
		}
		EPPCommand theCommand = (EPPCommand) theMessage;
		theTransId = new EPPTransId(theCommand.getTransId(), theTransId.getServerTransId());
		cat.info("command " + theCommand.getClass().getSimpleName());
		if (theCommand instanceof EPPDomainCmd) {
			return doDomain((EPPDomainCmd) theCommand, theTransId);
		} else if (theCommand instanceof EPPHostCmd) {
			return doHost((EPPHostCmd) theCommand, theTransId);
		} else if (EPPAuthTokenMapFactory.NS.equals(theCommand.getNamespace())) {
			return authTokens.process(theCommand, theTransId);
		}
		return result(new EPPResponse(theTransId), 2101);
	}

	private EPPResponse doDomain(EPPDomainCmd aCommand, EPPTransId aTransId) {
		EPPResponse theResponse = aCommand instanceof EPPDomainInfoCmd ? new EPPDomainInfoResp(
				aTransId, aCommand.getName()) : new EPPResponse(aTransId);
		String theVersion = statusSetVersion(aCommand);
		if (theVersion != null) {
			StatusSetSubDomainHandler theHandler = theVersion.equals(STATUSSET_V01)
					? new StatusSetV01DomainHandler() : new StatusSetV02DomainHandler();
			if (aCommand instanceof EPPDomainInfoCmd) {
				theHandler.doDomainInfo((EPPDomainInfoCmd) aCommand, theResponse, null);
			} else if (aCommand instanceof EPPDomainCreateCmd) {
				theHandler.doDomainCreate((EPPDomainCreateCmd) aCommand, theResponse, null);
			} else if (aCommand instanceof EPPDomainDeleteCmd) {
				theHandler.doDomainDelete((EPPDomainDeleteCmd) aCommand, theResponse, null);
			} else if (aCommand instanceof EPPDomainRenewCmd) {
				theHandler.doDomainRenew((EPPDomainRenewCmd) aCommand, theResponse, null);
			} else if (aCommand instanceof EPPDomainTransferCmd) {
				theHandler.doDomainTransfer((EPPDomainTransferCmd) aCommand, theResponse, null);
			} else if (aCommand instanceof EPPDomainUpdateCmd) {
				theHandler.doDomainUpdate((EPPDomainUpdateCmd) aCommand, theResponse, null);
			}
		}
		return theResponse;
	}

	private EPPResponse doHost(EPPHostCmd aCommand, EPPTransId aTransId) {
		EPPResponse theResponse = aCommand instanceof EPPHostInfoCmd ? new EPPHostInfoResp(
				aTransId, aCommand.getName()) : new EPPResponse(aTransId);
		String theVersion = statusSetVersion(aCommand);
		if (theVersion != null) {
			StatusSetSubHostHandler theHandler = theVersion.equals(STATUSSET_V01)
					? new StatusSetV01HostHandler() : new StatusSetV02HostHandler();
			if (aCommand instanceof EPPHostInfoCmd) {
				theHandler.doHostInfo((EPPHostInfoCmd) aCommand, theResponse, null);
			} else if (aCommand instanceof EPPHostCreateCmd) {
				theHandler.doHostCreate((EPPHostCreateCmd) aCommand, theResponse, null);
			} else if (aCommand instanceof EPPHostDeleteCmd) {
				theHandler.doHostDelete((EPPHostDeleteCmd) aCommand, theResponse, null);
			} else if (aCommand instanceof EPPHostUpdateCmd) {
				theHandler.doHostUpdate((EPPHostUpdateCmd) aCommand, theResponse, null);
			}
		}
		return theResponse;
	}

	/**
	 * Gets the package of the first status-set extension a command carries.
	 */
	private static String statusSetVersion(EPPCommand aCommand) {
		if (aCommand.getExtensions() != null) {
			for (EPPCodecComponent theExtension : aCommand.getExtensions()) {
				String thePackage = theExtension.getClass().getPackageName();
				if (thePackage.equals(STATUSSET_V01) || thePackage.equals(STATUSSET_V02)) {
					return thePackage;
				}
			}
		}
		return null;
	}

	static EPPResponse result(EPPResponse aResponse, int aCode) {
		aResponse.setResult(aCode);
		return aResponse;
	}

	/**
	 * Starts the stand-in.
	 * 
	 * @param args
	 *            The port, 1700 when none is given
	 * @exception Exception
	 *                The server cannot start
	 */
	public static void main(String[] args) throws Exception {
		int thePort = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		new EPPStubServer(thePort).serve();
	}
}
