package unnamed;

import com.valrenix.main.LocalizedStrings;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Structure whose sole purpose is to store data and provide functionality for other classes.
 */
public final class EventsList extends LocalizedStrings {
    /**
     * Screen titles & commands.
     */
    public static String titleLabel = "Events Gallery";
    /**
     * These texts are static, so they are shared by all instances.
     */
    public static String emptyLabel = "Your events list is empty. Please use Join or New buttons to add events.";
    public static String downloadLabel = "Downloading events list...";
    public static String answerLabel = " answer";
    public static String idLabel = "Invitation ID";
    public static String pwdLabel = "Invitation Password (if any)";
    /**
     * List of stored events
     */
    private Vector items = new Vector();
    /**
     * The ID of the current item selection
     */
    private String selection = "1";

    public EventsList() {
    }

    public EventsList(Hashtable table) {
        super(table);
    }

    /**
     * Retrieves selected event.
     *
     * @return the ID of currently selected event
     */
    public final String getSelection() {
        // Holds "1" until setSelection is called, and may be set to null.
        return selection;
    }

    /**
     * Sets selected event.
     *
     * @param selection the ID of selected event
     */
    public final void setSelection(String selection) {
        this.selection = selection;
    }

    /**
     * Adds an {@link EventRecord} to the internal collection.
     *
     * @param item the new item
     */
    public final void addItem(EventRecord item) {
        // Duplicates are allowed and insertion order is kept. That order is the index used by the
        // getItem methods.
        items.addElement(item);
    }

    /**
     * Allows to access elements in internal collection by index.
     *
     * @param index the index of the element in collection
     * @return the item, stored in collection by some index
     */
    private EventRecord itemAt(int index) {
        // The cast holds because addItem only accepts EventRecord. An index outside 0..size()-1
        // throws ArrayIndexOutOfBoundsException.
        return (EventRecord) items.elementAt(index);
    }

    /**
     * Converts internal collection to the array representation.
     *
     * @return the array representation of internal collection
     */
    public final Object[] toArray() {
        // A new array is built on every call, so changing it leaves the list untouched, though the
        // items themselves are shared.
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
     * Allows to reuse the collection size within outside code.
     *
     * @return the number of stored items
     */
    public final int size() {
        return items.size();
    }

    /**
     * Accesses the title for specific element in collection.
     *
     * @param index the index of the element which title should be retrieved
     * @return the title for given element
     * @see #itemAt(int)
     */
    public final String getItemTitle(int index) {
        // Index rules are those of itemAt, and the same applies to the subtitle and status
        // getters.
        return itemAt(index).getTitle();
    }

    /**
     * Accesses the subtitle for specific element in collection.
     *
     * @param index the index of the element which subtitle should be retrieved
     * @return the subtitle for given element
     * @see #itemAt(int)
     */
    public final String getItemSubtitle(int index) {
        return itemAt(index).getSubtitle();
    }

    /**
     * Accesses the event state for specific element in collection.
     *
     * @param index the index of the element which state should be retrieved
     * @return the state value for given element
     * @see #itemAt(int)
     */
    public final String getItemStatus(int index) {
        return itemAt(index).getStatus();
    }

    /**
     * Overrides default labels with provided localization.
     *
     * @param labels the instance that holds translation strings
     */
    protected final void applyOverrides(Hashtable labels) {
        // Each value must be a String, or this cast throws ClassCastException.
        String title = (String) labels.get("EVENT_LABEL_TITLE");
        // A missing key keeps the current text. The labels are static, so an override changes them
        // for every instance and stays in effect after this one is gone.
        titleLabel = title == null ? titleLabel : title;

        String empty = (String) labels.get("EVENT_LABEL_EMPTY");
        emptyLabel = empty == null ? emptyLabel : empty;

        String download = (String) labels.get("EVENT_LABEL_DOWNLOAD");
        downloadLabel = download == null ? downloadLabel : download;

        String answer = (String) labels.get("EVENT_LABEL_ANSWER");
        answerLabel = answer == null ? answerLabel : answer;

        String evid = (String) labels.get("EVENT_LABEL_ID");
        idLabel = evid == null ? idLabel : evid;

        String evpwd = (String) labels.get("EVENT_LABEL_PWD");
        pwdLabel = evpwd == null ? pwdLabel : evpwd;
    }
}
