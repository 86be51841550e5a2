package de.prireren.polarfish.plotter.gui.listeners;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Exit the java VM.
 */
public class ExitListener implements ActionListener {

    /**
     * @param e ActionEvent
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e)
    {
    	// Status 0 means normal termination; this ends the whole VM, not just the window.
    	System.exit(0);
    }


}
