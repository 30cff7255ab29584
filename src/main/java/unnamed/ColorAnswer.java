package unnamed;

/**
 * Holds the panel a watcher paints into. Nothing creates one.
 */
final class ColorAnswer
{
	private Panel panel;

	void setPanel(Panel panel)
	{
		this.panel = panel;
	}
}
