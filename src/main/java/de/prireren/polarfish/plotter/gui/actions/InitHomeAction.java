package de.prireren.polarfish.plotter.gui.actions;

import de.prireren.polarfish.plotter.gui.MainFrame;
import de.talritor.ft.plotter.PlotterFactory;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * Toolbar and menu action that drives the hardware plotter to its home position.
 */
public class InitHomeAction extends AbstractPlotterAction {
	private static final long serialVersionUID = 5913264950735092717L;

	public InitHomeAction(MainFrame mainFrame, String name, ImageIcon image) {
		super(mainFrame, name, image);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		this.getMainFrame().runOnPlotter(new Runnable() {
			public void run() {
				PlotterFactory.getInstance().getFTPlotter().initHome();
			}
		});
	}

}
