package unnamed;

import com.valrenix.main.ListItem;

/**
 * Forwards button focus changes and actions of the invite screen to its InviteFriendsController.
 */
public final class InviteEventHandler extends ListItem {
	public InviteEventHandler(InviteFriendsController owner) {
		super(owner);
	}

	/**
	 * Only Button components are forwarded. Any other component is ignored.
	 */
	public final void onShow(Component component) {
		if (component instanceof Button) {
			((InviteFriendsController) owner).onPress((Button) component);
		}
	}

	public final void onHide(Component component) {
		if (component instanceof Button) {
			((InviteFriendsController) owner).onRelease((Button) component);
		}
	}

	public final void actionPerformed(Holder s) {
		super.actionPerformed(s);
		((InviteFriendsController) owner).onAction(s.getValue());
	}
}
