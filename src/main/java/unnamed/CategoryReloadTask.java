package unnamed;

final class CategoryReloadTask implements Runnable
{
	private final GameSelectScreen owner;
	
	CategoryReloadTask (GameSelectScreen owner)
	{
		super();
		
		this.owner = owner;
	}
	
	/**
	 * The selection is saved before the list is emptied and restored only if that index still
	 * exists after the rebuild.
	 */
	public final void run ()
	{
		int index = GameSelectScreen.getSettings(this.owner).getSelectedIndex();
		
		GameItemList list = GameSelectScreen.getSettings(this.owner).getItemList();
		
		while (list.size() > 0) {
			list.removeFirstItem(0);
		}
		
		ItemGroup[] group = ItemGroup.getAllSorted();
		ConfigRecord[] value = null;
		GameEntry item = null;
		
		// Each group's name row comes before its entries, so 2 groups of 3 entries give 8 rows.
		for (int i = 0; i < group.length; i++) {
			GameSelectScreen.getSettings(this.owner).addItem((Object) group[i].getName());
			
			value = group[i].getItems();
			
			for (int j = 0; j < value.length; j++) {
				item = new GameEntry(value[j]);
				
				GameSelectScreen.getSettings(this.owner).addEntry(item);
			}
		}
		
		if (index >= 0 && index < GameSelectScreen.getSettings(this.owner).getItemCount()) {
			GameSelectScreen.getSettings(this.owner).setSelectedIndex(index);
		}
		
		// With no groups, the empty-list placeholder is shown.
		if (group.length <= 0) {
			GameSelectScreen.getSettings(this.owner).setEmptyItem(PickGameScreen.EMPTY_ITEM);
		}
		
		GameSelectScreen.getSettings(this.owner).revalidate();
		
		GameSelectScreen.getSettings(this.owner).repaint();
	}
}
