package com.fentelor.epp.util;

import junit.framework.Test;
import junit.textui.TestRunner;

/**
 * A thread that runs a JUnit test with the text test runner. Test helper.
 */
public class TestThread extends Thread {

	/**
	 * The test to run
	 */
	private Test test;

	/**
	 * Creates the thread.
	 * 
	 * @param aName
	 *            Name of the thread
	 * @param aTest
	 *            The test to run
	 */
	public TestThread(String aName, Test aTest) {
		super(aName);
		test = aTest;
	}

	/**
	 * Runs the test.
	 */
	public void run() {
		TestRunner.run(test);
	}
}
