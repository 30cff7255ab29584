/*
 * Runnable that puts two texts into the screen's message box and shows it. The box is offset by a
 * quarter of the display height when the display is taller than wide, and by 10 otherwise.
 */
package unnamed;

final class StatusTextUpdater implements Runnable
{
	private final GameListScreen owner;
	private final String firstText;
	private final String secondText;
	
	StatusTextUpdater (GameListScreen source, String firstText,  String secondText)
	{
		super();
		
		this.owner = source;
		this.firstText = firstText;
		this.secondText = secondText;
	}
	
	public final void run ()
	{
		int height = GameListScreen.getMidlet(this.owner).getDisplay().getHeight();
		int width = GameListScreen.getMidlet(this.owner).getDisplay().getWidth();
		
		GameListScreen.getBoxArea(this.owner).setText(this.firstText);
		GameListScreen.getBoxPanel(this.owner).setText(this.secondText);
	
		// For a 240 by 320 display, 320 - 240 > 0 gives offsets of 80 and 80. For a 320 by 240
		// display the offsets are 10 and 10.
		GameListScreen.getBoxPanel(this.owner).show(
			(height - width > 0) ? height / 4 : 10, (height - width > 0) ? height / 4 : 10, 0x0A, 0x0A, true
		);
	}
}
