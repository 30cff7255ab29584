package unnamed;

/**
 * Shows the welcome (registration) screen when run.
 */
final class ShowWelcomeTask implements Runnable {

	private final WelcomeScreen screen;

	ShowWelcomeTask(WelcomeScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		this.screen.show();
	}
}
