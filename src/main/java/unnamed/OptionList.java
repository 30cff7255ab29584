package unnamed;

/**
 * The match record of the owner's invite screen, under the names its row renderer reads.
 */
final class OptionList extends MatchInfo {

	OptionList(String venue, String status, String dateTime, String homeTeam, String awayTeam, int width, int height) {
		super(venue, status, dateTime, homeTeam, awayTeam, width, height);
	}

	public final String getSideA() {
		return getHomeFlag();
	}

	public final String getSideB() {
		return getAwayFlag();
	}

	public final String getTimes() {
		return getDateTime();
	}

	public final String getScoreA() {
		return getHomeTeam();
	}

	public final String getScoreB() {
		return getAwayTeam();
	}

	public final String getSchedule() {
		return getVenue();
	}

	public final String getSpecial() {
		return getStatus();
	}
}
