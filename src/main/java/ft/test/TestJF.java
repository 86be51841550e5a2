/*
 * Manual hardware check that opens the USB interface and sets motors with the value 9. It then
 * prints a round counter after every two sleeps of 1000, at least once, until input 1 reads
 * nonzero or escape is signalled, and closes the interface.
 */
package ft.test;

import ftcomputing.robo.JavaFish;

public class TestJF {

	public static void main(String[] args) {
		
		TestJF testJF1 = new TestJF();
		System.out.println("--- FishROBO-Test gestartet (TestJF) ---");
		testJF1.Action();
		System.out.println("--- FishROBO-Test beendet ---");
	}	

	/**
	 * Runs the motors until input 1 is pressed or escape is hit.
	 */
	public void Action() {
		
		JavaFish ft1 = new JavaFish();
		System.out.println("JavaFish angekommen");
		int iHandle = ft1.jrOpenInterfaceUSB(0,0);
		int Runde = 0;
		ft1.jrSetMotors(iHandle, 9);
		do {
			System.out.println("Runde : " + Runde++);
			JavaFish.sleep(1000);
			JavaFish.sleep(1000);
		} while ((ft1.jrGetInput(iHandle,1) == 0) && (JavaFish.escape() == 0));
		ft1.jrCloseInterface(iHandle);
		
	}
	
}
