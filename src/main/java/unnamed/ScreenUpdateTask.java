package unnamed;

final class ScreenUpdateTask implements Runnable 
{
    private final EventScreen2 screen;
    private final boolean showProgress; 
    private final Image content; 

    ScreenUpdateTask(EventScreen2 screen, boolean showProgress, Image content)
    {
        this.screen = screen;
        this.showProgress = showProgress; 
        this.content = content; 
        return;
    }

    public final void run()
    { 
         // Clearing first ensures no old image stays when showProgress is false. Content is set
         // only when it is true.
         EventScreen2.getTitleLabel(screen).setImage((Image)null);
         if (showProgress)
             EventScreen2.getTitleLabel(screen).setImage(content);
         screen.invalidate();
    }
}
