package unnamed;

/**
 * The match record of the member's invite screen, under the names its row renderer reads.
 */
final class AnswerOptionList extends TimeRecord {

	AnswerOptionList(String venue, String status, String dateTime, String homeTeam, String awayTeam, int width, int height) {
		super(venue, status, dateTime, homeTeam, awayTeam, width, height);
	}

	public final String getWestIndex() {
		return getStartDay();
	}

	public final String getEastIndex() {
		return getEndDay();
	}

	public final String getWest() {
		return getHomeTeam();
	}

	public final String getEast() {
		return getAwayTeam();
	}

	public final String getFirst() {
		return getVenue();
	}

	public final String getThird() {
		return getStatus();
	}
}
