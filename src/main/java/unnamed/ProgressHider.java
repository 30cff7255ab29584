package unnamed;

/**
 * Runnable that hides the config screen's progress indicator when it runs.
 */
final class ProgressHider implements Runnable {

    private final ConfigScreen screen;

    ProgressHider(ConfigScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        this.screen.setProgressVisible(false);
    }
}
