package unnamed;

/**
 * Shows the owner's invite screen again when run, as SubmitTask does.
 */
final class OpenMenuTask extends SubmitTask {

	OpenMenuTask(OwnerInviteScreen screen) {
		super(screen);
	}
}
