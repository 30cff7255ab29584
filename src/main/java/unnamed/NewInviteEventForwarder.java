package unnamed;

import com.valrenix.main.ListItem;

public final class NewInviteEventForwarder extends ListItem 
{
	public NewInviteEventForwarder() 
	{}

	public NewInviteEventForwarder(NewInviteController owner) 
	{
		super(owner);
	}

	public final void onShow(Component component) 
	{
		if (component instanceof Button) 
		{
			((NewInviteController) owner).onButtonShown((Button) component);
		}
	}

	public final void onHide(Component component) 
	{
		// Hiding a Button goes to the owner. Hiding any other ListView only marks it active.
		if (component instanceof Button) 
		{
			((NewInviteController) owner).onButtonHidden((Button) component);
		} 
		else if (component instanceof ListView) 
		{
			((ListView) component).active = true;
		}
	}

	public final void actionPerformed(Holder storable) 
	{
		// The base state is read first, then the stored value is passed on. The owner must be a
		// NewInviteController.
		super.actionPerformed(storable);
		((NewInviteController) owner).handleValue(storable.getValue());
	}

}
