package unnamed;

/**
 * Forwards button show/hide events and state changes to its AttendeesController.
 */
public final class AttendeeEventForwarder extends com.valrenix.main.ListItem
{
	public AttendeeEventForwarder()
	{
	}

	public AttendeeEventForwarder(AttendeesController owner)
	{
		super(owner);
	}

	/**
	 * Only Button components reach the owner; other components are ignored.
	 */
	public final void onShow(Component c)
	{
		if (c instanceof Button) {
			((AttendeesController) this.owner).buttonShown((Button) c);
		}
	}

	public final void onHide(Component c)
	{
		if (c instanceof Button) {
			((AttendeesController) this.owner).buttonHidden((Button) c);
		}
	}

	/**
	 * Superclass handling runs before the owner receives the holder's value. The owner must be a
	 * AttendeesController.
	 */
	public final void actionPerformed(Holder state)
	{
		super.actionPerformed(state);
		((AttendeesController) this.owner).onEvent(state.getValue());
	}
}
