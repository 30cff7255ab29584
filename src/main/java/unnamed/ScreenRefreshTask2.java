package unnamed;

/**
 * Runnable that shows the screen when run.
 */
final class ScreenRefreshTask2 implements Runnable 
{
    private final SplashScreen screen;

    ScreenRefreshTask2(SplashScreen screen)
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
