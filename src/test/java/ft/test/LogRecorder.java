package ft.test;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Collects the messages that a class logs through commons-logging, which hands them to
 * java.util.logging here. close() stops collecting.
 */
public class LogRecorder extends Handler {

	private final Logger logger;

	private final List<String> messages = new ArrayList<String>();

	public LogRecorder(Class<?> source) {
		this.logger = Logger.getLogger(source.getName());
		this.logger.addHandler(this);
	}

	public List<String> getMessages() {
		return this.messages;
	}

	@Override
	public void publish(LogRecord record) {
		this.messages.add(record.getMessage());
	}

	@Override
	public void flush() {
	}

	@Override
	public void close() {
		this.logger.removeHandler(this);
	}

}
