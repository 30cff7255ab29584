package unnamed;

import com.valrenix.main.LocalizedStrings;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Form of the invite screen: what the screen is opened for (mode and status), the invitation id
 * and password put into the text message, and the phone-number rows, which are the same Triplet
 * objects the list shows.
 */
public final class InviteModel extends LocalizedStrings {
	/**
	 * Modes: opened from the menu's Join us, for a new invitation, for an existing one. Status:
	 * being edited, or created and ready to send.
	 */
	public static final int STATE_JOIN = 0;
	public static final int STATE_NEW = 1;
	public static final int STATE_CHANGE = 2;
	public static final int STATE_EDIT = 3;
	public static final int STATE_DONE = 4;

	public static String TITLE = "Invite Friends";
	public static String PART_A = "Invitation ID: ";
	public static String PART_B = "Invitation password: ";
	public static String SEPARATOR = "\n";
	public static String CONTENT_TEXT = "Invite your friends to the World Cup bets: enter their phone numbers and press Send.";
	public static String STATUS_TEXT = "Your invitation is ready: enter the phone numbers of your friends and press Send.";

	/**
	 * Text message of an invitation: parts[0] + user name + parts[1] + id [+ " / " + password]
	 * + parts[2] + link. Without an invitation: guestParts[0] + link + guestParts[1].
	 */
	public static String[] loggedInParts = { "", " invites you to a World Cup bet. Invitation ID: ", ". Get the application at " };
	public static String[] guestParts = { "Join me for World Cup bets! Get the application at ", "" };

	private int mode = STATE_JOIN;
	private int status = STATE_EDIT;
	private String name = null;
	private String inviteId = null;
	private String invitePassword = null;
	private Vector items = new Vector();

	public InviteModel(Hashtable table) {
		super(table);
	}

	public final int getMode() {
		return mode;
	}

	public final void setMode(int mode) {
		this.mode = mode;
	}

	public final int getStatus() {
		return status;
	}

	public final void setStatus(int status) {
		this.status = status;
	}

	/**
	 * The match name, "Team 1 vs Team 2".
	 */
	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	/**
	 * The invitation id.
	 */
	public final void setInviteId(String inviteId) {
		this.inviteId = inviteId;
	}

	/**
	 * The invitation password.
	 */
	public final void setInvitePassword(String invitePassword) {
		this.invitePassword = invitePassword;
	}

	public final String getInviteId() {
		return inviteId;
	}

	public final String getInvitePassword() {
		return invitePassword;
	}

	public final void addItem(Triplet item) {
		items.addElement(item);
	}

	public final void setEntry(String number, int index) {
		((Triplet) items.elementAt(index)).setName(number);
	}

	/**
	 * The phone number of the row, or an empty string while the row shows its hint.
	 */
	public final String getItem(int index) {
		String number = ((Triplet) items.elementAt(index)).getName();
		return LocalizedStrings.hintPhoneNumber.equals(number) ? "" : number;
	}

	/**
	 * True when the row at index holds a number, so a new empty row may follow it.
	 */
	public final boolean canLoadMore(int index) {
		return index >= 0 && index < items.size() && getItem(index).length() > 0;
	}

	/**
	 * The numbers of all rows, the last (empty) row included.
	 */
	public final String[] getLinks() {
		String[] links = new String[items.size()];
		for (int i = 0; i < links.length; i++) {
			links[i] = getItem(i);
		}
		return links;
	}

	protected final void applyOverrides(Hashtable table) {
		String value = (String) table.get("INVITE_LABEL_TITLE");
		TITLE = value == null ? TITLE : value;
		value = (String) table.get("INVITE_LABEL_ID");
		PART_A = value == null ? PART_A : value;
		value = (String) table.get("INVITE_LABEL_PWD");
		PART_B = value == null ? PART_B : value;
		value = (String) table.get("INVITE_LABEL_CONTENT");
		CONTENT_TEXT = value == null ? CONTENT_TEXT : value;
		value = (String) table.get("INVITE_LABEL_STATUS");
		STATUS_TEXT = value == null ? STATUS_TEXT : value;
	}
}
