/*
 * Runnable that calls setBusy(false) on its UpdateScreen3 owner when run.
 */
package unnamed;

final class ResetTask implements Runnable {

    private final UpdateScreen3 owner;

    ResetTask(UpdateScreen3 owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.setBusy(false);
    }
}
