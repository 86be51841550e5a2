package de.prireren.polarfish.plotter.gui.actions;

import de.prireren.polarfish.plotter.gui.MainFrame;
import de.prireren.polarfish.supportedModels.PlotterDescriptor;
import de.prireren.polarfish.supportedModels.SupportedModelDecriptor;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * Menu action that lets the user choose the model to drive from the supported models.
 */
public class SwitchModelAction extends AbstractPlotterAction {
	private static final long serialVersionUID = 6320733719850384016L;

	/**
	 * Ends the program when the choice is cancelled; otherwise the model stays as it was.
	 */
	private boolean exitOnCancel = false;

	public SwitchModelAction(MainFrame mainFrame, String name, ImageIcon image, boolean exitOnCancel) {
		super(mainFrame, name, image);
		this.exitOnCancel = exitOnCancel;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// The plotter is the only supported model so far; the dialog shows each by its toString.
		SupportedModelDecriptor[] models = new SupportedModelDecriptor[] { new PlotterDescriptor() };
		Object model = JOptionPane.showInputDialog(this.getMainFrame(), "Model:", (String) this.getValue(NAME),
				JOptionPane.QUESTION_MESSAGE, null, models, models[0]);
		if (model != null) {
			this.getMainFrame().setModel((SupportedModelDecriptor) model);
		} else if (this.exitOnCancel) {
			System.exit(0);
		}
	}

}
