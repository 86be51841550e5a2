package de.talritor.ft.plotter.test;

import de.talritor.ft.plotter.FTPlotter;
import de.talritor.ft.plotter.PlotterInterface;

import ft.test.FTBaseTest;

public class TestLimits extends FTBaseTest {
    public void testRunBorder() {
    	
    	
    	PlotterInterface pl = new FTPlotter(iHandle, ft);
    	// Homing first gives a known origin. The position after each move is the requested corner
    	// of the 650 by 450 area.
    	pl.initHome();    	
    	pl.penDown();
    	assertEquals("0,0", ""+pl.getXPos()+","+pl.getYPos());
    	pl.moveTo(0,450);
     	assertEquals("0,450", ""+pl.getXPos()+","+pl.getYPos());
    	pl.moveTo(650,450);
     	assertEquals("650,450", ""+pl.getXPos()+","+pl.getYPos());
    	pl.moveTo(650,0);
     	assertEquals("650,0", ""+pl.getXPos()+","+pl.getYPos());
    	pl.moveToOrigin();
    	pl.penUp();
    	pl.initHome();
     	assertEquals("0,0", ""+pl.getXPos()+","+pl.getYPos());
    	
    }
    
    
}
