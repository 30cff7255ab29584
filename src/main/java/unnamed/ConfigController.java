package unnamed;

import com.valrenix.main.BackgroundWorker;
import com.valrenix.main.LocalizedStrings;

/**
 * Controller of the config screen. Apply copies the widgets into the screen's ConfigSettings and,
 * when the name changed, renames the user on the server first; the midlet then stores the
 * settings.
 */
public final class ConfigController extends BackgroundWorker {

	private final ConfigScreen screen;

	public ConfigController(ConfigScreen screen) {
		super(screen);
		this.screen = screen;
	}

	static ConfigScreen getConfigScreen(ConfigController controller) {
		return controller.screen;
	}

	public final void save() {
		interruptWorker();
	}

	/**
	 * A null or "BAS-ERR" reply gives false, the error text after the first colon going to the
	 * message box. Otherwise the new name is taken into the settings. The flag is not used here.
	 */
	public final boolean handleRenameResponse(String userName, boolean flag, String response) {
		if (response == null) {
			return false;
		}
		if (response.startsWith("BAS-ERR")) {
			this.screen.showMessage(LocalizedStrings.labelError,
					response.substring(response.indexOf(":") + 1));
			return false;
		}
		((ConfigSettings) ConfigScreen.getForm(this.screen)).setUserName(userName);
		return true;
	}

	public final void onPrimaryChoice(Button button) {
		if (button == ConfigScreen.getOkButton(this.screen)) {
			button.setImage(ConfigScreen.getOksImage(this.screen));
		} else if (button == ConfigScreen.getCancelButton(this.screen)) {
			button.setImage(ConfigScreen.getCancelsImage(this.screen));
		}
	}

	public final void onSecondaryChoice(Button button) {
		if (button == ConfigScreen.getOkButton(this.screen)) {
			button.setImage(ConfigScreen.getOkImage(this.screen));
		} else if (button == ConfigScreen.getCancelButton(this.screen)) {
			button.setImage(ConfigScreen.getCancelImage(this.screen));
		}
	}

	/**
	 * Apply (button or left soft command) takes the language and the remember-login box into the
	 * settings; a changed name is sent to the server, otherwise the midlet is told at once.
	 * Cancel (button or right soft command) goes back through the midlet without storing. In the
	 * box, OK dismisses it and goes to the midlet, which stores and ends the app; Cancel only
	 * dismisses it. The input box sets whether text fields edit only in the full-screen editor.
	 */
	public final synchronized void onEvent(Object source) {
		if (source == ConfigScreen.getOkButton(this.screen)
				|| source == ConfigScreen.getLeftCommand(this.screen)) {
			ConfigSettings settings = (ConfigSettings) ConfigScreen.getForm(this.screen);
			if (ConfigScreen.getLanguageButton0(this.screen).isSelected()) {
				settings.setLanguageCode(ConfigSettings.languageCodes[0]);
			} else if (ConfigScreen.getLanguageButton1(this.screen).isSelected()) {
				settings.setLanguageCode(ConfigSettings.languageCodes[1]);
			} else if (ConfigScreen.getLanguageButton2(this.screen).isSelected()) {
				settings.setLanguageCode(ConfigSettings.languageCodes[2]);
			}
			settings.setRememberLoginText(ConfigScreen.getPasswordCheckBox(this.screen).isSelected() ? "1" : "0");
			// A field showing nothing but its hint (the stored name) leaves the name unchanged.
			String name = ConfigScreen.getNameField(this.screen).getVisibleText();
			if (name.length() > 0 && !name.equals(settings.getUserName())) {
				interruptWorker();
				this.worker = new UserRenameThread(this, name, false);
				this.worker.start();
			} else {
				ConfigScreen.getMidlet(this.screen).switchApp(this.screen);
			}
		} else if (source == ConfigScreen.getCancelButton(this.screen)
				|| source == ConfigScreen.getRightCommand(this.screen)) {
			ConfigScreen.getMidlet(this.screen).switchApp(this.screen);
		} else if (source == ConfigScreen.getBoxOkButton(this.screen)) {
			ConfigScreen.getBoxPanel(this.screen).dismiss();
			ConfigScreen.getMidlet(this.screen).switchApp(this.screen);
		} else if (source == ConfigScreen.getBoxCancelButton(this.screen)) {
			ConfigScreen.getBoxPanel(this.screen).dismiss();
		} else if (source == ConfigScreen.getInputCheckBox(this.screen)) {
			FilteredTextField.setBlocked(ConfigScreen.getInputCheckBox(this.screen).isSelected());
		}
	}
}
