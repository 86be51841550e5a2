/*
 * Checks that each predefined plot reports its own identifier constant, and that Lindenmayer2
 * draws only inside the 680 by 500 plot area of a software plotter.
 */
package de.talritor.ft.plotter.test;

import de.talritor.ft.plotter.SoftPlotter;
import de.talritor.ft.plotter.predefinedPlots.Lindenmayer;
import de.talritor.ft.plotter.predefinedPlots.Lindenmayer2;
import de.talritor.ft.plotter.predefinedPlots.PredefinedPlot;
import de.talritor.ft.plotter.predefinedPlots.Sierpinski;
import de.talritor.ft.plotter.predefinedPlots.Snowflake;

import ft.test.FTBaseTest;

import junit.framework.TestCase;

public class TestPredefinedPlots extends TestCase {

	public void testIdentifiers() {
		assertEquals(PredefinedPlot.SIERPINSKI_TRIANGLE, new Sierpinski().getIdentifier());
		assertEquals(PredefinedPlot.SNOWFLAKE, new Snowflake().getIdentifier());
		assertEquals(PredefinedPlot.LINDENMAYER, new Lindenmayer().getIdentifier());
		assertEquals(PredefinedPlot.LINDENMAYER2, new Lindenmayer2().getIdentifier());
	}

	/**
	 * Lindenmayer2 draws, and each of its lines lies inside the plotter's 680 by 500 area.
	 */
	public void testLindenmayer2StaysInside() {
		// Checks every line before it is drawn: both x values must lie in 0 to 679 and both y
		// values in 0 to 499, so a failing assert surfaces from plot.
		SoftPlotter plotter = new SoftPlotter() {
			@Override
			public void drawLine(int x1, int y1, int x2, int y2) {
				assertTrue(Math.min(x1, x2) >= 0 && Math.max(x1, x2) < 680);
				assertTrue(Math.min(y1, y2) >= 0 && Math.max(y1, y2) < 500);
				super.drawLine(x1, y1, x2, y2);
			}
		};
		Lindenmayer2 lindenmayer2 = new Lindenmayer2();
		lindenmayer2.setPlotter(plotter);
		lindenmayer2.plot();
		// Dark pixels prove that at least one line was drawn, so the bounds checks really ran.
		assertTrue(FTBaseTest.countDarkPixels(plotter.getBufferedImage()) > 0);
	}
}
