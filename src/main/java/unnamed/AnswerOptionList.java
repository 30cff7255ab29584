package unnamed;

/**
 * The match record of the member's invite screen, under the names its row renderer reads.
 */
final class AnswerOptionList extends MatchInfo {

	AnswerOptionList(String venue, String status, String dateTime, String homeTeam, String awayTeam, int width, int height) {
		super(venue, status, dateTime, homeTeam, awayTeam, width, height);
	}

	public final String getWestIndex() {
		return getHomeFlag();
	}

	public final String getEastIndex() {
		return getAwayFlag();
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
