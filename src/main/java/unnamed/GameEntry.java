package unnamed;

/**
 * A game row of the Pick Game list, read from its GameRecord: flag indexes (1-based), team
 * names, "date time", venue and status.
 */
final class GameEntry {
	private final GameRecord record;

	GameEntry(GameRecord record) {
		this.record = record;
	}

	/**
	 * The record handed to the new-invitation screen when this game is picked.
	 */
	public final GameRecord getPayload() {
		return record;
	}

	public final String getHomeFlag() {
		return record.getHomeFlag();
	}

	public final String getAwayFlag() {
		return record.getAwayFlag();
	}

	public final String getDateTime() {
		return record.getDateTime();
	}

	public final String getHomeTeam() {
		return record.getHomeTeam();
	}

	public final String getAwayTeam() {
		return record.getAwayTeam();
	}

	public final String getVenue() {
		return record.getVenue();
	}

	public final String getStatus() {
		return record.getStatus();
	}
}
