/*
 * Background thread for the second login step: it posts the username to the address built from the
 * midlet URL and the model's CREATEUSER_DELIVER string, and lets
 * LoginListener.parseCreateUserResponse store the result. On success it switches the midlet to the
 * welcome screen. interrupt marks the thread inactive and destroys the open connection, so run
 * skips its final title-image update.
 */
package unnamed;

import com.valrenix.main.LocalizedStrings;
import com.valrenix.main.HttpUtil;

final class CreateUserThread extends Thread 
{
    private final LoginListener owner;

    private final String username;
    private ConnectionWrapper connection;
    private boolean active;

    CreateUserThread(LoginListener owner, String username)
    {
        super();
        this.owner = owner; 
        this.username = username; 
        this.connection = null;
        this.active = true;
        return;
    }

    public final void run()
    {
        // Turns the title image on for the request; interrupt turns it off again.
        LoginListener.getController(owner).setTitleImage(true);
        String response = null;

        WelcomeScreen.getMidlet(LoginListener.getController(owner)).getMobile();
        connection = HttpUtil.open(WelcomeScreen.getMidlet(LoginListener.getController(owner)).URL +
                     WelcomeScreen.getMidlet(LoginListener.getController(owner)).getModel().getString("CREATEUSER_DELIVER"));

        // With no connection the response stays null, which the final update reports.
        if (connection != null) 
        {
              WelcomeScreen.getMidlet(LoginListener.getController(owner)).getMobile();
              response = HttpUtil.post(new StringBuffer().append("username=").append(username).toString(), connection);

              if (owner.parseCreateUserResponse(username, response)) 
              {
                    // When the display is not shown, the status is set to the help label and the
                    // default status before the switch.
                    if (!WelcomeScreen.getMidlet(LoginListener.getController(owner)).getDisplay().isShown())
                        LoginListener.getController(owner).setStatus(LocalizedStrings.labelHelp, WelcomeSettings.DEFAULT_STATUS);
                    WelcomeScreen.getMidlet(LoginListener.getController(owner)).switchApp(LoginListener.getController(owner));
              }
        }

        if (active) 
        {
            // Passes true when no response was received, including when no connection opened.
            LoginListener.getController(owner).setSelectedTitleImage(response == null);
        }
        return;
    }

    public final void interrupt()
    {
         // Cleared first so a run still in progress skips its title-image update. Exceptions from
         // destroy are ignored, and the finally block still interrupts the thread and turns the
         // title image off.
         this.active = false;
         try
         {
              if (connection != null)
                  connection.destroy();
         }
         catch (Exception ex)
         { }
         finally
         {
              super.interrupt();
              LoginListener.getController(owner).setTitleImage(false);
         }
    }
}
