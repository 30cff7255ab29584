package unnamed;

import com.valrenix.main.ListItem;

/**
 * Forwards button focus changes, actions and text changes of the text editor to its
 * SessionHandler.
 */
public final class SessionEventForwarder extends ListItem implements InputListener {
	public SessionEventForwarder(SessionHandler owner) {
		super(owner);
	}

	/**
	 * Only Button components are forwarded. Any other component is ignored.
	 */
	public final void onShow(Component component) {
		if (component instanceof Button) {
			((SessionHandler) owner).onPrimaryChoice((Button) component);
		}
	}

	public final void onHide(Component component) {
		if (component instanceof Button) {
			((SessionHandler) owner).onSecondaryChoice((Button) component);
		}
	}

	public final void actionPerformed(Holder s) {
		super.actionPerformed(s);
		((SessionHandler) owner).onEvent(s.getValue());
	}

	public final void onPointer(int currentIndex, int index2) {
		((SessionHandler) owner).refreshPanels();
	}
}
