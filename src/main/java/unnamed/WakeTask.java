package unnamed;

/**
 * Runnable that calls screen.wake() when it is run.
 */
final class WakeTask implements Runnable {
  private final MainScreen screen;

  WakeTask(final MainScreen screen) {
    this.screen = screen;
  }
  
  public final void run() {
    screen.wake();
  }
}
