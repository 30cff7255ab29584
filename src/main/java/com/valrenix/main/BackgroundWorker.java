/*
 * Base for objects that own one worker thread, which subclasses assign and interruptWorker stops.
 */
package com.valrenix.main;

public abstract class BackgroundWorker {

    protected Thread worker;

    public BackgroundWorker(AppScreen host) {
    }

    public final synchronized void interruptWorker() {

        if (worker != null && worker.isAlive()) {
            worker.interrupt();
        }
    }

}
