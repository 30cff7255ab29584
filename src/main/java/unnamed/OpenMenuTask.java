package unnamed;

/**
 * Shows the owner's invite screen again when run, as ShowOwnerInviteTask does.
 */
final class OpenMenuTask extends ShowOwnerInviteTask {

	OpenMenuTask(OwnerInviteScreen screen) {
		super(screen);
	}
}
