package unnamed;

import com.valrenix.main.LocalizedStrings;

/**
 * One entry with a label, a value, a size and an enabled flag. The numeric type chooses which
 * fields of a GameRecord fill the label and value.
 */
final class ListEntry {
    private ListEntry(String str, String lbl, String str2, String val, int num1, int num2, int num3, boolean bool) {
        label = "";
        value = "";
        width = 0;
        height = 0;
        type = 0;
        enabled = false;
        label = lbl;
        value = val;
        width = num1;
        height = num2;
        type = num3;
        enabled = bool;
    }

    private ListEntry(String str, int num1, int num2, int num3, boolean bool) {
        this(str, "", "", "", num1, num2, num3, false);
    }

    ListEntry(String st, int idx, int typ, int kind) {
        this(st, idx, typ, kind, false);
    }

    // Always uses the default sizes 3 and 4 with type 0.
    ListEntry(String str, int num1, int num2) {
        this(str, 3, 4, 0);
    }

    /**
     * Anything that is not a GameRecord, null included, leaves the entry unchanged.
     */
    public final void applyData(Object obj) {
        if (obj == null || !(obj instanceof GameRecord))
            return;
        GameRecord cfgRec = (GameRecord)obj;
        if (cfgRec == null)
            return;
        // Type 1 takes the label from the home team and the value from its flag. Type 2 takes them
        // from the away team and its flag. Type 0 resets both. Any other type keeps the current text.
        if (type == 1) {
            label = (new StringBuffer()).append(cfgRec.getHomeTeam()).append(LocalizedStrings.labelWinsSuffix).toString();
            value = cfgRec.getHomeFlag();
        } else
        if (type == 2) {
            label = (new StringBuffer()).append(cfgRec.getAwayTeam()).append(LocalizedStrings.labelWinsSuffix).toString();
            value = cfgRec.getAwayFlag();
        } else
        if (type == 0) {
            label = LocalizedStrings.labelNullGame;
            value = "";
        }
    }

    public final String getLabel() {
        return label;
    }

    public final String getValue() {
        return value;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setLabel(String str) {
        label = str;
    }

    public final void setEnabled(boolean bool) {
        enabled = bool;
    }

    /**
     * The format is label,width,height,enabled, with no value or type. For example, after
     * setLabel("Home") with sizes 3 and 4 this gives "Home,3,4,false".
     */
    public final String toString() {
        return (new StringBuffer()).append(label).append(",").append(width).append(",").append(height).append(",").append(enabled).toString();
    }

    private String label;
    private String value;
    private int width;
    private int height;
    private int type;
    private boolean enabled;
}
