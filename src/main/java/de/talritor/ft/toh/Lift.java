package de.talritor.ft.toh;

import de.talritor.ft.calibration.Calibration;

import ftcomputing.robo.JavaFish;

import org.apache.commons.logging.LogFactory;

/**
 * This class provides methods to move the vertical structure up and down used
 * as a crane.
 * 
 */
public class Lift extends TOHObject
{
    /*
     * The analog position at which the lift is relaxed.
     */
    private int relaxPosition = 460;

    /**
     * Uses the default relax position of 460.
     */
    public Lift(int handle, JavaFish ft)
    {
        this(handle, ft, null);
    }

    public Lift(int handle, JavaFish ft, Calibration calibration)
    {
        super(handle, ft, calibration);
        if (calibration != null)
        {
            // Overrides the default with the value TOHCalibrator stores under EX/relaxPosition.
            relaxPosition = calibration.getValueForChannelAndTag(Calibration.InputChannel.EX, "relaxPosition");
        }
    }

    /**
     * Moves the vertical structure down until it reaches the limit of E1.
     * 
     * @param withGrab
     *            defines if the grabber (if present) has to be used or not.
     */
    public void moveDownToLimt(boolean withGrab)
    {
    	// Tower is told the grab choice before the grab motor is switched to match it.
    	Tower.getInstance(this.iHandle, this.ft).setGrabber(withGrab);
        checkGrab(withGrab);
        // Adds 4 (lift down) to the current motor state. This keeps the other motor bits only
        // while bit 4 is clear.
        int state = ft.jrGetMotors(iHandle) + 4;
        do
        {
            ft.jrSetMotors(iHandle, state);
        }
        while (ft.jrGetInput(iHandle, 1) != 1); // Using E1
        stopAllRegardingGrabber(withGrab);
    }

    /**
     * Moves the vertical structure up until it reaches the limit of E2.
     * 
     * @param withGrab
     *            defines if the grabber (if present) has to be used or not.
     */
    public void moveUpToLimt(boolean withGrab)
    {
    	Tower.getInstance(this.iHandle, this.ft).setGrabber(withGrab);
        checkGrab(withGrab);
        int state = ft.jrGetMotors(iHandle) + 8;
        // Requires a non-null calibration, because the limit is the calibrated E2 maxUp value.
        while (ft.jrGetInput(iHandle, 2) != calibration.getValueForChannelAndTag(Calibration.InputChannel.E2, "maxUp"))
        {
            ft.jrSetMotors(iHandle, state);
        }
        // Move back down until the upper limit switch is released: up (8) off, down (4) on.
        state = state - 8 + 4;
        while (ft.jrGetInput(iHandle, 2) == calibration.getValueForChannelAndTag(Calibration.InputChannel.E2, "maxUp"))
        {
            ft.jrSetMotors(iHandle, state);
        }
        stopAllRegardingGrabber(withGrab);
    }

    /**
     * Moves up by providing an amount of blocks.
     * 
     * @param amount
     *            amount of block to move up.
     * @param withGrab
     *            defines if the grabber (if present) has to be used or not.
     */
    public void moveUpByAmount(int amount, boolean withGrab)
    {
    	Tower.getInstance(this.iHandle, this.ft).setGrabber(withGrab);
        checkGrab(withGrab);
        int start = ft.jrGetAnalog(iHandle, 1);
        // Target is in analog units on channel 1. For example, start 300 and amount 50 give 350;
        // the loop stops past 350 or at the E2 limit, whichever comes first.
        int target = start + amount;
        LogFactory.getLog(Lift.class).info("Moving up, starting by: " + start);
        int state = ft.jrGetMotors(iHandle) + 8;
        while (ft.jrGetInput(iHandle, 2) != calibration.getValueForChannelAndTag(Calibration.InputChannel.E2, "maxUp")
                && ft.jrGetAnalog(iHandle, 1) <= target)
        {
            ft.jrSetMotors(iHandle, state);
        }
        stopAllRegardingGrabber(withGrab);
    }

    /**
     * Moves down by providing an amount of blocks.
     * 
     * @param amount
     *            amount of block to move down.
     * @param withGrab
     *            defines if the grabber (if present) has to be used or not.
     */
    public void moveDownByAmount(int amount, boolean withGrab)
    {
    	Tower.getInstance(this.iHandle, this.ft).setGrabber(withGrab);
        checkGrab(withGrab);
        /*
         * The reached position is just an approximation, since the crane-part
         * may slip.
         */
        int start = ft.jrGetAnalog(iHandle, 1);
        LogFactory.getLog(Lift.class).info("Moving down, starting by: " + start);
        // For example, start 500 and amount 40: the lift runs while the reading is at least 460
        // and E1 is not at maxDown.
        int target = start - amount;
        int state = ft.jrGetMotors(iHandle) + 4;
        while (ft.jrGetInput(iHandle, 1) != calibration.getValueForChannelAndTag(Calibration.InputChannel.E1, "maxDown")
                && ft.jrGetAnalog(iHandle, 1) >= target)
        {
            ft.jrSetMotors(iHandle, state);
        }
        stopAllRegardingGrabber(withGrab);
    }

    /**
     * Moves to the relax position in order to relax the transmission cable.
     * 
     * @param withGrab
     *            defines if the grabber (if present) has to be used or not.
     */
    public void relax(boolean withGrab)
    {
    	Tower.getInstance(this.iHandle, this.ft).setGrabber(withGrab);
        checkGrab(withGrab);
        // For example, a reading of 400 with relaxPosition 460 moves up by 60, and a reading of
        // 520 moves down by 60. An equal reading does not move the lift.
        int currentPosition = ft.jrGetAnalog(iHandle, 1);
        // Should we move up
        if (currentPosition < relaxPosition)
        {
            moveUpByAmount(relaxPosition - currentPosition, withGrab);
        }
        // Should we move down
        else if (currentPosition > relaxPosition)
        {
            moveDownByAmount(currentPosition - relaxPosition, withGrab);
        }
        // Sets the final stop state again after the move has already stopped.
        stopAllRegardingGrabber(withGrab);
    }
}
