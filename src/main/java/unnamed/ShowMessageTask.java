package unnamed;

/**
 * Sets the text editor's box texts and shows the box.
 */
final class ShowMessageTask implements Runnable {
	private final InputScreen screen;
	private final String text;
	private final String title;

	ShowMessageTask(InputScreen screen, String text, String title) {
		this.screen = screen;
		this.text = text;
		this.title = title;
	}

	public final void run() {
		int width = InputScreen.getMidlet(screen).getDisplay().getWidth();
		int height = InputScreen.getMidletApp(screen).getDisplay().getHeight();
		InputScreen.getBoxArea(screen).setText(text);
		// The box area starts hidden.
		InputScreen.getBoxArea(screen).setVisible(true);
		InputScreen.getBoxPanel(screen).setText(title);
		// Both offsets are height/4 when height exceeds width, otherwise 10.
		InputScreen.getBoxPanel(screen).show(height - width > 0 ? height / 4 : 10, height - width > 0 ? height / 4 : 10, 10, 10, true);
	}
}
