package unnamed;

/**
 * Title update runner
 * 
 *
 */
final class RefreshTask implements Runnable {

  private final MainScreen owner;

  /**
   * Constructs a title update runner
   * @param currentScreen the owner screen
   */
  RefreshTask(MainScreen currentScreen) {
    owner = currentScreen;
  }

  public final void run() {
    Image img       = null;
    img =(Image)((MainForm)MainScreen.getScreenState(owner)).getValue();
    if (img != null) {
      MainScreen.getTextLabel(owner).setImage(img);
    }
    MainScreen.getTextArea(owner).setText(((MainForm)MainScreen.getScreenState(owner)).getPrimary() 
        + "\n" + ((MainForm)MainScreen.getScreenState(owner)).getSecondary());
    
  }
}
