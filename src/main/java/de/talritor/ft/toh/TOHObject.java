package de.talritor.ft.toh;

import de.talritor.ft.FTObject;
import de.talritor.ft.calibration.Calibration;

import ftcomputing.robo.JavaFish;

/**
 * Base for tower parts. Motor state is a bit mask in which 16 is the grab motor M5.
 */
public abstract class TOHObject extends FTObject
{

    public TOHObject(int handle, JavaFish ft, Calibration calibration)
    {
        super(handle, ft, calibration);
    }

    /**
     * Sets the motors on the defined position, regarding the defined option for
     * using the grabber.
     * 
     * @param withGrab
     *            defines if the grabber (if present) has to be used or not.
     */
    protected void stopAllRegardingGrabber(boolean withGrab)
    {
        // Every stop clears all other motor bits and leaves only the grab bit when withGrab is
        // set.
        int stopState;
        if (withGrab)
        {
            stopState = 16; // Stop with activated grab motor.
        }
        else
        {
            stopState = 0;
        }
        ft.jrSetMotors(iHandle, stopState);
    }

    /**
     * Switches the grab-motor on/off. Retains the state of all other motors.
     */
    protected void toggleGrab()
    {
        // XOR flips only bit 16. For example, state 20 (16+4) becomes 4, and 4 becomes 20.
        int state = ft.jrGetMotors(iHandle);
        // Flip bit 16 which is M5
        int toggled = state ^ 16;
        ft.jrSetMotors(iHandle, toggled);
    }

    /**
     * <b>Important:</b>Depends on the hardware to respect the settings for M5.
     * 
     * @return <code>true</code> if the grab-motor is on (Bits: 10000),
     *         <code>false</code> if not.
     */
    protected boolean isGrabOn()
    {
        // Masking with 16 leaves either 0 or 16, so the bit count is 0 or 1.
        if (Integer.bitCount(16 & ft.jrGetMotors(iHandle)) != 0)
        {
            return true;
        }
        return false;
    }

    /**
     * Switches the grab-motor on or off as requested.
     * 
     * @param withGrab
     *            defines if the grabber (if present) has to be used or not.
     */
    protected void checkGrab(boolean withGrab)
    {

        // Toggles only when the current state differs from the request, so repeated calls change
        // nothing.
        if (!withGrab && isGrabOn())
        {
            toggleGrab();
        }
        else if (withGrab && !isGrabOn())
        {
            toggleGrab();
        }
    }

}
