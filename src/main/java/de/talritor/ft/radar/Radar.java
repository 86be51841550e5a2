/*
 * Drives a motor in short pulses until a counter summed from digital input 2 reaches a configured
 * limit, reading analog input 1 after each pulse. rotateRight and rotateLeft differ only in the
 * first motor value they set, and only rotateRight stores its readings. scan alternates the two
 * sweeps. stop sets a volatile flag that scan's loop reads, so another thread can end a running
 * scan.
 */
package de.talritor.ft.radar;

import de.talritor.ft.FTObject;
import de.talritor.ft.util.FTConfig;

import ftcomputing.robo.JavaFish;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.LogFactory;

public class Radar extends FTObject
{
    /**
     * Read once per instance from the config key "radar.fullrotationcount", and used as the end
     * count of every sweep.
     */
    private int rotationCount = FTConfig.getInstance().getIntProperty("radar.fullrotationcount");

    /**
     * Keyed by the counter value at each step. A later sweep overwrites the readings at the same
     * counts, and a step that adds 0 overwrites the previous reading.
     */
    private Map<Integer, Integer> values = new HashMap<Integer, Integer>();

    /**
     * Set by stop(), cleared when a scan starts.
     */
    private volatile boolean stopped = false;

    public Radar(int handle, JavaFish ft)
    {
        super(handle, ft);
    }

    public void rotateRight()
    {
        // The counter restarts at 0 on each call. Because the loop is do-while, at least one pulse
        // runs even if rotationCount is 0 or less.
        int count = 0;
        do
        {
            ft.jrSetMotors(iHandle, 18);
            JavaFish.sleep(100);
            ft.jrSetMotors(iHandle, 16);
            JavaFish.sleep(250);
            count += ft.jrGetInput(iHandle, 2);
            JavaFish.sleep(10);
            int value = ft.jrGetAnalog(iHandle, 1);
            JavaFish.sleep(10);
            LogFactory.getLog(Radar.class).debug("Counter of Rotation: " + count + " with value: " + value);
            // Only this sweep fills values.
            values.put(count, value);
        }
        while (count < rotationCount);
    }

    public void rotateLeft()
    {
        int count = 0;
        do
        {
            ft.jrSetMotors(iHandle, 17);
            JavaFish.sleep(100);
            ft.jrSetMotors(iHandle, 16);
            JavaFish.sleep(250);
            count += ft.jrGetInput(iHandle, 2);
            JavaFish.sleep(10);
            int value = ft.jrGetAnalog(iHandle, 1);
            JavaFish.sleep(10);
            LogFactory.getLog(Radar.class).debug("Counter of Rotation: " + count + " with value: " + value);
        }
        while (count < rotationCount);
    }

    /**
     * Sweeps left then right until JavaFish.escape() returns non-zero or stop() is called. The
     * check only comes after a full pair of sweeps.
     */
    public void scan()
    {
        // Cleared before the first sweep, so a stop() made before scan() begins has no effect on
        // it.
        stopped = false;
        do
        {
            rotateLeft();
            rotateRight();
        }
        while (JavaFish.escape() == 0 && !stopped);
    }

    /**
     * Ends a running scan after its current pair of sweeps.
     */
    public void stop()
    {
        stopped = true;
    }
}
