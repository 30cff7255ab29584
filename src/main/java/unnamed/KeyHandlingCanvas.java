package unnamed;

/**
 * Traversable text item that sends focus to the command button on certain actions, when that
 * button exists.
 */
final class KeyHandlingCanvas extends WrappedText
{
   private final AttendeeScreen owner;

   KeyHandlingCanvas(AttendeeScreen owner) 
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
       int action = AttendeeScreen.getMidlet(owner).getDisplay().keyToAction(keyCode);

       // only actions 2 and 5 move the focus to the command button
       if (action != 6 && 
           action != 1) 
       {
           if (action == 2 || 
               action == 5) 
           {
                if (AttendeeScreen.getCommandButton(owner) != null) 
                {
                    AttendeeScreen.getCommandButton(owner).setFocused(true);
                    AttendeeScreen.getCommandButton(owner).show();
                }
           }
       }
       // Every key still reaches the superclass, even after focus moved.
       super.handleKeyPress(keyCode);
   }
}
