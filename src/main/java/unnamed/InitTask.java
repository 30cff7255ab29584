package unnamed;

/**
 * Rebuilds the three lists of the member's invite screen from the AnswerInviteForm model, then
 * lays the screen out again.
 */
final class InitTask implements Runnable {
	private final UpdateScreen3 screen;

	InitTask(UpdateScreen3 screen) {
		this.screen = screen;
	}

	public final void run() {
		// Removes index 0 until the list is empty. The count is read again on every pass.
		while (UpdateScreen3.getSubmitItem(screen).getItemCount() > 0) {
			UpdateScreen3.getSubmitItem(screen).getListModel().removeItem(0);
		}
		while (UpdateScreen3.getCancelItem(screen).getItemCount() > 0) {
			UpdateScreen3.getCancelItem(screen).getListModel().removeItem(0);
		}
		while (UpdateScreen3.getBackItem(screen).getItemCount() > 0) {
			UpdateScreen3.getBackItem(screen).getListModel().removeItem(0);
		}
		// A null optionList or selectedOption leaves that list empty, and null option slots are
		// skipped.
		if (((AnswerInviteForm) UpdateScreen3.getForm(screen)).optionList != null) {
			UpdateScreen3.getSubmitItem(screen).addItem(((AnswerInviteForm) UpdateScreen3.getForm(screen)).optionList);
		}
		if (((AnswerInviteForm) UpdateScreen3.getForm(screen)).selectedOption != null) {
			UpdateScreen3.getCancelItem(screen).addItem(((AnswerInviteForm) UpdateScreen3.getForm(screen)).selectedOption);
		}
		for (int i = 0; i < AnswerInviteForm.maxOptions; i++) {
			if (((AnswerInviteForm) UpdateScreen3.getForm(screen)).options[i] != null) {
				UpdateScreen3.getBackItem(screen).addItem(((AnswerInviteForm) UpdateScreen3.getForm(screen)).options[i]);
			}
		}
		UpdateScreen3.getSubmitItem(screen).invalidate();
		UpdateScreen3.getSubmitItem(screen).repaint();
		UpdateScreen3.getCancelItem(screen).invalidate();
		UpdateScreen3.getCancelItem(screen).repaint();
		UpdateScreen3.getBackItem(screen).invalidate();
		UpdateScreen3.getBackItem(screen).repaint();
		screen.invalidate();
	}
}
