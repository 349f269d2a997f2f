/*
 * JUnit tests for the item codec: each test builds an item command and, for most, a matching
 * response, passes each through EPPCodecTst.testEncodeDecode and prints the returned stats. setUp
 * registers the item map factory with the shared EPPFactory before every test, and suite()
 * registers it again while building the suite. main runs the suite in one thread or in several
 * TestThreads, as set by the threads system property.
 */
package com.fentelor.epp.codec.cls.item;

import com.fentelor.epp.codec.gen.EPPCodecException;
import com.fentelor.epp.codec.gen.EPPCodecTst;
import com.fentelor.epp.codec.gen.EPPEncodeDecodeStats;
import com.fentelor.epp.codec.gen.EPPFactory;
import com.fentelor.epp.codec.gen.EPPResponse;
import com.fentelor.epp.codec.gen.EPPTransId;
import com.fentelor.epp.util.TestThread;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * EPPClsItemCmdRespTst is the JUnit test for codec components for EPPClsItem
 * command/response.
 */
public class EPPClsItemCmdRespTst extends TestCase {

	/**
	 * @param name
	 *            Name of the test
	 */
	public EPPClsItemCmdRespTst(String name) {
		super(name);
	}

	/**
	 * Replaced by the iterations system property when suite() runs, or by setNumIterations.
	 */
	private static long numIterations = 1; // default number of iterations

	private static boolean validate = true;

	private static DocumentBuilderFactory factory = DocumentBuilderFactory
			.newInstance();

	private static boolean _initLogging = true;

	/**
	 * Round-trips a check command, then a check response whose single result is built from the
	 * response's own fields during encoding.
	 */
	public void testItemCheck() {
		EPPCodecTst.printStart("testItemCheck");

		EPPClsItemCheckCmd theCommand = new EPPClsItemCheckCmd("ABC-12345",
				"google.com");

		EPPEncodeDecodeStats commandStats = EPPCodecTst
				.testEncodeDecode(theCommand);
		System.out.println(commandStats);

		// The response transaction id pairs the command's client transaction id with a server
		// transaction id.
		EPPTransId respTransId = new EPPTransId(theCommand.getTransId(),
				"54321-XYZ");
		EPPClsItemCheckResult theCheckResult = new EPPClsItemCheckResult(
				"google.com", false);
		// The constructor rounds a non-null price to two places with HALF_UP, so the binary
		// approximation held by new BigDecimal(55.33) is stored as 55.33.
		EPPClsItemCheckResp theResponse = new EPPClsItemCheckResp(
				respTransId, "google.com", new BigDecimal(55.33), new Date(),
				true);

		// setCurrentPrice replaces the price and rounds it the same way: 343.0 becomes 343.00,
		// which the result encodes with the pattern "#0.00" as 343.00.
		theResponse.setCurrentPrice(new BigDecimal(343.0));
		theResponse.setEndDate(new Date());
		theResponse.setResult(1000);

		EPPEncodeDecodeStats responseStats = EPPCodecTst
				.testEncodeDecode(theResponse);
		System.out.println(responseStats);
		EPPCodecTst.printEnd("testItemCheck");
	}

