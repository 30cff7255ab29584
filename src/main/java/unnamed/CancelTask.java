package unnamed;

/**
 * Clears the busy image of the owner's invite screen when run.
 */
final class CancelTask implements Runnable {
	private final UpdateInviteScreen screen;

	CancelTask(UpdateInviteScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		screen.toggleTitle(false);
	}
}
