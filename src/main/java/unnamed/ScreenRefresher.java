package unnamed;

/**
 * Shows the screen from a Runnable so it can be queued.
 */
final class ScreenRefresher implements Runnable {

    private final ConfigScreen screen;

    ScreenRefresher(ConfigScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        this.screen.show();
    }
}
