package de.talritor.ft.toh.test;

import de.talritor.ft.calibration.Calibration;
import de.talritor.ft.toh.TOHCalibrator;
import de.talritor.ft.util.FTConfig;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import junit.framework.TestCase;

public class TestTOHCalibrator extends TestCase {

	/**
	 * The rotation's positions come from analog input 2, the lift's relax position from analog
	 * input 1, each read when E7 confirms.
	 */
	public void testMain() throws Exception {
		Path file = Paths.get(FTConfig.getInstance().getProperty("toh.calibration.file"));
		byte[] fixture = Files.readAllBytes(file);
		System.setProperty("javafish.analog.1", "300");
		System.setProperty("javafish.analog.2", "700");
		try {
			TOHCalibrator.main(new String[0]);

			InputStream in = new FileInputStream(file.toFile());
			Calibration calibration = new Calibration(in);
			in.close();
			assertEquals(700, calibration.getValueForChannelAndTag(Calibration.InputChannel.EY, "maxLeft"));
			assertEquals(705, calibration.getValueForChannelAndTag(Calibration.InputChannel.EY, "middle"));
			assertEquals(710, calibration.getValueForChannelAndTag(Calibration.InputChannel.EY, "maxRight"));
			assertEquals(300, calibration.getValueForChannelAndTag(Calibration.InputChannel.EX, "relaxPosition"));
		} finally {
			System.clearProperty("javafish.analog.1");
			System.clearProperty("javafish.analog.2");
			// The tower tests read the fixture that the calibrator has just overwritten.
			Files.write(file, fixture);
		}
	}
}
