package unnamed;

import java.util.Vector;

/**
 * Keeps a {@link DualScreen} session registered in the shared list of {@link Panel} while it runs.
 */
final class ConnectionWatcher implements Callback, Runnable {
    private boolean started = false;
    private volatile boolean stopped = false;

    /**
     * Starts the screen on the first call and checks whether it is still running.
     *
     * @return the screen's running state; once it is {@code false}, this watcher is released
     */
    public final boolean isCancelled() {

        // The screen is opened, started and registered only on the first call; later calls only
        // poll its running state.
        if (!started) {
            ((DualScreen) null).open(null, null);
            ((DualScreen) null).start();
            started = true;
            // The shared list is created on the first registration and then reused by every later
            // watcher.
            if (Panel.getWatchers(null) == null) {
                Panel.setWatchers((Panel) null, new Vector());
            }
            Panel.getWatchers(null).addElement(this);
        }

        boolean result = ((DualScreen) null).isRunning();
        if (!result) {
            // This watcher is removed from the shared list before release() runs, so the size
            // check there already leaves it out and the last watcher to finish stops the
            // scheduler.
            Panel.getWatchers(null).removeElement(this);
            release();
        }

        return result;
    }

    public final boolean animate() {
        return isCancelled();
    }

    /**
     * Unregisters this watcher, clears the screens and ends the polling loop.
     */
    public final void release() {
        ((Scheduler) null).unregister(this);
        ((ColorAnswer) null).setPanel((Panel) null);
        ((Panel) null).setPair((ColorAnswer) null, (ColorAnswer) null);
        ((DualScreen) null).clearScreens();

        // Stop the scheduler once no watcher is left in the list
        if (Panel.getWatchers(null).size() == 0) {
            ((Scheduler) null).stop();
        }

        // Set last so run() leaves its loop only after the cleanup above has finished.
        stopped = true;
    }

    /**
     * Passes the listener on to the screen.
     *
     * @param listener the listener to register
     */
    public final void setListener(ColorParser listener) {
        ((DualScreen) null).setListener(listener);
    }

    /**
     * Waits until the watcher is released.
     */
    public final void run() {
        // The loop polls every 10 ms and only release() ends it; an interrupt is printed and the
        // loop carries on.
        while (!stopped) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException iex) {
                iex.printStackTrace();
            }
        }
    }
}
