package unnamed;

/**
 * Gui state change runner.
 * 
 *
 */
final class LabelUpdateTask implements Runnable {

  private final String firstText;
  private final String secondText;
  private final MainScreen owner;
  
  /**
   * Constructs a label update task .
   * @param currentScreen the owner screen
   * @param firstText the text for the box area
   * @param secondText the text for the box title
   */
  LabelUpdateTask(MainScreen currentScreen, String firstText, String secondText) {
    this.owner = currentScreen;
    this.firstText =firstText;
    this.secondText =secondText;
  }

  /**
   * Event dispatch thread execution method
   * which updates the UI state.
   */
  public final void run() {
    int height = MainScreen.getMidlet(owner).
                       getDisplay().getHeight();
    int width  = MainScreen.getMidlet(owner).
                       getDisplay().getWidth();  

    MainScreen.getBoxArea(owner).setText(firstText);
    MainScreen.getBoxTitle(owner).setText(secondText);
    
    // Position the box title.
    MainScreen.getBoxTitle(owner).show((height - width) > 0 ?
                                        height / 4 : 10,
                               (height - width) > 0 ?
                                        height / 4 : 10,
                               10, 10, true);
    // The box opens on its OK button, not on the focusable text area above it.
    MainScreen.getBoxButtonWest(owner).requestFocus();
  }

}
