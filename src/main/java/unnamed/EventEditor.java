package unnamed;

import com.valrenix.main.LocalizedStrings;

import java.util.Hashtable;

/**
 * Form of the text editor: the title and body shown, and for a vote comment the invitation id,
 * password and votes sent with it when the form is enabled.
 */
public final class EventEditor extends LocalizedStrings {
	public static String defaultTitle = "Text";

	private String title = null;
	private String body = "";
	private String inviteId = null;
	private String password = null;
	private String votes = null;
	private boolean enabled = false;

	public EventEditor(Hashtable table) {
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
	public final String getInviteId() {
		return inviteId;
	}

	public final void setInviteId(String inviteId) {
		this.inviteId = inviteId;
	}

	/**
	 * The invitation password.
	 */
	public final String getPassword() {
		return password;
	}

	public final void setPassword(String password) {
		this.password = password;
	}

	/**
	 * The votes.
	 */
	public final String getVotes() {
		return votes;
	}

	public final void setVotes(String votes) {
		this.votes = votes;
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
