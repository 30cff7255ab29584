package unnamed;

import com.valrenix.main.BackgroundWorker;
import com.valrenix.main.LocalizedStrings;

/**
 * Main menu controller. It fetches the advertisement and then the server path in the background,
 * swaps the menu button images on focus and hands menu choices to the midlet.
 */
public final class ViewController extends BackgroundWorker {

	private final MainScreen screen;

	/**
	 * Set when an advertisement fetch starts. Only an interrupted fetch clears it, so a finished
	 * fetch is not repeated when the menu is shown again.
	 */
	private boolean fetching;

	public ViewController(MainScreen screen) {
		super(screen);
		this.screen = screen;
	}

	static MainScreen getScreen(ViewController controller) {
		return controller.screen;
	}

	static void setFetching(ViewController controller, boolean fetching) {
		controller.fetching = fetching;
	}

	/**
	 * Starts fetching the advertisement for the given size index unless a fetch has already
	 * started.
	 */
	public final synchronized void fetchAdvertisement(int sizeIndex) {
		if (!this.fetching) {
			this.fetching = true;
			interruptWorker();
			this.worker = new AdvertisementFetcher(this, sizeIndex);
			this.worker.start();
		}
	}

	public final void close() {
		interruptWorker();
	}

	/**
	 * The reply is a text line "OK|primary|secondary" followed by the image bytes. An error reply
	 * "BAS-ERR:text" shows the text in the message box.
	 */
	public final boolean handleResponse(byte[] response) {
		if (response == null) {
			return false;
		}
		int end = 0;
		while (end < response.length && response[end] != '\n') {
			end++;
		}
		String header;
		try {
			header = new String(response, 0, end, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			header = new String(response, 0, end);
		}
		if (header.startsWith("BAS-ERR")) {
			this.screen.showMessage(LocalizedStrings.labelError,
					header.substring(header.indexOf(":") + 1));
			return false;
		}
		String[] fields = ColorParser.split(header, '|');
		if (fields == null || fields.length < 3) {
			return false;
		}
		MainForm form = (MainForm) MainScreen.getForm(this.screen);
		form.setPrimary(fields[1]);
		form.setSecondary(fields[2]);
		if (end + 1 < response.length) {
			form.setValue(Image.createImage(response, end + 1, response.length - end - 1));
		}
		return true;
	}

	/**
	 * Shows the advertisement, then looks up the server path.
	 */
	public final synchronized void onComplete() {
		this.screen.reset();
		this.worker = new ServerPathFetcher(this);
		this.worker.start();
	}

	/**
	 * The reply is "OK|url". The url is kept as the form's mode, which the midlet stores as the
	 * server record. An error reply shows its text in the message box.
	 */
	public final void setServerPath(String response) {
		if (response == null) {
			return;
		}
		if (response.startsWith("BAS-ERR")) {
			this.screen.showMessage(LocalizedStrings.labelError,
					response.substring(response.indexOf(":") + 1));
			return;
		}
		String[] fields = ColorParser.split(response, '|');
		if (fields != null && fields.length > 1) {
			((MainForm) MainScreen.getForm(this.screen)).setMode(fields[1]);
		}
	}

	/**
	 * Gives the focused button its selected image.
	 */
	public final void onPrimaryChoice(Button button) {
		if (button == MainScreen.getMenuButton1(this.screen)) {
			button.setIcon(MainScreen.getEventsImage(this.screen));
		} else if (button == MainScreen.getMenuButton2(this.screen)) {
			button.setIcon(MainScreen.getJoinussImage(this.screen));
		} else if (button == MainScreen.getMenuButton3(this.screen)) {
			button.setIcon(MainScreen.getConfigsImage(this.screen));
		} else if (button == MainScreen.getMenuButton4(this.screen)) {
			button.setIcon(MainScreen.getAboutsImage(this.screen));
		} else if (button == MainScreen.getCommandButton(this.screen)) {
			button.setIcon(MainScreen.getClosesImage(this.screen));
		}
	}

	/**
	 * Puts the plain image back when the button loses focus.
	 */
	public final void onSecondaryChoice(Button button) {
		if (button == MainScreen.getMenuButton1(this.screen)) {
			button.setIcon(MainScreen.getEventImage(this.screen));
		} else if (button == MainScreen.getMenuButton2(this.screen)) {
			button.setIcon(MainScreen.getJoinusImage(this.screen));
		} else if (button == MainScreen.getMenuButton3(this.screen)) {
			button.setIcon(MainScreen.getConfigImage(this.screen));
		} else if (button == MainScreen.getMenuButton4(this.screen)) {
			button.setIcon(MainScreen.getAboutImage(this.screen));
		} else if (button == MainScreen.getCommandButton(this.screen)) {
			button.setIcon(MainScreen.getCloseImage(this.screen));
		}
	}

	/**
	 * A menu button goes to the midlet, which picks the next screen by the button text. Close or
	 * the right soft command ends the app. In the box, OK dismisses it and stops the worker, while
	 * Cancel only dismisses it.
	 */
	public final void onEvent(Object source) {
		if (source == MainScreen.getMenuButton1(this.screen) || source == MainScreen.getMenuButton2(this.screen)
				|| source == MainScreen.getMenuButton3(this.screen) || source == MainScreen.getMenuButton4(this.screen)) {
			MainScreen.getMidlet(this.screen).switchApp(this.screen);
		} else if (source == MainScreen.getCommandButton(this.screen)
				|| source == MainScreen.getRightCommand(this.screen)) {
			interruptWorker();
			MainScreen.getMidlet(this.screen).destroyApp(false);
		} else if (source == MainScreen.getBoxButtonWest(this.screen)) {
			MainScreen.getBoxTitle(this.screen).dismiss();
			interruptWorker();
		} else if (source == MainScreen.getBoxButtonEast(this.screen)) {
			MainScreen.getBoxTitle(this.screen).dismiss();
		}
	}
}
