package unnamed;

import com.valrenix.main.BackgroundWorker;
import com.valrenix.main.LocalizedStrings;

/**
 * Handles the buttons and lists of the new-invite screen. Submit creates the invite on a
 * background worker, which then sends the creator's own vote.
 */
public final class NewInviteController extends BackgroundWorker {
	private final UpdateScreen7 screen;

	public NewInviteController(UpdateScreen7 screen) {
		super(screen);
		this.screen = screen;
	}

	/**
	 * Swaps Submit, Cancel or Vote to its alternate image, and onButtonHidden restores the plain
	 * one. Null and any other button are ignored.
	 */
	public final void onButtonShown(Button button) {
		if (button == null)
			return;
		if (button == UpdateScreen7.getSubmitButton(screen))
			button.setImage(UpdateScreen7.getSubmitsImage(screen));
		else if (button == UpdateScreen7.getCancelButton(screen))
			button.setImage(UpdateScreen7.getCancelsImage(screen));
		else if (button == UpdateScreen7.getVoteButton(screen))
			button.setImage(UpdateScreen7.getVotesImage(screen));
	}

	public final void onButtonHidden(Button button) {
		if (button == null)
			return;
		if (button == UpdateScreen7.getSubmitButton(screen))
			button.setImage(UpdateScreen7.getSubmitImage(screen));
		else if (button == UpdateScreen7.getCancelButton(screen))
			button.setImage(UpdateScreen7.getCancelImage(screen));
		else if (button == UpdateScreen7.getVoteButton(screen))
			button.setImage(UpdateScreen7.getVoteImage(screen));
	}

	/**
	 * Only Buttons, NamedItems and Events are handled, and anything else is ignored.
	 */
	final void handleValue(Object o) {
		if (o instanceof Button || o instanceof NamedItem) {
			// Cancel or the right soft key stops the worker and switches the app.
			if (o == UpdateScreen7.getCancelButton(screen) || o == UpdateScreen7.getRightCommand(screen)) {
				if (!UpdateScreen7.getCancelButton(screen).hasFocus()) {
					UpdateScreen7.getCancelButton(screen).requestFocus();
					UpdateScreen7.getCancelButton(screen).repaint();
				}
				interruptWorker();
				UpdateScreen7.getMidlet17(screen).switchApp(screen);
			} else if (o == UpdateScreen7.getWestButton(screen)) {
				// The west box button dismisses the box and stops the worker. The east one only
				// dismisses the box.
				if (UpdateScreen7.getBoxPanel(screen) != null)
					UpdateScreen7.getBoxPanel(screen).dispose();
				interruptWorker();
			} else if (o == UpdateScreen7.getEastButton(screen)) {
				if (UpdateScreen7.getBoxPanel(screen) != null)
					UpdateScreen7.getBoxPanel(screen).dispose();
			} else if (o == UpdateScreen7.getSubmitButton(screen) || o == UpdateScreen7.getLeftCommand(screen)) {
				if (!UpdateScreen7.getSubmitButton(screen).hasFocus()) {
					UpdateScreen7.getSubmitButton(screen).requestFocus();
					UpdateScreen7.getSubmitButton(screen).repaint();
				}
				// The invite is named "team 1 vs team 2" and carries the description, if one was
				// typed, the game id of the picked record and the three outcome labels.
				String topic = ((InviteForm) UpdateScreen7.getModel8(screen)).getPrimary() + LocalizedStrings.labelVersus
						+ ((InviteForm) UpdateScreen7.getModel9(screen)).getTertiary();
				String description = ((InviteForm) UpdateScreen7.getModel10(screen)).hasSelection()
						? ((InviteForm) UpdateScreen7.getModel10(screen)).getTitle() : "";
				String code = ((GameRecord) ((InviteForm) UpdateScreen7.getModel11(screen)).getValue()).getId();
				String[] names = new String[InviteForm.maxEntries];
				for (int i = 0; i < names.length; i++) {
					names[i] = ((InviteForm) UpdateScreen7.getModel12(screen)).getEntry(i);
				}
				startCreate(topic, description, code, names);
			} else if (o == UpdateScreen7.getVoteButton(screen)) {
				// Clears every other entry, then toggles the selected one, so at most one stays
				// enabled. With index -1, all entries are cleared and nothing is toggled.
				int current = UpdateScreen7.getVotePanel(screen).getSelectedIndex();
				for (int i = 0; i < InviteForm.maxEntries; i++) {
					if (((InviteForm) UpdateScreen7.getModel13(screen)).entries[i] != null && i != current)
						((InviteForm) UpdateScreen7.getModel14(screen)).entries[i].setEnabled(false);
				}
				if (current != -1 && UpdateScreen7.getVotePanel(screen).getCount() > 0)
					((InviteForm) UpdateScreen7.getModel15(screen)).entries[current]
							.setEnabled(!((InviteForm) UpdateScreen7.getModel16(screen)).entries[current].isEnabled());
				screen.revalidate();
			}
		} else if (o instanceof ListView) {
			// Only index 0 of the description list switches the app, to edit the description.
			if (o == UpdateScreen7.getCancelPanel(screen) && UpdateScreen7.getCancelPanel(screen).getSelectedIndex() == 0) {
				UpdateScreen7.getMidlet18(screen).switchApp(screen);
			}
		}
	}

