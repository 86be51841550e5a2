/*
 * Serves 24x24 toolbar icons loaded from classpath resources through a lazily created shared
 * instance. Each getter resolves its path with the class loader and builds a new ImageIcon on
 * every call, so the icons are not cached.
 */
package de.prireren.polarfish.plotter.gui.menu;

import java.net.URL;

import javax.swing.ImageIcon;

public class IconFactory {
	private static IconFactory instance = null;
	
	public static IconFactory getInstance() {
		// The instance is created on the first call and reused after that.
		if (instance == null)
			instance = new IconFactory();
		
		return instance;
	}
	
	
	public ImageIcon getHomeIcon() {
		URL url = this.getClass().getClassLoader().getResource("icons/normal/gif/24x24/Home.gif");
		return new ImageIcon( url );
	}
	
	public ImageIcon getStopIcon() {
		URL url = this.getClass().getClassLoader().getResource("icons/normal/gif/24x24/Stop.gif");
		return new ImageIcon( url );
	}
	
	public ImageIcon getPrintIcon() {
		URL url = this.getClass().getClassLoader().getResource("icons/normal/gif/24x24/Print.gif");
		return new ImageIcon( url );
	}
	
	public ImageIcon getTrashIcon() {
		URL url = this.getClass().getClassLoader().getResource("icons/normal/gif/24x24/Trash.gif");
		return new ImageIcon( url );
	}
}
