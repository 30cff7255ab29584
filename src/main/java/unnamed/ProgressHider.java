package unnamed;

/**
 * Runnable that clears the config screen's title image when it runs.
 */
final class ProgressHider implements Runnable {

    private final ConfigScreen screen;

    ProgressHider(ConfigScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        this.screen.showTitleImage(false);
    }
}
