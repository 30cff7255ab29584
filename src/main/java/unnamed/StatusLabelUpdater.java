package unnamed;

final class StatusLabelUpdater implements Runnable {
	private final String title;
	private final String message;
	private final UpdateScreen6 screen;

	StatusLabelUpdater(UpdateScreen6 screen, String title, String message) {
		this.screen = screen;
		this.title = title;
		this.message = message;
	}

	public final void run() {
		int width = UpdateScreen6.getMidlet7(screen).getDisplay().getWidth();
		int height = UpdateScreen6.getMidlet8(screen).getDisplay().getHeight();
		UpdateScreen6.getBoxArea(screen).setText(title);
		UpdateScreen6.getBoxPanel(screen).setText(message);
		// When width exceeds height, the first two insets are a quarter of the width, otherwise
		// 10. Example: 320x240 gives 80.
		UpdateScreen6.getBoxPanel(screen).show((width - height > 0) ? (width / 4) : 10,
				(width - height > 0) ? (width / 4) : 10, 10, 10, true);
	}
}
