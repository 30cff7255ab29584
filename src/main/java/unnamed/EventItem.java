package unnamed;

/**
 * Row of the events list: the strings one EventRecord shows.
 */
final class EventItem {
	private final EventRecord record;

	EventItem(EventRecord record) {
		this.record = record;
	}

	public final String getName() {
		return record.getSubtitle();
	}

	public final String getValue() {
		return record.getDescription();
	}

	/**
	 * The number of answers.
	 */
	public final String getKey() {
		return record.getAnswers();
	}

	/**
	 * The owner's user id.
	 */
	public final String getStatus() {
		return record.getStatus();
	}
}
