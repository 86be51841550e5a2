/*
 * Each trigger of this action creates a Sierpinski plot and gives it to the main frame's
 * drawPreview. The base class keeps the frame, name and icon.
 */
package de.prireren.polarfish.plotter.gui.actions.plots;

import de.prireren.polarfish.plotter.gui.MainFrame;
import de.prireren.polarfish.plotter.gui.actions.AbstractPlotterAction;
import de.talritor.ft.plotter.predefinedPlots.Sierpinski;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class SierpinskiAction extends AbstractPlotterAction {

	public SierpinskiAction(MainFrame mainFrame, String name, ImageIcon image) {
		super(mainFrame, name, image);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		this.getMainFrame().drawPreview(new Sierpinski());
	}

}
