package com.valrenix.main;

import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

import unnamed.App;
import unnamed.AnswerInviteForm;
import unnamed.AttendeeList;
import unnamed.CommandHandler;
import unnamed.ChatEventRelay;
import unnamed.ConfigScreen;
import unnamed.ConfigSettings;
import unnamed.ConnectionWrapper;
import unnamed.DefaultPlatform;
import unnamed.CsListenerAdapter;
import unnamed.DefaultLocalizedStrings;
import unnamed.EventForwarder;
import unnamed.EventScreen;
import unnamed.EventScreen2;
import unnamed.EventScreen4;
import unnamed.EventsList;
import unnamed.GraphicsBackend;
import unnamed.SessionEventForwarder;
import unnamed.InputScreen;
import unnamed.InviteForm;
import unnamed.InviteModel;
import unnamed.InviteScreen;
import unnamed.ListenerAdapter;
import unnamed.MainForm;
import unnamed.MainScreen;
import unnamed.Navigator;
import unnamed.NotifyEventRelay;
import unnamed.PickGameScreen;
import unnamed.ScreenController2;
import unnamed.InviteEventHandler;
import unnamed.SplashScreen;
import unnamed.Theme;
import unnamed.UpdateInviteForm;
import unnamed.UpdateScreen3;
import unnamed.UpdateScreen6;
import unnamed.UpdateScreen7;
import unnamed.WelcomeScreen;
import unnamed.WelcomeScreen2;
import unnamed.WelcomeSettings;

/**
 * Entry MIDlet. It builds every screen and routes each screen's action in switchApplication,
 * choosing the next screen from the screen that raised the action.
 */
public class Midlet extends MIDlet implements FlagIcons {

	private AppState model = AppState.getInstance();

	private StyleUtil mobile = StyleUtil.getInstance();

	private GraphicsBackend display = GraphicsBackend.getInstance();

	/**
	 * AppScreen reads this in its constructor and in onShow to set its own previous screen.
	 * switchApplication updates it before dispatching, so the next screen shown sees the one being
	 * left.
	 */
	AppScreen previousScreen = null;

	private MainScreen mainScreen;
	private WelcomeScreen registerScreen;
	private EventScreen listScreen;
	private EventScreen2 editScreen;
	private EventScreen4 optionScreen;
	private InviteScreen formScreen;
	private InputScreen choiceScreen;
	private UpdateScreen7 pickerScreen;
	private UpdateScreen6 playerScreen;
	private UpdateScreen3 substituteScreen;
	private SplashScreen splashScreen;
	private WelcomeScreen2 rankingScreen;
	private ConfigScreen settingsScreen;

	/**
	 * Default server address. The constructor replaces it with record slot 5 when that slot holds
	 * more than one character, and switchURL can replace it later.
	 */
	public String URL = "www.worldcup-server.example/worldcup/";

	/**
	 * Platform install and backend attach come before any resource is loaded. The theme must be
	 * stored as model user data before getLang runs, because getLang reads the "L10N" tables from
	 * it.
	 */
	public Midlet() {
		DefaultPlatform.install();
		GraphicsBackend.attach(this);
		InputStream iStream = getClass().getResourceAsStream("/res/properties.cfg");
		this.model.loadResources(iStream);
		Theme theme = Theme.load("/res/lwuit.res");
		this.model.setUserData(theme);
		this.model.resetItems("worldcup100");
		String thisLanguage = getLanguageRecord();
		// A stored language counts only if it is exactly two characters. A missing record or any
		// other length adds the default code.
		if (thisLanguage == null || thisLanguage.length() != 2) {
			model.addItem(ConfigSettings.defaultLanguageCode);
		}
		String thisServer = getServerRecord();
		// A server record of zero or one character is ignored and the default URL stays.
		if (thisServer != null && thisServer.length() > 1) {
			URL = thisServer;
		}
	}

	public AppState getModel() {
		return model;
	}

	public StyleUtil getMobile() {
		return mobile;
	}

