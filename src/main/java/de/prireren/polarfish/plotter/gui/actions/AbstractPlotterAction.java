package de.prireren.polarfish.plotter.gui.actions;

import de.prireren.polarfish.plotter.gui.MainFrame;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

/**
 * Base of the actions of the Polarfish menus and toolbar; keeps the main frame they work on.
 */
public abstract class AbstractPlotterAction extends AbstractAction {
	private static final long serialVersionUID = 4810262871364309811L;

	private MainFrame mainFrame = null;

	/**
	 * @param mainFrame the main frame the action works on
	 * @param name the text of the menu item; the toolbar shows it as tooltip beside the icon
	 * @param image the icon, or null for none
	 */
	public AbstractPlotterAction(MainFrame mainFrame, String name, ImageIcon image) {
		super(name, image);
		this.putValue(SHORT_DESCRIPTION, name);
		this.mainFrame = mainFrame;
	}

	/**
	 * @return Returns the mainFrame.
	 */
	public MainFrame getMainFrame() {
		return this.mainFrame;
	}

}
