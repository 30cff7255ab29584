package unnamed;

/**
 * Helpers of the on-screen keyboard.
 */
final class Utils
{
	static Font getDefaultFont()
	{
		return Font.getDefaultFont();
	}

	/**
	 * No timer is kept; the keyboard never runs.
	 */
	static Object createTimer(int id, boolean repeat, int delay)
	{
		return null;
	}
}
