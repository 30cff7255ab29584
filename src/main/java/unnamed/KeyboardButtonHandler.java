/*
 * Action listener that binds one Button to a VirtualKeyboard: each event passes that button to
 * VirtualKeyboard.handleCommand and ignores the Holder argument.
 */
package unnamed;

final class KeyboardButtonHandler implements CommandListener2 
{
    private final Button target;
    private final VirtualKeyboard screen;

    KeyboardButtonHandler(VirtualKeyboard screen, Button target)
    {
        this.screen = screen;
        this.target = target;
        return;
    }

    public final void actionPerformed(final Holder args)
    {
         VirtualKeyboard.handleCommand(screen, target);
         return;
    }
}
