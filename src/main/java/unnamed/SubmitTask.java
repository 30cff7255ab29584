package unnamed;

/**
 * Shows the owner's invite screen when run.
 */
class SubmitTask implements Runnable {
	private final UpdateScreen6 screen;

	SubmitTask(UpdateScreen6 screen) {
		this.screen = screen;
	}

	public final void run() {
		screen.show();
	}
}
