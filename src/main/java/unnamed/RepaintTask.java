package unnamed;

/**
 * Runnable that clears the screen's busy state.
 */
final class RepaintTask implements Runnable 
{
    private final EventScreen2 screen;

    RepaintTask(EventScreen2 screen)
    {
        this.screen = screen;
        return;
    }

    public final void run()
    { 
              screen.setTitleImageVisible(false);
    }
}
