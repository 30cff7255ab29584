package unnamed;

import com.valrenix.main.LocalizedStrings;

/**
 * List whose keys drive the submit and vote panels. After every key press, all three
 * panels are revalidated and relaid.
 */
final class SecondaryToggleHandler extends NewInviteList {
	private final UpdateScreen7 screen;

	SecondaryToggleHandler(UpdateScreen7 screen) {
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

	public final void onKeyPress(int keyCode) {
		int keyAction = UpdateScreen7.getMidlet3(screen).getDisplay().getGameAction(keyCode);
		// Game actions 2 and 5 are Canvas LEFT and RIGHT. The cancel button is made visible before
		// it takes the focus, and only if it exists.
		if ((keyAction == 2 || keyAction == 5)
				&& UpdateScreen7.getCancelButton(screen) != null) {
			UpdateScreen7.getCancelButton(screen).setVisible(true);
			UpdateScreen7.getCancelButton(screen).requestFocus();
		}
		super.onKeyPress(keyCode);
		UpdateScreen7.getSubmitPanel(screen).revalidate();
		UpdateScreen7.getSubmitPanel(screen).relayout();
		UpdateScreen7.getCancelPanel(screen).revalidate();
		UpdateScreen7.getCancelPanel(screen).relayout();
		UpdateScreen7.getVotePanel(screen).revalidate();
		UpdateScreen7.getVotePanel(screen).relayout();
	}

	public final void onKeyRelease(int keyCode) {
		final int p = UpdateScreen7.getMidlet4(screen).getDisplay().getGameAction(keyCode);
		// UP (1) focuses the submit panel and DOWN (6) the vote panel. The focused panel's
		// selection is then reset to 0.
		if (p == 6 || p == 1) {
			if (p == 1) {
				UpdateScreen7.getSubmitPanel(screen).requestFocus();
				UpdateScreen7.getSubmitPanel(screen).setSelectedIndex(0);
			} else if (p == 6) {
				UpdateScreen7.getVotePanel(screen).requestFocus();
				UpdateScreen7.getVotePanel(screen).setSelectedIndex(0);
			}
		}
		super.onKeyRelease(keyCode);
	}

	public final String toString() {
		return LocalizedStrings.labelSubevent;
	}
}
