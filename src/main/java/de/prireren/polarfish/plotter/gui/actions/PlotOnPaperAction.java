package de.prireren.polarfish.plotter.gui.actions;

import de.prireren.polarfish.plotter.gui.MainFrame;
import de.talritor.ft.plotter.PlotterFactory;
import de.talritor.ft.plotter.predefinedPlots.Plottable;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * Toolbar and menu action that plots the previewed plot on the hardware plotter.
 */
public class PlotOnPaperAction extends AbstractPlotterAction {
	private static final long serialVersionUID = 1741125095693702207L;

	public PlotOnPaperAction(MainFrame mainFrame, String name, ImageIcon image) {
		super(mainFrame, name, image);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		final Plottable plot = this.getMainFrame().getPlot();
		// Nothing is previewed, so there is nothing to plot.
		if (plot == null) {
			return;
		}
		this.getMainFrame().runOnPlotter(new Runnable() {
			public void run() {
				plot.setPlotter(PlotterFactory.getInstance().getFTPlotter());
				plot.plot();
			}
		});
	}

}
