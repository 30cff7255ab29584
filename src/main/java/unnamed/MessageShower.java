/*
 * Fills a config screen's two box texts and shows the box panel with a margin based on screen
 * orientation.
 */
package unnamed;

final class MessageShower implements Runnable {

    private final String firstText;
    private final String secondText;
    private final ConfigScreen screen;

    MessageShower(ConfigScreen screen, String s1, String s2) {
        this.screen = screen;
        this.firstText = s1;
        this.secondText = s2;
    }

    public final void run() {
        int height = ConfigScreen.getMidlet(this.screen).getDisplay().getHeight();
        int width = ConfigScreen.getMidlet(this.screen).getDisplay().getWidth();
        ConfigScreen.getBoxArea(this.screen).setText(this.firstText);
        ConfigScreen.getBoxPanel(this.screen).setText(this.secondText);
        // When height exceeds width the margin is a quarter of the height, otherwise 10; 240x320
        // gives 80, and 320x240 gives 10.
        int inset = height - width > 0 ? height / 4 : 10;
        ConfigScreen.getBoxPanel(this.screen).show(inset, inset, 10, 10, true);
    }
}
