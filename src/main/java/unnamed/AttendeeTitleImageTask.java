/*
 * Runnable that updates the image on the AttendeeScreen title label and then invalidates the
 * screen so the change is laid out again.
 */
package unnamed;

final class AttendeeTitleImageTask implements Runnable 
{
    private final AttendeeScreen screen;
    private final boolean showProgress; 
    private final Image content; 

    AttendeeTitleImageTask(AttendeeScreen screen, boolean showProgress, Image content)
    {
        this.screen = screen;
        this.showProgress = showProgress; 
        this.content = content; 
        return;
    }

    public final void run()
    { 
         // The image is always cleared first, so a false showProgress leaves the label with no
         // image.
         AttendeeScreen.getTitleLabel(screen).setImage(null);
         if (showProgress)
             AttendeeScreen.getTitleLabel(screen).setImage(content);
         screen.invalidate();
    }
}
