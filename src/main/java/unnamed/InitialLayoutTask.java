package unnamed;

final class InitialLayoutTask implements Runnable  
{
    private final MainScreen2 screen;

    InitialLayoutTask(MainScreen2 screen)
    {
        this.screen = screen;
        return;
    }

    /**
     * Order: handle the current command, set the title from the previous value, apply default
     * fonts, move the layout origin to 0,0, dismiss and update, then start the timer.
     */
    public final void run()
    {
        MainScreen2.handleCommand(screen, MainScreen2.getCommand(screen));
        MainScreen2.createController(screen).setText(MainScreen2.formatTitle(screen, MainScreen2.getPrevious(screen)));
        screen.setContent(Utils.getDefaultFont());
        screen.setHeader(Utils.getDefaultFont());
        screen.getCanvas().getLayout().setOrigin(0, 0);
        screen.dismiss();
        screen.update();
        screen.setTimeout(Utils.createTimer(1, false, 500));
    }
}
