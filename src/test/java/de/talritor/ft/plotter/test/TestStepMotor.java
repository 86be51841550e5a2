/*
 * Moves the X axis 150 single steps forward and 150 back, then checks that the X position equals
 * where it started.
 */
package de.talritor.ft.plotter.test;

import de.talritor.ft.plotter.FTPlotter;

import ft.test.FTBaseTest;

public class TestStepMotor extends FTBaseTest {

	public void testMove() {

		FTPlotter pl = new FTPlotter(iHandle, ft);

		int start = pl.getXPos();
		int i;
		for (i = 0; i < 150; i++) {
			pl.XPlusSchritt();
		}
		for (i = 0; i < 150; i++) {
			pl.XMinusSchritt();
		}
		assertEquals(start, pl.getXPos());

	}
}
