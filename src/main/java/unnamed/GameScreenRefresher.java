package unnamed;

/**
 * Rebuilds the three option lists from the UpdateInviteForm model, then refreshes layout and
 * commands.
 */
final class GameScreenRefresher implements Runnable {
	private final OwnerInviteScreen screen;

	GameScreenRefresher(OwnerInviteScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		// Removes index 0 until the list is empty. Size is read again on every pass.
		while (OwnerInviteScreen.getOption1(screen).size() > 0) {
			OwnerInviteScreen.getOption1(screen).getListModel()
					.removeItem(0);
		}
		while (OwnerInviteScreen.getOption2(screen).size() > 0) {
			OwnerInviteScreen.getOption2(screen).getListModel()
					.removeItem(0);
		}
		while (OwnerInviteScreen.getOption3(screen).size() > 0) {
			OwnerInviteScreen.getOption3(screen).getListModel()
					.removeItem(0);
		}
		// A null optionList or selectedOption leaves that list empty.
		if (((UpdateInviteForm) OwnerInviteScreen.getForm(screen)).optionList != null) {
			OwnerInviteScreen.getOption1(screen).addItem(
					((UpdateInviteForm) OwnerInviteScreen.getForm(screen)).optionList);
		}
		if (((UpdateInviteForm) OwnerInviteScreen.getForm(screen)).selectedOption != null) {
			OwnerInviteScreen.getOption2(screen).addItem(
					((UpdateInviteForm) OwnerInviteScreen.getForm(screen)).selectedOption);
		}
		// Null slots are skipped. A list position matches its options index only when no earlier
		// slot is null.
		for (int i = 0; i < UpdateInviteForm.maxOptions; i++) {
			if (((UpdateInviteForm) OwnerInviteScreen.getForm(screen)).options[i] != null) {
				OwnerInviteScreen.getOption3(screen).addItem(
						((UpdateInviteForm) OwnerInviteScreen.getForm(screen)).options[i]);
			}
		}
		OwnerInviteScreen.getOption1(screen).revalidate();
		OwnerInviteScreen.getOption1(screen).repaint();
		OwnerInviteScreen.getOption2(screen).revalidate();
		OwnerInviteScreen.getOption2(screen).repaint();
		OwnerInviteScreen.getOption3(screen).revalidate();
		OwnerInviteScreen.getOption3(screen).repaint();
		screen.refreshLayout();
		screen.refreshCommands();
	}
}
