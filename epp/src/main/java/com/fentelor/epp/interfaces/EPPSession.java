package com.fentelor.epp.interfaces;

import com.fentelor.epp.codec.gen.EPPCodec;
import com.fentelor.epp.codec.gen.EPPCodecComponent;
import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPCommand;
import com.fentelor.epp.codec.gen.EPPResponse;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * A client session with an EPP server over TCP, framed as RFC 5734 says: each message is a
 * 4-byte big-endian length that counts itself, then the XML.
 */
public class EPPSession {

	private final Socket socket;

	private final DataInputStream in;

	private final DataOutputStream out;

	private EPPResponse response;

	/**
	 * Connects to an EPP server.
	 * 
	 * @param aHost
	 *            Host name or address of the server
	 * @param aPort
	 *            TCP port of the server
	 * @exception EPPCommandException
	 *                The connection cannot be made
	 */
	public EPPSession(String aHost, int aPort) throws EPPCommandException {
		try {
			socket = new Socket(aHost, aPort);
			in = new DataInputStream(socket.getInputStream());
			out = new DataOutputStream(socket.getOutputStream());
		} catch (IOException | IllegalArgumentException e) {
			throw new EPPCommandException("Cannot connect to " + aHost + ":"
					+ aPort + ": " + e.getMessage());
		}
	}

	/**
	 * Sends a command and reads its response, which is kept for <code>getResponse()</code>.
	 * 
	 * @param aCommand
	 *            The command
	 * @param aExpected
	 *            The class the response must be an instance of
	 * @return The response
	 * @exception EPPCommandException
	 *                I/O or codec failure, a result code of 2000 or more, or a response of
	 *                another class
	 */
	public EPPResponse processDocument(EPPCommand aCommand, Class aExpected)
			throws EPPCommandException {
		EPPCodec theCodec = EPPCodec.getInstance();
		EPPCodecComponent theReply;
		try {
			writeFrame(out, theCodec.toBytes(theCodec.encode(aCommand)));
			theReply = theCodec.decode(theCodec.parse(readFrame(in)));
		} catch (IOException | EPPCodecException e) {
			throw new EPPCommandException("EPPSession: " + e.getMessage());
		}
		if (!(theReply instanceof EPPResponse)) {
			throw new EPPCommandException("EPPSession: the server sent no response");
		}
		response = (EPPResponse) theReply;
		if (response.getResultCode() >= 2000) {
			throw new EPPCommandException("EPPSession: result "
					+ response.getResultCode() + ": " + response.getResultMessage());
		}
		if (!aExpected.isInstance(response)) {
			throw new EPPCommandException("EPPSession: expected "
					+ aExpected.getName() + ", got " + response.getClass().getName());
		}
		return response;
	}

	/**
	 * Gets the last response read.
	 * 
	 * @return The response, or null before the first
	 */
	public EPPResponse getResponse() {
		return response;
	}

	/**
	 * Closes the connection.
	 * 
	 * @exception EPPCommandException
	 *                The connection cannot be closed
	 */
	public void endSession() throws EPPCommandException {
		try {
			socket.close();
		} catch (IOException e) {
			throw new EPPCommandException("EPPSession: " + e.getMessage());
		}
	}

	/**
	 * Writes one RFC 5734 frame.
	 * 
	 * @param aOut
	 *            The stream
	 * @param aXml
	 *            The XML bytes
	 * @exception IOException
	 *                Unable to write
	 */
	public static void writeFrame(DataOutputStream aOut, byte[] aXml)
			throws IOException {
		aOut.writeInt(aXml.length + 4);
		aOut.write(aXml);
		aOut.flush();
	}

	/**
	 * Reads one RFC 5734 frame.
	 * 
	 * @param aIn
	 *            The stream
	 * @return The XML bytes
	 * @exception IOException
	 *                Unable to read, or a length below 4
	 */
	public static byte[] readFrame(DataInputStream aIn) throws IOException {
		int theLength = aIn.readInt();
		if (theLength < 4) {
			throw new IOException("Invalid frame length " + theLength);
		}
		byte[] theXml = new byte[theLength - 4];
		aIn.readFully(theXml);
		return theXml;
	}
}
