/*
 * Routes list callbacks to a GameListController: a shown CommandButton goes to onPrimaryChoice, a
 * hidden one goes to onSecondaryChoice, and an action goes to onEvent with the holder's value.
 */
package unnamed;

import com.valrenix.main.ListItem;

/**
 * Forwards list events to the owning GameListController. owner must be a GameListController or the casts
 * fail.
 */
public final class GameListEventForwarder extends ListItem {
    public GameListEventForwarder() {
    }

    public GameListEventForwarder(GameListController overseer) {
        super(overseer);
    }

    public final void onShow(Component component) {
        if (component instanceof CommandButton) {
            ((GameListController) owner).onPrimaryChoice((CommandButton) component);
        }
    }

    public final void onHide(Component component) {
        if (component instanceof CommandButton) {
            ((GameListController) owner).onSecondaryChoice((CommandButton) component);
        }
    }

    /**
     * Lets ListItem handle the action first, then forwards the holder's value to the owner.
     */
    public final void actionPerformed(Holder s) {
        super.actionPerformed(s);
        ((GameListController) owner).onEvent(s.getValue());
    }
}
