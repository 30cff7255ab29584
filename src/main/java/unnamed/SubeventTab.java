package unnamed;

import com.valrenix.main.LocalizedStrings;

/**
 * Touch, click and key-down handling is the same as the event tab, but key release also drives the
 * submit item.
 */
final class SubeventTab extends StartForm {

    private final UpdateScreen3 owner;

    SubeventTab(UpdateScreen3 owner) {
        super(owner);
        this.owner = owner;
    }

    public final boolean isAlwaysActive() {
        return true;
    }

    public final void onTouchMove(int x, int y) {

        super.onTouchMove(x, y);

        UpdateScreen3.getSubmitItem(owner).invalidate();
        UpdateScreen3.getSubmitItem(owner).repaint();
        UpdateScreen3.getCancelItem(owner).invalidate();
        UpdateScreen3.getCancelItem(owner).repaint();
        UpdateScreen3.getBackItem(owner).invalidate();
        UpdateScreen3.getBackItem(owner).repaint();
    }

    public final void onClick(int x, int y) {

        // Each click flips enabled, so only every second click reaches super.
        this.enabled = !this.enabled;

        if (this.enabled) {
            super.onClick(x, y);
        }
    }

    public final void onKeyDown(int keyCode) {

        int keyAction = UpdateScreen3.getMidlet(owner).getDisplay().getGameAction(keyCode);

        // game action codes 2 and 5
        if (keyAction == 2 || keyAction == 5) {
            // The cancel button is made visible before it takes the focus. If there is none, the key
            // goes straight to super.
            if (UpdateScreen3.getCancelButton(owner) != null) {
                UpdateScreen3.getCancelButton(owner).setVisible(true);
                UpdateScreen3.getCancelButton(owner).requestFocus();
            }
        }
        super.onKeyDown(keyCode);

        UpdateScreen3.getSubmitItem(owner).invalidate();
        UpdateScreen3.getSubmitItem(owner).repaint();
        UpdateScreen3.getCancelItem(owner).invalidate();
        UpdateScreen3.getCancelItem(owner).repaint();
        UpdateScreen3.getBackItem(owner).invalidate();
        UpdateScreen3.getBackItem(owner).repaint();
    }

    public final void onKeyUp(int keyCode) {

        int keyAction = UpdateScreen3.getMidlet(owner).getDisplay().getGameAction(keyCode);

        // game action codes 6 and 1
        if (keyAction == 6 || keyAction == 1) {
            // Action 1 focuses the submit item and action 6 focuses the back item. Each one's
            // selection is reset to 0 after it takes the focus.
            if (keyAction == 1) {
                UpdateScreen3.getSubmitItem(owner).requestFocus();
                UpdateScreen3.getSubmitItem(owner).setSelectedIndex(0);
            } else if (keyAction == 6) {
                UpdateScreen3.getBackItem(owner).requestFocus();
                UpdateScreen3.getBackItem(owner).setSelectedIndex(0);
            }
        }

        super.onKeyUp(keyCode);
    }

    public final String toString() {
        return LocalizedStrings.labelSubevent;
    }

}
