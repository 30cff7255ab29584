package unnamed;

import com.valrenix.main.ListItem;

/**
 * Forwards the about screen's focus changes and commands to its AboutController. Only Buttons are
 * forwarded on focus changes.
 */
public final class AboutEventForwarder extends ListItem {

	public AboutEventForwarder(AboutController owner) {
		super(owner);
	}

	public final void onShow(Component component) {
		if (component instanceof Button) {
			((AboutController) owner).onPrimaryChoice((Button) component);
		}
	}

	public final void onHide(Component component) {
		if (component instanceof Button) {
			((AboutController) owner).onSecondaryChoice((Button) component);
		}
	}

	public final void actionPerformed(Holder holder) {
		super.actionPerformed(holder);
		((AboutController) owner).onEvent(holder.getValue());
	}
}
