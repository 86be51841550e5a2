/*
 * Runs one right sweep and then one left sweep, using FTBaseTest's handle and interface, without
 * asserting anything.
 */
package de.talritor.ft.radar.test;

import de.talritor.ft.radar.Radar;

import ft.test.FTBaseTest;

public class TestMovement extends FTBaseTest
{

    public void testRotateLeft()
    {
    	Radar radar = new Radar(iHandle, ft);
    	radar.rotateRight();
    	radar.rotateLeft();
    }
}
