/*
 * Runs the WelcomeScreen's login flow as its BackgroundWorker. OK with a non-empty name starts
 * RetrieveServerPathThread, which calls startCreateUser after a successful parseServerResponse;
 * CreateUserThread then hands its reply to parseCreateUserResponse. Both parse methods write into
 * the WelcomeSettings form and report errors through the screen's status. Cancel interrupts the
 * worker and ends the midlet, and each box button dismisses the box title, the OK one also
 * interrupting the worker.
 */
package unnamed;

import com.valrenix.main.BackgroundWorker;
import com.valrenix.main.LocalizedStrings;

public final class LoginListener extends BackgroundWorker
{
   /**
    * Screen whose buttons, name label, form and midlet every method reaches through
    * WelcomeScreen's static accessors; the threads get it through getController.
    */
   private final WelcomeScreen controller;

   public LoginListener(WelcomeScreen controller) 
   {
      super(controller); 
      this.controller = controller;
      return;
   }

    /**
     * Matches the OK and cancel buttons by identity and gives each its plural-named image; null or
     * any other button is left unchanged.
     */
    public final void handleForwardCommand(Button ctrl)
    {
        if (ctrl == null)
            return;

        if (ctrl == WelcomeScreen.getOkButton(controller))
            ctrl.setImage(WelcomeScreen.getOksImage(controller));
        else if (ctrl == WelcomeScreen.getCancelButton(controller))
            ctrl.setImage(WelcomeScreen.getCancelsImage(controller));
        return;
    }

    /**
     * Puts back the singular-named image of the same two buttons.
     */
    public final void handleBackCommand(Button ctrl)
    {
        if (ctrl == null)
            return;

        if (ctrl == WelcomeScreen.getOkButton(controller))
            ctrl.setImage(WelcomeScreen.getOkImage(controller));
        else if (ctrl == WelcomeScreen.getCancelButton(controller)) 
            ctrl.setImage(WelcomeScreen.getCancelImage(controller));
        return;
    }

   public final void onCommand(Object o) 
   {
      if (o == WelcomeScreen.getOkButton(controller) || o == WelcomeScreen.getLeftCommand(controller)) 
      {
        // A button that is always active is neither focused nor repainted.
        if (!WelcomeScreen.getOkButton(controller).isAlwaysActive()) 
        {
            WelcomeScreen.getOkButton(controller).requestFocus();
            WelcomeScreen.getOkButton(controller).repaint();
        } 

        // A null or empty name starts nothing; otherwise the new lookup thread becomes the worker.
        String name = WelcomeScreen.getNameLabel(controller).getText();
        if (name != null && name.length() > 0)
            super.worker = startRetrieveServer(name);
      }
      else if (o == WelcomeScreen.getCancelButton(controller) || o == WelcomeScreen.getRightCommand(controller)) 
      {
            if (!WelcomeScreen.getCancelButton(controller).isAlwaysActive()) 
            {
               WelcomeScreen.getCancelButton(controller).requestFocus();
               WelcomeScreen.getCancelButton(controller).repaint();
            } 

            // The worker is interrupted before destroyApp(false) is called on the midlet.
            interruptWorker();
            WelcomeScreen.getMidlet(controller).destroyApp(false);
      }
      else if (o == WelcomeScreen.getBoxOkButton(controller))
      {
          if (WelcomeScreen.getBoxTitle(controller) != null)
            WelcomeScreen.getBoxTitle(controller).dismiss();
          interruptWorker();
      }
      else if (o == WelcomeScreen.getBoxCancelButton(controller))
      {
          if (WelcomeScreen.getBoxTitle(controller) != null)
            WelcomeScreen.getBoxTitle(controller).dismiss();
      }
      return;
   }

   /**
    * Unlike startRetrieveServer, it interrupts nothing and does not store the thread in worker;
    * RetrieveServerPathThread calls it after a successful server lookup.
    */
   public synchronized final Thread startCreateUser(String username) 
   {
       CreateUserThread t = new CreateUserThread(this, username); 
       t.start();
       return t;
   }

   /**
    * Interrupts the current worker before starting the lookup; the caller stores the returned
    * thread as the new worker.
    */
   private synchronized final Thread startRetrieveServer(String username) 
   {
       interruptWorker();
       RetrieveServerPathThread t = new RetrieveServerPathThread(this, username); 
       t.start();
       return t;
   }

   /**
    * The first argument is the username that CreateUserThread passes, and it is stored as the
    * name. A null reply returns false; a "BAS-ERR" reply puts the text after its first colon into
    * the status as an error and returns false.
    */
   public final boolean parseCreateUserResponse(String settings, 
                                           String response) 
   {
       if (response == null)
           return false;

       if (response.startsWith("BAS-ERR")) 
       {
            controller.setStatus(LocalizedStrings.labelError, response.substring(response.indexOf(":") + 1));
            return false;
       }

       String lines[] = null;
       // Needs at least five fields: field 3 becomes the user id and field 4 the password.
       // Success is whatever isComplete reports.
       if ((lines = ColorParser.split(response, '|')) != null && lines.length > 4) 
       {
          ((WelcomeSettings) WelcomeScreen.getForm(controller)).setName(settings);
          ((WelcomeSettings) WelcomeScreen.getForm(controller)).setUserId(lines[3]);
          ((WelcomeSettings) WelcomeScreen.getForm(controller)).setPassword(lines[4]);
          return ((WelcomeSettings) WelcomeScreen.getForm(controller)).isComplete();
       }
       return false;
   }

   /**
    * Null returns false, and a "BAS-ERR" reply sets the error status from the text after its first
    * colon and returns false; success needs at least two fields.
    */
   public final boolean parseServerResponse(String response) 
   {
       if (response == null)
           return false;

       if (response.startsWith("BAS-ERR")) 
       {
            controller.setStatus(LocalizedStrings.labelError, response.substring(response.indexOf(":") + 1));
            return false;
       }

       String lines[] = null;
       if ((lines = ColorParser.split(response, '|')) != null && lines.length > 1) 
       {
            // Field 1 goes through switchURL and is stored as the server URL. A true result makes
            // the lookup thread start user creation.
            String secondaryURL = WelcomeScreen.getMidlet(controller).switchURL(lines[1]);
            ((WelcomeSettings) WelcomeScreen.getForm(controller)).setServerUrl(secondaryURL);
            return true;
       }
       return false;
   }

   /**
    * Lets the login threads reach the screen.
    */
   static WelcomeScreen getController(LoginListener listener)
   {
       return listener.controller;
   }
}
