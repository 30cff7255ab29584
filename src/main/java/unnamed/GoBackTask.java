package unnamed;

/**
 * Runnable whose only effect is hiding the text editor's title image.
 */
final class GoBackTask implements Runnable {
	private final InputScreen screen;

	GoBackTask(InputScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		screen.setTitleImageVisible(false);
	}
}
