package unnamed;

import com.valrenix.main.ListItem;

/**
 * ListItem with no behaviour of its own. Both constructors pass straight through.
 */
public final class ScreenPanel extends ListItem {

  public ScreenPanel() {
	super();  
  }
  
  public ScreenPanel(final SplashController host) {
	super(host);
  }
}