	public GraphicsBackend getDisplay() {
		return display;
	}

	/**
	 * Records are positional: 0 language, 1 username, 2 user id, 3 password, 4 pass, 5 server, 6
	 * version.
	 */
	public String getLanguageRecord() {
		return readRecord(0);
	}

	public String getUsernameRecord() {
		return readRecord(1);
	}

	public String getUseridRecord() {
		return readRecord(2);
	}

	public String getPasswordRecord() {
		return readRecord(3);
	}

	public String getPassRecord() {
		return readRecord(4);
	}

	public String getServerRecord() {
		return readRecord(5);
	}

	public String getVersionRecord() {
		return readRecord(6);
	}

	/**
	 * Returns toString of the item at position id, or null when there is no list or it is too
	 * short. For example, a three-item list gives null for slot 5.
	 */
	private String readRecord(int id) {
		String recordStore = null;
		Object[] itemList = model.getItems();
		if (itemList != null && itemList.length > id) {
			recordStore = itemList[id].toString();
		}
		return recordStore;
	}

	public synchronized Hashtable getLanguage() {
		return App.getInstance().getResourceBundle();
	}

	/**
	 * Returns null when the key is absent from the table.
	 */
	public synchronized String getLanguage(String key) {
		return (String) getLanguage().get(key);
	}

	/**
	 * Requires the theme stored by the constructor; the table is the "L10N" entry for the given
	 * code.
	 */
	public synchronized Hashtable getLang(String code) {
		return ((Theme) this.model.getUserData()).getTable("L10N", code);
	}

	public synchronized String getLang(String code, String key) {
		return (String) getLang(code).get(key);
	}

	/**
	 * The MIDP platform also calls this on each resume from pause, so all screens are rebuilt
	 * then. Every screen shares one LocalizedTable for the stored language. Each screen captures
	 * previousScreen as it is constructed.
	 */
	public synchronized void startApp() {
		String language = getLanguageRecord();
		Hashtable table = getLang(language);
		LocalizedTable localizedTable = new LocalizedTable(this, table);
		this.mainScreen = new MainScreen(this, localizedTable);
		this.registerScreen = new WelcomeScreen(this, localizedTable);
		this.listScreen = new EventScreen(this, localizedTable);
		this.editScreen = new EventScreen2(this, localizedTable);
		this.optionScreen = new EventScreen4(this, localizedTable);
		this.formScreen = new InviteScreen(this, localizedTable);
		this.choiceScreen = new InputScreen(this, localizedTable);
		this.pickerScreen = new UpdateScreen7(this, localizedTable);
		this.playerScreen = new UpdateScreen6(this, localizedTable);
		this.substituteScreen = new UpdateScreen3(this, localizedTable);
		this.splashScreen = new SplashScreen(this, localizedTable);
		this.rankingScreen = new WelcomeScreen2(this, localizedTable);
		this.settingsScreen = new ConfigScreen(this, localizedTable);

		splashScreen.startMainScreen();
	}

	public synchronized void pauseApp() {
	}

	public synchronized void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	/**
	 * The new url is accepted only when both parsing and formatting return non-null. Otherwise the
	 * current URL is kept and returned.
	 */
	public String switchURL(String url) {
		ConnectionWrapper result = StyleUtil.parseStyle(url);
		String formatted = result == null ? null : StyleUtil.formatStyle(result);
		if (result != null && formatted != null) {
			this.URL = url;
		}
		return URL;
	}

	/**
	 * Does not switch directly. The switch is deferred by posting a SwitchTask to the display.
	 */
	public synchronized void switchApp(AppScreen appScreen) {
		SwitchTask worker = new SwitchTask(this, appScreen);
		this.display.post(worker);
	}

