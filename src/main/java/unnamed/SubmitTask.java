package unnamed;

/**
 * Shows the owner's invite screen when run.
 */
class SubmitTask implements Runnable {
	private final OwnerInviteScreen screen;

	SubmitTask(OwnerInviteScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		screen.show();
	}
}