	public void testItemInfo() {
		EPPCodecTst.printStart("testItemInfo");
		EPPClsItemInfoCmd theStatusCommand = new EPPClsItemInfoCmd("ABC-12362",
				"google.com", true);

		EPPEncodeDecodeStats commandStats = EPPCodecTst
				.testEncodeDecode(theStatusCommand);
		System.out.println(commandStats);
		EPPTransId respTransId = new EPPTransId(
				theStatusCommand.getTransId(), "54321-XYZ");
		// Two bids go into a Vector that becomes the bid history of the info response.
		EPPClsItemBidHistory bidHistory = new EPPClsItemBidHistory();

		Vector bids = new Vector();
		EPPClsItemBid bidHistoryItem = new EPPClsItemBid(new Integer(12344),
				"clientx1", new BigDecimal(50.90), new Date());
		bidHistoryItem.setClientKey("clientKey1");

		EPPClsItemBid anotherBidHistoryItem = new EPPClsItemBid(new Integer(
				12357), "clienty2", new BigDecimal(70.90), new Date());
		anotherBidHistoryItem.setClientKey("clientKey2");

		bids.addElement(bidHistoryItem);
		bids.addElement(anotherBidHistoryItem);
		bidHistory.setBids(bids);

		EPPClsItemInfoResp theResponse = new EPPClsItemInfoResp(respTransId,
				"foobar.com", true, new Date(), new Date(), new BigDecimal(
						55.90));
		theResponse.setBidPriceBidId(new Integer(56565));
		theResponse.setBuyPrice(new BigDecimal(105.5));
		theResponse.setReservePrice(new BigDecimal(50.00));

		theResponse.setHistory(bidHistory);

		theResponse.setResult(1000);

		EPPEncodeDecodeStats responseStats = EPPCodecTst
				.testEncodeDecode(theResponse);

		System.out.println(responseStats);

		// The same response is encoded again with no history, so both the case with a bid history
		// and the case without one are covered.
		theResponse.setHistory(null);
		responseStats = EPPCodecTst.testEncodeDecode(theResponse);

		System.out.println(responseStats);

		// A third round trip with new reserve and buy prices.
		theResponse.setReservePrice(new BigDecimal(44444.0));
		theResponse.setBuyPrice(new BigDecimal(443.0));
		responseStats = EPPCodecTst.testEncodeDecode(theResponse);

		System.out.println(responseStats);

		EPPCodecTst.printEnd("testItemInfo");
	}

	public void testItemDelete() {
		EPPCodecTst.printStart("testItemDelete");
		EPPClsItemDeleteCmd theCommand = new EPPClsItemDeleteCmd("trans1",
				"google.com");

		EPPEncodeDecodeStats commandStats = EPPCodecTst
				.testEncodeDecode(theCommand);
		System.out.println(commandStats);
		EPPCodecTst.printEnd("testItemDelete");

	}

	public void testItemCreate() {
		EPPCodecTst.printStart("testItemCreate");

		EPPClsItemCreateCmd theCommand = new EPPClsItemCreateCmd("ABC-12345",
				"google.com");
		theCommand.setReservePrice(new BigDecimal(45.5));
		theCommand.setBuyPrice(new BigDecimal(50.90));
		theCommand.setStartPrice(new BigDecimal(90.55));
		theCommand.setDuration("P05D");

		EPPEncodeDecodeStats commandStats = EPPCodecTst
				.testEncodeDecode(theCommand);
		System.out.println(commandStats);
		EPPTransId respTransId = new EPPTransId(theCommand.getTransId(),
				"54321-XYZ");
		EPPClsItemCreateResp theResponse = new EPPClsItemCreateResp(
				respTransId, "example.com", new Date(), new Date());
		theResponse.setResult(1000);

		EPPEncodeDecodeStats responseStats = EPPCodecTst
				.testEncodeDecode(theResponse);
		System.out.println(responseStats);

		EPPCodecTst.printEnd("testItemCreate");
	}

