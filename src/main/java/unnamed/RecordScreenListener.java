package unnamed;

/**
 * Registered with App by the live renderer; it keeps the renderer whose updateRecord it stands
 * for.
 */
public class RecordScreenListener {
	private final RecordScreen screen;

	public RecordScreenListener(RecordScreen screen) {
		this.screen = screen;
	}
}
