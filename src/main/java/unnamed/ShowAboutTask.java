package unnamed;

/**
 * Shows the about screen when run. The screen and its centre panel are built hidden, so they are
 * made visible first.
 */
final class ShowAboutTask implements Runnable {

	private final AboutScreen screen;

	ShowAboutTask(AboutScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		AboutScreen.getCenterPanel(this.screen).setVisible(true);
		this.screen.setVisible(true);
		this.screen.show();
	}
}
