/*
 * Runnable that moves focus to the screen's command button when run.
 */
package unnamed;

final class ScreenTaskNotify implements Runnable
{
	private final AboutScreen screen;

	ScreenTaskNotify(final AboutScreen screen)
	{
		this.screen = screen;
	}

	public final void run()
	{
		AboutScreen.getCommandButton(screen).requestFocus();
	}
}
