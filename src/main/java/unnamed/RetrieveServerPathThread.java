/*
 * Background thread for the first login step: it GETs the address built from the midlet URL and
 * the model's SERVERPATH_RETRIEVER string and gives the reply to
 * LoginListener.parseServerResponse. On success it starts user creation for the target name.
 * interrupt works as in CreateUserThread: it clears the active flag, destroys the connection and
 * turns the title image off.
 */
package unnamed;

import com.valrenix.main.HttpUtil;

final class RetrieveServerPathThread extends Thread 
{
    private final LoginListener owner;

    private final String target;
    private ConnectionWrapper connection;
    private boolean active;

    RetrieveServerPathThread(LoginListener owner, String target)
    {
        super();
        this.owner = owner; 
        this.target = target; 
        this.connection = null;
        this.active = true;
        return;
    }

    public final void run()
    {
        LoginListener.getController(owner).setTitleImage(true);
        String response = null;

        WelcomeScreen.getMidlet(LoginListener.getController(owner)).getMobile();
        connection = HttpUtil.open(WelcomeScreen.getMidlet(LoginListener.getController(owner)).URL + WelcomeScreen.getMidlet(LoginListener.getController(owner)).getModel().getString("SERVERPATH_RETRIEVER"));
        if (connection != null) 
        {
              WelcomeScreen.getMidlet(LoginListener.getController(owner)).getMobile();
              response = HttpUtil.get(connection);

              if (owner.parseServerResponse(response)) 
              {
                  // Starts CreateUserThread while this thread is still running; startCreateUser
                  // does not store that thread as the worker.
                  owner.startCreateUser(target);
              }
        }

        if (active) 
        {
             // Passes true when no reply arrived; the update is skipped after interrupt.
             LoginListener.getController(owner).setSelectedTitleImage(response == null);
        }
    }

    public final void interrupt()
    {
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
