package unnamed;

/**
 * Runnable that clears the screen's title image when the screen is left.
 */
final class HideTask implements Runnable {
  private final MainScreen screen;

  HideTask(final MainScreen screen) {
	this.screen = screen;
  }
  
  public final void run() {
	screen.setTitleImageVisible(false);
  }
}
