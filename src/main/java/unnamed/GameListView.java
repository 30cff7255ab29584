/*
 * Focusable wrapped-text view for the game list screen. For game actions 2 and 5, it moves focus
 * to the screen's back button before normal key handling. Its string form is a localized option
 * label.
 */
package unnamed;

final class GameListView extends WrappedText
{
	private final GameListScreen owner;
	
	GameListView (GameListScreen owner)
	{
		super();
		
		this.owner = owner;
	}
	
	public final boolean isFocusable ()
	{
		return true;
	}
	
	public final void onKeyPressed (int keyCode)
	{
		int key = GameListScreen.getMidlet(this.owner).getDisplay().getGameAction(keyCode);
		
		// game actions 2 and 5 move the focus to the cancel button
		switch (key) {
			case 2:
			case 5:
				if (GameListScreen.getBackButton(this.owner) != null) {
					GameListScreen.getBackButton(this.owner).setFocus(true);
					GameListScreen.getBackButton(this.owner).requestFocus();
				}
				break;
			default:
				break;
		}
		
		// Base handling runs even after a focus move, so the key is not consumed here.
		super.onKeyPressed(keyCode);
	}
	
	public final String toString ()
	{
		return com.valrenix.main.LocalizedStrings.labelOption;
	}
}
