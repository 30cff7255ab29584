package unnamed;

final class CategoryReloadTask implements Runnable
{
	private final EventScreen4 owner;
	
	CategoryReloadTask (EventScreen4 owner)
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
		int index = EventScreen4.getSettings(this.owner).getSelectedIndex();
		
		ItemStore list = EventScreen4.getSettings(this.owner).getModel();
		
		while (list.size() > 0) {
			list.removeFirstItem(0);
		}
		
		ItemGroup[] group = ItemGroup.getAllSorted();
		ConfigRecord[] value = null;
		GameEntry item = null;
		
		// Each group's name row comes before its entries, so 2 groups of 3 entries give 8 rows.
		for (int i = 0; i < group.length; i++) {
			EventScreen4.getSettings(this.owner).addItem((Object) group[i].getName());
			
			value = group[i].getItems();
			
			for (int j = 0; j < value.length; j++) {
				item = new GameEntry(value[j]);
				
				EventScreen4.getSettings(this.owner).addItem(item);
			}
		}
		
		if (index >= 0 && index < EventScreen4.getSettings(this.owner).getItemCount()) {
			EventScreen4.getSettings(this.owner).setSelectedIndex(index);
		}
		
		// With no groups, the empty-list placeholder is shown.
		if (group.length <= 0) {
			EventScreen4.getSettings(this.owner).setText(PickGameScreen.emptyMessage);
		}
		
		EventScreen4.getSettings(this.owner).revalidate();
		
		EventScreen4.getSettings(this.owner).repaint();
	}
}
