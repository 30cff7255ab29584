package unnamed;

/**
 * Shows the Pick Game screen with the download text in its list.
 */
final class ShowGameListTask implements Runnable {
	private final GameListScreen screen;

	ShowGameListTask(GameListScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		screen.show();
		GameListScreen.getGameList(screen).setText(PickGameScreen.downloadMessage);
	}
}
