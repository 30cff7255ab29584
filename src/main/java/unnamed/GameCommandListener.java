package unnamed;

import com.valrenix.main.BackgroundWorker;
import com.valrenix.main.LocalizedStrings;

/**
 * Handles screen buttons and list selections. Each starter method replaces the running worker with
 * a new one.
 */
public final class GameCommandListener extends BackgroundWorker {
	private final UpdateScreen6 screen;

	public GameCommandListener(UpdateScreen6 screen) {
		super(screen);
		this.screen = screen;
	}

	/**
	 * Gives a matching button its alternate image from the resources. Null and unlisted buttons
	 * are left unchanged.
	 */
	public final void applySubmitsImage(Button commandButton) {
		Theme model = (Theme) UpdateScreen6.getMidlet17(screen).getModel()
				.getResources();
		if (commandButton != null) {
			if (commandButton == UpdateScreen6.getButton13(screen)) {
				commandButton.setImage(model.getImage("submitsImage"));
			} else if (commandButton == UpdateScreen6.getButton3(screen)) {
				commandButton.setImage(model.getImage("votesImage"));
			} else if (commandButton == UpdateScreen6.getButton(screen)) {
				commandButton.setImage(model.getImage("locksImage"));
			} else if (commandButton == UpdateScreen6.getButton2(screen)) {
				commandButton.setImage(model.getImage("invitesImage"));
			} else if (commandButton == UpdateScreen6.getButton333(screen)) {
				commandButton.setImage(model.getImage("deletesImage"));
			} else if (commandButton == UpdateScreen6.getCancelButton(screen)) {
				commandButton.setImage(model.getImage("cancelsImage"));
			}
		}
	}

	/**
	 * Gives a matching button its normal image. Null and unlisted buttons are left unchanged.
	 */
	public final void applyButtonImage(Button commandButton) {
		Theme model = (Theme) UpdateScreen6.getMidlet18(screen).getModel()
				.getResources();
		if (commandButton != null) {
			if (commandButton == UpdateScreen6.getButton13(screen)) {
				commandButton.setImage(model.getImage("submitImage"));
			} else if (commandButton == UpdateScreen6.getButton3(screen)) {
				commandButton.setImage(model.getImage("voteImage"));
			} else if (commandButton == UpdateScreen6.getButton(screen)) {
				commandButton.setImage(model.getImage("lockImage"));
			} else if (commandButton == UpdateScreen6.getButton2(screen)) {
				commandButton.setImage(model.getImage("inviteImage"));
			} else if (commandButton == UpdateScreen6.getButton333(screen)) {
				commandButton.setImage(model.getImage("deleteImage"));
			} else if (commandButton == UpdateScreen6.getCancelButton(screen)) {
				commandButton.setImage(model.getImage("cancelImage"));
			}
		}
	}

