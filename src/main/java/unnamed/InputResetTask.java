package unnamed;

/**
 * Puts the form's title into the title label and, as the hint, into the text field, then the
 * form's body into the field as its text.
 */
final class InputResetTask implements Runnable {
	private final InputScreen screen;

	InputResetTask(InputScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		InputScreen.getTitleLabel(screen).setText(((EventEditor) InputScreen.getBaseScreen(screen)).getTitle());
		InputScreen.getInputLabel(screen).setText(((EventEditor) InputScreen.getBaseScreen(screen)).getTitle());
		InputScreen.getInputLabel(screen).setFilteredText(((EventEditor) InputScreen.getMainScreen(screen)).getBody());
		screen.revalidate();
	}
}
