package unnamed;

import com.valrenix.main.ListItem;

/**
 * List item that passes button show, button hide and state reads to its AnswerInviteController owner.
 */
public final class AnswerInviteEventForwarder extends ListItem {
	public AnswerInviteEventForwarder() {
	}

	public AnswerInviteEventForwarder(AnswerInviteController owner) {
		super(owner);
	}

	/**
	 * A shown button takes its alternate image. Other components are ignored.
	 */
	public final void onShow(Component cmp) {
		if (cmp instanceof Button) {
			((AnswerInviteController) owner).handleForwardCommand((Button) cmp);
		}
	}

	/**
	 * A hidden button gets its plain image back. A hidden ListView is marked active instead, and any
	 * other component is ignored.
	 */
	public final void onHide(Component cmp) {
		if (cmp instanceof Button) {
			((AnswerInviteController) owner).handleBackCommand((Button) cmp);
		} else if (cmp instanceof ListView) {
			((ListView) cmp).active = true;
		}
	}

	/**
	 * The base class reads the state first, so the value forwarded to the owner is the one just
	 * read.
	 */
	public final void actionPerformed(Holder holder) {
		super.actionPerformed(holder);
		((AnswerInviteController) owner).onCommand(holder.getValue());
	}
}
