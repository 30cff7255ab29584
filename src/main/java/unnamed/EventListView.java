package unnamed;

import com.valrenix.main.LocalizedStrings;

import javax.microedition.lcdui.Canvas;

final class EventListView extends WrappedText {
  private final EventScreen base;
	
  EventListView(final EventScreen base) {
	this.base = base;
  }
  
  public final boolean isSelectable() {
	return true;
  }
		
  public final void handleKey(final int key) {
	final int gameAction = EventScreen.
      getMidlet(base).getDisplay().
        getGameAction(key);
		
	// LEFT and RIGHT both enable the right button and move the focus to it when it exists. The key
	// still goes on to super.handleKey afterwards.
	switch(gameAction) {
	  case Canvas.LEFT:
	  case Canvas.RIGHT:
		if(EventScreen.getRightButton(base) != null) {
		  EventScreen.getRightButton(base).setEnabled(true);
		  EventScreen.getRightButton(base).requestFocus();
		}
		
		break;
	}
	
	super.handleKey(key);
  }
	  
  public final String toString() {
    return LocalizedStrings.labelOption;
  }
}
