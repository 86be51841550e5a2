package de.talritor.ft.plotter.test;

import de.talritor.ft.plotter.FTPlotter;
import de.talritor.ft.plotter.PlotterInterface;

import ft.test.FTBaseTest;

/**
 * Plotter test
 * 
 */
public class TestPlotter extends FTBaseTest {

	/**
	 * Test init method, that will move the plotter home. 
	 * This is absolutly necessary because we cannot sense 
	 * the postion of the pen and the paper from electroniks.
	 */
	public void testInit() {
		PlotterInterface plotter = new FTPlotter(iHandle, ft);
    	plotter.initHome();
    	assertEquals(0, plotter.getXPos());
    	assertEquals(0, plotter.getYPos());
	}

	/**
	 * Checks the time needed for the penDown() movement.
	 * <ol>
	 *  	<li> move pen to some arbitrary position 
	 *  	<li> move pen down 
	 * </ol> 
	 */
	public void testPenDownTime() {
		// There is no initHome here, so the move starts from wherever the pen was left: 0,0 for a
		// new plotter.
		PlotterInterface plotter = new FTPlotter(iHandle, ft);
		plotter.moveTo(30,30);
		plotter.penDown();
		// measure time by stop watch and verify it's about the same
		assertEquals(30, plotter.getXPos());
		assertEquals(30, plotter.getYPos());
	}

	/**
	 * A move in the negative direction ends exactly on its target.
	 */
	public void testMoveBackToOrigin() {
		PlotterInterface plotter = new FTPlotter(iHandle, ft);
		plotter.moveTo(7, 3);
		plotter.moveTo(0, 0);
		assertEquals(0, plotter.getXPos());
		assertEquals(0, plotter.getYPos());
	}

	/**
	 * setScale spreads its range over the plotter's 680 by 500 steps, one step a unit here, with
	 * the minimum at step 0.
	 */
	public void testSetScale() {
		PlotterInterface plotter = new FTPlotter(iHandle, ft);
		plotter.setScale(-600, 80, -450, 50);
		plotter.moveTo(-590, -440);
		assertEquals(10, plotter.getXPos());
		assertEquals(10, plotter.getYPos());
	}
	
     
}
