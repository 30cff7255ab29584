/*
 * Handles actions from the invite screen and runs its network requests on background threads, one
 * worker field at a time. handleEvent matches the event source against the screen's buttons,
 * commands and lists. Cancel and invite leave the screen, submit packs the option selections into
 * a bit string and starts a describe request, vote toggles a single option, lock and delete start
 * their requests, and picking a list row stores a one-hot vote. The parse methods turn
 * '|'-separated server replies into form state. Any reply starting with BAS-ERR shows the text
 * after its first colon as an error instead.
 */
package unnamed;

import com.valrenix.main.BackgroundWorker;
import com.valrenix.main.LocalizedStrings;

public final class UpdateInviteController extends BackgroundWorker {
	private final UpdateInviteScreen screen;

	public UpdateInviteController(UpdateInviteScreen screen) {
		super(screen);
		this.screen = screen;
	}

	/**
	 * Uses the plural image keys, while applyButtonImage uses the singular ones. A null button, or
	 * one that matches none of the six, is left untouched.
	 */
	public final void applySubmitsImage(Button commandButton) {
		Theme model = (Theme) UpdateInviteScreen.getMidlet(screen).getModel()
				.getResources();
		if (commandButton != null) {
			if (commandButton == UpdateInviteScreen.getSubmitButton(screen)) {
				commandButton.setImage(model.getImage("submitsImage"));
			} else if (commandButton == UpdateInviteScreen.getVoteButton(screen)) {
				commandButton.setImage(model.getImage("votesImage"));
			} else if (commandButton == UpdateInviteScreen.getLockButton(screen)) {
				commandButton.setImage(model.getImage("locksImage"));
			} else if (commandButton == UpdateInviteScreen.getInviteButton(screen)) {
				commandButton.setImage(model.getImage("invitesImage"));
			} else if (commandButton == UpdateInviteScreen.getDeleteButton(screen)) {
				commandButton.setImage(model.getImage("deletesImage"));
			} else if (commandButton == UpdateInviteScreen.getCancelButton(screen)) {
				commandButton.setImage(model.getImage("cancelsImage"));
			}
		}
	}

	public final void applyButtonImage(Button commandButton) {
		Theme model = (Theme) UpdateInviteScreen.getMidlet(screen).getModel()
				.getResources();
		if (commandButton != null) {
			if (commandButton == UpdateInviteScreen.getSubmitButton(screen)) {
				commandButton.setImage(model.getImage("submitImage"));
			} else if (commandButton == UpdateInviteScreen.getVoteButton(screen)) {
				commandButton.setImage(model.getImage("voteImage"));
			} else if (commandButton == UpdateInviteScreen.getLockButton(screen)) {
				commandButton.setImage(model.getImage("lockImage"));
			} else if (commandButton == UpdateInviteScreen.getInviteButton(screen)) {
				commandButton.setImage(model.getImage("inviteImage"));
			} else if (commandButton == UpdateInviteScreen.getDeleteButton(screen)) {
				commandButton.setImage(model.getImage("deleteImage"));
			} else if (commandButton == UpdateInviteScreen.getCancelButton(screen)) {
				commandButton.setImage(model.getImage("cancelImage"));
			}
		}
	}

