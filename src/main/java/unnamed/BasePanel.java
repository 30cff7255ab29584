package unnamed;

/**
 * List base of the UpdateInviteScreen option lists. The screen argument is not kept.
 */
public class BasePanel extends ListView
{
	protected boolean releaseToggle;

	public BasePanel(UpdateInviteScreen screen) {}
}
