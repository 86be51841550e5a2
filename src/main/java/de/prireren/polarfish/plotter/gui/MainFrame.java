package de.prireren.polarfish.plotter.gui;

import de.prireren.polarfish.plotter.gui.actions.SwitchModelAction;
import de.prireren.polarfish.plotter.gui.menu.PolarFishMenuBar;
import de.prireren.polarfish.supportedModels.SupportedModelDecriptor;
import de.talritor.ft.plotter.PlotterFactory;
import de.talritor.ft.plotter.SoftPlotter;
import de.talritor.ft.plotter.predefinedPlots.Plottable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Main window of the Polarfish application: menus and toolbar above a preview of the plotter's
 * 680 by 500 area.
 */
public class MainFrame extends JFrame {
	private static final long serialVersionUID = 3104937565263212187L;

	private static final String TITLE = "Polarfish";

	private PolarFishMenuBar polarFishMenuBar = null;

	private JLabel preview = null;

	/**
	 * The previewed plot, which Plot draws on paper; null while the preview is empty.
	 */
	private Plottable plot = null;

	/**
	 * Shows the window and asks for the model once; cancelling that ends the program.
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				MainFrame mainFrame = new MainFrame();
				mainFrame.setVisible(true);
				new SwitchModelAction(mainFrame, "Choose Model", null, true).actionPerformed(null);
			}
		});
	}

	public MainFrame() {
		super(TITLE);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// The content pane keeps its BorderLayout; PolarFishMenuBar adds the toolbar to its NORTH.
		this.preview = new JLabel();
		this.preview.setPreferredSize(new Dimension(680, 500));
		this.preview.setOpaque(true);
		this.preview.setBackground(Color.WHITE);
		this.getContentPane().add(this.preview, BorderLayout.CENTER);

		this.polarFishMenuBar = new PolarFishMenuBar(this);
		this.setJMenuBar(this.polarFishMenuBar);
		// Packed again, since the menu bar was not set yet when its constructor packed the frame.
		this.pack();
		// Init Home and Plot stay disabled until the plotter model is chosen.
		this.polarFishMenuBar.disablePlotterActions();
	}

	/**
	 * Plots the given plot on a software plotter and shows that drawing in the preview.
	 */
	public void drawPreview(Plottable plot) {
		SoftPlotter softPlotter = (SoftPlotter) PlotterFactory.getInstance().getSoftPlotter();
		plot.setPlotter(softPlotter);
		plot.plot();
		this.plot = plot;
		this.preview.setIcon(new ImageIcon(softPlotter.getBufferedImage()));
	}

	/**
	 * Empties the preview and forgets its plot.
	 */
	public void clearPreview() {
		this.plot = null;
		this.preview.setIcon(null);
	}

	/**
	 * @return Returns the previewed plot, or null.
	 */
	public Plottable getPlot() {
		return this.plot;
	}

	/**
	 * Takes the chosen model: its name goes to the title, and the plotter model enables Init Home
	 * and Plot.
	 */
	public void setModel(SupportedModelDecriptor model) {
		this.setTitle(TITLE + " - " + model.getName());
		if (SupportedModelDecriptor.MODEL_PLOTTER.equals(model.getKey())) {
			this.polarFishMenuBar.enablePlotterActions();
		}
	}

	/**
	 * Runs a job of the hardware plotter off the Swing thread, so that the window stays usable and
	 * Stop can be pressed. Init Home and Plot are disabled until the job ends.
	 */
	public void runOnPlotter(final Runnable job) {
		this.polarFishMenuBar.disablePlotterActions();
		new Thread(new Runnable() {
			public void run() {
				try {
					job.run();
				} finally {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							MainFrame.this.polarFishMenuBar.enablePlotterActions();
						}
					});
				}
			}
		}).start();
	}

}
