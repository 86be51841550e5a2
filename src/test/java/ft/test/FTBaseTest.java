package ft.test;

import ftcomputing.robo.JavaFish;

import java.awt.Color;
import java.awt.image.BufferedImage;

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

}
