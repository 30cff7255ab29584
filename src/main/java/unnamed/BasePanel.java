package unnamed;

/**
 * List base of the UpdateScreen6 option lists. The screen argument is not kept.
 */
public class BasePanel extends Event
{
	protected boolean releaseToggle;

	public BasePanel(UpdateScreen6 screen) {}
}
