/*
 * Rebuilds the game list's model from ItemGroup.getAllSorted(). It empties the model, then adds
 * each group's name followed by one GameEntry for each of that group's records. If the old
 * selected index still fits the new list, it is restored, for example index 7 survives only if the
 * list now has at least 8 items. With no groups the list shows the empty message. Finally the list
 * is revalidated and repainted.
 */
package unnamed;

final class CategoryReloadTask implements Runnable
{
	private final GameListScreen owner;
	
	CategoryReloadTask (GameListScreen owner)
	{
		super();
		
		this.owner = owner;
	}
	
	public final void run ()
	{
		// The index is read before the model is cleared, since clearing loses the selection.
		int index = GameListScreen.getGameList(this.owner).getSelectedIndex();
		
		ItemStore list = GameListScreen.getGameList(this.owner).getModel();
		
		while (list.size() > 0) {
			list.removeFirstItem(0);
		}
		
		ItemGroup[] group = ItemGroup.getAllSorted();
		GameRecord[] value = null;
		GameEntry item = null;
		
		for (int i = 0; i < group.length; i++) {
			GameListScreen.getGameList(this.owner).addItem(group[i].getName());
			
			value = group[i].getItems();
			
			for (int j = 0; j < value.length; j++) {
				item = new GameEntry(value[j]);
				
				GameListScreen.getGameList(this.owner).addItem(item);
			}
		}
		
		if (index >= 0 && index < GameListScreen.getGameList(this.owner).getItemCount()) {
			GameListScreen.getGameList(this.owner).setSelectedIndex(index);
		}
		
		if (group.length <= 0) {
			GameListScreen.getGameList(this.owner).setText(PickGameScreen.emptyMessage);
		}
		
		GameListScreen.getGameList(this.owner).revalidate();
		
		GameListScreen.getGameList(this.owner).repaint();
	}
}
