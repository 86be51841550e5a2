package de.talritor.ft.plotter.predefinedPlots;

import de.talritor.ft.plotter.PlotterInterface;

/**
 * A Plottable is an algorithmically defined form that can be
 * plotted.
 */
public abstract class Plottable {

	
	PlotterInterface plotter;
	
	/**
	 * Leaves plotter null, so setPlotter must be called before plot.
	 */
	public Plottable() {
		super();
		plotter = null;
	}
	
	/**
	 * Sets the plotter and moves it home.
	 */
	public Plottable(PlotterInterface plotter) {
		super();
		this.plotter = plotter;
		// Uses the plotter at once, so it must not be null, and construction already moves the
		// device home.
		getPlotter().initHome();
	}
	
	/**
	 * Getter for plotter implementation.
	 */
	PlotterInterface getPlotter() {
		return plotter;
	}

	/**
	 * Plots the entire plottable
	 */
	public abstract void plot();

	/**
	 * Setter for the plotter
	 */
	public void setPlotter(PlotterInterface ftPlotter) {
		this.plotter = ftPlotter;
	}
	
}
