/*
 * Runnable that puts message into the screen's text area and title into its dialog, then shows the
 * dialog with margins derived from the display size. On a display wider than it is tall, the first
 * two margins are a quarter of the width; otherwise they are 10, and the last two are always 10.
 */
package unnamed;

final class StatusLabelUpdater implements Runnable {
	private final String message;
	private final String title;
	private final UpdateInviteScreen screen;

	StatusLabelUpdater(UpdateInviteScreen screen, String message, String title) {
		this.screen = screen;
		this.message = message;
		this.title = title;
	}

	public final void run() {
		int width = UpdateInviteScreen.getMidlet(screen).getDisplay().getWidth();
		int height = UpdateInviteScreen.getMidlet(screen).getDisplay().getHeight();
		UpdateInviteScreen.getBoxArea(screen).setText(message);
		UpdateInviteScreen.getBoxPanel(screen).setText(title);
		// Example: a 320x240 display gives 80, 80, 10, 10, and a 240x320 display gives 10, 10, 10,
		// 10.
		UpdateInviteScreen.getBoxPanel(screen).show((width - height > 0) ? (width / 4) : 10,
				(width - height > 0) ? (width / 4) : 10, 10, 10, true);
	}
}
