/*
 * Holds the state of the invite being created. The match info supplies the home team, date-time
 * and away team, one entry carries the description, up to three entries carry the options, and
 * there are a free title, message text and value. Each text getter falls back to a placeholder, so
 * the screen never shows an empty field. applyOverrides replaces the static create title from a
 * configuration table.
 */
package unnamed;

import com.valrenix.main.LocalizedStrings;

import java.util.Hashtable;

public final class InviteForm extends LocalizedStrings {

    /**
     * Null until assigned; the three match getters then return their placeholders.
     */
    MatchInfo inviteEntry;
    ListEntry primaryEntry;
    /**
     * Has three slots, matching maxEntries; unfilled slots stay null.
     */
    ListEntry[] entries;
    private String title;
    private String message;
    private Object value;
    public static int maxEntries;
    public static String createLabelTitle;
    /**
     * Placeholders returned while a value is unset: the team labels, the date and time label, the
     * description hint and the option label.
     */
    static final String DEFAULT_DATE = LocalizedStrings.labelTeam1;
    static final String DEFAULT_START_TIME = LocalizedStrings.labelDate + " / " + LocalizedStrings.labelTime;
    static final String DEFAULT_END_TIME = LocalizedStrings.labelTeam2;
    static final String DEFAULT_TITLE = LocalizedStrings.hintGameDescription;
    static final String DEFAULT_ENTRY = LocalizedStrings.labelOptionList;

    public InviteForm() {
        this.inviteEntry = null;
        this.primaryEntry = null;
        this.entries = new ListEntry[3];
    }

    public InviteForm(Hashtable config) {
        super(config);
        this.inviteEntry = null;
        this.primaryEntry = null;
        this.entries = new ListEntry[3];
    }

    public final Object getValue() {
        return this.value;
    }

    public final void setValue(Object value) {
        this.value = value;
    }

    public final String getPrimary() {
        // Returns the home team only when it is non-empty and is not the placeholder object
        // itself; the != test compares identity. The two getters below follow the same rule for
        // date-time and away team.
        return this.inviteEntry != null && isNonEmpty(this.inviteEntry.getHomeTeam()) && this.inviteEntry.getHomeTeam() != DEFAULT_DATE ? this.inviteEntry.getHomeTeam() : DEFAULT_DATE;
    }

    public final String getSecondary() {
        return this.inviteEntry != null && isNonEmpty(this.inviteEntry.getDateTime()) && this.inviteEntry.getDateTime() != DEFAULT_START_TIME ? this.inviteEntry.getDateTime() : DEFAULT_START_TIME;
    }

    public final String getTertiary() {
        return this.inviteEntry != null && isNonEmpty(this.inviteEntry.getAwayTeam()) && this.inviteEntry.getAwayTeam() != DEFAULT_END_TIME ? this.inviteEntry.getAwayTeam() : DEFAULT_END_TIME;
    }

    public final String getTitle() {
        // Shows the placeholder hint unless the primary entry holds a real label.
        return this.hasSelection() ? this.primaryEntry.getLabel() : DEFAULT_TITLE;
    }

    public final void setTitle(String text) {
        if (text != null && text.length() > 0) {
            // The primary entry must already be set before this is called. An empty or null text
            // stores the placeholder, which hasSelection then treats as unset.
            this.primaryEntry.setLabel(text);
        } else {
            this.primaryEntry.setLabel(DEFAULT_TITLE);
        }

    }

    public final String getEntry(int index) {
        // Returns null for an index outside 0 to 2, and the option placeholder for an empty slot.
        // For example, getEntry(3) gives null, and getEntry(1) with slot 1 unset gives the option
        // label.
        return index >= 0 && index < this.entries.length ? (this.entries[index] != null && isNonEmpty(this.entries[index].getLabel()) && this.entries[index].getLabel() != DEFAULT_ENTRY ? this.entries[index].getLabel() : DEFAULT_ENTRY) : null;
    }

    public final boolean hasSelection() {
        // True only when the primary entry exists and its label is non-empty and is not the
        // description placeholder.
        return this.primaryEntry != null && isNonEmpty(this.primaryEntry.getLabel()) && this.primaryEntry.getLabel() != DEFAULT_TITLE;
    }

    private static boolean isNonEmpty(String str) {
        return str != null && str != null && str.length() > 0;
    }

    public final String getUserName() {
        // Returns the text stored by setTitleText.
        return this.title;
    }

    public final void setTitleText(String title) {
        this.title = title;
    }

    public final String getMessageText() {
        return this.message;
    }

    public final void setMessageText(String message) {
        this.message = message;
    }

    @Override
    protected final void applyOverrides(Hashtable config) {
        String label = (String) config.get("CREATE_LABEL_TITLE");
        // A missing key keeps the current value, so the default from the static block survives.
        createLabelTitle = label == null ? createLabelTitle : label;
    }

    static {
        maxEntries = 3;
        createLabelTitle = "New Invite";
    }
}
