/*
 * Holds the pick-game screen's default texts as static strings and lets a resource table replace
 * them. applyOverrides reads three keys and keeps the current text for any key missing from the
 * table. Each instance also carries an arbitrary data object that callers set and read.
 */
package unnamed;

import com.valrenix.main.LocalizedStrings;

import java.util.Hashtable;

public final class PickGameScreen extends LocalizedStrings {
	private Object data = null;

	public static String titleText = "Pick Game";
	public static String emptyMessage = "World Cup is finished. There are no more matches available.";
	public static String downloadMessage = "Downloading games list...";

	public PickGameScreen() {
	}

	public PickGameScreen(Hashtable resourceTable) {
		super(resourceTable);
	}

	public final void setData(Object obj) {
		this.data = obj;
	}

	public final Object getData() {
		return data;
	}

	/**
	 * The fields are static, so an override affects every instance and stays in place until
	 * another table replaces it.
	 */
	@Override
	protected final void applyOverrides(Hashtable table) {
		String value = null;

		value = (String) table.get("GAME_LABEL_TITLE");
		titleText = (value == null) ? titleText : value;

		value = (String) table.get("GAME_LABEL_EMPTY");
		emptyMessage = (value == null) ? emptyMessage : value;

		value = (String) table.get("GAME_LABEL_DOWNLOAD");
		downloadMessage = (value == null) ? downloadMessage : value;
	}
}
