package unnamed;

import com.valrenix.main.LocalizedStrings;

/**
 * Panel whose key and pointer input re-lays out and repaints the screen's three option lists.
 */
final class GameGridPanel extends BasePanel {
	private final OwnerInviteScreen screen;

	GameGridPanel(OwnerInviteScreen screen) {
		super(screen);
		this.screen = screen;
	}

	public final boolean isActive() {
		return true;
	}

	public final void pointerDragged(int offset, int duration) {
		super.pointerDragged(offset, duration);
		OwnerInviteScreen.getOption1(screen).revalidate();
		OwnerInviteScreen.getOption1(screen).repaint();
		OwnerInviteScreen.getOption2(screen).revalidate();
		OwnerInviteScreen.getOption2(screen).repaint();
		OwnerInviteScreen.getOption3(screen).revalidate();
		OwnerInviteScreen.getOption3(screen).repaint();
	}

	public final void pointerReleased(int offset, int duration) {
		// releaseToggle flips on every call. The release is passed on only when it was false, so
		// the first, third and later odd releases go through.
		boolean toggled = releaseToggle;
		releaseToggle = !toggled;
		// only every other release is passed on
		if (!toggled) {
			super.pointerReleased(offset, duration);
		}
	}

	public final void keyPressed(int keyCode) {
		int gameAction = OwnerInviteScreen.getMidlet(screen).getDisplay()
				.getGameAction(keyCode);
		// Game actions 2 and 5 move focus to the cancel button, when there is one, before the
		// default key handling runs.
		if ((gameAction == 2 || gameAction == 5)
				&& OwnerInviteScreen.getCancelButton(screen) != null) {
			OwnerInviteScreen.getCancelButton(screen).setFocus(true);
			OwnerInviteScreen.getCancelButton(screen).requestFocus();
		}
		super.keyPressed(keyCode);
		OwnerInviteScreen.getOption1(screen).revalidate();
		OwnerInviteScreen.getOption1(screen).repaint();
		OwnerInviteScreen.getOption2(screen).revalidate();
		OwnerInviteScreen.getOption2(screen).repaint();
		OwnerInviteScreen.getOption3(screen).revalidate();
		OwnerInviteScreen.getOption3(screen).repaint();
	}

	public final void keyReleased(int keyCode) {
		int gameAction = OwnerInviteScreen.getMidlet(screen).getDisplay()
				.getGameAction(keyCode);
		// This holds only for game action 6, which focuses the third list at its first item.
		if ((gameAction == 6 || gameAction == 1) && gameAction == 6) {
			OwnerInviteScreen.getOption3(screen).requestFocus();
			OwnerInviteScreen.getOption3(screen).setSelectedIndex(0);
		}
		super.keyReleased(keyCode);
	}

	public final String toString() {
		return LocalizedStrings.labelEvent;
	}
}
