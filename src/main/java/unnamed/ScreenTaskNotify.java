package unnamed;

/**
 * When run, presses the command button of the screen it holds.
 */
final class ScreenTaskNotify implements Runnable
{
	private final WelcomeScreen2 screen;

	ScreenTaskNotify(final WelcomeScreen2 screen)
	{
		this.screen = screen;
	}

	public final void run()
	{
		WelcomeScreen2.getCommandButton(screen).requestFocus();
	}
}
