/*
 * Runs FanControl once with analog channel 2 starting at a given value and reports whether any
 * logged message contains "cooling down".
 */
package de.talritor.ft.fan;

import ft.test.LogRecorder;

import junit.framework.TestCase;

public class TestFanControl extends TestCase {

	/**
	 * The fan cools below 350 on analog input 2, and only there.
	 */
	public void testCoolingDown() {
		assertTrue(logsCoolingDown("300"));
		assertFalse(logsCoolingDown("600"));
	}

	private boolean logsCoolingDown(String analogInput2) {
		// jrGetAnalog starts channel 2 at this value; clearing the property afterwards gives later
		// tests the default of 512 again.
		System.setProperty("javafish.analog.2", analogInput2);
		LogRecorder recorder = new LogRecorder(FanControl.class);
		try {
			new FanControl().run();
		} finally {
			recorder.close();
			System.clearProperty("javafish.analog.2");
		}
		for (String message : recorder.getMessages()) {
			if (message.contains("cooling down")) {
				return true;
			}
		}
		return false;
	}
}
