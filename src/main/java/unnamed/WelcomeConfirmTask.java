package unnamed;

/**
 * Shows the about screen when run. The screen and its centre panel are built hidden, so they are
 * made visible first.
 */
final class WelcomeConfirmTask implements Runnable {

	private final WelcomeScreen2 screen;

	WelcomeConfirmTask(WelcomeScreen2 screen) {
		this.screen = screen;
	}

	public final void run() {
		WelcomeScreen2.getCenterPanel(this.screen).setVisible(true);
		this.screen.setVisible(true);
		this.screen.show();
	}
}
