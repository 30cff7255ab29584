/*
 * Runnable that hides the AttendeeScreen title image by calling setTitleImageVisible(false) when
 * run.
 */
package unnamed;

final class RepaintTask implements Runnable 
{
    private final AttendeeScreen screen;

    RepaintTask(AttendeeScreen screen)
    {
        this.screen = screen;
        return;
    }

    public final void run()
    { 
              screen.setTitleImageVisible(false);
    }
}
