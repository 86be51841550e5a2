/*
 * Action for the predefined snowflake figure: each trigger creates a new Snowflake plot and passes
 * it to the main frame's drawPreview. The frame, label and icon pass through to the base class.
 */
package de.prireren.polarfish.plotter.gui.actions.plots;

import de.prireren.polarfish.plotter.gui.MainFrame;
import de.prireren.polarfish.plotter.gui.actions.AbstractPlotterAction;
import de.talritor.ft.plotter.predefinedPlots.Snowflake;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public class SnowflakeAction extends AbstractPlotterAction {
	private static final long serialVersionUID = 6856200336596749439L;

	public SnowflakeAction(MainFrame mainFrame, String name, ImageIcon image) {
		super(mainFrame, name, image);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		this.getMainFrame().drawPreview(new Snowflake());
	}

}
