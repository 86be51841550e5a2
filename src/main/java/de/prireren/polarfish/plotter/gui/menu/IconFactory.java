package de.prireren.polarfish.plotter.gui.menu;

import java.net.URL;

import javax.swing.ImageIcon;

public class IconFactory {
	private static IconFactory instance = null;
	
	/**
	 * Returns one shared factory, created on the first call.
	 */
	public static IconFactory getInstance() {
		if (instance == null)
			instance = new IconFactory();
		
		return instance;
	}
	
	
	public ImageIcon getHomeIcon() {
		// The path is resolved from the classpath root, so the icons folder must be on the
		// classpath; getResource returns null when the file is absent.
		URL url = this.getClass().getClassLoader().getResource("icons/normal/gif/24x24/Home.gif");
		ImageIcon icon = new ImageIcon( url );
		
		return icon;
	}
	
	public ImageIcon getStopIcon() {
		URL url = this.getClass().getClassLoader().getResource("icons/normal/gif/24x24/Stop.gif");
		ImageIcon icon = new ImageIcon( url );
		
		return icon;
	}
	
	public ImageIcon getPrintIcon() {
		URL url = this.getClass().getClassLoader().getResource("icons/normal/gif/24x24/Print.gif");
		ImageIcon icon = new ImageIcon( url );
		
		return icon;
	}
	
	public ImageIcon geTrashIcon() {
		URL url = this.getClass().getClassLoader().getResource("icons/normal/gif/24x24/Trash.gif");
		ImageIcon icon = new ImageIcon( url );
		
		return icon;
	}
}
