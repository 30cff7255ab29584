package unnamed;

/**
 * Runnable whose only effect is hiding the target screen's title image.
 */
final class ErrorResetTask implements Runnable
{
	private final EventScreen target;

	ErrorResetTask (EventScreen target)
	{
		super();
		
		this.target = target;
	}
	
	public final void run ()
	{
		this.target.setNewsVisible(false);
	}
}
