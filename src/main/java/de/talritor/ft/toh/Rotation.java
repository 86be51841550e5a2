package de.talritor.ft.toh;

import de.talritor.ft.calibration.Calibration;

import ftcomputing.robo.JavaFish;

import org.apache.commons.logging.LogFactory;

/**
 * This class provides methods to rotate the chassis to its left, right and
 * middle position.
 * 
 */
public class Rotation extends TOHObject
{
    /*
     * Left rotation position.
     */
    private int maxLeft = 570;
    /*
     * Right rotation position.
     */
    private int maxRight = 290;
    /*
     * Middle position for right and left position.
     */
    private int middle = 400;

    /*
     * Defines the "size" of a aimed zone before acurate positioning.
     */
    private int targetZone = 40;

    /**
     * Without calibration the defaults 570, 400 and 290 stay in place.
     */
    public Rotation(int handle, JavaFish ft, Calibration calibration)
    {
        super(handle, ft, calibration);
        if (calibration != null)
        {
            // All three positions come from channel EY, where TOHCalibrator stores them.
            maxLeft = calibration.getValueForChannelAndTag(Calibration.InputChannel.EY, "maxLeft");
            middle = calibration.getValueForChannelAndTag(Calibration.InputChannel.EY, "middle");
            maxRight = calibration.getValueForChannelAndTag(Calibration.InputChannel.EY, "maxRight");
        }
    }

    /**
     * Moves the whole rotation chassis to its maximal left position.
     * 
     * @param withGrab
     *            defines if the grabber (if present) has to be used or not.
     */
    public void maxLeft(boolean withGrab)
    {
        LogFactory.getLog(Rotation.class).debug("Moving to max. left position. Starting at: " + ft.jrGetAnalog(iHandle, 2));
        checkGrab(withGrab);
        // Adds bit 2 to the current motor state so other running motors keep their bits.
        int motorState = ft.jrGetMotors(iHandle) + 2;

        // Readings above maxLeft drive with bit 2 until the reading drops below maxLeft. All other
        // readings drive with bit 1 until the reading rises above maxLeft.
        if (ft.jrGetAnalog(iHandle, 2) > maxLeft)
        { // already very left
            int current = -1;
            do
            {
                // For example, with maxLeft 570 a reading of 600 is within 40, so each poll pauses
                // the motor for 200 ms and the chassis steps in slowly.
                current = ft.jrGetAnalog(iHandle, 2);
                // made it directly into the target zone
                if ((current - maxLeft) <= targetZone)
                {
                    // briefly stop the engine to approach slowly
                    motorState = ft.jrSetMotors(iHandle, motorState - 2);
                    JavaFish.sleep(200);
                    motorState = ft.jrSetMotors(iHandle, motorState + 2);
                    JavaFish.sleep(20);
                }
                // right engine on (2)
                ft.jrSetMotors(iHandle, motorState);
            }
            while (current >= maxLeft);
        }
        else
        {
            // Recomputed from the current motors with bit 1 instead of bit 2.
            motorState = ft.jrGetMotors(iHandle) + 1;
            int current = -1;
            do
            {
                current = ft.jrGetAnalog(iHandle, 2);
                // made it directly into the target zone
                if ((maxLeft - current) <= targetZone)
                {
                    // briefly stop the engine to approach slowly
                    motorState = ft.jrSetMotors(iHandle, motorState - 1);
                    JavaFish.sleep(200);
                    motorState = ft.jrSetMotors(iHandle, motorState + 1);
                    JavaFish.sleep(20);
                }
                // left engine on (1)
                ft.jrSetMotors(iHandle, motorState);
            }
            while (current <= maxLeft);
        }
        stopAllRegardingGrabber(withGrab);
    }

    /**
     * Moves the whole rotation chassis to its maximal right position.
     * 
     * @param withGrab
     *            defines if the grabber (if present) has to be used or not.
     */
    public void maxRight(boolean withGrab)
    {
        LogFactory.getLog(Rotation.class).debug("Moving to max. right position. Starting at: " + ft.jrGetAnalog(iHandle, 2));
        checkGrab(withGrab);
        int motorState = ft.jrGetMotors(iHandle) + 2;
        int current = -1;
        do
        {
            current = ft.jrGetAnalog(iHandle, 2);
            // Uses strictly less than, so a distance of exactly 40 still runs at full pace. For
            // example, with maxRight 290 a reading of 320 triggers the pause.
            if ((current - maxRight) < targetZone)
            {
                // briefly stop the engine to approach slowly
                ft.jrSetMotors(iHandle, motorState - 2);
                // The state is read back after each set rather than kept as a computed value.
                motorState = ft.jrGetMotors(iHandle);
                JavaFish.sleep(200);
                ft.jrSetMotors(iHandle, motorState + 2);
                motorState = ft.jrGetMotors(iHandle);
                JavaFish.sleep(20);
            }
            // right engine on (2)
            ft.jrSetMotors(iHandle, motorState);
        }
        while (current >= maxRight);
        stopAllRegardingGrabber(withGrab);
    }

    /**
     * Moves the whole rotation chassis to its middle position (between max.
     * left and max. right).
     * 
     * @param withGrab
     *            defines if the grabber (if present) has to be used or not.
     */
    public void toMiddle(boolean withGrab)
    {
        LogFactory.getLog(Rotation.class).debug("Moving to middle position. Starting at: " + ft.jrGetAnalog(iHandle, 2));
        checkGrab(withGrab);
        int motorState = ft.jrGetMotors(iHandle) + 2;
        // A reading equal to middle takes the left branch, which sends one pause pulse before its
        // check ends the loop.
        int current = ft.jrGetAnalog(iHandle, 2);

        if (current > middle)
        { // steer right
            do
            {
                current = ft.jrGetAnalog(iHandle, 2);
                // Inside the zone only the pause pulse is sent; outside it the motor runs
                // continuously. For example, with middle 400 a reading of 430 is inside.
                if (current - middle < targetZone)
                { // briefly stop the engine to approach slowly
                    ft.jrSetMotors(iHandle, motorState - 2);
                    motorState = ft.jrGetMotors(iHandle);
                    JavaFish.sleep(200);
                    ft.jrSetMotors(iHandle, motorState + 2);
                    motorState = ft.jrGetMotors(iHandle);
                    JavaFish.sleep(20);
                }
                else
                { // right engine on (2)
                    ft.jrSetMotors(iHandle, motorState);
                }
            }
            while (current > middle);
        }
        else
        { // steer left
            // left engine on (1)
            motorState = ft.jrGetMotors(iHandle) + 1;
            do
            {
                current = ft.jrGetAnalog(iHandle, 2);
                if (middle - current < targetZone)
                { // briefly stop the engine to approach slowly
                    ft.jrSetMotors(iHandle, motorState - 1);
                    motorState = ft.jrGetMotors(iHandle);
                    JavaFish.sleep(200);
                    ft.jrSetMotors(iHandle, motorState + 1);
                    motorState = ft.jrGetMotors(iHandle);
                    JavaFish.sleep(20);
                }
                else
                { // left engine on (1)
                    ft.jrSetMotors(iHandle, motorState);
                }
            }
            while (current < middle);
        }
        stopAllRegardingGrabber(withGrab);
    }
}
