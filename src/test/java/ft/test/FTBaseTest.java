package ft.test;

import ftcomputing.robo.JavaFish;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import junit.framework.TestCase;

import org.apache.commons.logging.LogFactory;
import org.junit.After;
import org.junit.Before;

public abstract class FTBaseTest extends TestCase {

	protected JavaFish ft = null;
	protected int iHandle = 0;

	/**
	 * Extends TestCase, so JUnit runs setUp and tearDown by name for each test. Each test opens
	 * USB device 0, 0, and tearDown closes it.
	 */
	@Override
	@Before
	public void setUp() throws Exception {
		ft = new JavaFish();
		iHandle = ft.jrOpenInterfaceUSB(0, 0);
		LogFactory.getLog(FTBaseTest.class).info(
				"Interface opened: " + ft.jrGetActDeviceType(iHandle));
	}

	@Override
	@After
	public void tearDown() throws Exception {
		ft.jrCloseInterface(iHandle);
	}

	/**
	 * Counts the opaque pixels of an image that are dark, as the plotters' black pen draws them.
	 */
	public static int countDarkPixels(BufferedImage image) {
		int count = 0;
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				Color color = new Color(image.getRGB(x, y), true);
				if (color.getAlpha() > 128 && color.getRed() + color.getGreen() + color.getBlue() < 192) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Finds the button with the given text in a window or panel, or returns null.
	 */
	public static AbstractButton find(Container container, String text) {
		for (Component component : container.getComponents()) {
			if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText())) {
				return (AbstractButton) component;
			}
			if (component instanceof Container) {
				AbstractButton button = find((Container) component, text);
				if (button != null) {
					return button;
				}
			}
		}
		return null;
	}

	/**
	 * Clicks a button on the Swing thread and waits until its actions have run.
	 */
	public static void click(final AbstractButton button) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
	}

	/**
	 * Waits up to 10 s until a window of the given type shows, and returns it, or null.
	 */
	public static Window waitForWindow(Class<? extends Window> type) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			for (Window window : Window.getWindows()) {
				if (type.isInstance(window) && window.isShowing()) {
					return window;
				}
			}
			Thread.sleep(50);
		}
		return null;
	}

}
