/*
 * Runnable that puts a message and a title into the screen's box and shows the box panel with
 * margins taken from the display.
 */
package unnamed;

final class StatusUpdateTask implements Runnable {
	private final UpdateScreen7 screen;
	private final String message;
	private final String title;

	StatusUpdateTask(UpdateScreen7 screen, String message,
			String title) {
		this.screen = screen;
		this.message = message;
		this.title = title;
	}

	public final void run() {
		int displayWidth = UpdateScreen7.getMidlet7(screen).getDisplay()
		.getHeight();
		int displayHeight = UpdateScreen7.getMidlet8(screen).getDisplay()
		.getTitleHeight();
		UpdateScreen7.getBoxArea(screen).setText(message);
		UpdateScreen7.getBoxPanel(screen).setText(title);
		// The first two margins are getHeight/4 when getHeight exceeds getTitleHeight, otherwise
		// 10; heights 320 and 40 give 80, 80, 10, 10.
		UpdateScreen7.getBoxPanel(screen).show(
				(displayWidth - displayHeight) > 0 ? displayWidth / 4 : 10,
				(displayWidth - displayHeight) > 0 ? displayWidth / 4 : 10, 10,
				10, true);
	}
}
