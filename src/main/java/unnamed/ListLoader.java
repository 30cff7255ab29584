/*
 * Rebuilds an event screen's list from its EventsList parameter: it clears the model, adds one
 * EventItem per record, restores the previous selection when it still fits, and shows the empty
 * label when there are no records.
 */
package unnamed;

final class ListLoader implements Runnable {

    private final EventScreen screen;

    ListLoader(EventScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        int selectedIndex = EventScreen.getCommandBar(this.screen).getSelectedIndex();
        ItemStore store = EventScreen.getCommandBar(this.screen).getModel();

        // Removes from the front until the model is empty, so no stale items remain.
        while (store.size() > 0) {
            store.removeFirstItem(0);
        }

        Object[] items = ((EventsList) EventScreen.getScreenParams(this.screen)).toArray();
        for (int i = 0; i < items.length; ++i) {
            EventItem item = new EventItem((EventRecord) items[i]);
            EventScreen.getCommandBar(this.screen).addItem(item);
        }

        // An index past the new end is dropped; a selection of 5 over 3 new items is not restored.
        if (selectedIndex >= 0 && selectedIndex < EventScreen.getCommandBar(this.screen).size()) {
            EventScreen.getCommandBar(this.screen).setSelectedIndex(selectedIndex);
        }

        // The empty label is set only when the list has no records.
        if (items.length <= 0)
            EventScreen.getCommandBar(this.screen).setText(EventsList.emptyLabel);

        EventScreen.getCommandBar(this.screen).revalidate();
        EventScreen.getCommandBar(this.screen).updateView();
    }
}
