package unnamed;

/**
 * Runnable whose only effect is hiding the invite screen's title image.
 */
final class InviteResetTask implements Runnable {
	private final InviteScreen screen;

	InviteResetTask(InviteScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		screen.setTitleImageState(false);
	}
}
