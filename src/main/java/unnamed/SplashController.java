/*
 * Manages a splash screen's worker thread: restart interrupts any live worker, then starts a new
 * DelayedSwitchThread given this controller and the interval, and getHost exposes the screen.
 */
package unnamed;

import com.valrenix.main.BackgroundWorker;

public final class SplashController extends BackgroundWorker {

    private final SplashScreen host;

    public SplashController(SplashScreen host) {
        super(host);
        this.host = host;
    }

    public final synchronized void restart(int interval) {

        interruptWorker();

        worker = new DelayedSwitchThread(this, interval);

        worker.start();
    }

    static SplashScreen getHost(SplashController instance) {
        return instance.host;
    }

}
