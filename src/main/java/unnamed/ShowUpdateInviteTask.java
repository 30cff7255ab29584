package unnamed;

/**
 * Shows the owner's invite screen when run.
 */
class ShowUpdateInviteTask implements Runnable {
	private final UpdateInviteScreen screen;

	ShowUpdateInviteTask(UpdateInviteScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		screen.show();
	}
}
