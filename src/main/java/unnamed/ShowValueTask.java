package unnamed;

/**
 * Shows the text editor.
 */
final class ShowValueTask implements Runnable {
    private final InputScreen screen;

    ShowValueTask(InputScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        screen.show();
    }
}
