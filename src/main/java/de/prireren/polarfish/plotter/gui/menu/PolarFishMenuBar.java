/*
 * Builds the application's menu bar and a toolbar from one set of Swing actions that all work on
 * the given main frame. The constructor creates the actions first. createMenu then adds the Main,
 * Plotter and Help menus to this bar, in that order, and places the toolbar at the top of the
 * frame's content pane. Several actions are added to both the Plotter menu and the toolbar, so
 * enabling or disabling one of them changes both controls together, which is what
 * disablePlotterActions and enablePlotterActions rely on.
 */
package de.prireren.polarfish.plotter.gui.menu;

import de.prireren.polarfish.plotter.gui.MainFrame;
import de.prireren.polarfish.plotter.gui.actions.ClearPreviewAction;
import de.prireren.polarfish.plotter.gui.actions.InitHomeAction;
import de.prireren.polarfish.plotter.gui.actions.PlotOnPaperAction;
import de.prireren.polarfish.plotter.gui.actions.StopPlotterAction;
import de.prireren.polarfish.plotter.gui.actions.SwitchModelAction;
import de.prireren.polarfish.plotter.gui.actions.plots.Lindenmayer2Action;
import de.prireren.polarfish.plotter.gui.actions.plots.LindenmayerAction;
import de.prireren.polarfish.plotter.gui.actions.plots.SierpinskiAction;
import de.prireren.polarfish.plotter.gui.actions.plots.SnowflakeAction;
import de.prireren.polarfish.plotter.gui.listeners.ExitListener;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;

/**
 * MenuBar for the Polarfish application.
 */
public class PolarFishMenuBar extends JMenuBar {
	private MainFrame mainFrame = null;
    private InitHomeAction initHomeAction = null;
    private SierpinskiAction sierpinskiAction = null;
    private SnowflakeAction snowflakeAction = null;
    private LindenmayerAction lindenmayerAction = null;
    private Lindenmayer2Action lindenmayer2Action = null;
	private PlotOnPaperAction plotOnPaperAction = null;
	/**
	 * These are package-private, so code in the same package can reach the menu and toolbar
	 * directly; both stay null until createMenu runs from the constructor.
	 */
	JMenu plotterMenu = null;
	JToolBar buttonMenu = null;
	private StopPlotterAction stopPlotterAction;
	private ClearPreviewAction clearPreviewAction;
	private static final long serialVersionUID = 7650570475465850913L;
    
    /**
     * @return the plotter menu
     */
    protected JMenu getPlotterMenu() {
		return plotterMenu;
	}

	/**
     * @param mainFrame the mainframe to set
     */
    public PolarFishMenuBar(MainFrame mainFrame) {
        super();
        
        this.mainFrame = mainFrame;

        // The menu builders read these action fields, so every action is created before createMenu
        // is called.
        this.plotOnPaperAction = new PlotOnPaperAction(mainFrame, "Plot", IconFactory.getInstance().getPrintIcon());
        this.stopPlotterAction = new StopPlotterAction(mainFrame, "Stop Plotter", IconFactory.getInstance().getStopIcon());
        this.initHomeAction = new InitHomeAction(mainFrame, "Init Home", IconFactory.getInstance().getHomeIcon());
        // The predefined plot actions get no icon, so they show only their names in the submenu.
        this.sierpinskiAction = new SierpinskiAction(mainFrame, "Sierpinksi Triangle", null);
        this.snowflakeAction = new SnowflakeAction(mainFrame, "Snoflake", null);
        this.lindenmayerAction = new LindenmayerAction(mainFrame, "Lindenmayer", null);
        this.lindenmayer2Action = new Lindenmayer2Action(mainFrame, "Lindenmayer2", null);
        this.clearPreviewAction = new ClearPreviewAction(mainFrame, "Clear Preview", IconFactory.getInstance().getTrashIcon());
        createMenu();
    }

    /** 
     * Creates the menu and 
     * places it on the mainframe.
     */
    private void createMenu() {
        createMainMenu();
        // The toolbar must exist before createPlotterMenu runs, because that method adds actions
        // to it; calling it earlier would hit a null buttonMenu.
        buttonMenu = new JToolBar(JToolBar.HORIZONTAL);
		buttonMenu.setEnabled(true);
		buttonMenu.setVisible(true);
		buttonMenu.setFloatable(false);
		buttonMenu.setBorder(BorderFactory.createRaisedBevelBorder());
		buttonMenu.setSize(400,30);
        // The BorderLayout.NORTH constraint puts the toolbar along the top of the frame's content
        // pane.
        mainFrame.getContentPane().add(buttonMenu, BorderLayout.NORTH);
        createPlotterMenu();
        createHelpMenu();
        mainFrame.validate();
        mainFrame.repaint();
        // After the frame is revalidated and repainted, pack resizes it to the preferred sizes of
        // its contents, including the new toolbar.
        mainFrame.pack();
    }

