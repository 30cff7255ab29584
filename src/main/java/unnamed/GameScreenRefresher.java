package unnamed;

/**
 * Rebuilds the three option lists from the UpdateInviteForm model, then refreshes layout and
 * commands.
 */
final class GameScreenRefresher implements Runnable {
	private final UpdateScreen6 screen;

	GameScreenRefresher(UpdateScreen6 screen) {
		this.screen = screen;
	}

	public final void run() {
		// Removes index 0 until the list is empty. Size is read again on every pass.
		while (UpdateScreen6.getOption1(screen).size() > 0) {
			UpdateScreen6.getOption1(screen).getListModel()
					.removeItem(0);
		}
		while (UpdateScreen6.getOption2(screen).size() > 0) {
			UpdateScreen6.getOption2(screen).getListModel()
					.removeItem(0);
		}
		while (UpdateScreen6.getOption3(screen).size() > 0) {
			UpdateScreen6.getOption3(screen).getListModel()
					.removeItem(0);
		}
		// A null optionList or selectedOption leaves that list empty.
		if (((UpdateInviteForm) UpdateScreen6.getForm(screen)).optionList != null) {
			UpdateScreen6.getOption1(screen).addItem(
					((UpdateInviteForm) UpdateScreen6.getForm(screen)).optionList);
		}
		if (((UpdateInviteForm) UpdateScreen6.getForm(screen)).selectedOption != null) {
			UpdateScreen6.getOption2(screen).addItem(
					((UpdateInviteForm) UpdateScreen6.getForm(screen)).selectedOption);
		}
		// Null slots are skipped. A list position matches its options index only when no earlier
		// slot is null.
		for (int i = 0; i < UpdateInviteForm.maxOptions; i++) {
			if (((UpdateInviteForm) UpdateScreen6.getForm(screen)).options[i] != null) {
				UpdateScreen6.getOption3(screen).addItem(
						((UpdateInviteForm) UpdateScreen6.getForm(screen)).options[i]);
			}
		}
		UpdateScreen6.getOption1(screen).revalidate();
		UpdateScreen6.getOption1(screen).repaint();
		UpdateScreen6.getOption2(screen).revalidate();
		UpdateScreen6.getOption2(screen).repaint();
		UpdateScreen6.getOption3(screen).revalidate();
		UpdateScreen6.getOption3(screen).repaint();
		screen.refreshLayout();
		screen.refreshCommands();
	}
}
