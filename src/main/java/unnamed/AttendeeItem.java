package unnamed;

/**
 * One member who voted an option: user name, note and date, from the '|'-separated fields of a
 * server record.
 */
final class AttendeeItem {
	private String user = "";
	private String note = "";
	private String date = "";

	/**
	 * With null or fewer than 3 fields, every field stays empty.
	 */
	AttendeeItem(String[] fields) {
		if (fields != null && fields.length >= 3) {
			this.user = fields[0];
			this.note = fields[1];
			this.date = fields[2];
		}
	}

	public final String getUser() {
		return user;
	}

	public final String getNote() {
		return note;
	}

	public final String getDate() {
		return date;
	}
}
