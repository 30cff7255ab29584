package unnamed;

final class GameListView extends WrappedText
{
	private final EventScreen4 owner;
	
	GameListView (EventScreen4 owner)
	{
		super();
		
		this.owner = owner;
	}
	
	public final boolean isFocusable ()
	{
		return true;
	}
	
	/**
	 * Maps the raw key code to a game action through the display.
	 */
	public final void onKeyPressed (int keyCode)
	{
		int key = EventScreen4.getMidletOwner(this.owner).getDisplay().getGameAction(keyCode);
		
		// game actions 2 and 5 move the focus to the cancel button
		switch (key) {
			case 2:
			case 5:
				// The cancel button can be null; in that case the key only goes to the default
				// handling.
				if (EventScreen4.getCancelButton(this.owner) != null) {
					EventScreen4.getCancelButton(this.owner).setFocus(true);
					EventScreen4.getCancelButton(this.owner).requestFocus();
				}
				break;
			default:
				break;
		}
		
		// The key always reaches the default handling, including after the focus moves.
		super.onKeyPressed(keyCode);
	}
	
	public final String toString ()
	{
		return com.valrenix.main.LocalizedStrings.labelOption;
	}
}
