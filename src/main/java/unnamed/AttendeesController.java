package unnamed;

import com.valrenix.main.BackgroundWorker;
import com.valrenix.main.LocalizedStrings;

/**
 * Controller of the attendees screen. It loads the members who voted an option and keeps at most
 * one worker running, held in the inherited worker field.
 */
public final class AttendeesController extends BackgroundWorker {
	private final AttendeeScreen screen;

	public AttendeesController(AttendeeScreen screen) {
		super(screen);
		this.screen = screen;
	}

	static AttendeeScreen getScreen(AttendeesController controller) {
		return controller.screen;
	}

	final synchronized void load(String inviteId, String votes) {
		interruptWorker();
		worker = new AttendeesLoader(this, inviteId, votes);
		worker.start();
	}

	/**
	 * A "BAS-ERR" reply shows the text after its first colon. Otherwise the attendees are replaced
	 * by the "ATT|"-separated records of the reply; the part before the first record is the header.
	 */
	final void handleResponse(String response) {
		if (response == null) return;
		else if (response.startsWith("BAS-ERR")) {
			// showAlert hands its second argument to the box text and its first to the box title.
			screen.showAlert(LocalizedStrings.labelError, response.substring(response.indexOf(":") + 1));
			return;
		}
		AttendeeList attendees = (AttendeeList) AttendeeScreen.getForm(screen);
		attendees.clear();
		String[] records = ColorParser.split(response, new char[] {'A', 'T', 'T', '|'});
		for (int i = 1; records != null && i < records.length; i++) {
			attendees.addItem(new AttendeeItem(ColorParser.split(records[i], '|')));
		}
		screen.reset();
	}

	public final void buttonShown(Button source) {
		if (source == screen.getCommandButton()) {
			source.setImage(screen.getBacksImage());
		}
	}

	public final void buttonHidden(Button source) {
		if (source == screen.getCommandButton()) {
			source.setImage(screen.getBackImage());
		}
	}

	/**
	 * Back leaves the screen. The box's OK also stops the worker; its Cancel only closes the box.
	 */
	final void onEvent(Object source) {
		if (source == null) return;
		else if (source == screen.getCommandButton() || source == AttendeeScreen.getBackCommand(screen)) {
			interruptWorker();
			AttendeeScreen.getMidlet(screen).switchApp(screen);
		} else if (source == screen.getBoxButtonWest()) {
			screen.getBoxContainer().dismiss();
			interruptWorker();
		} else if (source == screen.getBoxButtonEast()) {
			screen.getBoxContainer().dismiss();
		}
	}
}
