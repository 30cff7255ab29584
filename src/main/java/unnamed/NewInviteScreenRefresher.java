/*
 * Runnable that rebuilds the three panels of an UpdateScreen7 from the InviteForm that its model
 * accessors return.
 */
package unnamed;

final class NewInviteScreenRefresher implements Runnable {

	private final UpdateScreen7 screen;

	NewInviteScreenRefresher(UpdateScreen7 screen) {
		this.screen = screen;
	}

	/**
	 * Clears all three panels, refills them from the form, then revalidates and lays them out before
	 * content is reloaded and the screen shown.
	 */
	public final void run() {
		// Removing index 0 until the count is zero empties each panel first, so repeated runs do
		// not duplicate entries.
		while (UpdateScreen7.getSubmitPanel(screen).getCount() > 0) {
			UpdateScreen7.getSubmitPanel(screen).getModel().removeItem(0);
		}
		while (UpdateScreen7.getCancelPanel(screen).getCount() > 0) {
			UpdateScreen7.getCancelPanel(screen).getModel().removeItem(0);
		}
		while (UpdateScreen7.getVotePanel(screen).getCount() > 0) {
			UpdateScreen7.getVotePanel(screen).getModel().removeItem(0);
		}
		// The invite and primary entries each add one item, and only when non-null.
		if (((InviteForm) UpdateScreen7.getModel2(screen)).inviteEntry != null) {
			UpdateScreen7.getSubmitPanel(screen).addItem(
					((InviteForm) UpdateScreen7.getModel3(screen)).inviteEntry);
		}
		if (((InviteForm) UpdateScreen7.getModel4(screen)).primaryEntry != null) {
			UpdateScreen7.getCancelPanel(screen).addItem(
					((InviteForm) UpdateScreen7.getModel5(screen)).primaryEntry);
		}
		// Null slots are skipped, so the vote panel holds only filled slots in slot order; for
		// example, slots 0 and 2 filled give two items.
		for (int position = 0; position < InviteForm.maxEntries; position++) {
			if (((InviteForm) UpdateScreen7.getModel6(screen)).entries[position] != null) {
				UpdateScreen7.getVotePanel(screen).addItem(
						((InviteForm) UpdateScreen7.getModel7(screen)).entries[position]);
			}
		}
		UpdateScreen7.getSubmitPanel(screen).revalidate();
		UpdateScreen7.getSubmitPanel(screen).relayout();
		UpdateScreen7.getCancelPanel(screen).revalidate();
		UpdateScreen7.getCancelPanel(screen).relayout();
		UpdateScreen7.getVotePanel(screen).revalidate();
		UpdateScreen7.getVotePanel(screen).relayout();
		screen.loadContent();
		screen.showScreen();
	}
}
