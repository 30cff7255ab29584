package unnamed;

/**
 * When run, disables the commands of the screen it holds.
 */
final class ScreenTaskDisable implements Runnable
{
	private final WelcomeScreen2 screen;

	ScreenTaskDisable(final WelcomeScreen2 screen)
	{
		this.screen = screen;
	}

	public final void run()
	{
		screen.setCommandsEnabled(false);
	}
}
