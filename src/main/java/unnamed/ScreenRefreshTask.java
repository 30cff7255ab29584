package unnamed;

/**
 * Gui state change runner
 * 
 *
 */
final class ScreenRefreshTask implements Runnable {

  /**
   * Image to use as title
   */
  private final Image item;

  /**
   * Does title panel become visible after this operation?
   */
  private final boolean invisible;
  /**
   * The owner
   */
  private final MainScreen owner;
   
  /**
   * Constructs a screen refresh task
   * @param currentScreen the owner screen
   * @param visible is the screen to be visible
   * @param img the image to use as title
   */
  ScreenRefreshTask(MainScreen currentScreen, boolean visible, Image img) {
    this.owner = currentScreen;
    this.invisible = visible;
    this.item = img;
  }

  /**
   * Event dispatch thread execution method
   * which updates the UI state.
   */
  public final void run() {
    MainScreen.getTitleLabel(owner).setImage(null);
    if (invisible) {
      MainScreen.getTitleLabel(owner).setImage(item);
    }
    owner.revalidate();
  }
}
