package unnamed;

import com.valrenix.main.LocalizedStrings;

import java.util.Hashtable;

/**
 * Form of the text editor: the title and body shown, and for a vote comment the invitation id,
 * password and votes sent with it when the form is enabled.
 */
public final class DefaultLocalizedStrings extends LocalizedStrings {
	public static String defaultTitle = "Text";

	private String title = null;
	private String body = "";
	private String date = null;
	private String user = null;
	private String note = null;
	private boolean enabled = false;

	public DefaultLocalizedStrings(Hashtable table) {
		super(table);
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getBody() {
		return body;
	}

	public final void setBody(String body) {
		this.body = body;
	}

	/**
	 * The invitation id.
	 */
	public final String getDate() {
		return date;
	}

	public final void setDate(String date) {
		this.date = date;
	}

	/**
	 * The invitation password.
	 */
	public final String getUser() {
		return user;
	}

	public final void setUser(String user) {
		this.user = user;
	}

	/**
	 * The votes.
	 */
	public final String getNote() {
		return note;
	}

	public final void setNote(String note) {
		this.note = note;
	}

	/**
	 * True while the body is a vote comment still to be sent.
	 */
	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	protected final void applyOverrides(Hashtable table) {
		String value = (String) table.get("EDIT_LABEL_TITLE");
		defaultTitle = value == null ? defaultTitle : value;
	}
}
