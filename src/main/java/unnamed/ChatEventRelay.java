package unnamed;

import com.valrenix.main.ListItem;

/**
 * Forwards list events to the owning ConfigController. owner must be a ConfigController or the
 * casts fail.
 */
public final class ChatEventRelay extends ListItem {
    public ChatEventRelay() {
    }

    public ChatEventRelay(ConfigController overseer) {
        super(overseer);
    }

    /**
     * Only Button components are forwarded. Any other component is ignored.
     */
    public final void onShow(Component component) {
        if (component instanceof Button) {
            ((ConfigController) owner).onPrimaryChoice((Button) component);
        }
    }

    public final void onHide(Component component) {
        if (component instanceof Button) {
            ((ConfigController) owner).onSecondaryChoice((Button) component);
        }
    }

    public final void actionPerformed(Holder s) {
        super.actionPerformed(s);
        ((ConfigController) owner).onEvent(s.getValue());
    }
}
