package de.talritor.ft.radar.gui;

import de.talritor.ft.radar.Radar;

import ft.test.FTBaseTest;
import ft.test.LogRecorder;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;

import junit.framework.TestCase;

/**
 * The radar window as its main builds it, on the interface stand-in.
 */
public class TestRadar1 extends TestCase {

	/**
	 * Longer than one pair of sweeps with radar.fullrotationcount 2.
	 */
	private static final int PAIR_OF_SWEEPS_MS = 4000;

	/**
	 * Start sweeps until Stop, which ends the scan after its pair of sweeps; Start then runs it
	 * again.
	 */
	public void testStartAndStop() throws Exception {
		Logger.getLogger(Radar.class.getName()).setLevel(Level.FINE);
		LogRecorder recorder = new LogRecorder(Radar.class);
		Radar1.main(new String[0]);
		Radar1 radar1 = (Radar1) FTBaseTest.waitForWindow(Radar1.class);
		try {
			AbstractButton start = FTBaseTest.find(radar1, "Start");
			for (int scan = 0; scan < 2; scan++) {
				int logged = recorder.getMessages().size();
				FTBaseTest.click(start);
				Thread.sleep(PAIR_OF_SWEEPS_MS);
				assertFalse(start.isEnabled());
				assertTrue(recorder.getMessages().size() > logged);
				assertTrue(recorder.getMessages().get(logged).startsWith("Counter of Rotation"));

				FTBaseTest.click(FTBaseTest.find(radar1, "Stop"));
				long end = System.currentTimeMillis() + 10000;
				while (!start.isEnabled() && System.currentTimeMillis() < end) {
					Thread.sleep(50);
				}
				assertTrue(start.isEnabled());
			}
		} finally {
			recorder.close();
			radar1.dispose();
		}
	}
}
