/*
 * Rebuilds the screen's three option lists from its form, meant to run as a posted task. The
 * form's optionList goes into the first list, selectedOption into the second, and each non-null
 * entry of options up to maxOptions into the third. The lists are then revalidated and repainted,
 * and the screen's layout and commands are refreshed.
 */
package unnamed;

final class GameScreenRefresher implements Runnable {
	private final UpdateInviteScreen screen;

	GameScreenRefresher(UpdateInviteScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		// Each pass removes the current head, so the loop ends once the model reports no items.
		// The same pattern empties the other two lists.
		while (UpdateInviteScreen.getOption1(screen).size() > 0) {
			UpdateInviteScreen.getOption1(screen).getListModel()
					.removeItem(0);
		}
		while (UpdateInviteScreen.getOption2(screen).size() > 0) {
			UpdateInviteScreen.getOption2(screen).getListModel()
					.removeItem(0);
		}
		while (UpdateInviteScreen.getOption3(screen).size() > 0) {
			UpdateInviteScreen.getOption3(screen).getListModel()
					.removeItem(0);
		}
		// A null value leaves its list empty rather than adding a null row.
		if (((UpdateInviteForm) UpdateInviteScreen.getForm(screen)).optionList != null) {
			UpdateInviteScreen.getOption1(screen).addItem(
					((UpdateInviteForm) UpdateInviteScreen.getForm(screen)).optionList);
		}
		if (((UpdateInviteForm) UpdateInviteScreen.getForm(screen)).selectedOption != null) {
			UpdateInviteScreen.getOption2(screen).addItem(
					((UpdateInviteForm) UpdateInviteScreen.getForm(screen)).selectedOption);
		}
		// Null slots are skipped, so the third list holds the filled options in slot order.
		for (int i = 0; i < UpdateInviteForm.maxOptions; i++) {
			if (((UpdateInviteForm) UpdateInviteScreen.getForm(screen)).options[i] != null) {
				UpdateInviteScreen.getOption3(screen).addItem(
						((UpdateInviteForm) UpdateInviteScreen.getForm(screen)).options[i]);
			}
		}
		UpdateInviteScreen.getOption1(screen).revalidate();
		UpdateInviteScreen.getOption1(screen).repaint();
		UpdateInviteScreen.getOption2(screen).revalidate();
		UpdateInviteScreen.getOption2(screen).repaint();
		UpdateInviteScreen.getOption3(screen).revalidate();
		UpdateInviteScreen.getOption3(screen).repaint();
		// Layout and commands are refreshed after the lists are refilled, so they see the new
		// contents.
		screen.refreshLayout();
		screen.refreshCommands();
	}
}
