package unnamed;

/**
 * Runnable that hides the screen's box by calling setBoxVisible(false).
 */
final class HideTask implements Runnable {
  private final MainScreen screen;

  HideTask(final MainScreen screen) {
	this.screen = screen;
  }
  
  public final void run() {
	screen.setBoxVisible(false);
  }
}
