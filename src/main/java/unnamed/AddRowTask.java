/*
 * Holds one InviteScreen and calls its show method each time run is invoked.
 */
package unnamed;

/**
 * Shows the invite screen.
 */
final class AddRowTask implements Runnable {
	private final InviteScreen screen;

	AddRowTask(InviteScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		screen.show();
	}
}