	final void handleEvent(Object obj) {
		if (obj instanceof Button || obj instanceof NamedItem) {
			// A NamedItem model can fire the same action as its button, so each branch tests both.
			if (obj == UpdateScreen6.getCancelButton(screen)
					|| obj == UpdateScreen6.getBaseModel2(screen)) {
				if (!UpdateScreen6.getCancelButton(screen).hasFocus()) {
					UpdateScreen6.getCancelButton(screen).requestFocus();
					UpdateScreen6.getCancelButton(screen).repaint();
				}
				// The running worker is stopped before the app is switched.
				interruptWorker();
				UpdateScreen6.getMidlet19(screen).switchApp(screen);
			} else if (obj == UpdateScreen6.getForm22(screen)) {
				if (UpdateScreen6.getBoxPanel(screen) != null) {
					UpdateScreen6.getBoxPanel(screen).dispose();
				}
				interruptWorker();
			} else if (obj == UpdateScreen6.getForm23(screen)) {
				if (UpdateScreen6.getBoxPanel(screen) != null) {
					UpdateScreen6.getBoxPanel(screen).dispose();
				}
			} else if (obj == UpdateScreen6.getButton13(screen)
					|| obj == UpdateScreen6.getBaseModel(screen)) {
				if (!UpdateScreen6.getButton13(screen).hasFocus()) {
					UpdateScreen6.getButton13(screen).requestFocus();
					UpdateScreen6.getButton13(screen).repaint();
				}
				String voterOid = ((UpdateInviteForm) UpdateScreen6.getModelForAnswer(screen)).getAnswer();
				String note = ((UpdateInviteForm) UpdateScreen6.getModelForNoteCheck(screen)).hasSelection() ? ((UpdateInviteForm) UpdateScreen6.getModelForNote(screen)).getSelectedValue() : "";
				boolean updated = false;
				StringBuffer voteStr = new StringBuffer();
				// One character per item in the third list. Example: 3 options with the second
				// selected gives "010". Each index below the list size needs a non-null options
				// entry.
				for (int i = 0; i < UpdateScreen6.getOption3(screen).size(); i++) {
					if (((UpdateInviteForm) UpdateScreen6.getModelForVoteScan(screen))
							.options[i].isVisible()) {
						updated = true;
						voteStr.append('1');
					} else {
						voteStr.append('0');
					}
				}
				((UpdateInviteForm) UpdateScreen6.getModel555(screen)).setUpdatedVotes(ColorParser
						.convertBits(voteStr.toString()));
				((UpdateInviteForm) UpdateScreen6.getModel666(screen)).setDirty(updated);
				describeInvite(voterOid, note);
			} else if (obj == UpdateScreen6.getButton3(screen)) {
				// Keeps at most one option selected: all others are cleared and the chosen one is
				// toggled. With no selection (-1), all are cleared.
				int idx = UpdateScreen6.getOption3(screen).getSelectedIndex();
				for (int i = 0; i < UpdateInviteForm.maxOptions; i++) {
					if (((UpdateInviteForm) UpdateScreen6.getModelForVoteCheck(screen)).options[i] != null
							&& i != idx) {
						((UpdateInviteForm) UpdateScreen6.getModelForVoteReset(screen)).options[i].setVisible(false);
					}
				}
				if (idx != -1 && UpdateScreen6.getOption3(screen).size() > 0) {
					((UpdateInviteForm) UpdateScreen6.getModelForVoteToggle(screen)).options[idx].setVisible(!((UpdateInviteForm) UpdateScreen6.getModelForVoteState(screen)).options[idx].isVisible());
				}
				screen.revalidate();
			} else if (obj == UpdateScreen6.getButton(screen)) {
				startDeliverThread(((UpdateInviteForm) UpdateScreen6.getModelForLock(screen)).getAnswer());
			} else if (obj == UpdateScreen6.getButton2(screen)) {
				interruptWorker();
				UpdateScreen6.getMidlet20(screen).switchApp(screen);
			} else if (obj == UpdateScreen6.getButton333(screen)) {
				startDeliverer(((UpdateInviteForm) UpdateScreen6.getModelForDelete(screen)).getAnswer());
			}
		} else if (obj instanceof ListView) {
			// Selections in the first list are ignored. Index 0 of the second list switches app
			// without setting votes.
			if (obj != UpdateScreen6.getOption1(screen)) {
				if (obj == UpdateScreen6.getOption2(screen)
						&& UpdateScreen6.getOption2(screen).getSelectedIndex() == 0) {
					UpdateScreen6.getMidlet21(screen).switchApp(screen);
				} else {
					StringBuffer voteStr = new StringBuffer();
					for (int i = 0; i < UpdateScreen6.getOption3(screen)
							.size(); i++) {
						voteStr.append('0');
					}
					// Only the selected index becomes '1'. Example: 4 items with index 2 selected
					// gives "0010". A selected index of -1 throws here.
					voteStr.setCharAt(UpdateScreen6.getOption3(screen)
							.getSelectedIndex(), '1');
					((UpdateInviteForm) UpdateScreen6.getModelForSelection(screen))
							.setVotes(ColorParser.convertBits(voteStr.toString()));
					UpdateScreen6.getMidlet22(screen).switchApp(screen);
				}
			}
		}
	}

