/*
 * Menu action that, on each trigger, creates a new Lindenmayer2 plot and hands it to the main
 * frame's drawPreview. The frame, name and icon are stored by the plotter action base class.
 */
package de.prireren.polarfish.plotter.gui.actions.plots;

import de.prireren.polarfish.plotter.gui.MainFrame;
import de.prireren.polarfish.plotter.gui.actions.AbstractPlotterAction;
import de.talritor.ft.plotter.predefinedPlots.Lindenmayer2;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class Lindenmayer2Action extends AbstractPlotterAction {
	private static final long serialVersionUID = 32455111520955945L;

	public Lindenmayer2Action(MainFrame mainFrame, String name, ImageIcon image) {
		super(mainFrame, name, image);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		this.getMainFrame().drawPreview(new Lindenmayer2());
	}

}
