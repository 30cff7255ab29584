/*
 * Runnable that replays the VirtualKeyboard's current command through handleCommand and only then
 * resets the view.
 */
package unnamed;

final class ResetViewTask implements Runnable 
{
    private final VirtualKeyboard screen;

    ResetViewTask(VirtualKeyboard screen)
    {
        this.screen = screen;
        return;
    }

    public final void run()
    {
         VirtualKeyboard.handleCommand(screen, VirtualKeyboard.getCommand(screen));
         screen.resetView();
    }
}
