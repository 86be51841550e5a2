/*
 * Describes the single plotter model. Its key is the shared MODEL_PLOTTER constant, and toString
 * returns the display name, so Swing lists and combo boxes show that name.
 */
package de.prireren.polarfish.supportedModels;

import java.awt.Image;

public class PlotterDescriptor implements SupportedModelDecriptor {
	/* (non-Javadoc)
	 * @see de.prireren.polarfish.supportedModels.SupportedModelDecriptor#getKey()
	 */
	public String getKey() {
		return MODEL_PLOTTER;
	}
	public String toString() {
		return this.getName();
	}


	/* (non-Javadoc)
	 * @see de.prireren.polarfish.supportedModels.SupportedModelDecriptor#getName()
	 */
	public String getName() {
		return "Plotter / Scanner - 1985";
	}

	/* (non-Javadoc)
	 * @see de.prireren.polarfish.supportedModels.SupportedModelDecriptor#getDescription()
	 */
	public String getDescription() {
		return "See project webpage for more information.";
	}

	/* (non-Javadoc)
	 * @see de.prireren.polarfish.supportedModels.SupportedModelDecriptor#getImage()
	 */
	public Image getImage() {
		// No image is supplied, so callers must handle null for this model.
		return null;
	}

}
