package unnamed;

/**
 * Shows the text editor with the focus on its text field.
 */
final class ShowValueTask implements Runnable {
	private final InputScreen screen;

	ShowValueTask(InputScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		screen.show();
		InputScreen.getInputLabel(screen).requestFocus();
	}
}
