/*
 * Runnable that turns off the given screen's commands when run.
 */
package unnamed;

final class ScreenTaskDisable implements Runnable
{
	private final AboutScreen screen;

	ScreenTaskDisable(final AboutScreen screen)
	{
		this.screen = screen;
	}

	public final void run()
	{
		screen.setCommandsEnabled(false);
	}
}
