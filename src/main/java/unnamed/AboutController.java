package unnamed;

import com.valrenix.main.BackgroundWorker;

/**
 * Controller of the about screen. It has no background work: it swaps the OK button image on
 * focus and leaves the screen on OK.
 */
public final class AboutController extends BackgroundWorker {

	private final AboutScreen screen;

	public AboutController(AboutScreen screen) {
		super(screen);
		this.screen = screen;
	}

	public final void onPrimaryChoice(Button button) {
		if (button == AboutScreen.getCommandButton(this.screen)) {
			button.setImage(AboutScreen.getOksImage(this.screen));
		}
	}

	public final void onSecondaryChoice(Button button) {
		if (button == AboutScreen.getCommandButton(this.screen)) {
			button.setImage(AboutScreen.getOkImage(this.screen));
		}
	}

	/**
	 * The OK button or the left soft command returns through the midlet.
	 */
	public final void onEvent(Object source) {
		if (source == AboutScreen.getCommandButton(this.screen)
				|| source == AboutScreen.getLeftCommand(this.screen)) {
			AboutScreen.getMidlet(this.screen).switchApp(this.screen);
		}
	}
}
