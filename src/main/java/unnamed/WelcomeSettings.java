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
	private static final String REMEMBER_LOGIN = "1";

	/**
	 * Version stored at registration (record slot 6).
	 */
	private static final String VERSION = "1.4.0";

	private String name;
	private String userId;
	private String password;
	private String serverUrl;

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
	public final String getUserId() {
		return this.userId;
	}

	public final void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * The user password the server gave.
	 */
	public final String getPassword() {
		return this.password;
	}

	public final void setPassword(String password) {
		this.password = password;
	}

	public final String getRememberLogin() {
		return REMEMBER_LOGIN;
	}

	/**
	 * The server URL in use after the server path lookup.
	 */
	public final String getServerUrl() {
		return this.serverUrl;
	}

	public final void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public final String getVersion() {
		return VERSION;
	}

	/**
	 * True once name, user id and password are all non-empty.
	 */
	public final boolean isComplete() {
		return this.name != null && this.name.length() > 0 && this.userId != null && this.userId.length() > 0
				&& this.password != null && this.password.length() > 0;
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
