/*
 * Interactive calibration run. The operator jogs motors with push inputs and confirms each
 * position with input 7. The values are stored in a Calibration under the keys that Rotation and
 * Lift read, then written to the file named by "toh.calibration.file". The order is fixed: three
 * rotation positions read on analog input 2 (EY maxLeft, middle, maxRight), then one lift position
 * read on analog input 1 (EX relaxPosition). Fixed values of 1 are stored for E1 maxDown and E2
 * maxUp. IOExceptions from persisting leave main.
 */
package de.talritor.ft.toh;

import de.talritor.ft.calibration.Calibration;
import de.talritor.ft.util.FTConfig;

import ftcomputing.robo.JavaFish;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TOHCalibrator
{
    public static void main(String[] args) throws FileNotFoundException, IOException
    {
        Log log = LogFactory.getLog(TOHCalibrator.class);
        JavaFish ft = new JavaFish();
        int iHandle = ft.jrOpenInterfaceUSB(0, 0);
        int currentValue = 0;
        Calibration calibration = new Calibration();
        log.info("Use E3 and E6 to move to all three positions. Begin with max. left, then middle, finally max. right "
                + "position. Commit each step with E7.");
        // The index chooses the key: 0 stores maxLeft, 1 stores middle, 2 stores maxRight.
        for (int i = 0; i < 3; i++)
        {
            do
            {
                // Input 3 is sampled on every pass. While it is held, motor value 1 is set, and
                // input 7 is not checked until input 3 is released.
                if (ft.jrGetInput(iHandle, 3) == 1)
                { // left engine on (1)
                    ft.jrSetMotors(iHandle, 1);
                }
                else
                { // both engines off
                    // With input 3 released, the motors stop. Holding input 6 then drives motor
                    // value 2 in the inner loop, and the motors stop again when input 6 is let go.
                    ft.jrSetMotors(iHandle, 0);
                    // right engine on (2)
                    while (ft.jrGetInput(iHandle, 6) == 1)
                    {
                        ft.jrSetMotors(iHandle, 2);
                    }
                    // both engines off
                    ft.jrSetMotors(iHandle, 0);
                    // A confirmation only counts when no jog input is held, because this check
                    // sits after both jog branches.
                    if (ft.jrGetInput(iHandle, 7) != 0)
                    {
                        // Waits 300 ms after the motors are switched off before sampling the
                        // position.
                        JavaFish.sleep(300);
                        currentValue = ft.jrGetAnalog(iHandle, 2);
                        switch (i)
                        {
                            case 0:
                                log.info("CalibrationValue for max. left position is: " + currentValue);
                                calibration.addCalibrationInfo(Calibration.InputChannel.EY, "maxLeft", currentValue);
                                break;
                            case 1:
                                log.info("CalibrationValue for middle position is: " + currentValue);
                                calibration.addCalibrationInfo(Calibration.InputChannel.EY, "middle", currentValue);
                                break;
                            case 2:
                                calibration.addCalibrationInfo(Calibration.InputChannel.EY, "maxRight", currentValue);
                                log.info("CalibrationValue for max. right position is: " + currentValue);
                                break;
                        }
                        // Waits until E7 is released, so the next position needs a new press.
                        while (ft.jrGetInput(iHandle, 7) != 0)
                        {
                            JavaFish.sleep(20);
                        }
                        // Leaves only the do-while(true), so the for loop moves on to the next
                        // position.
                        break;
                    }
                }
            }
            while (true);
        }
        // Same jog-and-confirm pattern for the lift: input 5 sets motor value 8, and input 4
        // drives motor value 4.
        do
        {
            if (ft.jrGetInput(iHandle, 5) == 1)
            { // lift engine up (8)
                ft.jrSetMotors(iHandle, 8);
            }
            else
            { // all engines off
                ft.jrSetMotors(iHandle, 0);
                // lift engine down (4)
                while (ft.jrGetInput(iHandle, 4) == 1)
                {
                    ft.jrSetMotors(iHandle, 4);
                }
                // all engines off
                ft.jrSetMotors(iHandle, 0);
                if (ft.jrGetInput(iHandle, 7) != 0)
                {
                    // The lift's position is read on analog input 1, where Lift reads it.
                    JavaFish.sleep(300);
                    currentValue = ft.jrGetAnalog(iHandle, 1);
                    calibration.addCalibrationInfo(Calibration.InputChannel.EX, "relaxPosition", currentValue);
                    log.info("CalibrationValue for relax position is: " + currentValue);
                    // These two limits are not measured. Lift compares the E1 and E2 digital
                    // inputs with them, so any input reading of 1 counts as reaching the limit.
                    calibration.addCalibrationInfo(Calibration.InputChannel.E1, "maxDown", 1);
                    calibration.addCalibrationInfo(Calibration.InputChannel.E2, "maxUp", 1);
                    String calibrationPath = FTConfig.getInstance().getProperty("toh.calibration.file");
                    calibration.persist(calibrationPath);
                    // Ends the loop once the file is written, and main returns.
                    break;
                }
            }
        }
        while (true);
    }
}
