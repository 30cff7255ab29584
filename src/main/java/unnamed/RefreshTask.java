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
    img =(Image)((MainForm)MainScreen.getForm(owner)).getValue();
    if (img != null) {
      MainScreen.getTextLabel(owner).setImage(img);
    }
    MainScreen.getTextArea(owner).setText(((MainForm)MainScreen.getForm(owner)).getPrimary() 
        + "\n" + ((MainForm)MainScreen.getForm(owner)).getSecondary());
    
  }
}
