/*
 * Plots the Koch snowflake on a plotter built from FTBaseTest's iHandle and ft; nothing is
 * asserted, so the test passes unless plotting throws.
 */
package de.talritor.ft.plotter.test;

import de.talritor.ft.plotter.FTPlotter;
import de.talritor.ft.plotter.PlotterInterface;
import de.talritor.ft.plotter.predefinedPlots.Snowflake;

import ft.test.FTBaseTest;

/**
 * Non-Abstract Testcase for Snowflake, launching if alone selected
 */
public class TestSnowFlake extends FTBaseTest {

    public void testPaint() {
    	
    	PlotterInterface plotter = new FTPlotter(iHandle, ft);
    	
    	Snowflake snowflake = new Snowflake(plotter);
    	snowflake.plot();

    }
}
