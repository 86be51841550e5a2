package de.talritor.ft.plotter.test;

import de.talritor.ft.plotter.FTPlotter;
import de.talritor.ft.plotter.PlotterInterface;

import ft.test.FTBaseTest;

public class TestLimits extends FTBaseTest {
    public void testRunBorder() {
    	
    	
    	PlotterInterface pl = new FTPlotter(iHandle, ft);
    	// Homing first gives a known origin. The positions printed after each move can be compared
    	// with the requested corners of the 650 by 450 area.
    	pl.initHome();    	
    	pl.penDown();
    	System.out.println(""+pl.getXPos()+","+pl.getYPos());
    	pl.moveTo(0,450);
     	System.out.println(""+pl.getXPos()+","+pl.getYPos());
    	pl.moveTo(650,450);
     	System.out.println(""+pl.getXPos()+","+pl.getYPos());
    	pl.moveTo(650,0);
     	System.out.println(""+pl.getXPos()+","+pl.getYPos());
    	pl.moveToOrigin();
    	pl.penUp();
    	pl.initHome();
     	System.out.println(""+pl.getXPos()+","+pl.getYPos());
    	
    }
    
    
}
