package unnamed;

import com.valrenix.main.BackgroundWorker;
import com.valrenix.main.LocalizedStrings;

/**
 * Controller of the events list screen. It loads the list and the server path, sends joins from
 * the popup dialog and swaps the button images. The list or join worker is held in the inherited
 * worker field, the server path loader in its own field.
 */
public final class InviteController extends BackgroundWorker {
	private final EventScreen screen;
	private Thread pathLoader;

	public InviteController(EventScreen screen) {
		super(screen);
		this.screen = screen;
	}

	static EventScreen getScreen(InviteController controller) {
		return controller.screen;
	}

	/**
	 * Stops both workers, then starts loading the list and the server path again.
	 */
	public final synchronized void update() {
		interrupt();
		worker = new InviteListLoader(this);
		worker.start();
		pathLoader = new ServerPathLoader(this);
		pathLoader.start();
	}

	public final synchronized void interrupt() {
		interruptWorker();
		if (pathLoader != null && pathLoader.isAlive()) {
			pathLoader.interrupt();
		}
	}

	private synchronized void startJoin(String id, String password) {
		interruptWorker();
		worker = new InviteJoinTask(this, id, password);
		worker.start();
	}

	/**
	 * Null means failure. A "BAS-ERR" reply shows the text after its first colon.
	 */
	final boolean handleResponse(String response) {
		if (response == null) return false;
		else if (response.startsWith("BAS-ERR")) {
			screen.showMessage(LocalizedStrings.labelError, response.substring(response.indexOf(":") + 1));
			return false;
		}
		return true;
	}

	/**
	 * Replaces the stored events with the "INVITE|"-separated records of the reply. The part
	 * before the first record is the header.
	 */
	final boolean parseResponse(String response) {
		if (!handleResponse(response)) return false;
		EventsList events = (EventsList) EventScreen.getScreenParams(screen);
		events.clear();
		String[] records = ColorParser.split(response, new char[] {'I', 'N', 'V', 'I', 'T', 'E', '|'});
		for (int i = 1; records != null && i < records.length; i++) {
			events.addItem(new EventRecord(ColorParser.split(records[i], '|')));
		}
		return true;
	}

	final void refreshList() {
		screen.reset();
	}

	/**
	 * Puts the popup fields back to their hint texts.
	 */
	final void clearFields() {
		EventScreen.getPopupTextField(screen).setText(EventsList.idLabel);
		EventScreen.getPopupListField(screen).setText(EventsList.pwdLabel);
	}

	/**
	 * The second field of the reply is the server address; the one switchURL accepts is kept as
	 * the selection, which Midlet stores.
	 */
	final void setServerPath(String response) {
		String[] data = null;
		if (response != null && !response.startsWith("BAS-ERR")
				&& (data = ColorParser.split(response, '|')) != null && data.length > 1) {
			((EventsList) EventScreen.getScreenParams(screen)).setSelection(EventScreen.getMidlet(screen).switchURL(data[1]));
		}
	}

	public final void onPress(Button source) {
		if (source == EventScreen.getCommandButton(screen)) {
			source.setImage(EventScreen.getNewsImage(screen));
		} else if (source == EventScreen.getMiddleButton(screen)) {
			source.setImage(EventScreen.getJoinsImage(screen));
		} else if (source == EventScreen.getRightButton(screen)) {
			source.setImage(EventScreen.getBacksImage(screen));
		}
	}

	public final void onRelease(Button source) {
		if (source == EventScreen.getCommandButton(screen)) {
			source.setImage(EventScreen.getNewImage(screen));
		} else if (source == EventScreen.getMiddleButton(screen)) {
			source.setImage(EventScreen.getJoinImage(screen));
		} else if (source == EventScreen.getRightButton(screen)) {
			source.setImage(EventScreen.getBackImage(screen));
		}
	}

	/**
	 * New, Back and a list row leave the screen; Join opens the popup, whose OK sends the join.
	 */
	final void onEvent(Object source) {
		if (source == null) return;
		else if (source == EventScreen.getMiddleButton(screen)) {
			screen.updateLayout();
		} else if (source == EventScreen.getPopupPrevButton(screen)) {
			EventScreen.getPopupDialog(screen).dismiss();
			startJoin(EventScreen.getPopupTextField(screen).getVisibleText(), EventScreen.getPopupListField(screen).getVisibleText());
		} else if (source == EventScreen.getPopupNextButton(screen)) {
			EventScreen.getPopupDialog(screen).dismiss();
		} else if (source == EventScreen.getBoxLeftButton(screen)) {
			EventScreen.getBoxPanel(screen).dismiss();
			interrupt();
		} else if (source == EventScreen.getBoxRightButton(screen)) {
			EventScreen.getBoxPanel(screen).dismiss();
		} else if (source == EventScreen.getCommandButton(screen) || source == EventScreen.getScreenEvents(screen)
				|| source == EventScreen.getRightButton(screen) || source == EventScreen.getScreenBase(screen)
				|| source instanceof ListView) {
			interrupt();
			EventScreen.getMidlet(screen).switchApp(screen);
		}
	}
}
