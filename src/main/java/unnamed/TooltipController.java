package unnamed;

final class TooltipController implements StyleOwner
{
	// screen that shows the tooltip
	private final KeyboardScreen host;
	// tooltip label
	private Label tooltip;
	// .. data
	private boolean visible;	
	
	public TooltipController (KeyboardScreen app)
	{
		this.host = app;
		this.tooltip = new Label();
		this.visible = true;
		
		this.tooltip = new Label();
		this.tooltip.setName("VKBtooltip");
	}
	
	
	/**
	 * Text equal to the current tooltip does nothing. Otherwise the old bounds and the new bounds,
	 * each grown by 2 px per side, go to host.repaint.
	 */
	public final void moveTo (Button button)
	{
		if (this.tooltip.getText().equals(button.getText())) {
			return;
		} else {
			this.visible = true;
			
			this.host.repaint(
				this.tooltip.getX() - 2, this.tooltip.getY() - 2, this.tooltip.getWidth() + 4, this.tooltip.getHeight() + 4
			);					
			this.tooltip.setText(button.getText());
			this.tooltip.setAlignment(this.tooltip.getDefaultAlignment());
			
			// place the tooltip centred above the button
			this.tooltip.setX(button.getX() + (button.getWidth() - this.tooltip.getWidth()) / 2);
			// The top sits 4/3 of the preferred height above the button. A height of 18 gives (18
			// << 2) / 3 = 24 px.
			this.tooltip.setY(button.getY() - (this.tooltip.getPreferredHeight() << 2) / 3);
			
			this.host.repaint(
				this.tooltip.getX() - 2, this.tooltip.getY() - 2, this.tooltip.getPreferredWidth() + 4, this.tooltip.getPreferredHeight() + 4
			);				
		}
	}
	
	
	public final void draw (ColorParser g, Bounds model)
	{
		if (this.visible) {
			this.tooltip.paint(g);
		}
	}
	
	
	/**
	 * Hides the tooltip until the next moveTo, then repaints the host.
	 */
	static void hideTooltip (TooltipController controller)
	{
		controller.visible = false;
		
		controller.host.repaint();
	}
}
