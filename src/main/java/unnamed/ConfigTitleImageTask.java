/*
 * Swaps a config screen's title-bar image when run: it always clears the old image, sets the given
 * one only if the flag is true, then revalidates so the layout follows the change.
 */
package unnamed;

final class ConfigTitleImageTask implements Runnable {
    private final ConfigScreen screen;
    private final boolean shouldApply;
    private final Image image;

    ConfigTitleImageTask(ConfigScreen screen, boolean flag, Image img) {
        this.screen = screen;
        this.shouldApply = flag;
        this.image = img;
    }

    public final void run() {
        ConfigScreen.getTitleBar(this.screen).setImage(null);
        if (this.shouldApply) {
            ConfigScreen.getTitleBar(this.screen).setImage(this.image);
        }

        this.screen.revalidate();
    }
}
