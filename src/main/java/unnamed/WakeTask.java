package unnamed;

/**
 * Runnable that shows the screen when it is run.
 */
final class WakeTask implements Runnable {
  private final MainScreen screen;

  WakeTask(final MainScreen screen) {
    this.screen = screen;
  }
  
  public final void run() {
    screen.show();
  }
}
