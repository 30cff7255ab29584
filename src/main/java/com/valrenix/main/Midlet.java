/*
 * Application entry point that loads properties, theme and stored records, builds every screen in
 * startApp and routes between them. Stored user data is a positional item list in AppState, read
 * by slot in readRecord: 0 language, 1 username, 2 user id, 3 password, 4 pass, 5 server, 6
 * version. switchApp posts a SwitchTask to the display, and switchApplication reads a screen's
 * state action and form, copies values into the next screen's form and shows it. AppScreen copies
 * previousScreen into a screen's previous when that screen is built or shown, so branches can tell
 * where a screen was opened from.
 */
package com.valrenix.main;

import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

import unnamed.App;
import unnamed.AnswerInviteForm;
import unnamed.AttendeeList;
import unnamed.AnswerInviteEventForwarder;
import unnamed.ChatEventRelay;
import unnamed.ConfigScreen;
import unnamed.ConfigSettings;
import unnamed.ConnectionWrapper;
import unnamed.DefaultPlatform;
import unnamed.AttendeeEventForwarder;
import unnamed.EventEditor;
import unnamed.EventForwarder;
import unnamed.EventScreen;
import unnamed.AttendeeScreen;
import unnamed.GameListScreen;
import unnamed.EventsList;
import unnamed.GraphicsBackend;
import unnamed.SessionEventForwarder;
import unnamed.InputScreen;
import unnamed.InviteForm;
import unnamed.InviteModel;
import unnamed.InviteScreen;
import unnamed.NewInviteEventForwarder;
import unnamed.MainForm;
import unnamed.MainScreen;
import unnamed.Navigator;
import unnamed.GameListEventForwarder;
import unnamed.PickGameScreen;
import unnamed.UpdateInviteEventForwarder;
import unnamed.InviteEventHandler;
import unnamed.SplashScreen;
import unnamed.Theme;
import unnamed.UpdateInviteForm;
import unnamed.UpdateScreen3;
import unnamed.UpdateInviteScreen;
import unnamed.UpdateScreen7;
import unnamed.WelcomeScreen;
import unnamed.AboutScreen;
import unnamed.WelcomeSettings;

public class Midlet extends MIDlet implements FlagIcons {

	/**
	 * Singletons captured at construction; the model holds the records, the loaded resources and
	 * the theme.
	 */
	private AppState model = AppState.getInstance();

	private HttpUtil mobile = HttpUtil.getInstance();

	private GraphicsBackend display = GraphicsBackend.getInstance();

	/**
	 * Package-private so AppScreen can read it in its constructor and onShow; switchApplication
	 * sets it to the displayed screen before routing.
	 */
	AppScreen previousScreen = null;

	/**
	 * Created in startApp and null before it; switchApplication picks a branch by comparing the
	 * given screen with these fields by identity.
	 */
	private MainScreen mainScreen;
	private WelcomeScreen registerScreen;
	private EventScreen listScreen;
	private AttendeeScreen attendeesScreen;
	private GameListScreen gameListScreen;
	private InviteScreen formScreen;
	private InputScreen choiceScreen;
	private UpdateScreen7 newInviteScreen;
	private UpdateInviteScreen updateInviteScreen;
	private UpdateScreen3 answerInviteScreen;
	private SplashScreen splashScreen;
	private AboutScreen aboutScreen;
	private ConfigScreen settingsScreen;

	/**
	 * Default server address; the constructor replaces it with a stored server record, and
	 * switchURL replaces it with a reachable address.
	 */
	public String URL = "www.worldcup-server.example/worldcup/";

