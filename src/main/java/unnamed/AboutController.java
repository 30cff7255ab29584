package unnamed;

import com.valrenix.main.BackgroundWorker;

/**
 * Controller of the about screen. It has no background work: it swaps the OK button image on
 * focus and leaves the screen on OK.
 */
public final class AboutController extends BackgroundWorker {

	private final WelcomeScreen2 screen;

	public AboutController(WelcomeScreen2 screen) {
		super(screen);
		this.screen = screen;
	}

	public final void onPrimaryChoice(Button button) {
		if (button == WelcomeScreen2.getCommandButton(this.screen)) {
			button.setImage(WelcomeScreen2.getOksImage(this.screen));
		}
	}

	public final void onSecondaryChoice(Button button) {
		if (button == WelcomeScreen2.getCommandButton(this.screen)) {
			button.setImage(WelcomeScreen2.getOkImage(this.screen));
		}
	}

	/**
	 * The OK button or the left soft command returns through the midlet.
	 */
	public final void onEvent(Object source) {
		if (source == WelcomeScreen2.getCommandButton(this.screen)
				|| source == WelcomeScreen2.getKeyHandler(this.screen)) {
			WelcomeScreen2.getMidlet(this.screen).switchApp(this.screen);
		}
	}
}
