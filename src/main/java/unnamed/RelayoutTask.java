package unnamed;

final class RelayoutTask implements Runnable
{
	private final EventScreen owner;

	RelayoutTask(EventScreen owner)
	{
		this.owner = owner;
	}

	/**
	 * Refreshes the screen first, then pushes the shared download label to its command bar.
	 */
	public final void run()
	{
		this.owner.refresh();
		EventScreen.getCommandBar(this.owner).setDownloadLabel(EventsList.downloadLabel);
	}
}
