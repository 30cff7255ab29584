package unnamed;

/**
 * Shows the Pick Game screen with the download text in its list.
 */
final class ShutdownTask implements Runnable {
	private final EventScreen4 screen;

	ShutdownTask(EventScreen4 screen) {
		this.screen = screen;
	}

	public final void run() {
		screen.show();
		EventScreen4.getSettings(screen).setText(PickGameScreen.downloadMessage);
	}
}
