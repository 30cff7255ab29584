package unnamed;

/**
 * A game row of the Pick Game list, read from its ConfigRecord: flag indexes (1-based), team
 * names, "date time", venue and status.
 */
final class GameEntry {
	private final ConfigRecord record;

	GameEntry(ConfigRecord record) {
		this.record = record;
	}

	/**
	 * The record handed to the new-invitation screen when this game is picked.
	 */
	public final ConfigRecord getPayload() {
		return record;
	}

	public final String getDayIndex() {
		return record.getName();
	}

	public final String getMonthIndex() {
		return record.getHost();
	}

	public final String getDate() {
		return record.getKey();
	}

	public final String getFirstLine() {
		return record.getUrl();
	}

	public final String getSecondLine() {
		return record.getPort();
	}

	public final String getCount2() {
		return record.getVersion();
	}

	public final String getNote() {
		return record.getLocale();
	}
}
