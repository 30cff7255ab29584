package unnamed;

import com.valrenix.main.LocalizedStrings;

/**
 * List whose keys drive the cancel panel. After every key press, all three panels are
 * revalidated and relaid.
 */
final class PrimaryToggleHandler extends NewInviteList {
	private final UpdateScreen7 screen;

	PrimaryToggleHandler(UpdateScreen7 screen) {
		super(screen);
		this.screen = screen;
	}

	public final boolean isSticky() {
		return true;
	}

	public final void onSizeChanged(int x, int y) {
		super.onSizeChanged(x, y);
		UpdateScreen7.getSubmitPanel(screen).revalidate();
		UpdateScreen7.getSubmitPanel(screen).relayout();
		UpdateScreen7.getCancelPanel(screen).revalidate();
		UpdateScreen7.getCancelPanel(screen).relayout();
		UpdateScreen7.getVotePanel(screen).revalidate();
		UpdateScreen7.getVotePanel(screen).relayout();
	}

	/**
	 * Forwards only every other call: a call made while untoggled sets the flag and forwards, and
	 * the next call just clears it.
	 */
	public final void handleToggle(int x, int y) {
		if (!super.toggled) {
			super.toggled = !super.toggled;
			super.handleToggle(x, y);
		} else
			super.toggled = !super.toggled;
	}

	public final void onKeyPress(int keycode) {
		final int namedKey = UpdateScreen7.getMidlet5(screen).getDisplay()
				.getGameAction(keycode);
		// Game actions 2 and 5 are Canvas LEFT and RIGHT. The cancel button is made visible before
		// it takes the focus, and only if it exists.
		if ((namedKey == 2 || namedKey == 5)
				&& UpdateScreen7.getCancelButton(screen) != null) {
			UpdateScreen7.getCancelButton(screen).setVisible(true);
			UpdateScreen7.getCancelButton(screen).requestFocus();
		}
		// The revalidation runs after the superclass handles the key, so the layout reflects the
		// new state.
		super.onKeyPress(keycode);
		UpdateScreen7.getSubmitPanel(screen).revalidate();
		UpdateScreen7.getSubmitPanel(screen).relayout();
		UpdateScreen7.getCancelPanel(screen).revalidate();
		UpdateScreen7.getCancelPanel(screen).relayout();
		UpdateScreen7.getVotePanel(screen).revalidate();
		UpdateScreen7.getVotePanel(screen).relayout();
	}

	public final void onKeyRelease(int keycode) {
		final int displayedKey = UpdateScreen7.getMidlet6(screen).getDisplay()
				.getGameAction(keycode);
		if (displayedKey == 1 || displayedKey == 6) {
			if (displayedKey == 1) {
				// On UP (game action 1), the cancel panel takes the focus only while the vote panel's
				// selection is 0. Its own selection is then reset to 0.
				if (UpdateScreen7.getVotePanel(screen).getSelectedIndex() == 0) {
					UpdateScreen7.getCancelPanel(screen).requestFocus();
					UpdateScreen7.getCancelPanel(screen).setSelectedIndex(0);
				}
			}
		}
		super.onKeyRelease(keycode);
	}

	public final String toString() {
		return LocalizedStrings.labelOption;
	}
}
