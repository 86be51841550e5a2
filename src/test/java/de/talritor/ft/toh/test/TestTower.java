/*
 * Hardware tests for the singleton Tower's Lift, each using the interface opened by FTBaseTest.
 * One test wraps JavaFish to record motor masks and script the readings of input 2.
 */
package de.talritor.ft.toh.test;

import de.talritor.ft.toh.Lift;
import de.talritor.ft.toh.Tower;

import ft.test.FTBaseTest;

import ftcomputing.robo.JavaFish;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TestTower extends FTBaseTest {

	public void testDown() {
		Tower tower = Tower.getInstance(iHandle, ft);
		tower.getLift().moveDownToLimt(false);
	}
	
	public void testUp() {
		Tower tower = Tower.getInstance(iHandle, ft);
		tower.getLift().moveUpToLimt(true);
	}

	/**
	 * At the upper limit (E2 reads maxUp, 1) the lift turns from up (8) to down (4) until E2 is
	 * released; the grab motor (16) stays on.
	 */
	public void testUpBacksOffTheLimit() {
		final List<Integer> masks = new ArrayList<Integer>();
		// Readings are consumed one per call; a fifth read throws ArrayIndexOutOfBoundsException,
		// so Lift may poll input 2 at most four times.
		final int[] e2 = { 0, 1, 1, 0 };
		JavaFish device = new JavaFish() {
			private int reads = 0;

			@Override
			public int jrSetMotors(int handle, int mask) {
				masks.add(mask);
				// Both overrides still pass calls on to the real interface.
				return super.jrSetMotors(handle, mask);
			}

			@Override
			public int jrGetInput(int handle, int input) {
				return input == 2 ? e2[reads++] : super.jrGetInput(handle, input);
			}
		};
		// Only the calibration comes from the singleton; this Lift talks to the recording device.
		new Lift(iHandle, device, Tower.getInstance(iHandle, ft).getCalibration()).moveUpToLimt(true);
		// Every mask keeps 16, with 24 = 16 + 8 and 20 = 16 + 4.
		assertEquals(Arrays.asList(16, 24, 20, 16), masks);
	}
	
	public void testDownBy50() {
		Tower tower = Tower.getInstance(iHandle, ft);
		tower.getLift().moveDownByAmount(50, true);
	}
	
	public void testUpBy50() {
		Tower tower = Tower.getInstance(iHandle, ft);
		tower.getLift().moveUpByAmount(50, true);
	}

	public void testMoveToRelaxPosition() {
		Tower tower = Tower.getInstance(iHandle, ft);
		tower.getLift().relax(false);
	}
	
}