	public Midlet() {
		DefaultPlatform.install();
		GraphicsBackend.attach(this);
		// Properties are loaded into the model first, then the theme is stored as the model's user
		// data, which getLang later casts back to Theme.
		InputStream iStream = getClass().getResourceAsStream("/res/properties.cfg");
		this.model.loadResources(iStream);
		Theme theme = Theme.load("/res/lwuit.res");
		this.model.setUserData(theme);
		this.model.resetItems("worldcup100");
		String thisLanguage = getLanguageRecord();
		// A language record that is null or not exactly two characters, for example null or a
		// three-letter code, gets the default language code added through addItem; a two-character
		// code is kept.
		if (thisLanguage == null || thisLanguage.length() != 2) {
			model.addItem(ConfigSettings.defaultLanguageCode);
		}
		String thisServer = getServerRecord();
		// Only a server record longer than one character replaces URL; null, empty or
		// one-character records keep the default.
		if (thisServer != null && thisServer.length() > 1) {
			URL = thisServer;
		}
	}

	public AppState getModel() {
		return model;
	}

	public HttpUtil getMobile() {
		return mobile;
	}

	public GraphicsBackend getDisplay() {
		return display;
	}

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
	 * Returns the slot's toString, or null when the list is null or too short; with three items
	 * stored, id 5 gives null.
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

	public synchronized String getLanguage(String key) {
		return (String) getLanguage().get(key);
	}

	/**
	 * Reads the L10N table for the code from the theme stored by the constructor; startApp passes
	 * the stored language record as the code.
	 */
	public synchronized Hashtable getLang(String code) {
		return ((Theme) this.model.getUserData()).getTable("L10N", code);
	}

	public synchronized String getLang(String code, String key) {
		return (String) getLang(code).get(key);
	}

	/**
	 * Every screen gets the same LocalizedTable. On the first call previousScreen is still null
	 * while the screens are built, so each starts with previous null. The MIDP runtime may call
	 * startApp again after pauseApp, and each call builds a fresh set of screens.
	 */
	public synchronized void startApp() {
		String language = getLanguageRecord();
		Hashtable table = getLang(language);
		LocalizedTable localizedTable = new LocalizedTable(this, table);
		this.mainScreen = new MainScreen(this, localizedTable);
		this.registerScreen = new WelcomeScreen(this, localizedTable);
		this.listScreen = new EventScreen(this, localizedTable);
		this.attendeesScreen = new AttendeeScreen(this, localizedTable);
		this.gameListScreen = new GameListScreen(this, localizedTable);
		this.formScreen = new InviteScreen(this, localizedTable);
		this.choiceScreen = new InputScreen(this, localizedTable);
		this.newInviteScreen = new UpdateScreen7(this, localizedTable);
		this.updateInviteScreen = new UpdateInviteScreen(this, localizedTable);
		this.answerInviteScreen = new UpdateScreen3(this, localizedTable);
		this.splashScreen = new SplashScreen(this, localizedTable);
		this.aboutScreen = new AboutScreen(this, localizedTable);
		this.settingsScreen = new ConfigScreen(this, localizedTable);

		splashScreen.startMainScreen();
	}

	public synchronized void pauseApp() {
	}

	/**
	 * Ignores unconditional and always signals the runtime; switchApplication also calls it when
	 * settings are confirmed with OK.
	 */
	public synchronized void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	/**
	 * The new url is accepted only when it opens and a request to it gets a reply. Otherwise the
	 * current URL is kept and returned.
	 */
	public String switchURL(String url) {
		ConnectionWrapper connection = HttpUtil.open(url);
		String reply = connection == null ? null : HttpUtil.get(connection);
		if (connection != null && reply != null) {
			this.URL = url;
		}
		return URL;
	}

	/**
	 * Does not route here: the screen is wrapped in a SwitchTask and posted to the display.
	 */
	public synchronized void switchApp(AppScreen appScreen) {
		SwitchTask worker = new SwitchTask(this, appScreen);
		this.display.post(worker);
	}

