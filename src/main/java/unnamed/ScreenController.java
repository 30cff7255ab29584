package unnamed;

import com.valrenix.main.ListItem;

/**
 * Forwards the about screen's focus changes and commands to its ScreenView. Only Buttons are
 * forwarded on focus changes.
 */
public final class ScreenController extends ListItem {

	public ScreenController(ScreenView owner) {
		super(owner);
	}

	public final void onShow(Component component) {
		if (component instanceof Button) {
			((ScreenView) owner).onPrimaryChoice((Button) component);
		}
	}

	public final void onHide(Component component) {
		if (component instanceof Button) {
			((ScreenView) owner).onSecondaryChoice((Button) component);
		}
	}

	public final void actionPerformed(Holder holder) {
		super.actionPerformed(holder);
		((ScreenView) owner).onEvent(holder.getValue());
	}
}
