/*
 * Swings the singleton's Rotation to left, then right, then middle with the flag false; passes
 * unless a call throws.
 */
package de.talritor.ft.toh.test;

import de.talritor.ft.toh.Rotation;
import de.talritor.ft.toh.Tower;

import ft.test.FTBaseTest;

public class TestRotation extends FTBaseTest {

	public void testMaxLeft() {
		Rotation rot = Tower.getInstance(iHandle, ft).getRotation();
		rot.maxLeft(false);
		rot.maxRight(false);
		rot.toMiddle(false);
	}
}
