/*
 * Sets output 16 through one handle and checks that jrGetMotors reports it. It then clears that
 * bit by XOR, keeping the other bits, and always closes the handle.
 */
package ft.test;

import ftcomputing.robo.JavaFish;

import junit.framework.TestCase;

public class HandleTest extends TestCase {

	public void test2Handles() {
		JavaFish ft1 = new JavaFish();
		int iHandle = ft1.jrOpenInterfaceUSB(0,0);
		try {
			ft1.jrSetMotors(iHandle, 16);
			assertTrue(Integer.bitCount(16 & ft1.jrGetMotors(iHandle)) != 0);
			ft1.jrSetMotors(iHandle, ft1.jrGetMotors(iHandle)^16);
			assertFalse(Integer.bitCount(16 & ft1.jrGetMotors(iHandle)) != 0);
		} finally {
			ft1.jrCloseInterface(iHandle);
		}
	}
	
}
