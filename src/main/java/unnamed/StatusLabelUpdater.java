package unnamed;

final class StatusLabelUpdater implements Runnable {
	private final String title;
	private final String message;
	private final OwnerInviteScreen screen;

	StatusLabelUpdater(OwnerInviteScreen screen, String title, String message) {
		this.screen = screen;
		this.title = title;
		this.message = message;
	}

	public final void run() {
		int width = OwnerInviteScreen.getMidlet(screen).getDisplay().getDisplayWidth();
		int height = OwnerInviteScreen.getMidlet(screen).getDisplay().getDisplayHeight();
		OwnerInviteScreen.getBoxArea(screen).setText(title);
		OwnerInviteScreen.getBoxPanel(screen).setText(message);
		// When width exceeds height, the first two insets are a quarter of the width, otherwise
		// 10. Example: 320x240 gives 80.
		OwnerInviteScreen.getBoxPanel(screen).show((width - height > 0) ? (width / 4) : 10,
				(width - height > 0) ? (width / 4) : 10, 10, 10, true);
	}
}