    /**
     * Creates the main menu items
     * with their listeners
     * and places them on the menu of the mainframe.
     */
    private void createMainMenu() {
    	JMenu mainMenu = new JMenu("Main");
		this.add(mainMenu);
		
		// Choose Model is created inline and not kept in a field, so no getter can reach it later.
		mainMenu.add(new SwitchModelAction(mainFrame,"Choose Model",null,false));
		JMenuItem exit = new JMenuItem("Exit");
		// Exit goes straight to ExitListener, which calls System.exit(0).
		exit.addActionListener(new ExitListener());
		mainMenu.add(exit);

    }

    /**
     * Creates the plotter menu items
     * with their listeners 
     * and places them on the menu of the mainframe.
     */
    private void createPlotterMenu() {

		plotterMenu = new JMenu("Plotter");
		this.add(plotterMenu);
		
		//Add to Toolbar and Plottermenu
		plotterMenu.add(initHomeAction);
		// Adding the same action instance to the menu and the toolbar gives two controls that
		// share its enabled state, name and icon.
		buttonMenu.add(initHomeAction);
		
		plotterMenu.add(clearPreviewAction);
		buttonMenu.add(clearPreviewAction);
		
		// The separators split the menu into three groups: homing and clearing, the predefined
		// plots submenu, and plotting and stopping.
		plotterMenu.addSeparator();
		JMenu predefinedPlots = new JMenu("Predefined Plots");
		predefinedPlots.add(sierpinskiAction);
		predefinedPlots.add(snowflakeAction);
		predefinedPlots.add(lindenmayerAction);
		predefinedPlots.add(lindenmayer2Action);
		plotterMenu.add(predefinedPlots);
		
		plotterMenu.addSeparator();

		//Add to Toolbar and Plottermenu
		buttonMenu.add(plotOnPaperAction);
		// The toolbar has no separators, so its buttons run in one row: Init Home, Clear Preview,
		// Plot, Stop.
		plotterMenu.add(plotOnPaperAction);
		
		//Add to Toolbar and Plottermenu
		buttonMenu.add(stopPlotterAction);
		plotterMenu.add(stopPlotterAction);

    }

    /**
     * Creates the help menu items
     * with their listeners
     * and places them on the menu of the mainframe.
     */
    private void createHelpMenu() {
        JMenu helpMenu = new JMenu("Help");
        helpMenu.setAlignmentX(JMenu.RIGHT_ALIGNMENT);
        // Help is added last, after Plotter, so it is the third menu on the bar.
        this.add(helpMenu);
        JMenuItem about = new JMenuItem("About");
        JMenuItem documentation = new JMenuItem("Documentation");
        helpMenu.add(about);
        helpMenu.add(documentation);

    }

    
    /**
     * Only Init Home and Plot are switched off, while Stop Plotter and Clear Preview stay usable.
     * Because the actions are shared, the matching menu items and toolbar buttons are disabled
     * together.
     */
    public void disablePlotterActions() {
    	initHomeAction.setEnabled(false);
    	plotOnPaperAction.setEnabled(false);
    }
    
    /**
     * Turns the same two actions back on; neither method keeps any state, so repeated calls do no
     * harm.
     */
    public void enablePlotterActions() {
    	initHomeAction.setEnabled(true);
    	plotOnPaperAction.setEnabled(true);
    }

	/**
	 * @return Returns the initHomeAction.
	 */
	public InitHomeAction getInitHomeAction() {
		return initHomeAction;
	}

	/**
	 * @return Returns the sierpinskiAction.
	 */
	public SierpinskiAction getSierpinskiAction() {
		return sierpinskiAction;
	}

	/**
	 * @return Returns the snowflakeAction.
	 */
	public SnowflakeAction getSnowflakeAction() {
		return snowflakeAction;
	}

	/**
	 * @return Returns the plotOnPaperAction.
	 */
	public PlotOnPaperAction getPlotOnPaperAction() {
		return plotOnPaperAction;
	}

	/**
	 * @return Returns the buttonMenu.
	 */
	public JToolBar getButtonMenu() {
		return buttonMenu;
	}
	
	
}
