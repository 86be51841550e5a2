/*
 * Runs the predefined Sierpinski plot on a software plotter and checks that the resulting image
 * contains dark pixels.
 */
package de.talritor.ft.plotter.test;

import de.talritor.ft.plotter.SoftPlotter;
import de.talritor.ft.plotter.predefinedPlots.Sierpinski;

import ft.test.FTBaseTest;

import java.io.IOException;

public class TestSierpinski extends FTBaseTest {


    public void testPaint() throws IOException {
    	
    	SoftPlotter plotter = new SoftPlotter();
    	Sierpinski sp = new Sierpinski(plotter);
    	sp.plot();
    	
    	plotter.getImage();
    	// Any count above zero passes, so this checks that something was drawn, not the figure's
    	// shape.
    	assertTrue(countDarkPixels(plotter.getBufferedImage()) > 0);
}

}
