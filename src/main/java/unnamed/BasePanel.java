package unnamed;

/**
 * List base of the OwnerInviteScreen option lists. The screen argument is not kept.
 */
public class BasePanel extends ListView
{
	protected boolean releaseToggle;

	public BasePanel(OwnerInviteScreen screen) {}
}
