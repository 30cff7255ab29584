package unnamed;

/**
 * One match shown in the first list of the invite screens: the two team ids (flag numbers) and
 * names, the date and time, the venue and the status. It is filled from a picked GameRecord by
 * update, or from a game detail reply by setValues, where every record field sits two places
 * further on.
 */
class MatchInfo {
	private String venue = "";
	private String status = "";
	private String dateTime = "";
	private String homeTeam = "";
	private String awayTeam = "";
	private String homeFlag = "";
	private String awayFlag = "";
	private int width = 0;
	private int height = 0;

	/**
	 * The texts are the placeholders shown until a match is set. The team ids start empty.
	 */
	MatchInfo(String venue, String status, String dateTime, String homeTeam, String awayTeam, int width, int height) {
		this.venue = venue;
		this.status = status;
		this.dateTime = dateTime;
		this.homeTeam = homeTeam;
		this.awayTeam = awayTeam;
		this.width = width;
		this.height = height;
	}

	/**
	 * Anything that is not a GameRecord, null included, leaves the record unchanged.
	 */
	public final void update(Object obj) {
		if (!(obj instanceof GameRecord))
			return;
		GameRecord game = (GameRecord) obj;
		homeFlag = game.getHomeFlag();
		homeTeam = game.getHomeTeam();
		awayFlag = game.getAwayFlag();
		awayTeam = game.getAwayTeam();
		dateTime = game.getDateTime();
		venue = game.getVenue();
		status = game.getStatus();
	}

	/**
	 * Reads a game detail reply split on '|': ids 3 and 7, names 4 and 8, date and time 11, venue
	 * 13 and status 14, so values needs at least 15 entries.
	 */
	public final void setValues(String[] values) {
		homeFlag = values[3];
		homeTeam = values[4];
		awayFlag = values[7];
		awayTeam = values[8];
		dateTime = values[11];
		venue = values[13];
		status = values[14];
	}

	public final String getHomeFlag() {
		return homeFlag;
	}

	public final String getAwayFlag() {
		return awayFlag;
	}

	/**
	 * A date and a time separated by a space, for example "2010-06-11 16:00:00".
	 */
	public final String getDateTime() {
		return dateTime;
	}

	public final String getHomeTeam() {
		return homeTeam;
	}

	public final String getAwayTeam() {
		return awayTeam;
	}

	public final String getVenue() {
		return venue;
	}

	public final String getStatus() {
		return status;
	}
}
