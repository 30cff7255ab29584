package unnamed;

import com.valrenix.main.ListItem;

/**
 * Forwards list events to the owning MainMenuHandler. owner must be a MainMenuHandler or the casts
 * fail.
 */
public final class NotifyEventRelay extends ListItem {
    public NotifyEventRelay() {
    }

    public NotifyEventRelay(MainMenuHandler overseer) {
        super(overseer);
    }

    /**
     * Only CommandButton components are forwarded. Any other component is ignored.
     */
    public final void onShow(Component component) {
        if (component instanceof CommandButton) {
            ((MainMenuHandler) owner).onPrimaryChoice((CommandButton) component);
        }
    }

    public final void onHide(Component component) {
        if (component instanceof CommandButton) {
            ((MainMenuHandler) owner).onSecondaryChoice((CommandButton) component);
        }
    }

    public final void actionPerformed(Holder s) {
        super.actionPerformed(s);
        ((MainMenuHandler) owner).onEvent(s.getValue());
    }
}
