package de.talritor.ft.plotter.predefinedPlots;

import java.awt.Point;

/**
 * The second Lindenmayer plot: the same turtle with a smaller angle and a longer step, growing
 * upward from the middle of the bottom edge. Like Lindenmayer, setPlotter must be called before
 * plot.
 */
public class Lindenmayer2 extends Lindenmayer {

	public void plot() {
		current = new Point(340, 10);
		direction = 90.0;
		rotation = 25.7;
		lengthF = 5;

		// Axiom F at depth 5 gives four rewrites, so 5^4 = 625 steps are drawn.
		turtleGraphic(getPlotter(), "F", 5);
	}

	@Override
	public String getIdentifier() {
		return LINDENMAYER2;
	}

}
