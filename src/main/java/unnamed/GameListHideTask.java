/*
 * Runnable that hides the game list screen's title image when run.
 */
package unnamed;

final class GameListHideTask implements Runnable
{
	private final GameListScreen target;

	GameListHideTask (GameListScreen target)
	{
		super();
		
		this.target = target;
	}
	
	public final void run ()
	{
		this.target.showTitleImage(false);
	}
}
