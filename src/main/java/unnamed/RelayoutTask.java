package unnamed;

final class RelayoutTask implements Runnable
{
	private final EventScreen owner;

	RelayoutTask(EventScreen owner)
	{
		this.owner = owner;
	}

	/**
	 * Shows the screen and its command bar, which starts hidden, then pushes the shared download
	 * label to the command bar.
	 */
	public final void run()
	{
		this.owner.show();
		EventScreen.getCommandBar(this.owner).setVisible(true);
		EventScreen.getCommandBar(this.owner).setDownloadLabel(EventsList.downloadLabel);
	}
}
