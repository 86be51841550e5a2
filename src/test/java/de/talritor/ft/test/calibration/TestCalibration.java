/*
 * JUnit 3 tests for Calibration. They load the classpath resource test_calibration.xml from a
 * stream and check its values, round-trip a persisted copy through the path constructor, and check
 * that loading by path rejects a tag without a name attribute. The two private helpers create
 * temporary files that are deleted when the JVM exits.
 */
package de.talritor.ft.test.calibration;

import de.talritor.ft.calibration.Calibration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import junit.framework.TestCase;

public class TestCalibration extends TestCase
{

    /**
     * Test method for
     * {@link de.talritor.ft.calibration.Calibration#persist(java.lang.String)}
     * , starting with an existing calibration.xml.
     * 
     * @throws IOException
     * @throws FileNotFoundException
     */
    public void testPersist() throws FileNotFoundException, IOException
    {
        // Loads through the InputStream constructor. The expected values below come from
        // test_calibration.xml.
        Calibration calibration = new Calibration(getClass().getClassLoader().getResourceAsStream(
                "de/talritor/ft/test/calibration/test_calibration.xml"));

        // InputChannel.valueOf("EY") resolves the constant by name, so it is the same as
        // Calibration.InputChannel.EY.
        assertEquals(0, calibration.getValueForChannelAndTag(Calibration.InputChannel.valueOf("EY"), "maxLeft"));
        assertEquals(400, calibration.getValueForChannelAndTag(Calibration.InputChannel.valueOf("EY"), "maxRight"));
        assertEquals(200, calibration.getValueForChannelAndTag(Calibration.InputChannel.valueOf("EY"), "middle"));

        assertEquals(50, calibration.getValueForChannelAndTag(Calibration.InputChannel.valueOf("EX"), "maxLeft"));
        assertEquals(150, calibration.getValueForChannelAndTag(Calibration.InputChannel.valueOf("EX"), "maxRight"));
        assertEquals(100, calibration.getValueForChannelAndTag(Calibration.InputChannel.valueOf("EX"), "middle"));

        assertEquals(1, calibration.getValueForChannelAndTag(Calibration.InputChannel.valueOf("E1"), "maxDown"));
        // The resource holds 0 here, while TOHCalibrator always stores 1 for this key.
        assertEquals(0, calibration.getValueForChannelAndTag(Calibration.InputChannel.valueOf("E2"), "maxUp"));

        // Output goes to a temporary file, deleted when the JVM ends. It names its schema, so the
        // path constructor reads it back.
        String path = temporaryFile();
        calibration.persist(path);
        // Only the EY "middle" value is checked after the round trip.
        assertEquals(200, new Calibration(path).getValueForChannelAndTag(Calibration.InputChannel.EY, "middle"));
    }

    /**
     * Tests reading the calibration values from an existing calibration.xml.
     * 
     * @throws IOException
     * @throws FileNotFoundException
     */
    public void testInitialization() throws FileNotFoundException, IOException
    {
        Calibration calibration = new Calibration(getClass().getClassLoader().getResourceAsStream(
                "de/talritor/ft/test/calibration/test_calibration.xml"));

        assertEquals(0, calibration.getValueForChannelAndTag(Calibration.InputChannel.valueOf("EY"), "maxLeft"));
        assertEquals(400, calibration.getValueForChannelAndTag(Calibration.InputChannel.valueOf("EY"), "maxRight"));
        assertEquals(200, calibration.getValueForChannelAndTag(Calibration.InputChannel.valueOf("EY"), "middle"));

        assertEquals(50, calibration.getValueForChannelAndTag(Calibration.InputChannel.valueOf("EX"), "maxLeft"));
        assertEquals(150, calibration.getValueForChannelAndTag(Calibration.InputChannel.valueOf("EX"), "maxRight"));
        assertEquals(100, calibration.getValueForChannelAndTag(Calibration.InputChannel.valueOf("EX"), "middle"));

        assertEquals(1, calibration.getValueForChannelAndTag(Calibration.InputChannel.valueOf("E1"), "maxDown"));
        assertEquals(0, calibration.getValueForChannelAndTag(Calibration.InputChannel.valueOf("E2"), "maxUp"));

        // Passes as long as persist does not throw. The written file is not read back.
        calibration.persist(temporaryFile());
    }

    /**
     * A file loaded by path is checked against calibration.xsd, which it names; a tag without a
     * name breaks it.
     */
    public void testSchemaValidation() throws IOException
    {
        // The schema's URL from the classpath is written into xsi:noNamespaceSchemaLocation, so
        // validation uses this exact file.
        String schema = getClass().getClassLoader().getResource("calibration.xsd").toString();
        // The %s sits inside the opening tag element, so the format argument either adds a name
        // attribute or leaves it out.
        String document = "<calibration xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
                + " xsi:noNamespaceSchemaLocation=\"" + schema + "\"><input name=\"EY\"><tag%s>200</tag></input></calibration>";

        Calibration calibration = new Calibration(writeTemporaryFile(String.format(document, " name=\"middle\"")));
        assertEquals(200, calibration.getValueForChannelAndTag(Calibration.InputChannel.EY, "middle"));

        try
        {
            // Must throw a RuntimeException whose message contains "Incorrect structure?". fail()
            // throws a JUnit assertion error, which is not a RuntimeException, so the catch below
            // cannot hide it.
            new Calibration(writeTemporaryFile(String.format(document, "")));
            fail("A tag without a name must be refused.");
        }
        catch (RuntimeException e)
        {
            assertTrue(e.getMessage().contains("Incorrect structure?"));
        }
    }

    private static String writeTemporaryFile(String content) throws IOException
    {
        String path = temporaryFile();
        // Writes the content as UTF-8, replacing the empty file that temporaryFile created.
        Files.write(Paths.get(path), content.getBytes("UTF-8"));
        return path;
    }

    private static String temporaryFile() throws IOException
    {
        // createTempFile creates an empty file with a unique name, and deleteOnExit removes it
        // when the JVM ends.
        File file = File.createTempFile("testcalibration", ".xml");
        file.deleteOnExit();
        return file.getPath();
    }

}
