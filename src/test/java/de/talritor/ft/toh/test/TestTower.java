package de.talritor.ft.toh.test;

import de.talritor.ft.toh.Tower;

import ft.test.FTBaseTest;

public class TestTower extends FTBaseTest {

	public void testDown() {
		// Every test opens its own handle in setUp. The shared Tower keeps the handle from the
		// first getInstance call.
		Tower tower = Tower.getInstance(iHandle, ft);
		tower.getLift().moveDownToLimt(false);
	}
	
	public void testUp() {
		Tower tower = Tower.getInstance(iHandle, ft);
		tower.getLift().moveUpToLimt(true);
	}
	
	public void testDownBy50() {
		Tower tower = Tower.getInstance(iHandle, ft);
		// Moves by 50 in the calibration's units.
		tower.getLift().moveDownByAmount(50, true);
	}
	
	public void testUpBy50() {
		Tower tower = Tower.getInstance(iHandle, ft);
		tower.getLift().moveUpByAmount(50, true);
	}

	public void testMoveToRelaxPosition() {
		Tower tower = Tower.getInstance(iHandle, ft);
		tower.getLift().relax(false);
	}
	
}
