package de.talritor.ft.plotter.predefinedPlots;

import de.talritor.ft.plotter.PlotterInterface;

/**
 * Implements the Von Koch Snowflake.
 * 
 * First an equilateral triangle is added to the middle third of every side. 
 * Then the same procedure is applied to every remaining line segment.
 * 
 * With this procedure, the length of the Koch Curve tends to infinity, 
 * but the area, that is inscribable, remains finite, because it merges 
 * to an equilateral triangle.
 */
public class Snowflake extends Plottable implements PredefinedPlot {

    public Snowflake() {
		super();
	}
    
	public Snowflake(PlotterInterface plotter) {
		super(plotter);
	}
	
	/**
	 * Depth of the recursion (affects the accuracy of the total shape)
	 */
	int level = 6;

	
	public void plot() {
		
		getPlotter().initHome();

		double x1, y1, angle1;
		x1 = 50;
		y1 = 360;
		// Three sides of 380 turning by 120 degrees: from (50,360) to about (240,31), then
		// (430,360), then back to (50,360).
		angle1 = -Math.PI/3.0;

		for(int i=0; i < 3; i++){
		    drawCurve(getPlotter(), x1, y1, angle1, 380.0, level);
		    // The start point advances in exact doubles, so truncation inside drawLine never
		    // accumulates from side to side.
		    x1 = x1 + 380.0 * Math.cos(angle1);
		    y1 = y1 + 380.0 * Math.sin(angle1);
		    angle1 = angle1 + 2.0 * Math.PI/3.0;
		}
		getPlotter().initHome();
	}
	
	

    /**
     * drawCurve
     * calucates and draws a Koch-Curve from (x1,y1) in direction angle1
     * with length sideLength. plotter.drawLine((x1, y1) - (x2 ,y2)
     * depth of subdivision: level
     * 1 or less -> straight curve, 2 -> triangular bend, ...
     */
    private void drawCurve(PlotterInterface plotter, double x1, double y1, double angle1, double sideLength, int level){
        // Level 6 splits each side into 4^5 = 1024 segments of 380/243, about 1.56 units each.
        if (level > 1) { // recursion calls
            double x2, y2 , x3, y3, x4, y4;
            double angle2, angle3;
            sideLength = sideLength/3.0; // subdivision
            level--;  // except for level 1 (drawLine) always the same 4 substeps are called
            drawCurve(plotter, x1, y1, angle1, sideLength, level);
            x2 = x1 + sideLength * Math.cos(angle1);
            y2 = y1 + sideLength * Math.sin(angle1);
            // The bump turns 60 degrees toward decreasing angle, then 60 degrees past angle1, then
            // back to angle1 for the last third.
            angle2 = angle1 - Math.PI/3.0;
            drawCurve(plotter, x2, y2 , angle2, sideLength, level);
            x3 = x2 + sideLength * Math.cos(angle2);
            y3 = y2 + sideLength * Math.sin(angle2);
            angle3 = angle1 + Math.PI/3.0;
            drawCurve(plotter, x3, y3, angle3, sideLength, level);
            x4 = x3 + sideLength * Math.cos(angle3);
            y4 = y3 + sideLength * Math.sin(angle3);
            drawCurve(plotter, x4, y4, angle1, sideLength, level);
        } else {
        	plotter.drawLine((int)x1, (int)y1, (int)(x1 + sideLength * Math.cos(angle1)),(int)(y1 + sideLength * Math.sin(angle1)),true); 
        }
    }
    
	@Override
	public String getIdentifier() {
		return SNOWFLAKE;
	}
}
