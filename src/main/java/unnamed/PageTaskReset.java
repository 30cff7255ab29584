package unnamed;

/**
 * Shows the page first, then sets the event text to the download label.
 */
final class PageTaskReset implements Runnable
{
	private final AttendeeScreen page;

	PageTaskReset(final AttendeeScreen page)
	{
		this.page = page;
	}

	public final void run()
	{
		page.show();
		page.getEventText().setText(AttendeeList.downloadLabel);
	}
}
