package unnamed;

/**
 * Character used as the unit when a width is measured in characters.
 */
public final class Field {
	public static char separator() {
		return ' ';
	}
}
