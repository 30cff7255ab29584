/*
 * Runnable that sets up a VirtualKeyboard screen in a fixed order: it replays the current command,
 * titles the screen from its previous value, applies the default font, puts the layout origin at
 * 0,0, dismisses and updates the screen, and installs a timer last.
 */
package unnamed;

final class InitialLayoutTask implements Runnable  
{
    private final VirtualKeyboard screen;

    InitialLayoutTask(VirtualKeyboard screen)
    {
        this.screen = screen;
        return;
    }

    public final void run()
    {
        VirtualKeyboard.handleCommand(screen, VirtualKeyboard.getCommand(screen));
        VirtualKeyboard.getTitle(screen).setText(VirtualKeyboard.formatTitle(screen, VirtualKeyboard.getPrevious(screen)));
        screen.setContent(Utils.getDefaultFont());
        screen.setHeader(Utils.getDefaultFont());
        screen.getCanvas().getLayout().setOrigin(0, 0);
        screen.dismiss();
        screen.update();
        screen.setTimeout(Utils.createTimer(1, false, 500));
    }
}
