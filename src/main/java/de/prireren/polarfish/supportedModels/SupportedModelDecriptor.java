/*
 * Contract for a selectable model: a key, a display name, a description and an image, which may be
 * null.
 */
package de.prireren.polarfish.supportedModels;

import java.awt.Image;

public interface SupportedModelDecriptor {
	public static final String MODEL_PLOTTER = "plot85";

	public String getKey();
	public String getName();
	public String getDescription();
	public Image getImage();
}
