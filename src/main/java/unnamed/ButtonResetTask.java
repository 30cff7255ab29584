package unnamed;

/**
 * Runnable whose only effect is hiding the target screen's title image.
 */
final class ButtonResetTask implements Runnable
{
	private final EventScreen4 target;

	ButtonResetTask (EventScreen4 target)
	{
		super();
		
		this.target = target;
	}
	
	public final void run ()
	{
		this.target.showTitleImage(false);
	}
}
