/*
 * Runnable that hides the event screen's title image when run.
 */
package unnamed;

final class EventListHideTask implements Runnable
{
	private final EventScreen target;

	EventListHideTask (EventScreen target)
	{
		super();
		
		this.target = target;
	}
	
	public final void run ()
	{
		this.target.setTitleImageVisible(false);
	}
}
