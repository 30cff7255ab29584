package unnamed;

/**
 * The key area of the on-screen keyboard. Nothing creates one.
 */
final class KeyboardScreen
{
	private final Bounds layout = new Bounds();

	Bounds getLayout()
	{
		return layout;
	}

	/**
	 * Marks the given area for repainting.
	 */
	void repaint(int x, int y, int w, int h) {}

	void repaint() {}
}
