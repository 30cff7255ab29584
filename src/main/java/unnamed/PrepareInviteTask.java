package unnamed;

/**
 * Prepares the invite screen for the mode of its form: opened from the menu, the header explains
 * the invitation to join; for an invitation, it shows the invitation's id and password, followed
 * by the status text once the invitation is done. The rows are shown in both cases.
 */
final class PrepareInviteTask implements Runnable {
	private final InviteScreen screen;

	PrepareInviteTask(InviteScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		InviteModel model = (InviteModel) screen.getModel();
		screen.getTopPanel().removeAll();
		if (model.getMode() == InviteModel.STATE_JOIN) {
			screen.getTopPanel().add(screen.getContentArea());
		} else {
			screen.getTextArea().setText(InviteModel.PART_A + model.getInviteId() + InviteModel.SEPARATOR
					+ InviteModel.PART_B + model.getInvitePassword() + InviteModel.SEPARATOR);
			screen.getTopPanel().add(screen.getTextArea());
			if (model.getStatus() == InviteModel.STATE_DONE) {
				screen.getTopPanel().add(screen.getSecondaryArea());
			}
		}
		screen.getContentArea().setVisible(true);
		screen.getTextArea().setVisible(true);
		screen.getSecondaryArea().setVisible(true);
		screen.getInviteList().setVisible(true);
		screen.revalidate();
	}
}