	/**
	 * Synchronized, so starting and replacing the worker cannot interleave with another starter.
	 */
	private synchronized void describeInvite(String voterOid, String view) {
		interruptWorker();
		this.worker = new InviteDescribeThread(this, voterOid, view);
		this.worker.start();
	}

	private synchronized void startDeliverThread(String voterOid) {
		interruptWorker();
		this.worker = new InviteDeliverThread(this, voterOid);
		this.worker.start();
	}

	private synchronized void startDeliverer(String voterOid) {
		interruptWorker();
		this.worker = new InviteDeliverer(this, voterOid);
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

	public final String parseResponse(String status) {
		if (status == null) {
			return null;
		} else if (status.startsWith("BAS-ERR")) {
			screen.showMessage(LocalizedStrings.labelError,
					status.substring(status.indexOf(":") + 1));
			return null;
		} else {
			screen.reload();
			String[] parsed = ColorParser.split(status, '|');
			// Needs at least 18 '|' fields, otherwise null. Field 8 seeds both the original and
			// the updated votes. The return value is field 13.
			if (parsed.length >= 18) {
				((UpdateInviteForm) UpdateScreen6.getModel6(screen)).setSelectedValue(parsed[11]);
				((UpdateInviteForm) UpdateScreen6.getModel7(screen)).setTitle(parsed[3]);
				((UpdateInviteForm) UpdateScreen6.getModel8(screen)).setNote(parsed[4]);
				((UpdateInviteForm) UpdateScreen6.getModel9(screen)).setOriginalVotes(parsed[8]);
				((UpdateInviteForm) UpdateScreen6.getModel10(screen)).setUpdatedVotes(parsed[8]);
				// Option records follow field 18. The first reads fields 20 and 21, then argAt
				// moves by 3, so the next reads 23 and 24.
				int argAt = 18;
				int optionCnt = ColorParser.parseInt(parsed[16]);
				// A count above maxOptions reads no options. The loop also stops when fewer than 5
				// fields remain from argAt.
				for (int i = 0; i < optionCnt && optionCnt <= UpdateInviteForm.maxOptions
						&& argAt < parsed.length - 4; i++) {
					String tallySz = parsed[argAt + 2];
					String tallyDesc = parsed[argAt + 3];
					argAt += 3;
					((UpdateInviteForm) UpdateScreen6.getModel(screen))
							.options[i].setPath(tallySz);
					((UpdateInviteForm) UpdateScreen6.getModel2(screen))
							.options[i].setDescription(tallyDesc);
				}
				StringBuffer vote = new StringBuffer(ColorParser.convertBits(parsed[8]));
				for (int i = 0; i < vote.length()
						&& i < UpdateInviteForm.maxOptions; i++) {
					// Only sets selections and never clears them, so stale flags stay unless the
					// screen reload cleared them.
					if (vote.charAt(i) == '1') {
						((UpdateInviteForm) UpdateScreen6.getModel3(screen))
								.options[i].setVisible(true);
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
			// Needs at least 16 fields. Returns true only after the fields are applied and the
			// screen is reset.
			if (parsed.length >= 16) {
				((UpdateInviteForm) UpdateScreen6.getModel4(screen)).setOptionList(parsed);
				((UpdateInviteForm) UpdateScreen6.getModel5(screen)).setAllOptionValues(parsed);
				screen.reset();
				return true;
			}
		}
		return false;
	}

	public final boolean checkError(String status) {
		if (status == null) {
			return false;
		} else if (status.startsWith("BAS-ERR")) {
			screen.showMessage(LocalizedStrings.labelError,
					status.substring(status.indexOf(":") + 1));
			return false;
		} else {
			// Any non-null response without the error prefix counts as success.
			return true;
		}
	}

	static UpdateScreen6 getScreen(GameCommandListener listener) {
		return listener.screen;
	}
}
