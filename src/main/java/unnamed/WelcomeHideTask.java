package unnamed;

/**
 * Runs when the welcome screen is left: its title goes back to no busy image.
 */
final class WelcomeHideTask implements Runnable {

	private final WelcomeScreen screen;

	WelcomeHideTask(WelcomeScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		this.screen.setTitleImage(false);
	}
}
