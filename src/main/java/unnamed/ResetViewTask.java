package unnamed;

final class ResetViewTask implements Runnable 
{
    private final MainScreen2 screen;

    ResetViewTask(MainScreen2 screen)
    {
        this.screen = screen;
        return;
    }

    /**
     * The current command is handled first, and only then is the view reset.
     */
    public final void run()
    {
         MainScreen2.handleCommand(screen, MainScreen2.getCommand(screen));
         screen.resetView();
    }
}
