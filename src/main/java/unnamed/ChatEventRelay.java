package unnamed;

import com.valrenix.main.ListItem;

/**
 * Forwards list events to the owning ChatHandler. owner must be a ChatHandler or the casts fail.
 */
public final class ChatEventRelay extends ListItem {
    public ChatEventRelay() {
    }

    public ChatEventRelay(ChatHandler overseer) {
        super(overseer);
    }

    /**
     * Only CommandButton components are forwarded. Any other component is ignored.
     */
    public final void onShow(Component component) {
        if (component instanceof CommandButton) {
            ((ChatHandler) owner).onPrimaryChoice((CommandButton) component);
        }
    }

    public final void onHide(Component component) {
        if (component instanceof CommandButton) {
            ((ChatHandler) owner).onSecondaryChoice((CommandButton) component);
        }
    }

    public final void readState(Holder s) {
        super.readState(s);
        ((ChatHandler) owner).onEvent(s.getValue());
    }
}
