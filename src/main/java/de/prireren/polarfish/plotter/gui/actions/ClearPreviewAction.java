package de.prireren.polarfish.plotter.gui.actions;

import de.prireren.polarfish.plotter.gui.MainFrame;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * Toolbar and menu action that empties the main frame's preview.
 */
public class ClearPreviewAction extends AbstractPlotterAction {
	private static final long serialVersionUID = 2286401963507434962L;

	public ClearPreviewAction(MainFrame mainFrame, String name, ImageIcon image) {
		super(mainFrame, name, image);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		this.getMainFrame().clearPreview();
	}

}
