package unnamed;

/**
 * Shows the owner's invite screen when run.
 */
class ShowOwnerInviteTask implements Runnable {
	private final OwnerInviteScreen screen;

	ShowOwnerInviteTask(OwnerInviteScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		screen.show();
	}
}
