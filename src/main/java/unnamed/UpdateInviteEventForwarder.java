package unnamed;

import com.valrenix.main.ListItem;

/**
 * List item that passes button show, button hide and state reads to its UpdateInviteController owner.
 */
public final class UpdateInviteEventForwarder extends ListItem {
    public UpdateInviteEventForwarder() {
    }

    public UpdateInviteEventForwarder(UpdateInviteController owner) {
        super(owner);
    }

    /**
     * Only buttons are forwarded, to take their alternate image. Other components are ignored when
     * shown.
     */
    @Override
    public final void onShow(Component cmp) {
        if (cmp instanceof Button) {
            ((UpdateInviteController)owner).applySubmitsImage((Button)cmp);
        }
    }

    /**
     * Buttons are forwarded to the owner. A hidden ListView is marked active instead, and any other
     * component is ignored.
     */
    @Override
    public final void onHide(Component cmp) {
        if (cmp instanceof Button) {
            ((UpdateInviteController)owner).applyButtonImage((Button)cmp);
        } else if (cmp instanceof ListView) {
            ((ListView)cmp).active = true;
        }
    }

    /**
     * The base class reads the state first, so the value forwarded to the owner is the one just
     * read.
     */
    @Override
    public final void actionPerformed(Holder holder) {
        super.actionPerformed(holder);
        ((UpdateInviteController)owner).handleEvent(holder.getValue());
    }
}
