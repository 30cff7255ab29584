/*
 * A traversable wrapped-text view on an AttendeeScreen that, for game actions 2 and 5, hands focus
 * to the screen's command button before the usual key handling runs.
 */
package unnamed;

final class AttendeeListView extends WrappedText
{
   private final AttendeeScreen owner;

   AttendeeListView(AttendeeScreen owner) 
   { 
      super();
      this.owner = owner;
   }

   public final boolean isTraversable() 
   {
      return true;
   }

   public final void handleKeyPress(int keyCode) 
   {
       // The raw key code is mapped to a game action through the midlet's display.
       int action = AttendeeScreen.getMidlet(owner).getDisplay().getGameAction(keyCode);

       // only actions 2 and 5 move the focus to the command button
       if (action != 6 && 
           action != 1) 
       {
           if (action == 2 || 
               action == 5) 
           {
                // Focus does not move when the screen has no command button.
                if (AttendeeScreen.getCommandButton(owner) != null) 
                {
                    AttendeeScreen.getCommandButton(owner).setFocus(true);
                    AttendeeScreen.getCommandButton(owner).requestFocus();
                }
           }
       }
       // Base handling runs for every key, including those that just moved focus.
       super.handleKeyPress(keyCode);
   }
}