	public synchronized void switchApplication(AppScreen appScreen) {
		if (this.getDisplay().getCurrent() instanceof AppScreen) {
			// A request for the screen already recorded as previous is dropped once another
			// screen is displayed. Otherwise the screen now displayed becomes previousScreen, so a
			// screen that stayed after its own action can raise the next one. When the display
			// shows no AppScreen, previousScreen is left as it was.
			if (this.previousScreen == appScreen && this.getDisplay().getCurrent() != appScreen) {
				return;
			} else {
				this.previousScreen = (AppScreen) this.getDisplay().getCurrent();
			}
		}
		ListItem activeItem = appScreen.getState();
		LocalizedStrings currentForm = appScreen.getForm();
		// No stored username, either null or empty, sends the user to registration; otherwise the
		// main screen is shown.
		if (appScreen == this.splashScreen) {
			String username = this.getUsernameRecord();
			if (username == null || username.length() == 0) {
				this.registerScreen.showWelcomeTask();
			} else {
				this.mainScreen.relayout();
			}
		} else if (appScreen == this.settingsScreen) {
			String title = ((ChatEventRelay) activeItem).getAction();
			// Apply and Ok both store the settings. Any other action falls through to saveConfig
			// without storing them.
			if (LocalizedStrings.labelApply.equals(title) || LocalizedStrings.labelOk.equals(title)) {
				// record slots: 0 language, 1 username, 4 pass
				this.model.setItem(((ConfigSettings) currentForm).getLanguageCode(), 0);
				this.model.setItem(((ConfigSettings) currentForm).getUserName(), 1);
				this.model.setItem(((ConfigSettings) currentForm).getRememberLoginText(), 4);
				// Ok ends the application right after storing, so saveConfig and relayout are
				// skipped.
				if (LocalizedStrings.labelOk.equals(title)) {
					destroyApp(false);
					return;
				}
			}

			this.settingsScreen.saveConfig();
			this.mainScreen.relayout();
		} else if (appScreen == this.rankingScreen) {
			this.rankingScreen.showAlert();
			this.mainScreen.relayout();
		} else if (appScreen == this.registerScreen) {
			// Appends six values in a fixed order. The get...Record methods read by position, so
			// reordering these calls changes what each getter returns.
			this.model.addItem(((WelcomeSettings) currentForm).getName());
			this.model.addItem(((WelcomeSettings) currentForm).getTitle());
			this.model.addItem(((WelcomeSettings) currentForm).getMessage());
			this.model.addItem(((WelcomeSettings) currentForm).getStartValue());
			this.model.addItem(((WelcomeSettings) currentForm).getStepValue());
			this.model.addItem(((WelcomeSettings) currentForm).getMaxValue());
			this.registerScreen.exitTask();
			mainScreen.relayout();
		} else if (appScreen == this.mainScreen) {
			String mode = null;
			// A mode longer than one character overwrites slot 5, which is the slot
			// getServerRecord reads.
			if ((mode = ((MainForm) currentForm).getMode()) != null && mode.length() > 1) {
				this.model.setItem(mode, 5);
			}
			String action = ((Navigator) activeItem).getAction();
			if (MainForm.matchesTitle.equals(action)) {
				this.mainScreen.close();
				this.listScreen.showCenterPanel();
			} else if (MainForm.joinCommand.equals(action)) {
				this.mainScreen.close();
				((InviteModel) this.formScreen.getForm()).setMode(InviteModel.STATE_JOIN);
				((InviteModel) this.formScreen.getForm()).setStatus(InviteModel.STATE_EDIT);
				this.formScreen.reload();
				this.formScreen.scheduleAddRow();
			} else if (MainForm.configCommand.equals(action)) {
				this.mainScreen.close();
				this.settingsScreen.reset();
				this.settingsScreen.showWelcome();
			} else if (MainForm.aboutCommand.equals(action)) {
				this.mainScreen.close();
				this.rankingScreen.reset();
				this.rankingScreen.showRanking();
			}
		} else if (appScreen == this.listScreen) {
			String mode = null;
			// Same rule as on the main screen: a selection longer than one character overwrites
			// slot 5.
			if ((mode = ((EventsList) currentForm).getSelection()) != null && mode.length() > 1) {
				this.model.setItem(mode, 5);
			}
			String action = ((EventForwarder) activeItem).getAction();
			if (LocalizedStrings.labelBack.equals(action)) {
				this.listScreen.showRightPanel();
				this.mainScreen.relayout();
			} else if (LocalizedStrings.labelNew.equals(action)) {
				this.listScreen.showRightPanel();
				this.optionScreen.showOptions();
			} else if (LocalizedStrings.labelJoin.equals(action)) {
				// joining needs no screen change here
			} else if (LocalizedStrings.labelOption.equals(action)) {
				this.listScreen.showRightPanel();
				int index = ((EventForwarder) activeItem).getIndex();
				String ownerId = ((EventsList) currentForm).getItemStatus(index);
				String userId = this.getUseridRecord();
				// Requires a stored user id. The item's owner gets the player screen; anyone else
				// gets the substitute screen.
				if (userId.equals(ownerId)) {
					((UpdateInviteForm) this.playerScreen.getForm()).setAnswer(((EventsList) currentForm)
							.getItemTitle(index));
					this.playerScreen.showConfirm();
				} else {
					((AnswerInviteForm) this.substituteScreen.getForm())
							.setAnswer(((EventsList) currentForm).getItemTitle(index));
					this.substituteScreen.showProgress();
				}
			}
		} else if (appScreen == this.optionScreen) {
			String action = ((NotifyEventRelay) activeItem).getAction();
			if (LocalizedStrings.labelBack.equals(action)) {
				this.optionScreen.closeOptions();
				this.listScreen.showCenterPanel();
			} else if (LocalizedStrings.labelDone.equals(action) || LocalizedStrings.labelOption.equals(action)) {
				Object value = ((PickGameScreen) currentForm).getData();
				((InviteForm) this.pickerScreen.getForm()).setValue(value);
				optionScreen.closeOptions();
				// No picked value returns to the list. A value starts the picker over with fresh entries
				// (no own vote), fills them from the match and shows it.
				if (value == null) {
					listScreen.showCenterPanel();
				} else {
					this.pickerScreen.refresh();
					this.pickerScreen.dispose();
					this.pickerScreen.postRefreshTask();
				}
			}
		} else if (appScreen == this.pickerScreen) {
			String select = ((ListenerAdapter) activeItem).getAction();
			if (LocalizedStrings.labelCancel.equals(select)) {
				this.pickerScreen.closePicker();
				this.listScreen.showCenterPanel();
			} else if (LocalizedStrings.labelSubmit.equals(select)) {
				((InviteModel) this.formScreen.getForm()).setName(((InviteForm) currentForm).getPrimary()
						+ LocalizedStrings.labelVersus + ((InviteForm) currentForm).getTertiary());
				((InviteModel) this.formScreen.getForm()).setDescription(((InviteForm) currentForm).getUserName());
				((InviteModel) this.formScreen.getForm()).setOwner(((InviteForm) currentForm).getMessageText());
				((InviteModel) this.formScreen.getForm()).setMode(InviteModel.STATE_NEW);
				((InviteModel) this.formScreen.getForm()).setStatus(InviteModel.STATE_DONE);
				this.pickerScreen.closePicker();
				this.formScreen.reload();
				this.formScreen.scheduleNextRow();
			} else if (LocalizedStrings.labelSubevent.equals(select)) {
				this.pickerScreen.closePicker();
				// Indexes 0 and 1 open the same editor. Any other index only closes the picker.
				switch (((ListenerAdapter) this.pickerScreen.getState()).getIndex()) {
					case 0: {
						((DefaultLocalizedStrings) this.choiceScreen.getForm()).setTitle(LocalizedStrings.hintGameDescription);
						((DefaultLocalizedStrings) this.choiceScreen.getForm()).setBody(((InviteForm) currentForm).getTitle());
						this.choiceScreen.reset();
						this.choiceScreen.showCaseModes();
						break;
					}
					case 1: {
						((DefaultLocalizedStrings) this.choiceScreen.getForm()).setTitle(LocalizedStrings.hintGameDescription);
						((DefaultLocalizedStrings) this.choiceScreen.getForm()).setBody(((InviteForm) currentForm).getTitle());
						this.choiceScreen.reset();
						this.choiceScreen.showCaseModes();
						break;
					}
				}
			}
		} else if (appScreen == this.choiceScreen) {
			AppScreen previous = this.choiceScreen.getPrevious();
			// Must run before the previous screen is shown again, so its onShow keeps its own
			// previous instead of taking previousScreen.
			previous.markReturning();
			String action = ((SessionEventForwarder) activeItem).getAction();
			// Only Done or Cancel leave the editor. Any other action keeps it open.
			if (LocalizedStrings.labelDone.equals(action) || LocalizedStrings.labelCancel.equals(action)) {
				if (previous == this.pickerScreen) {
					String alias = ((ListenerAdapter) this.pickerScreen.getState()).getAction();
					// The edited body is copied back on Cancel as well as on Done, but only when
					// the picker's last action was Subevent.
					if (alias.equals(LocalizedStrings.labelSubevent)) {
						((InviteForm) this.pickerScreen.getForm()).setTitle(((DefaultLocalizedStrings) currentForm).getBody());
					}
					this.choiceScreen.goBack();
					this.pickerScreen.reset();
					this.pickerScreen.postRefreshTask();
				} else if (previous == this.formScreen) {
					int index = ((InviteEventHandler) this.formScreen.getState()).getIndex();
					// A negative index means no row is selected, so nothing is written.
					if (index >= 0) {
						((InviteModel) this.formScreen.getForm())
								.setEntry(((DefaultLocalizedStrings) currentForm).getBody(), index);
					}
					this.choiceScreen.goBack();
					this.formScreen.reset();
					// The form screen's own origin decides the next step: opened from the main
					// screen it adds a row, otherwise it moves to the next row.
					if (previous.getPrevious() != this.mainScreen) {
						this.formScreen.scheduleNextRow();
					} else {
						this.formScreen.scheduleAddRow();
					}
				} else if (previous == this.playerScreen) {
					int index = ((ScreenController2) this.playerScreen.getState()).getIndex();
					String action2 = ((ScreenController2) this.playerScreen.getState()).getAction();
					// Subevent writes the description and reopens the menu. Submit returns to the
					// list. Any other action leaves the editor showing.
					if (action2.equals(LocalizedStrings.labelSubevent)) {
						if (index >= 0) {
							((UpdateInviteForm) this.playerScreen.getForm()).setSelectedValue(((DefaultLocalizedStrings) currentForm)
									.getBody());
						}
						this.choiceScreen.goBack();
						this.playerScreen.openMenu();
					} else if (action2.equals(LocalizedStrings.labelSubmit)) {
						this.choiceScreen.goBack();
						this.listScreen.showLeftPanel();
					}
				} else if (previous == this.substituteScreen) {
					int index = ((CommandHandler) this.substituteScreen.getState()).getIndex();
					String action2 = ((CommandHandler) this.substituteScreen.getState()).getAction();
					if (action2.equals(LocalizedStrings.labelSubevent)) {
						if (index >= 0) {
							((AnswerInviteForm) this.substituteScreen.getForm()).setSelectedValue(((DefaultLocalizedStrings) currentForm)
									.getBody());
						}
						this.choiceScreen.goBack();
						this.substituteScreen.resumeUpdate();
					} else if (action2.equals(LocalizedStrings.labelSubmit)) {
						this.choiceScreen.goBack();
						this.listScreen.showLeftPanel();
					}
				}
			}
		} else if (appScreen == this.formScreen) {
			AppScreen previous = this.formScreen.getPrevious();
			String action = ((InviteEventHandler) activeItem).getAction();
			if (LocalizedStrings.labelSend.equals(action)) {
				if (previous == this.mainScreen) {
					this.formScreen.closeForm();
					this.mainScreen.relayout();
				} else {
					this.formScreen.closeForm();
					this.listScreen.showLeftPanel();
				}
			} else if (LocalizedStrings.labelBack.equals(action)) {
				if (previous == this.mainScreen) {
					this.formScreen.closeForm();
					this.mainScreen.relayout();
				} else if (previous == this.playerScreen) {
					this.formScreen.closeForm();
					this.playerScreen.openMenu();
				} else {
					this.formScreen.closeForm();
					this.listScreen.showLeftPanel();
				}
			} else if (LocalizedStrings.labelOption.equals(action)) {
				this.formScreen.closeForm();
				// The index is read from the state after the form is closed. A negative index
				// opens the editor without setting title or body.
				int index = ((InviteEventHandler) this.formScreen.getState()).getIndex();
				if (index >= 0) {
					((DefaultLocalizedStrings) this.choiceScreen.getForm()).setTitle(LocalizedStrings.labelNumber);
					((DefaultLocalizedStrings) this.choiceScreen.getForm()).setBody(((InviteModel) currentForm).getItem(index));
				}
				this.choiceScreen.reset();
				this.choiceScreen.showValue((Object) "123");
			}
		} else if (appScreen == this.playerScreen) {
			String action = ((ScreenController2) activeItem).getAction();
			if (LocalizedStrings.labelSubmit.equals(action)) {
				// Changed votes open the editor for a comment, carrying the answer, the note and
				// the updated votes. Unchanged votes submit and return to the list.
				if (((UpdateInviteForm) currentForm).hasVotesChanged()) {
					((DefaultLocalizedStrings) this.choiceScreen.getForm()).setTitle(LocalizedStrings.hintVoteComment);
					((DefaultLocalizedStrings) this.choiceScreen.getForm()).setBody(new String());
					String title = ((UpdateInviteForm) currentForm).getAnswer();
					// Despite the names, startColor holds the note and endColor holds the updated
					// votes.
					String startColor = ((UpdateInviteForm) currentForm).getNote();
					String endColor = ((UpdateInviteForm) currentForm).getUpdatedVotes();
					((DefaultLocalizedStrings) choiceScreen.getForm()).setDate(title);
					((DefaultLocalizedStrings) choiceScreen.getForm()).setUser(startColor);
					((DefaultLocalizedStrings) choiceScreen.getForm()).setNote(endColor);
					((DefaultLocalizedStrings) choiceScreen.getForm()).setEnabled(true);
					this.playerScreen.submitForm();
					this.choiceScreen.reset();
					this.choiceScreen.showCaseModes();
				} else {
					this.playerScreen.submitForm();
					this.listScreen.showLeftPanel();
				}
			} else if (LocalizedStrings.labelMyChoice.equals(action)) {
				// stays on this screen
			} else if (LocalizedStrings.labelLock.equals(action)) {
				this.playerScreen.submitForm();
				this.listScreen.showLeftPanel();
			} else if (LocalizedStrings.labelAddFriend.equals(action)) {
				((InviteModel) this.formScreen.getForm()).setDescription(((UpdateInviteForm) currentForm)
						.getAnswer());
				((InviteModel) this.formScreen.getForm()).setOwner(((UpdateInviteForm) currentForm).getNote());
				((InviteModel) this.formScreen.getForm()).setMode(InviteModel.STATE_CHANGE);
				((InviteModel) this.formScreen.getForm()).setStatus(InviteModel.STATE_DONE);
				this.playerScreen.submitForm();
				this.formScreen.reload();
				this.formScreen.scheduleNextRow();
			} else if (LocalizedStrings.labelDelete.equals(action)) {
				this.playerScreen.submitForm();
				this.listScreen.showLeftPanel();
			} else if (LocalizedStrings.labelCancel.equals(action)) {
				this.playerScreen.submitForm();
				this.listScreen.showCenterPanel();
			} else if (LocalizedStrings.labelSubevent.equals(action)) {
				int index = ((ScreenController2) activeItem).getIndex();
				// Only index 0 opens the editor; other indexes do nothing.
				if (index == 0) {
					((DefaultLocalizedStrings) this.choiceScreen.getForm()).setTitle(LocalizedStrings.hintGameDescription);
					((DefaultLocalizedStrings) this.choiceScreen.getForm()).setBody(((UpdateInviteForm) currentForm)
							.getSelectedValue());
					this.playerScreen.submitForm();
					this.choiceScreen.reset();
					this.choiceScreen.showCaseModes();
				}
			} else if (LocalizedStrings.labelOption.equals(action)) {
				int index = ((ScreenController2) activeItem).getIndex();
				// An index of -1 means no option is selected, so nothing happens.
				if (index != -1) {
					String answer = ((UpdateInviteForm) currentForm).getAnswer();
					String note = ((UpdateInviteForm) currentForm).getVotes();
					String updatedVotes = ((UpdateInviteForm) currentForm).getOptionValue(index);
					((AttendeeList) this.editScreen.getForm()).setTitle(answer);
					((AttendeeList) this.editScreen.getForm()).setNote(note);
					((AttendeeList) this.editScreen.getForm()).setUser(updatedVotes);
					this.playerScreen.submitForm();
					this.editScreen.showAttendees();
				}
			}
		} else if (appScreen == this.substituteScreen) {
			String action = ((CommandHandler) activeItem).getAction();
			if (LocalizedStrings.labelSubmit.equals(action)) {
				if (((AnswerInviteForm) currentForm).hasVotesChanged()) {
					((DefaultLocalizedStrings) this.choiceScreen.getForm()).setTitle(LocalizedStrings.hintVoteComment);
					((DefaultLocalizedStrings) this.choiceScreen.getForm()).setBody(new String());
					String title = ((AnswerInviteForm) currentForm).getAnswer();
					// Here startColor holds the form's title and endColor holds the updated votes.
					String startColor = ((AnswerInviteForm) currentForm).getTitle();
					String endColor = ((AnswerInviteForm) currentForm).getUpdatedVotes();
					((DefaultLocalizedStrings) choiceScreen.getForm()).setDate(title);
					((DefaultLocalizedStrings) choiceScreen.getForm()).setUser(startColor);
					((DefaultLocalizedStrings) choiceScreen.getForm()).setNote(endColor);
					((DefaultLocalizedStrings) choiceScreen.getForm()).setEnabled(true);
					this.substituteScreen.cancelUpdate();
					this.choiceScreen.reset();
					this.choiceScreen.showCaseModes();
				} else {
					this.substituteScreen.cancelUpdate();
					this.listScreen.showLeftPanel();
				}
			} else if (LocalizedStrings.labelMyChoice.equals(action)) {
				// stays on this screen
			} else if (LocalizedStrings.labelCancel.equals(action)) {
				this.substituteScreen.cancelUpdate();
				this.listScreen.showCenterPanel();
			} else if (LocalizedStrings.labelOption.equals(action)) {
				int index = ((CommandHandler) activeItem).getIndex();
				if (index != -1) {
					String answer = ((AnswerInviteForm) currentForm).getAnswer();
					String note = ((AnswerInviteForm) currentForm).getNote();
					String updatedVotes = ((AnswerInviteForm) currentForm).getOptionValue(index);
					((AttendeeList) this.editScreen.getForm()).setTitle(answer);
					((AttendeeList) this.editScreen.getForm()).setNote(note);
					((AttendeeList) this.editScreen.getForm()).setUser(updatedVotes);
					this.substituteScreen.cancelUpdate();
					this.editScreen.showAttendees();
				}
			}
		} else if (appScreen == this.editScreen) {
			AppScreen previous = this.editScreen.getPrevious();
			String action = ((CsListenerAdapter) activeItem).getAction();
			if (LocalizedStrings.labelBack.equals(action)) {
				// Back returns to whichever screen opened the attendee list. Any other origin does
				// nothing.
				if (previous == this.playerScreen) {
					this.editScreen.endLoad();
					this.playerScreen.openMenu();
				} else if (previous == this.substituteScreen) {
					this.editScreen.endLoad();
					this.substituteScreen.resumeUpdate();
				}
			}
		}

	}
}
