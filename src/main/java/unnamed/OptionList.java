package unnamed;

/**
 * The match record of the owner's invite screen, under the names its row renderer reads.
 */
final class OptionList extends TimeRecord {

	OptionList(String venue, String status, String dateTime, String homeTeam, String awayTeam, int width, int height) {
		super(venue, status, dateTime, homeTeam, awayTeam, width, height);
	}

	public final String getSideA() {
		return getStartDay();
	}

	public final String getSideB() {
		return getEndDay();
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
