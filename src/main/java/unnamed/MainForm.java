/*
 * Holds the main screen's localized labels and command names, plus a small editable state of two
 * strings, a value and a mode. sizeIndex maps screen dimensions to a step index through a fixed
 * width table. applyOverrides replaces any label present in a configuration table.
 */
package unnamed;

import com.valrenix.main.LocalizedStrings;

import java.util.Hashtable;

public final class MainForm extends LocalizedStrings {

    private String primary;
    private String secondary;
    private Object value;
    private String mode;
    /**
     * Ascending thresholds that sizeIndex compares against the shorter screen side.
     */
    private static int[] widthSteps;
    public static String matchesTitle;
    public static String joinCommand;
    public static String configCommand;
    public static String aboutCommand;
    public static String titleLabel;
    public static String newsLabel;

    public MainForm() {
        this.primary = "";
        this.secondary = "";
        this.value = null;
        // The mode starts as "1".
        this.mode = "1";
    }

    public MainForm(Hashtable config) {
        super(config);
        this.primary = "";
        this.secondary = "";
        this.value = null;
        this.mode = "1";
    }

    public final String getMode() {
        return mode;
    }

    public final void setMode(String s) {
        this.mode = s;
    }

    public final String getPrimary() {
        return primary;
    }

    public final void setPrimary(String s) {
        this.primary = s;
    }

    public final String getSecondary() {
        return secondary;
    }

    public final void setSecondary(String s) {
        this.secondary = s;
    }

    public final Object getValue() {
        return value;
    }

    public final void setValue(Object object) {
        this.value = object;
    }

    public static int sizeIndex(int width, int height) {
        // Only the shorter side counts, so 240x320 and 320x240 give the same result.
        int size = width < height ? width : height;

        for (int i = widthSteps.length - 1; i >= 0; --i) {
            // Scans from the largest step down and returns its index plus 11. For example, size
            // 240 first meets 230 at index 2, giving 13.
            if (widthSteps[i] <= size) {
                return i + 11;
            }
        }

        // Sides shorter than the smallest step (92) return 1.
        return 1;
    }

    @Override
    protected final void applyOverrides(Hashtable config) {
        // Each key that is absent leaves its current label unchanged.
        String value = (String) config.get("MAIN_LABEL_TITLE");
        titleLabel = value == null ? titleLabel : value;
        value = (String) config.get("MAIN_LABEL_NEWS");
        newsLabel = value == null ? newsLabel : value;
        value = (String) config.get("MAIN_CMD_EVENT");
        matchesTitle = value == null ? matchesTitle : value;
        value = (String) config.get("MAIN_CMD_JOIN");
        joinCommand = value == null ? joinCommand : value;
        value = (String) config.get("MAIN_CMD_CONFIG");
        configCommand = value == null ? configCommand : value;
        value = (String) config.get("MAIN_CMD_ABOUT");
        aboutCommand = value == null ? aboutCommand : value;
    }

    static {
        widthSteps = new int[]{92, 155, 230, 344, 459};
        matchesTitle = "My Matches";
        joinCommand = "Join us !";
        configCommand = "Configuration";
        aboutCommand = "About";
        titleLabel = "InviteMe!";
        newsLabel = "www.company.example";
    }
}
