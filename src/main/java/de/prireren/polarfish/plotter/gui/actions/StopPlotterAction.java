package de.prireren.polarfish.plotter.gui.actions;

import de.prireren.polarfish.plotter.gui.MainFrame;
import de.talritor.ft.plotter.PlotterFactory;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * Toolbar and menu action that stops the hardware plotter at once.
 */
public class StopPlotterAction extends AbstractPlotterAction {
	private static final long serialVersionUID = 8377120562398216105L;

	public StopPlotterAction(MainFrame mainFrame, String name, ImageIcon image) {
		super(mainFrame, name, image);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Runs on the Swing thread while Plot or Init Home runs on its own one; the plotter's
		// stepping loops end at their next step.
		PlotterFactory.getInstance().getFTPlotter().forceStop();
	}

}
