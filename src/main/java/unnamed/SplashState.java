/*
 * ListItem subtype whose two constructors only forward to ListItem's.
 */
package unnamed;

import com.valrenix.main.ListItem;

public final class SplashState extends ListItem {

  public SplashState() {
	super();  
  }
  
  public SplashState(final SplashController host) {
	super(host);
  }
}
