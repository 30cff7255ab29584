package unnamed;

final class StatusTextUpdater implements Runnable
{
	private final EventScreen4 owner;
	private final String firstText;
	private final String secondText;
	
	StatusTextUpdater (EventScreen4 source, String firstText,  String secondText)
	{
		super();
		
		this.owner = source;
		this.firstText = firstText;
		this.secondText = secondText;
	}
	
	public final void run ()
	{
		int height = EventScreen4.getDisplayMidlet(this.owner).getDisplay().getHeight();
		int width = EventScreen4.getMidletHost(this.owner).getDisplay().getWidth();
		
		EventScreen4.getBoxText(this.owner).setText(this.firstText);
		EventScreen4.getBoxArea(this.owner).setText(this.secondText);
	
		// On a taller-than-wide display both offsets are height / 4, so 320 gives 80; otherwise
		// both are 10.
		EventScreen4.getBoxArea(this.owner).show(
			(height - width > 0) ? height / 4 : 10, (height - width > 0) ? height / 4 : 10, 0x0A, 0x0A, true
		);
	}
}