	/**
	 * Each branch reads the given screen's state as that screen's listener type and its form as
	 * its form type, then shows the next screen. Actions are compared as constant.equals(action),
	 * so a null action matches no label. A screen that matches no field does nothing.
	 */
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
		// The splash screen leads to registration when no username is stored, otherwise to the
		// main screen.
		if (appScreen == this.splashScreen) {
			String username = this.getUsernameRecord();
			if (username == null || username.length() == 0) {
				this.registerScreen.showWelcome();
			} else {
				this.mainScreen.relayout();
			}
		} else if (appScreen == this.settingsScreen) {
			// Apply and OK write language, username and the remember-login text into their slots,
			// and OK then exits at once. Apply and every other action continue to saveConfig and
			// the main screen.
			String title = ((ChatEventRelay) activeItem).getAction();
			if (LocalizedStrings.labelApply.equals(title) || LocalizedStrings.labelOk.equals(title)) {
				// record slots: 0 language, 1 username, 4 pass
				this.model.setItem(((ConfigSettings) currentForm).getLanguageCode(), 0);
				this.model.setItem(((ConfigSettings) currentForm).getUserName(), 1);
				this.model.setItem(((ConfigSettings) currentForm).getRememberLoginText(), 4);
				if (LocalizedStrings.labelOk.equals(title)) {
					destroyApp(false);
					return;
				}
			}

			this.settingsScreen.saveConfig();
			this.mainScreen.relayout();
		} else if (appScreen == this.aboutScreen) {
			this.aboutScreen.close();
			this.mainScreen.relayout();
		} else if (appScreen == this.registerScreen) {
			// The append order matches the slots readRecord reads, name in slot 1 through version
			// in slot 6, when slot 0 already holds the language.
			this.model.addItem(((WelcomeSettings) currentForm).getName());
			this.model.addItem(((WelcomeSettings) currentForm).getUserId());
			this.model.addItem(((WelcomeSettings) currentForm).getPassword());
			this.model.addItem(((WelcomeSettings) currentForm).getRememberLogin());
			this.model.addItem(((WelcomeSettings) currentForm).getServerUrl());
			this.model.addItem(((WelcomeSettings) currentForm).getVersion());
			this.registerScreen.close();
			mainScreen.relayout();
		} else if (appScreen == this.mainScreen) {
			String mode = null;
			// A mode longer than one character goes to slot 5, the slot read as the server record,
			// so the constructor takes it as URL on the next start; a one-character mode is
			// ignored.
			if ((mode = ((MainForm) currentForm).getMode()) != null && mode.length() > 1) {
				this.model.setItem(mode, 5);
			}
			String action = ((Navigator) activeItem).getAction();
			// Every recognised action closes the main screen first. Join sets the invite model to
			// join mode and edit status, then reloads and schedules an added row; config and about
			// reset their screen before showing it. An unrecognised action leaves the main screen
			// up.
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
				this.settingsScreen.showConfig();
			} else if (MainForm.aboutCommand.equals(action)) {
				this.mainScreen.close();
				this.aboutScreen.reset();
				this.aboutScreen.showAbout();
			}
		} else if (appScreen == this.listScreen) {
			String mode = null;
			// Same slot 5 store as the main-screen branch, here taken from the list selection.
			if ((mode = ((EventsList) currentForm).getSelection()) != null && mode.length() > 1) {
				this.model.setItem(mode, 5);
			}
			String action = ((EventForwarder) activeItem).getAction();
			if (LocalizedStrings.labelBack.equals(action)) {
				this.listScreen.showRightPanel();
				this.mainScreen.relayout();
			} else if (LocalizedStrings.labelNew.equals(action)) {
				this.listScreen.showRightPanel();
				this.gameListScreen.showOptions();
			} else if (LocalizedStrings.labelJoin.equals(action)) {
				// joining needs no screen change here
			} else if (LocalizedStrings.labelOption.equals(action)) {
				this.listScreen.showRightPanel();
				// The selected row's status is compared with the stored user id to decide
				// ownership, and the row's title is handed to the chosen screen as its answer.
				int index = ((EventForwarder) activeItem).getIndex();
				String ownerId = ((EventsList) currentForm).getItemStatus(index);
				String userId = this.getUseridRecord();
				// Requires a stored user id. The item's owner gets the update-invite screen; anyone
				// else gets the answer-invite screen.
				if (userId.equals(ownerId)) {
					((UpdateInviteForm) this.updateInviteScreen.getForm()).setAnswer(((EventsList) currentForm)
							.getItemTitle(index));
					this.updateInviteScreen.showConfirm();
				} else {
					((AnswerInviteForm) this.answerInviteScreen.getForm())
							.setAnswer(((EventsList) currentForm).getItemTitle(index));
					this.answerInviteScreen.showProgress();
				}
			}
		} else if (appScreen == this.gameListScreen) {
			// Back returns to the list. Done and Option both pass the picked data into the
			// new-invite form before the options close, even when that data is null.
			String action = ((GameListEventForwarder) activeItem).getAction();
			if (LocalizedStrings.labelBack.equals(action)) {
				this.gameListScreen.closeOptions();
				this.listScreen.showCenterPanel();
			} else if (LocalizedStrings.labelDone.equals(action) || LocalizedStrings.labelOption.equals(action)) {
				Object value = ((PickGameScreen) currentForm).getData();
				((InviteForm) this.newInviteScreen.getForm()).setValue(value);
				gameListScreen.closeOptions();
				// No picked value returns to the list. A value starts the new-invite screen over with fresh
				// entries (no own vote), fills them from the match and shows it.
				if (value == null) {
					listScreen.showCenterPanel();
				} else {
					this.newInviteScreen.refresh();
					this.newInviteScreen.dispose();
					this.newInviteScreen.postRefreshTask();
				}
			}
		} else if (appScreen == this.newInviteScreen) {
			// Cancel returns to the list. Submit builds the invitation name as primary +
			// labelVersus + tertiary, so "A" and "B" give "A" + labelVersus + "B". It stores id
			// and password in the invite model in new mode with done status, then reloads and
			// schedules the next row rather than an added row.
			String select = ((NewInviteEventForwarder) activeItem).getAction();
			if (LocalizedStrings.labelCancel.equals(select)) {
				this.newInviteScreen.closePicker();
				this.listScreen.showCenterPanel();
			} else if (LocalizedStrings.labelSubmit.equals(select)) {
				((InviteModel) this.formScreen.getForm()).setName(((InviteForm) currentForm).getPrimary()
						+ LocalizedStrings.labelVersus + ((InviteForm) currentForm).getTertiary());
				((InviteModel) this.formScreen.getForm()).setInviteId(((InviteForm) currentForm).getUserName());
				((InviteModel) this.formScreen.getForm()).setInvitePassword(((InviteForm) currentForm).getMessageText());
				((InviteModel) this.formScreen.getForm()).setMode(InviteModel.STATE_NEW);
				((InviteModel) this.formScreen.getForm()).setStatus(InviteModel.STATE_DONE);
				this.newInviteScreen.closePicker();
				this.formScreen.reload();
				this.formScreen.scheduleNextRow();
			} else if (LocalizedStrings.labelSubevent.equals(select)) {
				this.newInviteScreen.closePicker();
				// Indexes 0 and 1 open the same editor. Any other index only closes the new-invite screen.
				switch (((NewInviteEventForwarder) this.newInviteScreen.getState()).getIndex()) {
					case 0: {
						((EventEditor) this.choiceScreen.getForm()).setTitle(LocalizedStrings.hintGameDescription);
						((EventEditor) this.choiceScreen.getForm()).setBody(((InviteForm) currentForm).getTitle());
						this.choiceScreen.reset();
						this.choiceScreen.showCaseModes();
						break;
					}
					case 1: {
						((EventEditor) this.choiceScreen.getForm()).setTitle(LocalizedStrings.hintGameDescription);
						((EventEditor) this.choiceScreen.getForm()).setBody(((InviteForm) currentForm).getTitle());
						this.choiceScreen.reset();
						this.choiceScreen.showCaseModes();
						break;
					}
				}
			}
		} else if (appScreen == this.choiceScreen) {
			// The previous screen is marked returning so that its next onShow keeps its own
			// previous instead of taking this editor. For example, a form screen opened from the
			// main screen would otherwise see the editor as previous when shown again and route
			// Send and Back to the list. The mark is set whatever the action.
			AppScreen previous = this.choiceScreen.getPrevious();
			previous.markReturning();
			String action = ((SessionEventForwarder) activeItem).getAction();
			// Only Done and Cancel leave the editor, and the branch is chosen by which screen
			// opened it.
			if (LocalizedStrings.labelDone.equals(action) || LocalizedStrings.labelCancel.equals(action)) {
				if (previous == this.newInviteScreen) {
					String alias = ((NewInviteEventForwarder) this.newInviteScreen.getState()).getAction();
					// The edited body is copied back on Cancel as well as on Done, but only when
					// the new-invite screen's last action was Subevent.
					if (alias.equals(LocalizedStrings.labelSubevent)) {
						((InviteForm) this.newInviteScreen.getForm()).setTitle(((EventEditor) currentForm).getBody());
					}
					this.choiceScreen.goBack();
					this.newInviteScreen.reset();
					this.newInviteScreen.postRefreshTask();
				} else if (previous == this.formScreen) {
					// An entry index below 0 leaves the model unchanged. The form screen's own
					// previous picks the follow-up: opened from the main screen it schedules an
					// added row, as the join path does, and otherwise the next row.
					int index = ((InviteEventHandler) this.formScreen.getState()).getIndex();
					if (index >= 0) {
						((InviteModel) this.formScreen.getForm())
								.setEntry(((EventEditor) currentForm).getBody(), index);
					}
					this.choiceScreen.goBack();
					this.formScreen.reset();
					if (previous.getPrevious() != this.mainScreen) {
						this.formScreen.scheduleNextRow();
					} else {
						this.formScreen.scheduleAddRow();
					}
				} else if (previous == this.updateInviteScreen) {
					int index = ((UpdateInviteEventForwarder) this.updateInviteScreen.getState()).getIndex();
					String action2 = ((UpdateInviteEventForwarder) this.updateInviteScreen.getState()).getAction();
					// Subevent writes the description and reopens the menu. Submit returns to the
					// list. Any other action leaves the editor showing.
					if (action2.equals(LocalizedStrings.labelSubevent)) {
						if (index >= 0) {
							((UpdateInviteForm) this.updateInviteScreen.getForm()).setSelectedValue(((EventEditor) currentForm)
									.getBody());
						}
						this.choiceScreen.goBack();
						this.updateInviteScreen.openMenu();
					} else if (action2.equals(LocalizedStrings.labelSubmit)) {
						this.choiceScreen.goBack();
						this.listScreen.showLeftPanel();
					}
				} else if (previous == this.answerInviteScreen) {
					// Same pattern as the update-invite branch, except that it resumes that
					// screen's update instead of opening its menu.
					int index = ((AnswerInviteEventForwarder) this.answerInviteScreen.getState()).getIndex();
					String action2 = ((AnswerInviteEventForwarder) this.answerInviteScreen.getState()).getAction();
					if (action2.equals(LocalizedStrings.labelSubevent)) {
						if (index >= 0) {
							((AnswerInviteForm) this.answerInviteScreen.getForm()).setSelectedValue(((EventEditor) currentForm)
									.getBody());
						}
						this.choiceScreen.goBack();
						this.answerInviteScreen.resumeUpdate();
					} else if (action2.equals(LocalizedStrings.labelSubmit)) {
						this.choiceScreen.goBack();
						this.listScreen.showLeftPanel();
					}
				}
			}
		} else if (appScreen == this.formScreen) {
			// Send and Back both close the form and return to where it was opened from: the main
			// screen, the update-invite menu (Back only) or the list's left panel.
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
				} else if (previous == this.updateInviteScreen) {
					this.formScreen.closeForm();
					this.updateInviteScreen.openMenu();
				} else {
					this.formScreen.closeForm();
					this.listScreen.showLeftPanel();
				}
			} else if (LocalizedStrings.labelOption.equals(action)) {
				this.formScreen.closeForm();
				// The index is read after the form closes. With index -1 the editor keeps whatever
				// title and body it held before.
				int index = ((InviteEventHandler) this.formScreen.getState()).getIndex();
				if (index >= 0) {
					((EventEditor) this.choiceScreen.getForm()).setTitle(LocalizedStrings.labelNumber);
					((EventEditor) this.choiceScreen.getForm()).setBody(((InviteModel) currentForm).getItem(index));
				}
				this.choiceScreen.reset();
				this.choiceScreen.showValue("123");
			}
		} else if (appScreen == this.updateInviteScreen) {
			String action = ((UpdateInviteEventForwarder) activeItem).getAction();
			if (LocalizedStrings.labelSubmit.equals(action)) {
				// Changed votes open the editor for a comment, carrying the invitation id, password and
				// the updated votes. Unchanged votes submit and return to the list.
				if (((UpdateInviteForm) currentForm).hasVotesChanged()) {
					((EventEditor) this.choiceScreen.getForm()).setTitle(LocalizedStrings.hintVoteComment);
					((EventEditor) this.choiceScreen.getForm()).setBody(new String());
					String inviteId = ((UpdateInviteForm) currentForm).getAnswer();
					// The form keeps the invitation password as its note.
					String password = ((UpdateInviteForm) currentForm).getNote();
					String votes = ((UpdateInviteForm) currentForm).getUpdatedVotes();
					((EventEditor) choiceScreen.getForm()).setInviteId(inviteId);
					((EventEditor) choiceScreen.getForm()).setPassword(password);
					((EventEditor) choiceScreen.getForm()).setVotes(votes);
					((EventEditor) choiceScreen.getForm()).setEnabled(true);
					// submitForm runs before the editor is shown, just as it runs in the
					// unchanged-votes branch.
					this.updateInviteScreen.submitForm();
					this.choiceScreen.reset();
					this.choiceScreen.showCaseModes();
				} else {
					this.updateInviteScreen.submitForm();
					this.listScreen.showLeftPanel();
				}
			} else if (LocalizedStrings.labelMyChoice.equals(action)) {
				// stays on this screen
			} else if (LocalizedStrings.labelLock.equals(action)) {
				// Lock behaves the same as Delete: it submits and returns to the list's left
				// panel.
				this.updateInviteScreen.submitForm();
				this.listScreen.showLeftPanel();
			} else if (LocalizedStrings.labelAddFriend.equals(action)) {
				((InviteModel) this.formScreen.getForm()).setInviteId(((UpdateInviteForm) currentForm)
						.getAnswer());
				((InviteModel) this.formScreen.getForm()).setInvitePassword(((UpdateInviteForm) currentForm).getNote());
				((InviteModel) this.formScreen.getForm()).setMode(InviteModel.STATE_CHANGE);
				((InviteModel) this.formScreen.getForm()).setStatus(InviteModel.STATE_DONE);
				// Add friend reuses the invite model in change mode with done status. The form
				// screen then records this screen as previous, so its Back reopens this menu.
				this.updateInviteScreen.submitForm();
				this.formScreen.reload();
				this.formScreen.scheduleNextRow();
			} else if (LocalizedStrings.labelDelete.equals(action)) {
				this.updateInviteScreen.submitForm();
				this.listScreen.showLeftPanel();
			} else if (LocalizedStrings.labelCancel.equals(action)) {
				this.updateInviteScreen.submitForm();
				this.listScreen.showCenterPanel();
			} else if (LocalizedStrings.labelSubevent.equals(action)) {
				// Only index 0 opens the description editor; any other index does nothing, not
				// even submitForm.
				int index = ((UpdateInviteEventForwarder) activeItem).getIndex();
				if (index == 0) {
					((EventEditor) this.choiceScreen.getForm()).setTitle(LocalizedStrings.hintGameDescription);
					((EventEditor) this.choiceScreen.getForm()).setBody(((UpdateInviteForm) currentForm)
							.getSelectedValue());
					this.updateInviteScreen.submitForm();
					this.choiceScreen.reset();
					this.choiceScreen.showCaseModes();
				}
			} else if (LocalizedStrings.labelOption.equals(action)) {
				// An Option on a row fills the attendee list with the invitation id as title, the
				// form's votes as note and the row's option value as user.
				int index = ((UpdateInviteEventForwarder) activeItem).getIndex();
				if (index != -1) {
					String answer = ((UpdateInviteForm) currentForm).getAnswer();
					String note = ((UpdateInviteForm) currentForm).getVotes();
					String updatedVotes = ((UpdateInviteForm) currentForm).getOptionValue(index);
					((AttendeeList) this.attendeesScreen.getForm()).setTitle(answer);
					((AttendeeList) this.attendeesScreen.getForm()).setNote(note);
					((AttendeeList) this.attendeesScreen.getForm()).setUser(updatedVotes);
					this.updateInviteScreen.submitForm();
					this.attendeesScreen.showAttendees();
				}
			}
		} else if (appScreen == this.answerInviteScreen) {
			// Mirrors the update-invite branch, with cancelUpdate in place of submitForm and no
			// lock, delete or add-friend actions.
			String action = ((AnswerInviteEventForwarder) activeItem).getAction();
			if (LocalizedStrings.labelSubmit.equals(action)) {
				if (((AnswerInviteForm) currentForm).hasVotesChanged()) {
					((EventEditor) this.choiceScreen.getForm()).setTitle(LocalizedStrings.hintVoteComment);
					((EventEditor) this.choiceScreen.getForm()).setBody(new String());
					String inviteId = ((AnswerInviteForm) currentForm).getAnswer();
					// Here the form keeps the invitation password as its title.
					String password = ((AnswerInviteForm) currentForm).getTitle();
					String votes = ((AnswerInviteForm) currentForm).getUpdatedVotes();
					((EventEditor) choiceScreen.getForm()).setInviteId(inviteId);
					((EventEditor) choiceScreen.getForm()).setPassword(password);
					((EventEditor) choiceScreen.getForm()).setVotes(votes);
					((EventEditor) choiceScreen.getForm()).setEnabled(true);
					this.answerInviteScreen.cancelUpdate();
					this.choiceScreen.reset();
					this.choiceScreen.showCaseModes();
				} else {
					this.answerInviteScreen.cancelUpdate();
					this.listScreen.showLeftPanel();
				}
			} else if (LocalizedStrings.labelMyChoice.equals(action)) {
				// stays on this screen
			} else if (LocalizedStrings.labelCancel.equals(action)) {
				this.answerInviteScreen.cancelUpdate();
				this.listScreen.showCenterPanel();
			} else if (LocalizedStrings.labelOption.equals(action)) {
				int index = ((AnswerInviteEventForwarder) activeItem).getIndex();
				if (index != -1) {
					String answer = ((AnswerInviteForm) currentForm).getAnswer();
					// Unlike the update-invite branch, the attendee note here comes from getNote.
					String note = ((AnswerInviteForm) currentForm).getNote();
					String updatedVotes = ((AnswerInviteForm) currentForm).getOptionValue(index);
					((AttendeeList) this.attendeesScreen.getForm()).setTitle(answer);
					((AttendeeList) this.attendeesScreen.getForm()).setNote(note);
					((AttendeeList) this.attendeesScreen.getForm()).setUser(updatedVotes);
					this.answerInviteScreen.cancelUpdate();
					this.attendeesScreen.showAttendees();
				}
			}
		} else if (appScreen == this.attendeesScreen) {
			// Only Back routes, and it goes back to the invite screen that opened the attendee
			// list; from any other screen nothing changes.
			AppScreen previous = this.attendeesScreen.getPrevious();
			String action = ((AttendeeEventForwarder) activeItem).getAction();
			if (LocalizedStrings.labelBack.equals(action)) {
				if (previous == this.updateInviteScreen) {
					this.attendeesScreen.endLoad();
					this.updateInviteScreen.openMenu();
				} else if (previous == this.answerInviteScreen) {
					this.attendeesScreen.endLoad();
					this.answerInviteScreen.resumeUpdate();
				}
			}
		}

	}
}
