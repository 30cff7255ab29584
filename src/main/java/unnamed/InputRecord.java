package unnamed;

/**
 * Record started on a text field once an update is done. Nothing is recorded in this build, so
 * it never runs.
 */
public class InputRecord {
	private TextInputBase input;

	public boolean isRunning() {
		return false;
	}

	public void setInput(TextInputBase t) {
		input = t;
	}

	public void start() {
	}
}