	/**
	 * Stops the running worker, if any.
	 */
	final void close() {
		interruptWorker();
	}

	private synchronized void startCreate(String topic, String description, String code, String[] names) {
		interruptWorker();
		this.worker = new InviteCreateThread(this, topic, description, code, names);
		this.worker.start();
	}

	/**
	 * Runs on the create worker, so the vote worker replaces it without an interrupt.
	 */
	private synchronized void startVote(String id, String password, String votes) {
		this.worker = new VoteSubmitThread(this, id, password, votes);
		this.worker.start();
	}

	/**
	 * A created invite answers "OK|id|password". The id and password are kept in the form for the
	 * invite-friends screen. Errors are shown in the box and give false.
	 */
	final boolean handleResponse(String response) {
		if (response == null)
			return false;
		if (response.startsWith("BAS-ERR")) {
			screen.showAlert(LocalizedStrings.labelError, response.substring(response.indexOf(":") + 1));
			return false;
		}
		String[] lines = ColorParser.split(response, '|');
		if (lines.length < 3)
			return false;
		((InviteForm) UpdateScreen7.getModel23(screen)).setTitleText(lines[1]);
		((InviteForm) UpdateScreen7.getModel24(screen)).setMessageText(lines[2]);
		return true;
	}

	/**
	 * Sends the creator's vote for the new invite, with the id and password the create reply
	 * stored in the form.
	 */
	final void sendVote(Object game, String description, String votes) {
		startVote(((InviteForm) UpdateScreen7.getModel19(screen)).getUserName(),
				((InviteForm) UpdateScreen7.getModel20(screen)).getMessageText(), votes);
	}

	/**
	 * The creator's vote number: one character per entry, '1' for the
	 * enabled one, passed through ColorParser.encodeBits.
	 */
	final String getVotes() {
		StringBuffer bits = new StringBuffer();
		for (int i = 0; i < InviteForm.maxEntries; i++) {
			if (((InviteForm) UpdateScreen7.getModel17(screen)).entries[i] != null
					&& ((InviteForm) UpdateScreen7.getModel18(screen)).entries[i].isEnabled())
				bits.append('1');
			else
				bits.append('0');
		}
		return ColorParser.encodeBits(bits.toString());
	}

	/**
	 * Any reply without the error prefix switches the app, which opens the invite-friends
	 * screen.
	 */
	final void handleUrlResponse(String response) {
		if (response == null)
			return;
		if (response.startsWith("BAS-ERR")) {
			screen.showAlert(LocalizedStrings.labelError, response.substring(response.indexOf(":") + 1));
			return;
		}
		UpdateScreen7.getMidlet33(screen).switchApp(screen);
	}

	static UpdateScreen7 getScreen(NewInviteController controller) {
		return controller.screen;
	}
}
