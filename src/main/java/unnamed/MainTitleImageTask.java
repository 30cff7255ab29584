package unnamed;

/**
 * Gui state change runner
 * 
 *
 */
final class MainTitleImageTask implements Runnable {

  /**
   * Image to use as title
   */
  private final Image item;

  /**
   * Does title panel become visible after this operation?
   */
  private final boolean visible;
  /**
   * The owner
   */
  private final MainScreen owner;
   
  /**
   * Constructs a title image task
   * @param currentScreen the owner screen
   * @param visible is the screen to be visible
   * @param img the image to use as title
   */
  MainTitleImageTask(MainScreen currentScreen, boolean visible, Image img) {
    this.owner = currentScreen;
    this.visible = visible;
    this.item = img;
  }

  /**
   * Event dispatch thread execution method
   * which updates the UI state.
   */
  public final void run() {
    MainScreen.getTitleLabel(owner).setImage(null);
    if (visible) {
      MainScreen.getTitleLabel(owner).setImage(item);
    }
    owner.revalidate();
  }
}
