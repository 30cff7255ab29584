/*
 * Handles key and pointer input of one panel on the invite-management screen and keeps its three
 * option lists in step with it. Each key press and drag runs the base handling first, then
 * revalidates and repaints all three lists. Left and right move focus to the cancel button when
 * there is one, and on release up and down move focus to the first or third list.
 */
package unnamed;

import com.valrenix.main.LocalizedStrings;

/**
 * The description list of the owner's invite screen. Up and down leave it for the first and the
 * third list.
 */
final class GameBoardPanel extends BasePanel {
	private final UpdateInviteScreen screen;

	GameBoardPanel(UpdateInviteScreen screen) {
		super(screen);
		this.screen = screen;
	}

	public final boolean isActive() {
		return true;
	}

	public final void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);
		UpdateInviteScreen.getOption1(screen).revalidate();
		UpdateInviteScreen.getOption1(screen).repaint();
		UpdateInviteScreen.getOption2(screen).revalidate();
		UpdateInviteScreen.getOption2(screen).repaint();
		UpdateInviteScreen.getOption3(screen).revalidate();
		UpdateInviteScreen.getOption3(screen).repaint();
	}

	public final void pointerReleased(int x, int y) {
		// Only releases that find releaseToggle false are passed on.
		boolean toggled = releaseToggle;
		// The flag flips on every release, so starting from false the releases alternate: the
		// first is passed on, the second dropped, the third passed on.
		releaseToggle = !toggled;
		if (!toggled) {
			super.pointerReleased(x, y);
		}
	}

	public final void keyPressed(int keyCode) {
		int gameAction = UpdateInviteScreen.getMidlet(screen).getDisplay()
				.getGameAction(keyCode);
		// Game actions 2 and 5 are LEFT and RIGHT; focus moves to the cancel button before the
		// base class sees the key.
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
		// Action 1 focuses the first list and action 6 the third, each at its first item.
		if (gameAction == 1) {
			UpdateInviteScreen.getOption1(screen).requestFocus();
			UpdateInviteScreen.getOption1(screen).setSelectedIndex(0);
		} else if (gameAction == 6) {
			UpdateInviteScreen.getOption3(screen).requestFocus();
			UpdateInviteScreen.getOption3(screen).setSelectedIndex(0);
		}
		// The base handling runs after the focus has already moved to the chosen list.
		super.keyReleased(keyCode);
	}

	public final String toString() {
		return LocalizedStrings.labelSubevent;
	}
}
