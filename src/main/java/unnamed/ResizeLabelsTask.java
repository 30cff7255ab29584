/*
 * Runnable that sets the texts of an AttendeeScreen's box area and box container, then shows the
 * container using values derived from the display size.
 */
package unnamed;

final class ResizeLabelsTask implements Runnable 
{
    private final AttendeeScreen screen;

    private final String leftText;
    private final String rightText;

    ResizeLabelsTask(AttendeeScreen screen, String leftText, String rightText)
    {
        this.screen = screen;
        this.leftText = leftText; 
        this.rightText = rightText;
        return;
    }

    public final void run()
    { 
              int height = AttendeeScreen.getMidlet(screen).getDisplay().getHeight();
              int width = AttendeeScreen.getMidlet(screen).getDisplay().getWidth();

              AttendeeScreen.getBoxArea(screen).setText(leftText);
              AttendeeScreen.getBoxContainer(screen).setText(rightText);
              // The first two arguments are height/4 when the display is taller than wide, else
              // 10; a display 320 high by 240 wide gives 80, 80.
              AttendeeScreen.getBoxContainer(screen).show((height - width) > 0 ? height/4 : 10, (height - width) > 0 ? height/4 : 10, 10, 10, true);
    }
}
