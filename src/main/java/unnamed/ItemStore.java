package unnamed;

import java.util.Vector;

/**
 * The rows of a list (ListView). A text field also keeps its form's commands in one.
 */
public class ItemStore extends Vector
{
	public void removeItem(int i) { removeElementAt(i); }

	public void removeFirstItem(int i) { removeItem(i); }

	public NamedItem get(int i) { return (NamedItem) elementAt(i); }

	public void add(NamedItem item) { addElement(item); }

	public void set(NamedItem item, int i) { setElementAt(item, i); }

	/**
	 * Empties the store.
	 */
	public void commit() { removeAllElements(); }
}
