package unnamed;

/**
 * One invitation of the events list, built from the '|'-separated fields of a server record:
 * id, owner user id, name, description, number of answers.
 */
final class EventRecord {
	private String title = "";
	private String status = "";
	private String subtitle = "";
	private String description = "";
	private String answers = "";

	/**
	 * With null or fewer than 5 fields, every field stays empty.
	 */
	EventRecord(String[] fields) {
		if (fields != null && fields.length >= 5) {
			this.title = fields[0];
			this.status = fields[1];
			this.subtitle = fields[2];
			this.description = fields[3];
			this.answers = fields[4];
		}
	}

	/**
	 * The invitation id.
	 */
	public final String getTitle() {
		return title;
	}

	/**
	 * The user id of the invitation's owner.
	 */
	public final String getStatus() {
		return status;
	}

	/**
	 * The invitation name.
	 */
	public final String getSubtitle() {
		return subtitle;
	}

	public final String getDescription() {
		return description;
	}

	public final String getAnswers() {
		return answers;
	}
}
