/*
 * Runs five put sequences of the singleton Tower back to back on real hardware, logging each at
 * debug level, after clearing the counters. It has no assertions, so it fails only if a call
 * throws.
 */
package de.talritor.ft.toh.test;

import de.talritor.ft.toh.Tower;

import ft.test.FTBaseTest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TestComplexMoves extends FTBaseTest {

	public void testPutFromMiddleToRight() {
		ft.jrClearCounters(iHandle);
		Tower tower = Tower.getInstance(iHandle, ft);
		
		Log log = LogFactory.getLog(TestComplexMoves.class);
		log.debug("From Middle To Right ...");
		tower.putFromMiddleToRight();
		
		log.debug("From Right To Left ...");
		tower.putFromRightToLeft();
		
		log.debug("From Left To Middle ...");
		tower.putFromLeftToMiddle();
		
		log.debug("From Left To Right ...");
		tower.putFromLeftToRight();
		
		log.debug("From Right To Middle ...");
		tower.putFromRightToMiddle();	
	}
}
