package unnamed;

/**
 * Shows the page first, then sets the event text to the download label.
 */
final class PageTaskReset implements Runnable
{
	private final EventScreen2 page;

	PageTaskReset(final EventScreen2 page)
	{
		this.page = page;
	}

	public final void run()
	{
		page.show();
		page.getEventText().setText(AttendeeList.downloadLabel);
	}
}
