/*
 * Holds the state of one invite-answer form: a list of option choices, three option entries, the
 * selected entry, and text fields for title, note, answer and vote counts. When nothing real is
 * stored, the selection and option getters fall back to shared placeholder strings from
 * LocalizedStrings, and the has-checks treat those exact placeholder objects as empty.
 * hasVotesChanged can only report true after setOriginalVotes, setUpdatedVotes and setDirty(true)
 * have been called.
 */
package unnamed;

import java.util.Hashtable;

import com.valrenix.main.LocalizedStrings;

public final class AnswerInviteForm extends LocalizedStrings {
    AnswerOptionList optionList = null;
    ListEntry2 selectedOption = null;
    // Holds 3 choices
    ListEntry2 options[] = new ListEntry2[3];

    public AnswerInviteForm() {
    }

    public AnswerInviteForm(Hashtable table) {
        super(table);
    }

    /**
     * Replaces the option array with three empty slots and drops both the list and the selection,
     * so the has-checks report nothing until new entries are assigned.
     */
    public final void reset() {
        // Reset list of options and selected choice
        options = new ListEntry2[3];
        optionList = null;
        selectedOption = null;
    }

    public final void setOptionList(String values[]) {
        // Initialize list of all available option choices
        if (values != null && values.length > 0) {
            optionList.setValues(values);
        }
    }

    /**
     * Hands the same values array to every one of the three option slots; a null or empty array
     * leaves them untouched.
     */
    public final void setAllOptionValues(String values[]) {
        // Initialize list of all available option values
        if (values != null && values.length > 0) {
            for (int count = 0; count < options.length; count++) {
            	options[count].applyRecord(values);
            }
        }
    }

    public final String getAnswer() {
        return answer;
    }

    public final void setAnswer(String option) {
        answer = option;
    }

    /**
     * Returns the placeholder when hasSelection is false, such as when selectedOption is null or
     * its label is the placeholder itself; otherwise it returns the stored label.
     */
    public final String getSelectedValue() {
        if (!hasSelection())
            return LocalizedStrings.hintGameDescription;

        return selectedOption.getLabel();
    }

    /**
     * A null or empty entry stores the placeholder rather than the empty string, so hasSelection
     * later reads it as no selection.
     */
    public final void setSelectedValue(String entry) {
        // Initialize choice
        if (entry != null && entry.length() > 0) {
            selectedOption.setLabel(entry);
        }
        else {
            selectedOption.setLabel(LocalizedStrings.hintGameDescription);
        }
    }

    /**
     * Index 3 returns null because the array has slots 0 to 2 only; a slot that is null, has an
     * empty label or holds the list placeholder returns labelOptionList instead.
     */
    public final String getOptionValue(int index) {
        // Sanity check
        if (index < 0 || index >= options.length)
            return null;

        if (!hasOption(index)) {
            // Fall back to the list label while the option is unset
            return LocalizedStrings.labelOptionList;
        }

        return options[index].getLabel();
    }

    /**
     * The placeholder test uses ==, which compares references: a label that is the very
     * hintGameDescription object counts as no selection, while an equal string built elsewhere
     * counts as one.
     */
    private final boolean hasSelection() {
        // Sanity check
        if (selectedOption == null)
            return false;

        if (!isNonEmpty(selectedOption.getLabel()) ||
            selectedOption.getLabel() == LocalizedStrings.hintGameDescription) {
            return false;
        }

        return true;
    }

    private final boolean hasOption(int index) {
        // Sanity check
        if (index < 0 || index >= options.length || options[index] == null)
            return false;

        if (!isNonEmpty(options[index].getLabel()) ||
            options[index].getLabel() == LocalizedStrings.labelOptionList) {
            return false;
        }

        return true;
    }

    private static final boolean isNonEmpty(String entry) {
        return (entry != null && entry != null && entry.length() > 0);
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String entry) {
        title = entry;
    }

    public final String getNote() {
        return note;
    }

    public final void setNote(String entry) {
        note = entry;
    }

    public final void setOriginalVotes(String entry) {
        // Cache initial vote number (for comparison)
        originalVotes = entry;
    }

    public final String getUpdatedVotes() {
        return updatedVotes;
    }

    public final void setUpdatedVotes(String number) {
        updatedVotes = number;
    }

    public final void setDirty(boolean status) {
        dirty = status;
    }

    /**
     * Example: with dirty set, original "4" and updated "5" give true; the same pair with dirty
     * false, or an updated value of "4", gives false.
     */
    public final boolean hasVotesChanged() {
        // Only a dirty form with both values set can have changed
        if (!dirty || originalVotes == null || updatedVotes == null)
            return false;

        if (originalVotes.equals(updatedVotes))
            return false;

        return true;
    }

    private String title;
    private String note;
    private String originalVotes;
    private String updatedVotes;
    private boolean dirty;
    private String answer = null;
    public static String answerLabelTitle = "Answer Invite";
    public static int maxOptions = 3;

    /**
     * Writes a static field, so an override applies to every form; a table without
     * VOTE_LABEL_TITLE keeps the current title.
     */
    protected final void applyOverrides(Hashtable table) {
        // Override the title label if the table provides one
        String label;
        answerLabelTitle = (label = (String) table.get("VOTE_LABEL_TITLE")) == null ? answerLabelTitle : label;
    }
}
