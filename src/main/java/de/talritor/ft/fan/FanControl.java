/*
 * Starts motor 3 on a USB-attached interface, then loops switching motor 1 on while analog input 2
 * reads below 350 and off otherwise, until digital input 1 or the escape check is nonzero.
 */
package de.talritor.ft.fan;

import ftcomputing.robo.JavaFish;

import org.apache.commons.logging.LogFactory;

/**
 * Klasse zur Ansteuerung und Kontrolle eines wassergekühlten Computers.
 * 
 *
 */
public class FanControl {
	
	public static void main(String[] args) {
		FanControl control = new FanControl();
		LogFactory.getLog(FanControl.class).info("FanControl gestartet ---");
		control.run();
		LogFactory.getLog(FanControl.class).info("FanControl beendet ---");
	}

	public void run() {
		final JavaFish ft = new JavaFish();
		final int iHandle = ft.jrOpenInterfaceUSB(0, 0);
		boolean log = true;
		
		ft.jrSetMotor(iHandle, 3, 2);
		do {
			int ey = ft.jrGetAnalog(iHandle, 2);
			if (ey < 350) { 
				// Only the first low reading of each run is logged; the else branch re-arms the
				// flag.
				if (log) {
					LogFactory.getLog(FanControl.class).info("Value of analog input ey: " + ey
							+ " ... cooling down.");
					log = false;
				}
				ft.jrSetMotor(iHandle, 1, 2);
			} else {
				ft.jrSetMotor(iHandle, 1, 0);
				log = true;
			}
		} while (ft.jrGetInput(iHandle, 1) == 0 && JavaFish.escape() == 0);
		
		ft.jrCloseInterface(iHandle);
	}

}
