package unnamed;

final class ErrorTask implements Runnable {
	private final String message;
	private final String title;
	private final UpdateScreen3 screen;

	ErrorTask(UpdateScreen3 screen, String message, String title) {
		this.screen = screen;
		this.message = message;
		this.title = title;
	}

	/**
	 * Puts the message in the box text and the title on the box, then shows the box. When the
	 * display is wider than high, the first two insets are a quarter of the width, otherwise 10.
	 */
	public final void run() {
		int width = UpdateScreen3.getMidlet(screen).getDisplay().getWidth();
		int height = UpdateScreen3.getMidlet(screen).getDisplay().getHeight();
		UpdateScreen3.getBoxArea(screen).setText(message);
		UpdateScreen3.getBoxPanel(screen).setText(title);
		UpdateScreen3.getBoxPanel(screen).show((width - height > 0) ? (width / 4) : 10,
				(width - height > 0) ? (width / 4) : 10, 10, 10, true);
	}
}
