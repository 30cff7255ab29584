/*
 * Holds four strings taken from an EventItem; all start empty, and a null item leaves them empty.
 */
package unnamed;

import com.valrenix.main.LocalizedStrings;

final class ItemSpec {
	String name;
	String description;
	String value;
	String key;

	ItemSpec(EventItem item) {
		this.name = "";
		this.description = "";
		this.value = "";
		this.key = "";
		if (item != null) {
			this.name = item.getName();
			this.description = "";
			this.value = item.getValue();
			this.key = item.getKey() + EventsList.answerLabel;
			// Keys other than "1" get the plural suffix, e.g. "3" gives "3" + answerLabel +
			// suffix.
			if (!"1".equals(item.getKey())) {
				this.key = this.key + LocalizedStrings.labelPluralSuffix;
			}
		}
	}

	ItemSpec() {
		this.name = "";
		this.description = "";
		this.value = "";
		this.key = "";
	}

}
