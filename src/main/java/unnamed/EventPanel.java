/*
 * Event list panel of an UpdateScreen7 that passes input to its NewInviteList base and keeps three
 * sibling panels in step. After touch moves and key presses it invalidates and repaints the
 * submit, cancel and vote panels, and some game actions move focus to the cancel button or the
 * vote panel. Clicks get through only on every second toggle.
 */
package unnamed;

import com.valrenix.main.LocalizedStrings;

final class EventPanel extends NewInviteList {

    /**
     * The screen whose submit, cancel and vote panels and cancel button this panel reaches through
     * static accessors.
     */
    private final UpdateScreen7 screen;

    EventPanel(UpdateScreen7 screen) {
        super(screen);
        this.screen = screen;
    }

    public final boolean isAlwaysActive() {
        return true;
    }

    /**
     * Super runs first so the three panels repaint against the state it has just changed.
     */
    public final void onTouchMove(int x, int y) {

        super.onTouchMove(x, y);

        UpdateScreen7.getSubmitPanel(screen).invalidate();
        UpdateScreen7.getSubmitPanel(screen).repaint();
        UpdateScreen7.getCancelPanel(screen).invalidate();
        UpdateScreen7.getCancelPanel(screen).repaint();
        UpdateScreen7.getVotePanel(screen).invalidate();
        UpdateScreen7.getVotePanel(screen).repaint();
    }

    /**
     * Flips enabled before deciding: starting from false, the first click sets it true and reaches
     * super, the next sets it false and is dropped.
     */
    public final void onClick(int x, int y) {

        this.enabled = !this.enabled;

        if (this.enabled) {
            super.onClick(x, y);
        }
    }

    public final void onKeyDown(int keyCode) {

        int keyAction = UpdateScreen7.getMidlet(screen).getDisplay().getGameAction(keyCode);

        // game action codes 2 and 5
        if (keyAction == 2 || keyAction == 5) {
            // The cancel button is made visible before it takes the focus. If there is none, the key
            // goes straight to super.
            if (UpdateScreen7.getCancelButton(screen) != null) {
                UpdateScreen7.getCancelButton(screen).setVisible(true);
                UpdateScreen7.getCancelButton(screen).requestFocus();
            }
        }
        // Super receives every key, including actions 2 and 5 after focus has moved to the cancel
        // button.
        super.onKeyDown(keyCode);

        UpdateScreen7.getSubmitPanel(screen).invalidate();
        UpdateScreen7.getSubmitPanel(screen).repaint();
        UpdateScreen7.getCancelPanel(screen).invalidate();
        UpdateScreen7.getCancelPanel(screen).repaint();
        UpdateScreen7.getVotePanel(screen).invalidate();
        UpdateScreen7.getVotePanel(screen).repaint();
    }

    public final void onKeyUp(int keyCode) {

        int keyAction = UpdateScreen7.getMidlet2(screen).getDisplay().getGameAction(keyCode);

        // game action codes 6 and 1
        if (keyAction == 6 || keyAction == 1) {
            // Only action 6 acts, focusing the vote panel and resetting its selection to 0. Action
            // 1 goes to super unchanged.
            if (keyAction == 6) {
                UpdateScreen7.getVotePanel(screen).requestFocus();
                UpdateScreen7.getVotePanel(screen).setSelectedIndex(0);
            }
        }

        super.onKeyUp(keyCode);
    }

    public final String toString() {
        return LocalizedStrings.labelEvent;
    }

}
