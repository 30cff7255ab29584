package unnamed;

import com.valrenix.main.LocalizedStrings;

/**
 * After touch moves and key presses, this repaints the owner's submit, cancel and back items so
 * they reflect the form's state.
 */
final class EventTab extends StartForm {

    private final UpdateScreen3 owner;

    EventTab(UpdateScreen3 owner) {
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

        // Each click flips enabled, and only the click that turns it on reaches super, so every
        // second click is passed on.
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
            // Only action 6 acts here, and action 1 passes to super. The selection is reset to 0
            // after it takes the focus, which is what OptionTab checks on the back item.
            if (keyAction == 6) {
                UpdateScreen3.getBackItem(owner).requestFocus();
                UpdateScreen3.getBackItem(owner).setSelectedIndex(0);
            }
        }

        super.onKeyUp(keyCode);
    }

    public final String toString() {
        return LocalizedStrings.labelEvent;
    }

}
