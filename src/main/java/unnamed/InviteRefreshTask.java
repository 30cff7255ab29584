package unnamed;

/**
 * Lays out and repaints the invite screen after its rows changed.
 */
final class InviteRefreshTask implements Runnable {
	private final InviteScreen screen;

	InviteRefreshTask(InviteScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		screen.revalidate();
	}
}
