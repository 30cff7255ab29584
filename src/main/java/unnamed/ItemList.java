package unnamed;

import java.util.Vector;

import javax.microedition.rms.RecordStore;

/**
 * List of strings kept in a record store of the given name: element i is record i + 1. Every
 * change is written through, so the list survives a restart. A null element is kept as an empty
 * string. When the store cannot be opened the list lives in memory only.
 */
public final class ItemList {

	private RecordStore store;

	private final Vector elements = new Vector();

	public ItemList(String name) {
		try {
			store = RecordStore.openRecordStore(name, true);
			for (int id = 1; id <= store.getNumRecords(); id++) {
				byte[] data = store.getRecord(id);
				elements.addElement(data == null ? "" : new String(data, "UTF-8"));
			}
		} catch (Exception e) {
			store = null;
		}
	}

	/**
	 * An index at or beyond the size throws ArrayIndexOutOfBoundsException, as Vector does.
	 */
	public void setElementAt(String element, int index) {
		elements.setElementAt(element == null ? "" : element, index);
		try {
			byte[] data = elements.elementAt(index).toString().getBytes("UTF-8");
			store.setRecord(index + 1, data, 0, data.length);
		} catch (Exception e) {
		}
	}

	public void addElement(String element) {
		elements.addElement(element == null ? "" : element);
		try {
			byte[] data = elements.lastElement().toString().getBytes("UTF-8");
			store.addRecord(data, 0, data.length);
		} catch (Exception e) {
		}
	}

	public Object[] toArray() {
		Object[] array = new Object[elements.size()];
		elements.copyInto(array);
		return array;
	}
}
