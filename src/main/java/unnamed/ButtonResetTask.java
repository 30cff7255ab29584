package unnamed;

/**
 * Runnable whose only effect is hiding the target screen's title image.
 */
final class ButtonResetTask implements Runnable
{
	private final GameSelectScreen target;

	ButtonResetTask (GameSelectScreen target)
	{
		super();
		
		this.target = target;
	}
	
	public final void run ()
	{
		this.target.setTitleImageVisible(false);
	}
}
