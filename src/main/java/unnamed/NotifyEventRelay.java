package unnamed;

import com.valrenix.main.ListItem;

/**
 * Forwards list events to the owning PickGameController. owner must be a PickGameController or the casts
 * fail.
 */
public final class NotifyEventRelay extends ListItem {
    public NotifyEventRelay() {
    }

    public NotifyEventRelay(PickGameController overseer) {
        super(overseer);
    }

    /**
     * Only CommandButton components are forwarded. Any other component is ignored.
     */
    public final void onShow(Component component) {
        if (component instanceof CommandButton) {
            ((PickGameController) owner).onPrimaryChoice((CommandButton) component);
        }
    }

    public final void onHide(Component component) {
        if (component instanceof CommandButton) {
            ((PickGameController) owner).onSecondaryChoice((CommandButton) component);
        }
    }

    public final void readState(Holder s) {
        super.readState(s);
        ((PickGameController) owner).onEvent(s.getValue());
    }
}
