/*
 * Holds one match as fifteen strings, filled in input order from a split GAME record. Getters
 * expose only some fields, under names that differ from the fields they read. Every field defaults
 * to the empty string, and only a complete record is passed to ItemGroup.register.
 */
package unnamed;

/**
 * A match of the games list, from the fifteen '|'-separated fields of a GAME record: id, the two
 * teams' flag numbers, names and scores, date and time, venue, status and group (fields 4, 8, 10
 * and 14 come empty). toString joins them with '|'.
 */
public final class GameRecord
{
	private String name = "";
	private String host = "";
	private String url = "";
	private String port = "";
	private String region = "";
	private String kind = "";
	private String label = "";
	private String path = "";
	private String code = "";
	private String key = "";
	private String token = "";
	private String version = "";
	private String locale = "";
	private String extra = "";
	private String group = "";

	GameRecord()
	{
	}

	GameRecord(String[] fields)
	{
		// Extra entries beyond fifteen are ignored. A null array or one with fewer than fifteen
		// entries leaves every getter returning "" and skips registration.
		boolean valid = fields != null && fields.length >= 15;
		if (valid) {
			this.code = fields[0];
			this.name = fields[1];
			this.url = fields[2];
			this.region = fields[3];
			this.label = fields[4];
			this.host = fields[5];
			this.port = fields[6];
			this.kind = fields[7];
			this.path = fields[8];
			this.key = fields[9];
			this.token = fields[10];
			this.version = fields[11];
			this.locale = fields[12];
			this.group = fields[13];
			this.extra = fields[14];
			ItemGroup.register(this);
		}
	}

	/**
	 * Getters read by position: id 0, home flag 1, home team 2, away flag 5, away team 6, date and
	 * time 9, venue 11, status 12, group 13.
	 */
	public final String getDateTime()
	{
		return this.key;
	}

	public final String getGroup()
	{
		return this.group;
	}

	public final String getId()
	{
		return this.code;
	}

	public final String getStatus()
	{
		return this.locale;
	}

	public final String getVenue()
	{
		return this.version;
	}

	public final String getHomeFlag()
	{
		return this.name;
	}

	public final String getHomeTeam()
	{
		return this.url;
	}

	public final String getAwayFlag()
	{
		return this.host;
	}

	public final String getAwayTeam()
	{
		return this.port;
	}

	public final String toString()
	{
		StringBuffer sb = new StringBuffer();
		// Fields are appended in the order the constructor read them, so splitting the result on
		// '|' gives back the fifteen fields, provided none contains '|'.
		sb.append(this.code).append("|").append(this.name).append("|").append(this.url)
			.append("|").append(this.region).append("|").append(this.label).append("|").append(this.host)
			.append("|").append(this.port).append("|").append(this.kind).append("|").append(this.path)
			.append("|").append(this.key).append("|").append(this.token).append("|").append(this.version)
			.append("|").append(this.locale).append("|").append(this.group).append("|").append(this.extra);
		return sb.toString();
	}
}
