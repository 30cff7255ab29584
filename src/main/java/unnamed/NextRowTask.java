/*
 * Holds one InviteScreen so that running this task later shows that screen.
 */
package unnamed;

/**
 * Shows the invite screen.
 */
final class NextRowTask implements Runnable {
	private final InviteScreen screen;

	NextRowTask(InviteScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		screen.show();
	}
}
