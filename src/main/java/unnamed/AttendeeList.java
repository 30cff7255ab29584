package unnamed;

import com.valrenix.main.LocalizedStrings;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Structure whose sole purpose is to store data and provide functionality for other classes.
 */
public final class AttendeeList extends LocalizedStrings {
    /**
     * Static texts shared by every instance and replaced by applyOverrides.
     */
    public static String emptyLabel = "The attendees list is empty";
    public static String downloadLabel = "Downloading attendees list...";
    public static String userLabel = "User: ";
    public static String noteLabel = "Note: ";
    public static String dateLabel = "Date: ";
    /**
     * Screen titles & commands.
     */
    static String titleLabel = "Option name";
    /**
     * List of stored attendees
     */
    private Vector items = new Vector();
    /**
     * The name of currently selected option
     */
    private String title = null;
    /**
     * The attached note
     */
    private String note = null;
    /**
     * The attached username
     */
    private String user = null;

    public AttendeeList() {
    }

    public AttendeeList(Hashtable table) {
        super(table);
    }

    /**
     * Retrieves selected option.
     *
     * @return the name of currently selected option
     */
    public final String getTitle() {
        // Null until setTitle is called; getUser and getNote behave the same way.
        return title;
    }

    /**
     * Sets selected option.
     *
     * @param option the name of selected option
     */
    public final void setTitle(String option) {
        this.title = option;
    }

    /**
     * Retrieves the attached username.
     *
     * @return the currently attached username
     */
    public final String getUser() {
        return user;
    }

    /**
     * Sets the attached username.
     *
     * @param name the username to attach
     */
    public final void setUser(String name) {
        this.user = name;
    }

    /**
     * Retrieves the attached note.
     *
     * @return the currently attached note
     */
    public final String getNote() {
        return note;
    }

    /**
     * Sets the attached note.
     *
     * @param custom the note to attach
     */
    public final void setNote(String custom) {
        this.note = custom;
    }

    /**
     * Adds an {@link AttendeeItem} to the internal collection.
     *
     * @param item the new item
     */
    public final void addItem(AttendeeItem item) {
        items.addElement(item);
    }

    /**
     * Allows to access elements in internal collection by index.
     *
     * @param index the index of the element in collection
     * @return the item, stored in collection by some index
     */
    public final AttendeeItem itemAt(int index) {
        // An index outside 0..size-1 throws ArrayIndexOutOfBoundsException. The cast holds because
        // addItem only accepts AttendeeItem.
        return (AttendeeItem) items.elementAt(index);
    }

    /**
     * Converts internal collection to the array representation.
     *
     * @return the array representation of internal collection
     */
    public final Object[] toArray() {
        // A new array is built on every call, while the items themselves are shared with the list.
        Object[] list = new Object[items.size()];
        // No copying required for empty vector
        if (list.length > 0) {
            items.copyInto(list);
        }
        return list;
    }

    /**
     * Releases the internal collection of items.
     */
    public final void clear() {
        items.removeAllElements();
    }

    /**
     * Overrides default labels with provided localization.
     *
     * @param labels the instance that holds translation strings
     */
    protected final void applyOverrides(Hashtable labels) {
        // The locals title, user and note hide the instance fields of the same names, so in this
        // method those names refer to the looked-up labels.
        String title = (String) labels.get("LIST_LABEL_TITLE");
        // A missing key keeps the current text. Since the labels are static, the change applies to
        // every instance.
        AttendeeList.titleLabel = title == null ? AttendeeList.titleLabel : title;

        String empty = (String) labels.get("LIST_LABEL_EMPTY");
        AttendeeList.emptyLabel = empty == null ? AttendeeList.emptyLabel : empty;

        String download = (String) labels.get("LIST_LABEL_DOWNLOAD");
        AttendeeList.downloadLabel = download == null ? AttendeeList.downloadLabel : download;

        String user = (String) labels.get("LIST_LABEL_USER");
        AttendeeList.userLabel = user == null ? AttendeeList.userLabel : user;

        String note = (String) labels.get("LIST_LABEL_NOTE");
        AttendeeList.noteLabel = note == null ? AttendeeList.noteLabel : note;

        String date = (String) labels.get("LIST_LABEL_DATE");
        AttendeeList.dateLabel = date == null ? AttendeeList.dateLabel : date;
    }
}
