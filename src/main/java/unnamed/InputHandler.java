package unnamed;

/**
 * List base of the UpdateScreen7 panels. The screen argument is not kept.
 */
public class InputHandler extends ListView
{
	protected boolean enabled = true;
	protected boolean toggled;

	public InputHandler(UpdateScreen7 screen) {}
}
