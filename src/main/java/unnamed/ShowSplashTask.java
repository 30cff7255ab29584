package unnamed;

/**
 * Runnable that shows the screen when run.
 */
final class ShowSplashTask implements Runnable 
{
    private final SplashScreen screen;

    ShowSplashTask(SplashScreen screen)
    {
        this.screen = screen;
        return;
    }

    public final void run()
    { 
        screen.show();
        return;
    }
}
