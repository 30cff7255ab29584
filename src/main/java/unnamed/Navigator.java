package unnamed;

import com.valrenix.main.ListItem;

/**
 * Forwards the main menu's focus changes and commands to its ViewController. Only Buttons are
 * forwarded on focus changes.
 */
public final class Navigator extends ListItem {

	public Navigator(ViewController owner) {
		super(owner);
	}

	public final void onShow(Component component) {
		if (component instanceof Button) {
			((ViewController) owner).onPrimaryChoice((Button) component);
		}
	}

	public final void onHide(Component component) {
		if (component instanceof Button) {
			((ViewController) owner).onSecondaryChoice((Button) component);
		}
	}

	public final void actionPerformed(Holder holder) {
		super.actionPerformed(holder);
		((ViewController) owner).onEvent(holder.getValue());
	}
}
