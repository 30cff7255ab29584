package unnamed;

/**
 * Tells whether the phone's editor takes texts longer than 1024 characters; it is not assumed.
 */
public final class LongTextEditor
{
	public static boolean isEnabled()
	{
		return false;
	}

	public static void setSize(int size) {}
}