	final void handleEvent(Object obj) {
		if (obj instanceof Button || obj instanceof NamedItem) {
			// A NamedItem model can fire the same action as its button, so each branch tests both.
			if (obj == UpdateInviteScreen.getCancelButton(screen)
					|| obj == UpdateInviteScreen.getRightCommand(screen)) {
				// Focus moves to the cancel button even when the right command fired, so the
				// button repaints as the active one before the screen is left.
				if (!UpdateInviteScreen.getCancelButton(screen).hasFocus()) {
					UpdateInviteScreen.getCancelButton(screen).requestFocus();
					UpdateInviteScreen.getCancelButton(screen).repaint();
				}
				// The worker is stopped first, so no request keeps running for the screen being
				// left.
				interruptWorker();
				UpdateInviteScreen.getMidlet(screen).switchApp(screen);
			} else if (obj == UpdateInviteScreen.getWestButton(screen)) {
				if (UpdateInviteScreen.getBoxPanel(screen) != null) {
					UpdateInviteScreen.getBoxPanel(screen).dispose();
				}
				interruptWorker();
			} else if (obj == UpdateInviteScreen.getEastButton(screen)) {
				if (UpdateInviteScreen.getBoxPanel(screen) != null) {
					UpdateInviteScreen.getBoxPanel(screen).dispose();
				}
			} else if (obj == UpdateInviteScreen.getSubmitButton(screen)
					|| obj == UpdateInviteScreen.getLeftCommand(screen)) {
				if (!UpdateInviteScreen.getSubmitButton(screen).hasFocus()) {
					UpdateInviteScreen.getSubmitButton(screen).requestFocus();
					UpdateInviteScreen.getSubmitButton(screen).repaint();
				}
				String voterOid = ((UpdateInviteForm) UpdateInviteScreen.getForm(screen)).getAnswer();
				String note = ((UpdateInviteForm) UpdateInviteScreen.getForm(screen)).hasSelection() ? ((UpdateInviteForm) UpdateInviteScreen.getForm(screen)).getSelectedValue() : "";
				boolean updated = false;
				StringBuffer voteStr = new StringBuffer();
				// One character per row of the third list: '1' for a selected option slot, '0'
				// otherwise. updated becomes true if any slot is set and becomes the form's dirty
				// flag. Example: three rows with only the second selected give "010".
				for (int i = 0; i < UpdateInviteScreen.getOption3(screen).size(); i++) {
					if (((UpdateInviteForm) UpdateInviteScreen.getForm(screen))
							.options[i].isSelected()) {
						updated = true;
						voteStr.append('1');
					} else {
						voteStr.append('0');
					}
				}
				((UpdateInviteForm) UpdateInviteScreen.getForm(screen)).setUpdatedVotes(ColorParser
						.convertBits(voteStr.toString()));
				((UpdateInviteForm) UpdateInviteScreen.getForm(screen)).setDirty(updated);
				describeInvite(voterOid, note);
			} else if (obj == UpdateInviteScreen.getVoteButton(screen)) {
				int idx = UpdateInviteScreen.getOption3(screen).getSelectedIndex();
				// Every other filled option is cleared before the chosen one flips, so at most one
				// stays selected, and choosing a selected option clears it. Example: with slots 0
				// and 2 selected and idx 2, slot 0 is cleared and slot 2 becomes unselected.
				for (int i = 0; i < UpdateInviteForm.maxOptions; i++) {
					if (((UpdateInviteForm) UpdateInviteScreen.getForm(screen)).options[i] != null
							&& i != idx) {
						((UpdateInviteForm) UpdateInviteScreen.getForm(screen)).options[i].setSelected(false);
					}
				}
				// idx -1 means no row is selected, and the size test keeps an empty list from
				// being indexed.
				if (idx != -1 && UpdateInviteScreen.getOption3(screen).size() > 0) {
					((UpdateInviteForm) UpdateInviteScreen.getForm(screen)).options[idx].setSelected(!((UpdateInviteForm) UpdateInviteScreen.getForm(screen)).options[idx].isSelected());
				}
				screen.revalidate();
			} else if (obj == UpdateInviteScreen.getLockButton(screen)) {
				startLock(((UpdateInviteForm) UpdateInviteScreen.getForm(screen)).getAnswer());
			} else if (obj == UpdateInviteScreen.getInviteButton(screen)) {
				interruptWorker();
				UpdateInviteScreen.getMidlet(screen).switchApp(screen);
			} else if (obj == UpdateInviteScreen.getDeleteButton(screen)) {
				startDelete(((UpdateInviteForm) UpdateInviteScreen.getForm(screen)).getAnswer());
			}
		} else if (obj instanceof ListView) {
			// Events from the first list are ignored.
			if (obj != UpdateInviteScreen.getOption1(screen)) {
				if (obj == UpdateInviteScreen.getOption2(screen)
						&& UpdateInviteScreen.getOption2(screen).getSelectedIndex() == 0) {
					UpdateInviteScreen.getMidlet(screen).switchApp(screen);
				} else {
					// Builds one '0' per row of the third list and marks the selected row '1'.
					// Example: four rows with row 2 selected give "0010", which is converted and
					// stored as the form's votes.
					StringBuffer voteStr = new StringBuffer();
					for (int i = 0; i < UpdateInviteScreen.getOption3(screen)
							.size(); i++) {
						voteStr.append('0');
					}
					voteStr.setCharAt(UpdateInviteScreen.getOption3(screen)
							.getSelectedIndex(), '1');
					((UpdateInviteForm) UpdateInviteScreen.getForm(screen))
							.setVotes(ColorParser.convertBits(voteStr.toString()));
					UpdateInviteScreen.getMidlet(screen).switchApp(screen);
				}
			}
		}
	}

	/**
	 * Each start method stops the old worker and then assigns and starts the new one. Being
	 * synchronized keeps two starts from interleaving between the stop and the assignment.
	 */
	private synchronized void describeInvite(String voterOid, String view) {
		interruptWorker();
		this.worker = new InviteDescribeThread(this, voterOid, view);
		this.worker.start();
	}

