/*
 * Draws a branching plant by recursively expanding F into F[+F]F[-F]F, with the turtle's position
 * and heading held in fields that every recursive call shares. Only calls at the last level draw;
 * each bracket pair saves and restores the turtle in the current call's locals, so nested branches
 * unwind through the Java call stack.
 */
package de.talritor.ft.plotter.predefinedPlots;

import de.talritor.ft.plotter.PlotterInterface;

import java.awt.Point;

public class Lindenmayer extends Plottable implements PredefinedPlot {

	Point current;
	Point next;
	int lengthF = 3;
	double direction;
	double rotation = 48.0;

	
	public void plot() {
		current = new Point(250, 10);
		direction = 80.0;

		// Depth 6 gives five rule expansions below the axiom, so 5^5 = 3125 segments are drawn.
		turtleGraphic(getPlotter(),"F", 6);
	}
	
	 
	 public void turtleGraphic(PlotterInterface plotter, String commandos, int depth)
	 {
		 if(depth == 0)
			 return;
		 depth--;
		 int i;
		 char com;
		 Point aMark = new Point(0, 0); // Punkt und Winkel auf dem Stack
		 double directionMark = 0.0;

		 for (i=0; i<commandos.length(); i++) {
			 com = commandos.charAt(i);
			 
			 if (com == 'F') { 
				 turtleGraphic(getPlotter(), "F[+F]F[-F]F", depth);
				 if(depth == 0)
				 {
					 // step forward by lengthF in the current direction (degrees)
					 double rad = Math.toRadians(direction);
		             // The casts truncate, so at 80 degrees a step of 3 moves (0, 2) rather than
		             // about (0.52, 2.95).
		             int p = (int) (lengthF * Math.cos(rad));
		             int q = (int) (lengthF * Math.sin(rad));
		             next = new Point(current.x + p, current.y + q);
					 getPlotter().drawLine(current.x, current.y, next.x, next.y);
					 current = next;
				 }
				 
			 }
			 else if (com == '+') direction = direction + rotation;
			 else if (com == '-') direction = direction - rotation;
			 else if (com == '[')                     // Point and Angle
			 {
				 aMark = current;                  // push Point and Angle onto Stack
				 directionMark = direction;
			 }
			 else if (com == ']')                      // retrieve Point and Angle from Stack
			 {
				 // Restoring works because each step replaces current with a new Point rather than
				 // moving the one saved in aMark.
				 current = aMark;
				 direction = directionMark;
			 }
		 }
	 }
    
	@Override
	public String getIdentifier() {
		return LINDENMAYER;
	}
    
}
