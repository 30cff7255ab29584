package unnamed;

import com.valrenix.main.LocalizedStrings;

import java.util.Hashtable;

/**
 * Welcome (registration) screen model. The labels are static and replaceable from the locale
 * table; the instance holds what registration gathers for record slots 1 to 6.
 */
public final class WelcomeSettings extends LocalizedStrings {

	public static String titleLabel = "Welcome";
	public static String welcomeLabel = "Welcome";
	/**
	 * Starting text of the name field. The field puts it back whenever it is left empty, and OK
	 * refuses only an empty name, so it stays empty by default.
	 */
	public static String nameLabel = "";
	public static String aboutText = "Type a user name below and press OK to register.";

	/**
	 * Help text shown once the user is registered.
	 */
	public static final String DEFAULT_STATUS = "You are registered. Your settings are under Configuration.";

	/**
	 * Remember-login value a new user starts with (record slot 4).
	 */
	private static final String START_VALUE = "1";

	/**
	 * Version stored at registration (record slot 6).
	 */
	private static final String MAX_VALUE = "1.4.0";

	private String name;
	private String title;
	private String message;
	private String stepValue;

	public WelcomeSettings(Hashtable res) {
		super(res);
	}

	public final String getName() {
		return this.name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	/**
	 * The user id the server gave.
	 */
	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The user password the server gave.
	 */
	public final String getMessage() {
		return this.message;
	}

	public final void setMessage(String message) {
		this.message = message;
	}

	public final String getStartValue() {
		return START_VALUE;
	}

	/**
	 * The server URL in use after the server path lookup.
	 */
	public final String getStepValue() {
		return this.stepValue;
	}

	public final void setStepValue(String stepValue) {
		this.stepValue = stepValue;
	}

	public final String getMaxValue() {
		return MAX_VALUE;
	}

	/**
	 * True once name, user id and password are all non-empty.
	 */
	public final boolean isComplete() {
		return this.name != null && this.name.length() > 0 && this.title != null && this.title.length() > 0
				&& this.message != null && this.message.length() > 0;
	}

	/**
	 * A missing key keeps the current value.
	 */
	protected final void applyOverrides(Hashtable res) {
		String val;
		titleLabel = (val = (String) res.get("WELCOME_LABEL_TITLE")) == null ? titleLabel : val;
		welcomeLabel = (val = (String) res.get("WELCOME_LABEL_WELCOME")) == null ? welcomeLabel : val;
		nameLabel = (val = (String) res.get("WELCOME_LABEL_NAME")) == null ? nameLabel : val;
		aboutText = (val = (String) res.get("WELCOME_LABEL_ABOUT")) == null ? aboutText : val;
	}
}
