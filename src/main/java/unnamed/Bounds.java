package unnamed;

/**
 * Layout of the on-screen keyboard: where its keys start.
 */
final class Bounds
{
	private int x;
	private int y;

	void setOrigin(int x, int y)
	{
		this.x = x;
		this.y = y;
	}
}
