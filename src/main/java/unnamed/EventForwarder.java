package unnamed;

import com.valrenix.main.ListItem;

/**
 * Forwards button focus changes and actions of the events list screen to its InviteController.
 */
public final class EventForwarder extends ListItem {
	public EventForwarder(InviteController owner) {
		super(owner);
	}

	/**
	 * Only Button components are forwarded. Any other component is ignored.
	 */
	public final void onShow(Component component) {
		if (component instanceof Button) {
			((InviteController) owner).onPress((Button) component);
		}
	}

	public final void onHide(Component component) {
		if (component instanceof Button) {
			((InviteController) owner).onRelease((Button) component);
		}
	}

	public final void actionPerformed(Holder s) {
		super.actionPerformed(s);
		((InviteController) owner).onEvent(s.getValue());
	}
}