	private synchronized void startLock(String inviteId) {
		interruptWorker();
		this.worker = new InviteLockThread(this, inviteId);
		this.worker.start();
	}

	private synchronized void startDelete(String inviteId) {
		interruptWorker();
		this.worker = new InviteDeleteThread(this, inviteId);
		this.worker.start();
	}

	public final synchronized void fetchInvite(String voterOid) {
		interruptWorker();
		this.worker = new InviteDetailFetcher(this, voterOid);
		this.worker.start();
	}

	public final synchronized void fetchGame(String docNum)
	{
		this.worker = new GameDetailLoader(this, docNum);
		this.worker.start();
	}

	/**
	 * Returns field 13 of a reply that has at least 18 fields, and null otherwise. Fields 11, 3
	 * and 4 fill the selected value, title and note, and field 8 fills both the original and the
	 * updated votes.
	 */
	public final String parseDetail(String status) {
		if (status == null) {
			return null;
		} else if (status.startsWith("BAS-ERR")) {
			screen.showMessage(LocalizedStrings.labelError,
					status.substring(status.indexOf(":") + 1));
			return null;
		} else {
			// The screen is reloaded before the field count is checked, so a short reply still
			// reloads it.
			screen.reload();
			String[] parsed = ColorParser.split(status, '|');
			if (parsed.length >= 18) {
				((UpdateInviteForm) UpdateInviteScreen.getForm(screen)).setSelectedValue(parsed[11]);
				((UpdateInviteForm) UpdateInviteScreen.getForm(screen)).setTitle(parsed[3]);
				((UpdateInviteForm) UpdateInviteScreen.getForm(screen)).setNote(parsed[4]);
				((UpdateInviteForm) UpdateInviteScreen.getForm(screen)).setOriginalVotes(parsed[8]);
				((UpdateInviteForm) UpdateInviteScreen.getForm(screen)).setUpdatedVotes(parsed[8]);
				int argAt = 18;
				int optionCnt = ColorParser.parseInt(parsed[16]);
				// The loop runs not at all when field 16 exceeds maxOptions. It stops early unless
				// argAt+4 is still inside the array. Option 0 reads fields 20 and 21, option 1
				// reads 23 and 24, stepping by 3 each time.
				for (int i = 0; i < optionCnt && optionCnt <= UpdateInviteForm.maxOptions
						&& argAt < parsed.length - 4; i++) {
					String tallySz = parsed[argAt + 2];
					String tallyDesc = parsed[argAt + 3];
					argAt += 3;
					((UpdateInviteForm) UpdateInviteScreen.getForm(screen))
							.options[i].setPath(tallySz);
					((UpdateInviteForm) UpdateInviteScreen.getForm(screen))
							.options[i].setDescription(tallyDesc);
				}
				StringBuffer vote = new StringBuffer(ColorParser.convertBits(parsed[8]));
				// Each '1' in the converted field 8 marks the option in that slot as selected.
				// Slots marked '0' are not cleared here.
				for (int i = 0; i < vote.length()
						&& i < UpdateInviteForm.maxOptions; i++) {
					if (vote.charAt(i) == '1') {
						((UpdateInviteForm) UpdateInviteScreen.getForm(screen))
								.options[i].setSelected(true);
					}
				}
				return parsed[13];
			}
		}
		return null;
	}

	public final boolean parseStatus(String status) {
		if (status == null) {
			return false;
		} else if (status.startsWith("BAS-ERR")) {
			screen.showMessage(LocalizedStrings.labelError,
					status.substring(status.indexOf(":") + 1));
			return false;
		} else {
			String[] parsed = ColorParser.split(status, '|');
			// A reply with at least 16 fields is handed whole to the form as both the option list
			// and the option values, then the screen is reset. Shorter replies return false.
			if (parsed.length >= 16) {
				((UpdateInviteForm) UpdateInviteScreen.getForm(screen)).setOptionList(parsed);
				((UpdateInviteForm) UpdateInviteScreen.getForm(screen)).setAllOptionValues(parsed);
				screen.reset();
				return true;
			}
		}
		return false;
	}

	public final boolean isDeliverySuccessful(String status) {
		if (status == null) {
			return false;
		} else if (status.startsWith("BAS-ERR")) {
			screen.showMessage(LocalizedStrings.labelError,
					status.substring(status.indexOf(":") + 1));
			return false;
		} else {
			// Any non-null reply that does not start with BAS-ERR counts as a success.
			return true;
		}
	}

	/**
	 * Lets worker threads, which receive this controller, reach its screen.
	 */
	static UpdateInviteScreen getScreen(UpdateInviteController listener) {
		return listener.screen;
	}
}
