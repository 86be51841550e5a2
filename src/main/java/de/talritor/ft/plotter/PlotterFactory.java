package de.talritor.ft.plotter;

import ftcomputing.robo.JavaFish;

public class PlotterFactory {

	private static PlotterFactory instance = null;

	private PlotterInterface ftPlotter = null;

	/**
	 * Returns the single instance of the factory, creating it on first use.
	 * 
	 * @return PlotterFactory
	 */
	public static PlotterFactory getInstance() {
		if (instance == null) {
			instance = new PlotterFactory();

		}

		return instance;
	}

	/**
	 * Creates a FTPlotter Object on first use and returns it.
	 * 
	 * @return FTPlotter
	 */
	public PlotterInterface getFTPlotter() {
		// Opens the USB interface once; later calls return the same plotter.
		if (this.ftPlotter == null) {
			JavaFish ft = new JavaFish();
			int iHandle = ft.jrOpenInterfaceUSB(0, 0);

			ftPlotter = new FTPlotter(iHandle, ft);
		}
		return this.ftPlotter;
	}

	public PlotterInterface getSoftPlotter() {
		// A fresh SoftPlotter, with its own image, on every call.
		return new SoftPlotter();
	}
}
