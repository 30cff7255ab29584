package unnamed;

/**
 * Shows the welcome screen's message box with a title and a text.
 */
final class WelcomeMessageTask implements Runnable {

	private final WelcomeScreen screen;

	private final String text;

	private final String title;

	WelcomeMessageTask(WelcomeScreen screen, String text, String title) {
		this.screen = screen;
		this.text = text;
		this.title = title;
	}

	/**
	 * When the display is taller than wide, the top and bottom insets are a quarter of the
	 * height; otherwise they are 10.
	 */
	public final void run() {
		int height = WelcomeScreen.getMidlet(this.screen).getDisplay().getHeight();
		int width = WelcomeScreen.getMidlet(this.screen).getDisplay().getWidth();
		WelcomeScreen.getBoxArea(this.screen).setText(this.text);
		WelcomeScreen.getBoxTitle(this.screen).setText(this.title);
		int inset = height - width > 0 ? height / 4 : 10;
		WelcomeScreen.getBoxTitle(this.screen).show(inset, inset, 10, 10, true);
	}
}
