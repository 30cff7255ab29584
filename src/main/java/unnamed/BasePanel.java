package unnamed;

/**
 * List base of the UpdateScreen6 option lists. The screen argument is not kept.
 */
public class BasePanel extends ListView
{
	protected boolean releaseToggle;

	public BasePanel(UpdateScreen6 screen) {}
}
