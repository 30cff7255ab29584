package unnamed;

/**
 * List base of the UpdateScreen7 panels. The screen argument is not kept.
 */
public class NewInviteList extends ListView
{
	protected boolean enabled = true;
	protected boolean toggled;

	public NewInviteList(UpdateScreen7 screen) {}
}
