/*
 * Abstract base for hardware objects that hold an integer handle, the JavaFish object they act
 * through and an optional calibration. RIGHT/LEFT and ON/OFF are shared int codes.
 */
package de.talritor.ft;

import de.talritor.ft.calibration.Calibration;

import ftcomputing.robo.JavaFish;

public abstract class FTObject {
    public static final int RIGHT = 1;

    public static final int LEFT = 2;

    public static final int ON = 1;

    public static final int OFF = 0;

    protected int iHandle;

    protected JavaFish ft;

    protected Calibration calibration = null;

    public FTObject(int handle, JavaFish pFt) {
        // Passes a null calibration; setCalibration can supply one later.
        this(handle, pFt, null);
    }

    public FTObject(int handle, JavaFish pFt, Calibration calibration) {
        this.iHandle = handle;
        this.ft = pFt;
        this.calibration = calibration;
    }

    /**
     * Leaves the handle at zero and both references null.
     */
    protected FTObject() {
    }

    protected synchronized JavaFish getFish() {
        return this.ft;
    }

    public Calibration getCalibration() {
        return this.calibration;
    }

    public void setCalibration(Calibration calibration) {
        this.calibration = calibration;
    }
}
