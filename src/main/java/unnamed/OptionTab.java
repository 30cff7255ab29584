package unnamed;

import com.valrenix.main.LocalizedStrings;

/**
 * Key release here acts only on action 1. Action 6 is passed to super untouched.
 */
final class OptionTab extends StartForm {

    private final UpdateScreen3 owner;

    OptionTab(UpdateScreen3 owner) {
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

        // game action codes 1 and 6
        if (keyAction == 1 || keyAction == 6) {
            if (keyAction == 1) {
                // This acts only while the back item's selection is 0, the value the event and
                // subevent tabs leave after focusing it. It then focuses cancel and resets its
                // selection.
                if (UpdateScreen3.getBackItem(owner).getSelectedIndex() == 0) {
                    UpdateScreen3.getCancelItem(owner).requestFocus();
                    UpdateScreen3.getCancelItem(owner).setSelectedIndex(0);
                }
            }
        }

        super.onKeyUp(keyCode);
    }

    public final String toString() {
        return LocalizedStrings.labelOption;
    }

}
