/*
 * Names each predefined plot with a fixed identifier string, which the implementing classes here
 * return from getIdentifier.
 */
package de.talritor.ft.plotter.predefinedPlots;

/**
 * Interface representing predefined fractal forms
 */
public interface PredefinedPlot {

	public static final String SNOWFLAKE ="snowflake";
	public static final String SIERPINSKI_TRIANGLE ="sierpinksi_triangle";
	public static final String LINDENMAYER = "lindenmayer";
	public static final String LINDENMAYER2 = "lindenmayer2";
	
	public String getIdentifier();
}
