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
	}

	/**
	 * Checks the time needed for the penDown() movement.
	 * <ol>
	 *  	<li> move pen to some arbitrary position 
	 *  	<li> move pen down 
	 * </ol> 
	 */
	public void testPenDownTime() {
		// There is no initHome here, so the move starts from wherever the pen was left. Nothing is
		// asserted.
		PlotterInterface plotter = new FTPlotter(iHandle, ft);
		plotter.moveTo(30,30);
		plotter.penDown();
		// measure time by stop watch and verify it's about the same
    	
	}
	
     
}
