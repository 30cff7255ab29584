/*
 * List item handler for a LoginListener. It forwards a Button's show and hide to the owner's
 * forward and back command handlers. After the base handling, it passes each action's value to
 * onCommand.
 */
package unnamed;

import com.valrenix.main.ListItem;

public final class ItemEventHandler extends ListItem
{
	public ItemEventHandler ()
	{
		super();
	}

	public ItemEventHandler (LoginListener owner)
	{
		super(owner);
	}


	public final void onShow (Component component)
	{
		if (component instanceof Button) {
			((LoginListener) this.owner).handleForwardCommand((Button) component);
		}
	}
	
	public final void onHide (Component component)
	{
		if (component instanceof Button) {
			((LoginListener) this.owner).handleBackCommand((Button) component);
		}
	}
	
	public final void actionPerformed (Holder state)
	{
		super.actionPerformed(state);
		
		((LoginListener) this.owner).onCommand(state.getValue());
	}
}
