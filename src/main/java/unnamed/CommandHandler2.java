package unnamed;

final class CommandHandler2 implements CommandListener2 
{
    private final Button target;
    private final MainScreen2 screen;

    CommandHandler2(MainScreen2 screen, Button target)
    {
        this.screen = screen;
        this.target = target;
        return;
    }

    /**
     * The event argument is not used, and every event forwards the fixed target button to
     * handleCommand.
     */
    public final void actionPerformed(final Holder args)
    {
         MainScreen2.handleCommand(screen, target);
         return;
    }
}
