package unnamed;

import com.valrenix.main.LocalizedStrings;

import java.util.Hashtable;

/**
 * Settings of the config screen.
 */
public class ConfigSettings extends LocalizedStrings {

	/**
	 * Language used when no language record is stored. It names one of the "L10N" tables of the
	 * theme.
	 */
	public static final String defaultLanguageCode = "en";

	/**
	 * The three languages offered by the config screen, in the order of its radio buttons, and
	 * the name shown for each.
	 */
	public static final String[] languageCodes = new String[] {"en", "de", "fr"};

	public static final String[] languageNames = new String[] {"English", "Deutsch", "Fran\u00e7ais"};

	public static String configTitle = "Configuration";
	public static String userLabel = "User name";
	public static String languageLabel = "Language";
	public static String passwordLabel = "Remember login";
	public static String nameLabel = "Your name";
	public static String inputLabel = "Full-screen input";

	private String userName;

	/**
	 * The language code (record slot 0).
	 */
	private String languageCode;

	private String rememberLoginText;

	public ConfigSettings(Hashtable res) {
		super(res);
	}

	public final String getUserName() {
		return this.userName;
	}

	public final void setUserName(String userName) {
		this.userName = userName;
	}

	public final String getLanguageCode() {
		return this.languageCode;
	}

	public final void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	/**
	 * "1" when login is remembered, "0" when not (record slot 4).
	 */
	public final String getRememberLoginText() {
		return this.rememberLoginText;
	}

	public final void setRememberLoginText(String rememberLoginText) {
		this.rememberLoginText = rememberLoginText;
	}

	public final boolean isRememberLogin() {
		return "1".equals(this.rememberLoginText);
	}

	/**
	 * A missing key keeps the current value.
	 */
	protected final void applyOverrides(Hashtable res) {
		String val;
		configTitle = (val = (String) res.get("CONFIG_LABEL_TITLE")) == null ? configTitle : val;
		userLabel = (val = (String) res.get("CONFIG_LABEL_USER")) == null ? userLabel : val;
		languageLabel = (val = (String) res.get("CONFIG_LABEL_LANGUAGE")) == null ? languageLabel : val;
		passwordLabel = (val = (String) res.get("CONFIG_LABEL_PASSWORD")) == null ? passwordLabel : val;
		nameLabel = (val = (String) res.get("CONFIG_LABEL_NAME")) == null ? nameLabel : val;
		inputLabel = (val = (String) res.get("CONFIG_LABEL_INPUT")) == null ? inputLabel : val;
	}
}
