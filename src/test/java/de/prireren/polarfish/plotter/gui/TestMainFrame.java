/*
 * Each test builds a MainFrame on the Swing thread in setUp and disposes it in tearDown. Actions
 * are run directly on the Swing thread, or their toolbar buttons are clicked, found by the class
 * of their action. Plot and Init Home jobs run on a thread of their own via runOnPlotter, so the
 * tests poll until that job's end enables Plot again. The preview's content is checked by painting
 * the center label into an image and counting its dark pixels.
 */
package de.prireren.polarfish.plotter.gui;

import de.prireren.polarfish.plotter.gui.actions.ClearPreviewAction;
import de.prireren.polarfish.plotter.gui.actions.InitHomeAction;
import de.prireren.polarfish.plotter.gui.actions.PlotOnPaperAction;
import de.prireren.polarfish.plotter.gui.actions.StopPlotterAction;
import de.prireren.polarfish.plotter.gui.menu.PolarFishMenuBar;
import de.prireren.polarfish.supportedModels.PlotterDescriptor;
import de.talritor.ft.plotter.PlotterFactory;
import de.talritor.ft.plotter.PlotterInterface;

import static ft.test.FTBaseTest.click;
import static ft.test.FTBaseTest.find;

import ft.test.FTBaseTest;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import junit.framework.TestCase;

/**
 * The plotter window as MainFrame and PolarFishMenuBar join it, on the interface stand-in.
 */
public class TestMainFrame extends TestCase {

	private MainFrame mainFrame = null;

	private PolarFishMenuBar menuBar = null;

	@Override
	protected void setUp() throws Exception {
		// invokeAndWait builds the frame on the Swing thread and returns only once both fields are
		// set; the cast holds because MainFrame sets a PolarFishMenuBar as its menu bar.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				TestMainFrame.this.mainFrame = new MainFrame();
				TestMainFrame.this.menuBar = (PolarFishMenuBar) TestMainFrame.this.mainFrame.getJMenuBar();
			}
		});
	}

	@Override
	protected void tearDown() throws Exception {
		this.mainFrame.dispose();
	}

	public void testPreviewAndClear() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				TestMainFrame.this.menuBar.getSierpinskiAction().actionPerformed(null);
			}
		});
		assertTrue(darkPixelsInPreview() > 0);

		// ClearPreviewAction calls clearPreview, which drops the icon, so only the white label
		// background is left and getPlot gives null.
		click(toolbarButton(ClearPreviewAction.class));
		assertEquals(0, darkPixelsInPreview());
		assertNull(this.mainFrame.getPlot());
	}

	/**
	 * Plot moves the plotter; Stop ends the plot long before it would be done, and Init Home and
	 * Plot are enabled again.
	 */
	public void testPlotAndStop() throws Exception {
		this.mainFrame.setModel(new PlotterDescriptor());
		PlotterInterface plotter = PlotterFactory.getInstance().getFTPlotter();
		// Homing first puts the plotter at 0,0, so any move away from there shows that the plot
		// job has started.
		plotter.initHome();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				TestMainFrame.this.menuBar.getSierpinskiAction().actionPerformed(null);
			}
		});

		// runOnPlotter disables both actions before it starts the job's thread, so the checks
		// right after the click expect them off.
		click(toolbarButton(PlotOnPaperAction.class));
		assertFalse(this.menuBar.getPlotOnPaperAction().isEnabled());
		assertFalse(this.menuBar.getInitHomeAction().isEnabled());
		// Polls every 50 ms, for at most 10 seconds, until the job thread moves the plotter off
		// 0,0.
		long end = System.currentTimeMillis() + 10000;
		while (plotter.getXPos() == 0 && plotter.getYPos() == 0 && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertFalse(plotter.getXPos() == 0 && plotter.getYPos() == 0);

		// The job's finally block enables the actions again through invokeLater once forceStop has
		// ended it, which waitForPlotterActions waits for.
		click(toolbarButton(StopPlotterAction.class));
		waitForPlotterActions();
		assertTrue(this.menuBar.getInitHomeAction().isEnabled());
	}

	public void testInitHome() throws Exception {
		this.mainFrame.setModel(new PlotterDescriptor());
		PlotterInterface plotter = PlotterFactory.getInstance().getFTPlotter();
		plotter.initHome();
		// Moves away from home, so Init Home has to drive the plotter back to 0,0.
		plotter.moveTo(5, 5);

		click(toolbarButton(InitHomeAction.class));
		waitForPlotterActions();
		assertEquals(0, plotter.getXPos());
		assertEquals(0, plotter.getYPos());
	}

	/**
	 * Main > Choose Model offers the plotter; OK takes it.
	 */
	public void testChooseModel() throws Exception {
		// The constructor disables Plot and Init Home until a plotter model is chosen.
		assertFalse(this.menuBar.getPlotOnPaperAction().isEnabled());
		final AbstractButton chooseModel = this.menuBar.getMenu(0).getItem(0);
		// invokeLater rather than invokeAndWait: the input dialog is modal, so this test thread
		// must stay free to press OK while the dialog is open.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				chooseModel.doClick();
			}
		});
		// OK takes the preselected entry, the plotter descriptor; the button is found by the look
		// and feel's OK text.
		click(find(FTBaseTest.waitForWindow(JDialog.class), UIManager.getString("OptionPane.okButtonText")));
		waitForPlotterActions();

		// setModel builds the title as TITLE, " - " and the descriptor's name.
		assertEquals("Polarfish - Plotter / Scanner - 1985", this.mainFrame.getTitle());
		assertTrue(this.menuBar.getPlotOnPaperAction().isEnabled());
		assertTrue(this.menuBar.getInitHomeAction().isEnabled());
	}

	private int darkPixelsInPreview() throws Exception {
		// Same size as the preview's preferred size.
		final BufferedImage image = new BufferedImage(680, 500, BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The preview field is private, so the label is fetched as the CENTER component of
				// the content pane's BorderLayout.
				JComponent preview = (JComponent) ((BorderLayout) TestMainFrame.this.mainFrame.getContentPane()
						.getLayout()).getLayoutComponent(BorderLayout.CENTER);
				Graphics2D graphics = image.createGraphics();
				preview.paint(graphics);
				graphics.dispose();
			}
		});
		return FTBaseTest.countDarkPixels(image);
	}

	/**
	 * Assumes that the toolbar holds only JButtons; returns the first one whose action is an
	 * instance of the class, or null if none is.
	 */
	private JButton toolbarButton(Class<?> actionClass) {
		for (Component component : this.menuBar.getButtonMenu().getComponents()) {
			if (actionClass.isInstance(((JButton) component).getAction())) {
				return (JButton) component;
			}
		}
		return null;
	}

	/**
	 * Waits until a plotter job has ended and enabled Plot again.
	 */
	private void waitForPlotterActions() throws Exception {
		// Fails after 20 seconds if the job has not ended.
		long end = System.currentTimeMillis() + 20000;
		while (!this.menuBar.getPlotOnPaperAction().isEnabled() && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertTrue(this.menuBar.getPlotOnPaperAction().isEnabled());
	}
}
