package unnamed;

/**
 * Runs after a successful join: shows the events list again and reloads it from the server.
 */
final class ReloadTask implements Runnable {
	private final EventScreen screen;

	ReloadTask(EventScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		screen.showCenterPanel();
	}
}
