/*
 * Runnable that calls setBusy(false) on its UpdateScreen7 when run.
 */
package unnamed;

final class GameResetTask implements Runnable {

    private final UpdateScreen7 screen;

    GameResetTask(UpdateScreen7 screen) {
        this.screen = screen;
    }

    public final void run() {
        screen.setBusy(false);
    }
}