	public void testItemUpdate() {
		EPPCodecTst.printStart("testItemUpdate");

		System.out.println("testing clear command encode and decode");
		EPPClsItemChange change = new EPPClsItemChange();
		change.setReservePrice(new BigDecimal(95.95));

		EPPClsItemUpdateCmd theCommand = new EPPClsItemUpdateCmd(
				"ABC-12345-XYZ", "cnn.com", change);

		EPPEncodeDecodeStats commandStats = EPPCodecTst
				.testEncodeDecode(theCommand);
		System.out.println(commandStats);

		// Adds a buy price to the change used to build the command, then encodes the same command
		// a second time.
		change.setBuyPrice(new BigDecimal(343.43));

		commandStats = EPPCodecTst.testEncodeDecode(theCommand);
		System.out.println(commandStats);

		// Two changes that set only different buy prices are not equal.
		EPPClsItemChange theBuyChange = new EPPClsItemChange();
		theBuyChange.setBuyPrice(new BigDecimal("10.00"));
		EPPClsItemChange theOtherBuyChange = new EPPClsItemChange();
		theOtherBuyChange.setBuyPrice(new BigDecimal("20.00"));
		Assert.assertFalse(theBuyChange.equals(theOtherBuyChange));

		EPPTransId respTransId = new EPPTransId(theCommand.getTransId(),
				"54321-XYZ");
		// The update response is a plain EPPResponse with no item-specific data.
		EPPResponse theResponse = new EPPResponse(respTransId);

		theResponse.setResult(1000);

		EPPEncodeDecodeStats responseStats = EPPCodecTst
				.testEncodeDecode(theResponse);
		System.out.println(responseStats);

		EPPCodecTst.printEnd("testItemUpdate");
	}

	/**
	 * Setup the test by adding the item map factory.
	 */
	protected void setUp() {

		// Registration before each test; a failure here is only printed, so the test still runs.
		try {
			EPPFactory.getInstance().addMapFactory(
					"com.fentelor.epp.codec.cls.item.EPPClsItemMapFactory");

		} catch (EPPCodecException e) {
			e.printStackTrace();
		}

	}

	protected void tearDown() {
	}

	/**
	 * Construct a JUnit suite out of the tests within this TestCase.
	 * 
	 * @return JUnit test suite
	 */
	public static Test suite() {

		// The codec environment is initialised before the suite is built and before the factory is
		// registered.
		EPPCodecTst.initEnvironment();

		TestSuite suite = new TestSuite(EPPClsItemCmdRespTst.class);

		String numIterProp = System.getProperty("iterations");

		// A value that is not a whole number makes Integer.parseInt throw a NumberFormatException.
		if (numIterProp != null) {
			numIterations = Integer.parseInt(numIterProp);
		}

		// Unlike setUp, a registration failure here fails at once through Assert.fail.
		try {
			EPPFactory
					.getInstance()
					.addMapFactory(
							"com.fentelor.epp.codec.cls.item.EPPClsItemMapFactory");

		} catch (EPPCodecException e) {
			Assert
					.fail("EPPCodecException adding EPPClsItemMapFactory to EPPCodec: "
							+ e);
		}

		return suite;
	}

	/**
	 * Allow tests to run individually from command line.
	 * 
	 * @param args
	 *            Not used
	 */
	public static void main(String[] args) {
		// Defaults to one thread unless the threads system property is set; a non-numeric value
		// makes Integer.parseInt throw.
		int numThreads = 1;

		String threadsStr = System.getProperty("threads");

		if (threadsStr != null) {
			numThreads = Integer.parseInt(threadsStr);
		}

		// With more than one thread, each thread gets its own suite and starts running it at once.
		if (numThreads > 1) {
			for (int i = 0; i < numThreads; i++) {
				// suite() is called once for each thread, so the environment is initialised and
				// the factory registered once per thread.
				new TestThread(
						"EPPClsItemCmdRespTst Thread "
								+ i, suite()).start();
			}
		} else {
			// A single thread runs the suite directly through the text runner.
			TestRunner.run(suite());
		}
	}

	/**
	 * Set the number of iterations for the unit tests.
	 * 
	 * @param aNumIterations
	 *            Number of iterations to test.
	 */
	public static void setNumIterations(long aNumIterations) {
		numIterations = aNumIterations;
	}

	/**
	 * Set on/off document validation flag.
	 * 
	 * @param aValidate
	 *            Is document validation on?
	 */
	public static void setValidate(boolean aValidate) {
		validate = aValidate;
	}

	/**
	 * Set the document builder factory.
	 * 
	 * @param aFactory
	 *            Document builder factory
	 */
	public static void setFactory(DocumentBuilderFactory aFactory) {
		factory = aFactory;
	}
}
