/*
 * Loads the configuration, failing on any Throwable, and checks that the key junit.test maps to
 * the same text.
 */
package ft.test;

import de.talritor.ft.util.FTConfig;

import junit.framework.TestCase;

public class FTConfigTest extends TestCase {

	public void testInit() {
		FTConfig config = null;
		
		try {
			config = FTConfig.getInstance();
		} catch (Throwable t) {
			fail();
		}
		
		assertEquals("junit.test", config.getProperty("junit.test"));
	}
	
}
