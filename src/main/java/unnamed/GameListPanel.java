/*
 * Handles input for a second invite-screen panel the same way GameGridPanel does. Drags and key
 * presses go to the base panel, and then the three option lists are revalidated and repainted.
 * Game actions 2 and 5 move focus to the cancel button, and pointer releases are gated by the base
 * class's toggle. The two panels differ only in their key-release rule and label. Here, releasing
 * game action 1 while the third list is on row 0 hands focus to the second list at row 0, and the
 * label is the localized option text.
 */
package unnamed;

import com.valrenix.main.LocalizedStrings;

final class GameListPanel extends BasePanel {
	private final UpdateInviteScreen screen;

	GameListPanel(UpdateInviteScreen screen) {
		super(screen);
		this.screen = screen;
	}

	public final boolean isActive() {
		return true;
	}

	public final void pointerDragged(int offset, int duration) {
		super.pointerDragged(offset, duration);
		UpdateInviteScreen.getOption1(screen).revalidate();
		UpdateInviteScreen.getOption1(screen).repaint();
		UpdateInviteScreen.getOption2(screen).revalidate();
		UpdateInviteScreen.getOption2(screen).repaint();
		UpdateInviteScreen.getOption3(screen).revalidate();
		UpdateInviteScreen.getOption3(screen).repaint();
	}

	public final void pointerReleased(int offset, int duration) {
		boolean toggled = releaseToggle;
		releaseToggle = !toggled;
		// only every other release is passed on
		if (!toggled) {
			super.pointerReleased(offset, duration);
		}
	}

	public final void keyPressed(int keyCode) {
		int gameAction = UpdateInviteScreen.getMidlet(screen).getDisplay()
				.getGameAction(keyCode);
		if ((gameAction == 2 || gameAction == 5)
				&& UpdateInviteScreen.getCancelButton(screen) != null) {
			UpdateInviteScreen.getCancelButton(screen).setFocus(true);
			UpdateInviteScreen.getCancelButton(screen).requestFocus();
		}
		super.keyPressed(keyCode);
		UpdateInviteScreen.getOption1(screen).revalidate();
		UpdateInviteScreen.getOption1(screen).repaint();
		UpdateInviteScreen.getOption2(screen).revalidate();
		UpdateInviteScreen.getOption2(screen).repaint();
		UpdateInviteScreen.getOption3(screen).revalidate();
		UpdateInviteScreen.getOption3(screen).repaint();
	}

	public final void keyReleased(int keyCode) {
		int gameAction = UpdateInviteScreen.getMidlet(screen).getDisplay()
				.getGameAction(keyCode);
		if (gameAction == 1 || gameAction == 6) {
			// Action 6 passes the outer test but does nothing here. Only action 1 with the third
			// list on row 0 moves focus to the second list.
			if (gameAction == 1) {
				if (UpdateInviteScreen.getOption3(screen).getSelectedIndex() == 0) {
					UpdateInviteScreen.getOption2(screen).requestFocus();
					UpdateInviteScreen.getOption2(screen).setSelectedIndex(0);
				}
			}
		}
		super.keyReleased(keyCode);
	}

	public final String toString() {
		return LocalizedStrings.labelOption;
	}
}
