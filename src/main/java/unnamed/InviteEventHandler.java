package unnamed;

import com.valrenix.main.ListItem;

/**
 * Forwards button focus changes and actions of the invite screen to its CommandListener3.
 */
public final class InviteEventHandler extends ListItem {
	public InviteEventHandler(CommandListener3 owner) {
		super(owner);
	}

	/**
	 * Only Button components are forwarded. Any other component is ignored.
	 */
	public final void onShow(Component component) {
		if (component instanceof Button) {
			((CommandListener3) owner).onPress((Button) component);
		}
	}

	public final void onHide(Component component) {
		if (component instanceof Button) {
			((CommandListener3) owner).onRelease((Button) component);
		}
	}

	public final void actionPerformed(Holder s) {
		super.actionPerformed(s);
		((CommandListener3) owner).onAction(s.getValue());
	}
}
