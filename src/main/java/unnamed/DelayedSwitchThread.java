/*
 * Timer thread for SplashController whose run method counts whole seconds before handing the host
 * screen to the midlet.
 */
package unnamed;

/**
 * Waits the given number of seconds, then switches the app to the SplashController's host screen.
 */
final class DelayedSwitchThread extends Thread 
{
    private final int seconds;
    private final SplashController target;

    DelayedSwitchThread(SplashController target, int seconds)
    {
        this.target = target; 
        this.seconds = seconds; 
        return;
    }

    public final void run()
    {
         // Sleeps one second per pass. An interrupt only ends the current sleep early because the
         // exception is swallowed, so the switch still happens. A count of 0 or less switches at
         // once.
         for (int i = 0; i < seconds; i++)
         {
              try
              {
                   Thread.sleep(1000);
              }
              catch (Exception ex)
              { }
         }

         SplashScreen.getMidlet(SplashController.getHost(target)).switchApp(SplashController.getHost(target));
         return;
    }

    public final void interrupt()
    {
        super.interrupt();
        return;
    }
}
