package unnamed;

/**
 * Shows the text editor.
 */
final class ShowCaseModesTask implements Runnable {
    private final InputScreen screen;

    ShowCaseModesTask(InputScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        screen.show();
    }
}
