/*
 * Solves the Tower of Hanoi on a physical model driven through JavaFish. solveProblem takes the
 * disc count from FTConfig, moveDiscs splits the pile recursively into single moves between stacks
 * 0, 1 and 2, and move maps each pair of stacks to one of six put methods that drive a shared Lift
 * and Rotation. Both are built lazily from the tower's calibration, so it must be set, as
 * getInstance does, before the first getLift or getRotation call.
 */
package de.talritor.ft.toh;

import de.talritor.ft.FTObject;
import de.talritor.ft.calibration.Calibration;
import de.talritor.ft.util.FTConfig;

import ftcomputing.robo.JavaFish;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Tower extends FTObject {

	/**
	 * Created once by the first getInstance call; its handle and JavaFish serve all later callers.
	 */
	private static Tower instance = null;

	private static final byte LEFT   = 0;
	private static final byte MIDDLE = 1;
	private static final byte RIGHT  = 2;

	private Lift lift;
	private Rotation rotation;
	private boolean grabber;

	public Tower(int iHandle, JavaFish ft) {
		super(iHandle, ft);
	}

	/**
	 * Later calls ignore their arguments. If the calibration file named by key
	 * toh.calibration.file can't be opened, a RuntimeException is raised.
	 */
	public static Tower getInstance(int iHandle, JavaFish ft) {
		if (instance == null) {
			instance = new Tower(iHandle, ft);
			String calibrationPath = FTConfig.getInstance().getProperty("toh.calibration.file");

			try {
				instance.setCalibration(new Calibration(new FileInputStream(calibrationPath)));
			} catch (FileNotFoundException e) {
				throw new RuntimeException("No calibrationfile found. Please calibrate your model first.");
			}
		}
		return instance;
	}

	/**
	 * Built on first call with the calibration set at that time; getRotation works the same way.
	 */
	public Lift getLift() {
		if (lift == null) {
			lift = new Lift(iHandle, ft, calibration);
		}
		return lift;
	}

	public Rotation getRotation() {
		if (rotation == null) {
			rotation = new Rotation(iHandle, ft, calibration);
		}
		return rotation;
	}

	/**
	 * Every put method follows one order, with a pause of 500 between steps: relax and swing to
	 * the source with the flag false, lower to the limit, relax with the flag true, swing to the
	 * target, lower again, then relax with false. Each put swings to its source itself rather than
	 * relying on where the previous move left the rotation.
	 */
	public void putFromMiddleToRight() {
		getLift().relax(false);
		JavaFish.sleep(500);
		getRotation().toMiddle(false);
		JavaFish.sleep(500);
		getLift().moveDownToLimt(false);
		JavaFish.sleep(500);
		getLift().relax(true);
		JavaFish.sleep(500);
		getRotation().maxRight(true);
		JavaFish.sleep(500);
		getLift().moveDownToLimt(true);
		JavaFish.sleep(500);
		getLift().relax(false);
	}

	public void putFromRightToMiddle() {
		getLift().relax(false);
		JavaFish.sleep(500);
		getRotation().maxRight(false);
		JavaFish.sleep(500);
		getLift().moveDownToLimt(false);
		JavaFish.sleep(500);
		getLift().relax(true);
		JavaFish.sleep(500);
		getRotation().toMiddle(true);
		JavaFish.sleep(500);
		getLift().moveDownToLimt(true);
		JavaFish.sleep(500);
		getLift().relax(false);
	}

	public void putFromMiddleToLeft() {
		getLift().relax(false);
		JavaFish.sleep(500);
		getRotation().toMiddle(false);
		JavaFish.sleep(500);
		getLift().moveDownToLimt(false);
		JavaFish.sleep(500);
		getLift().relax(true);
		JavaFish.sleep(500);
		getRotation().maxLeft(true);
		JavaFish.sleep(500);
		getLift().moveDownToLimt(true);
		JavaFish.sleep(500);
		getLift().relax(false);
	}

	public void putFromLeftToMiddle() {
		getLift().relax(false);
		JavaFish.sleep(500);
		getRotation().maxLeft(false);
		JavaFish.sleep(500);
		getLift().moveDownToLimt(false);
		JavaFish.sleep(500);
		getLift().relax(true);
		JavaFish.sleep(500);
		getRotation().toMiddle(true);
		JavaFish.sleep(500);
		getLift().moveDownToLimt(true);
		JavaFish.sleep(500);
		getLift().relax(false);
	}

	public void putFromLeftToRight() {
		getLift().relax(false);
		JavaFish.sleep(500);
		getRotation().maxLeft(false);
		JavaFish.sleep(500);
		getLift().moveDownToLimt(false);
		JavaFish.sleep(500);
		getLift().relax(true);
		JavaFish.sleep(500);
		getRotation().maxRight(true);
		JavaFish.sleep(500);
		getLift().moveDownToLimt(true);
		JavaFish.sleep(500);
		getLift().relax(false);
	}

	public void putFromRightToLeft() {
		getLift().relax(false);
		JavaFish.sleep(500);
		getRotation().maxRight(false);
		JavaFish.sleep(500);
		getLift().moveDownToLimt(false);
		JavaFish.sleep(500);
		getLift().relax(true);
		JavaFish.sleep(500);
		getRotation().maxLeft(true);
		JavaFish.sleep(500);
		getLift().moveDownToLimt(true);
		JavaFish.sleep(500);
		getLift().relax(false);
	}

	/**
	 * Returns the grabber.
	 * @return boolean grabber
	 */
	public boolean isGrabber() {
		return grabber;
	}

	/**
	 * Sets the grabber.
	 * 
	 * @param grabber
	 *            The grabber to set
	 * 
	 * @see de.talritor.ft.toh.Tower#isGrabber()
	 */
	public void setGrabber(boolean grabber) {
		this.grabber = grabber;
	}
	
	/**
	 * A missing or empty toh.discs gives 0 and no moves. For n discs the recursion makes 2^n - 1
	 * moves, e.g. 3 discs give 7.
	 */
	public void solveProblem() {
		/*
		 * Start from left stack to the right stack
		 */
		moveDiscs(FTConfig.getInstance().getIntProperty("toh.discs"), LEFT, MIDDLE, RIGHT);
	}
	
	/**
	 * Recursively moves a pile of discs, using the middle stack as temporary storage.
	 * @param discs the number of discs to move
	 */
	private void moveDiscs(int discs, short fromStack, short tmp, short toStack) {
		if (discs < 1) {
			return;
		}
		if (discs == 1) {
			move(fromStack, toStack);
			Log log = LogFactory.getLog(Tower.class);
			log.info("Moving one disc from " + fromStack + " to " + toStack);

		} else {
			// Parks the n-1 smaller discs on tmp by swapping the target and temporary roles, moves
			// the largest, then brings the n-1 onto toStack. For 2 discs from 0 to 2 this gives
			// move(0,1), move(0,2), move(1,2).
			moveDiscs(discs - 1, fromStack, toStack, tmp);
			move(fromStack, toStack);
			Log log = LogFactory.getLog(Tower.class);
			log.info("Moving disc from " + fromStack + " to " + toStack);
			moveDiscs(discs - 1, tmp, fromStack, toStack);
		}
	}
	
	/**
	 * Equal stacks, or ids outside 0 to 2, match no case and move nothing; the recursion only ever
	 * passes distinct ids.
	 */
	private void move(short fromStack, short toStack) {
		switch (fromStack) {
			case LEFT :
				switch (toStack) {
					case MIDDLE :
						putFromLeftToMiddle();
						break;
					case RIGHT :
						putFromLeftToRight();
						break;
				}
				break;
			case MIDDLE :
				switch (toStack) {
					case LEFT :
						putFromMiddleToLeft();
						break;
					case RIGHT : 
						putFromMiddleToRight();
						break;
				}
				break;
			case RIGHT :
				switch (toStack) {
					case LEFT :
						putFromRightToLeft();
						break;
					case MIDDLE :
						putFromRightToMiddle();
						break;
				}
				break;
		}	
	}
	
	/**
	 * Opens the USB interface and solves the puzzle with the configured disc count.
	 */
	public static void main(String[] args) {
		JavaFish ft = new JavaFish();
		int iHandle = ft.jrOpenInterfaceUSB(0, 0);
		Tower tower = Tower.getInstance(iHandle, ft);
		tower.solveProblem();
	}
}
