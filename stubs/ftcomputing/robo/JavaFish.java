/*
 * Stand-in for ftcomputing.robo.JavaFish, the driver of the fischertechnik USB interface, which no
 * registry serves. It drives no device: it keeps the motor bit mask, answers each read of a digital
 * input with the opposite of its last read and sweeps each analog channel, so that every control
 * loop of the programs runs to its end. Only the members that the programs call are here.
 */
package ftcomputing.robo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class JavaFish {

	/**
	 * The device type that jrGetActDeviceType reports.
	 */
	private static final int DEVICE_TYPE = 1;

	/**
	 * Each read moves an analog channel by this much along its sweep.
	 */
	private static final int ANALOG_STEP = 5;

	private static final int ANALOG_MAX = 1023;

	private int motors = 0;

	private Map<Integer, Integer> inputs = new HashMap<Integer, Integer>();

	private Map<Integer, Integer> analogs = new HashMap<Integer, Integer>();

	private Map<Integer, Integer> analogSteps = new HashMap<Integer, Integer>();

	/**
	 * Returns a handle for the interface; every call below takes it.
	 */
	public int jrOpenInterfaceUSB(int deviceType, int serialNumber) {
		return 1;
	}

	/**
	 * Switches all motors off.
	 */
	public void jrCloseInterface(int handle) {
		this.motors = 0;
	}

	public int jrGetActDeviceType(int handle) {
		return DEVICE_TYPE;
	}

	/**
	 * No counters are kept, so there is nothing to clear.
	 */
	public void jrClearCounters(int handle) {
	}

	/**
	 * Stores the motor bit mask and returns it as the new motor state.
	 */
	public int jrSetMotors(int handle, int mask) {
		this.motors = mask;
		return this.motors;
	}

	public int jrGetMotors(int handle) {
		return this.motors;
	}

	/**
	 * Sets the two bits of one motor in the mask: motor 1 has bits 1 and 2, motor 2 bits 4 and 8,
	 * and so on. Direction 0 is off, 1 left, 2 right.
	 */
	public void jrSetMotor(int handle, int motor, int direction) {
		int shift = 2 * (motor - 1);
		this.motors = (this.motors & ~(3 << shift)) | (direction << shift);
	}

	/**
	 * Every input starts released, so its first read gives 1; each further read gives the opposite
	 * of the last one.
	 */
	public int jrGetInput(int handle, int input) {
		Integer last = this.inputs.get(input);
		int value = (last == null || last == 0) ? 1 : 0;
		this.inputs.put(input, value);
		return value;
	}

	/**
	 * Returns the channel's value, then moves it along a sweep up to 1023, down to 0 and up again.
	 * A channel starts at the system property javafish.analog.&lt;channel&gt;, else at 512.
	 */
	public int jrGetAnalog(int handle, int channel) {
		Integer value = this.analogs.get(channel);
		if (value == null) {
			value = Integer.getInteger("javafish.analog." + channel, 512);
			this.analogSteps.put(channel, ANALOG_STEP);
		}
		int step = this.analogSteps.get(channel);
		if (value + step > ANALOG_MAX || value + step < 0) {
			step = -step;
			this.analogSteps.put(channel, step);
		}
		this.analogs.put(channel, value + step);
		return value;
	}

	/**
	 * Returns 1 once a line waits on standard input, which stands for the Esc key, else 0.
	 */
	public static int escape() {
		try {
			return System.in.available() > 0 ? 1 : 0;
		} catch (IOException e) {
			return 0;
		}
	}

	public static void sleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
