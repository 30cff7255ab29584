package unnamed;

/**
 * Runs when the welcome screen is left: its title goes back to no busy image.
 */
final class ExitTask implements Runnable {

	private final WelcomeScreen screen;

	ExitTask(WelcomeScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		this.screen.setTitleImage(false);
	}
}
