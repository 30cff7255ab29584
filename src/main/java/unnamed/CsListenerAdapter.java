package unnamed;

/**
 * Forwards button show/hide events and state changes to its EventController.
 */
public final class CsListenerAdapter extends com.valrenix.main.ListItem
{
	public CsListenerAdapter()
	{
	}

	public CsListenerAdapter(EventController owner)
	{
		super(owner);
	}

	/**
	 * Only Button components reach the owner; other components are ignored.
	 */
	public final void onShow(Component c)
	{
		if (c instanceof Button) {
			((EventController) this.owner).buttonShown((Button) c);
		}
	}

	public final void onHide(Component c)
	{
		if (c instanceof Button) {
			((EventController) this.owner).buttonHidden((Button) c);
		}
	}

	/**
	 * Superclass handling runs before the owner receives the holder's value. The owner must be a
	 * EventController.
	 */
	public final void actionPerformed(Holder state)
	{
		super.actionPerformed(state);
		((EventController) this.owner).setState(state.getValue());
	}
}
