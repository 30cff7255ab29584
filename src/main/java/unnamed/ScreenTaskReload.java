/*
 * Runnable that calls reload on the given screen when run.
 */
package unnamed;

final class ScreenTaskReload implements Runnable
{
	private final AboutScreen screen;

	ScreenTaskReload(final AboutScreen screen)
	{
		this.screen = screen;
	}

	public final void run()
	{
		screen.reload();
	}
}
