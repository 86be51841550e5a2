package de.talritor.ft.toh.test;

import de.talritor.ft.toh.Tower;

import ft.test.FTBaseTest;
import ft.test.LogRecorder;

import java.util.Arrays;

public class TestSolveProblem extends FTBaseTest {

	/**
	 * With the test settings' 2 discs, the tower moves from the left stack (0) over the middle (1)
	 * to the right one (2).
	 */
	public void testSolveProblem() {
		LogRecorder recorder = new LogRecorder(Tower.class);
		try {
			Tower.getInstance(iHandle, ft).solveProblem();
		} finally {
			recorder.close();
		}
		assertEquals(Arrays.asList("Moving one disc from 0 to 1", "Moving disc from 0 to 2",
				"Moving one disc from 1 to 2"), recorder.getMessages());
	}
}
