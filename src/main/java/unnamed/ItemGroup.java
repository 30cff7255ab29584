/*
 * Static registry that buckets GameRecords by their group name. register files each record under
 * its group and creates the group on first use. getAllSorted returns the groups in name order, and
 * clearAll empties every group and the registry.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Groups GameRecords by group name in one static registry shared by every caller.
 */
public final class ItemGroup {

    private String name = "";
    private Vector items = new Vector();
    /**
     * Keyed by group name and shared across all instances and callers, so records registered
     * anywhere end up here.
     */
    private static Hashtable registry = new Hashtable();

    ItemGroup() {
    }

    private ItemGroup(String groupName, GameRecord renderable) {
        this.name = groupName;
        this.addItem(renderable);
    }

    public final String getName() {
        return this.name;
    }

    private void addItem(GameRecord record) {
        this.items.addElement(record);
    }

    public final GameRecord[] getItems() {
        // Builds a new array on each call, so changing it does not touch the group's list.
        GameRecord[] records = new GameRecord[this.items.size()];
        for (int i = 0; i < records.length; i++) {
            records[i] = (GameRecord) this.items.elementAt(i);
        }
        return records;
    }

    public static void register(GameRecord item) {
        String groupName = item.getGroup();
        ItemGroup existingGroup;
        // A null group name would reach Hashtable.get and throw NullPointerException.
        if ((existingGroup = (ItemGroup) registry.get(groupName)) != null) {
            existingGroup.addItem(item);
        } else {
            registry.put(groupName, new ItemGroup(groupName, item));
        }
    }

    public static ItemGroup[] getAllSorted() {
        ItemGroup[] groups = new ItemGroup[registry.size()];
        int index = 0;
        Enumeration elements = registry.elements();
        while (elements.hasMoreElements()) {
            groups[index++] = (ItemGroup) elements.nextElement();
        }

        int i = 0;
        // Bubble sort by name with full passes: n groups take n-1 passes of n-1 comparisons.
        // compareTo orders by char value, so "B" sorts before "a".
        while (i < groups.length - 1) {
            int j = 0;
            while (j < groups.length - 1) {
                ItemGroup currentGroup = groups[j];
                ItemGroup nextGroup = groups[j + 1];
                if (currentGroup.name.compareTo(nextGroup.name) > 0) {
                    ItemGroup temp = groups[j];
                    groups[j] = groups[j + 1];
                    groups[j + 1] = temp;
                }
                j++;
            }
            i++;
        }
        return groups;
    }

    public static void clearAll() {
        ItemGroup[] groups;
        int i;
        if ((groups = getAllSorted()) != null && groups.length > 0) {
            i = 0;
            while (i < groups.length) {
                ItemGroup currentGroup = groups[i];
                // Each group is emptied before the registry is cleared, so a group a caller still
                // holds also becomes empty.
                currentGroup.items.removeAllElements();
                i++;
            }
        }
        registry.clear();
    }
}
