/*
 * Forwards pointer and key input from a panel on the invite screen to its base panel, then
 * revalidates and repaints the screen's three option lists so they show the state the base handler
 * left. Key presses of game action 2 or 5 first move focus to the screen's cancel button when the
 * screen has one. Releasing game action 6 moves focus to the third list and selects its first row.
 * A flag held by the base class gates pointer releases, and the panel's label is the localized
 * event text.
 */
package unnamed;

import com.valrenix.main.LocalizedStrings;

final class GameGridPanel extends BasePanel {
	private final UpdateInviteScreen screen;

	GameGridPanel(UpdateInviteScreen screen) {
		super(screen);
		this.screen = screen;
	}

	public final boolean isActive() {
		return true;
	}

	public final void pointerDragged(int offset, int duration) {
		// The base handler runs first, so the lists are laid out and painted with whatever scroll
		// or focus state it changed.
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
		// The null check covers screens built without a cancel button. In that case the key goes
		// straight to the base handler.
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
		// The two clauses together pass only for game action 6. Action 1 falls through to the base
		// handler unchanged.
		if ((gameAction == 6 || gameAction == 1) && gameAction == 6) {
			UpdateInviteScreen.getOption3(screen).requestFocus();
			UpdateInviteScreen.getOption3(screen).setSelectedIndex(0);
		}
		super.keyReleased(keyCode);
	}

	public final String toString() {
		return LocalizedStrings.labelEvent;
	}
}
