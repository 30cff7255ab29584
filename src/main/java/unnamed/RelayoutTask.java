package unnamed;

final class RelayoutTask implements Runnable
{
	private final EventScreen owner;

	RelayoutTask(EventScreen owner)
	{
		this.owner = owner;
	}

	/**
	 * Shows the command bar, which starts hidden, and the screen, then pushes the shared download
	 * label to the command bar.
	 */
	public final void run()
	{
		EventScreen.getCommandBar(this.owner).setVisible(true);
		this.owner.show();
		EventScreen.getCommandBar(this.owner).setDownloadLabel(EventsList.downloadLabel);
	}
}
