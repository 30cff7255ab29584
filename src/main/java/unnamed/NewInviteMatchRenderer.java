/*
 * Renders match-invitation list rows by reusing one panel. The constructor builds a BorderLayout
 * with two labels in each side panel and three in the center. It then styles the panel and every
 * label from the theme overrides found under the toString key. Each createComponent call fills
 * those same labels from a MatchInfo, picks flag images from the context's image array, sizes the
 * columns from the display width and sets focus. It then returns this same instance, so the panel
 * shows whatever the latest call wrote into it.
 */
package unnamed;

import java.util.Hashtable;

/**
 * Shows one MatchInfo as a row: images and team names at the sides, and venue, date and time, and
 * status in the middle. Theme overrides are looked up by toString(), so changing what toString
 * returns changes which theme entries apply.
 */
final class NewInviteMatchRenderer extends Panel implements ListCellRenderer
{
	/**
	 * The left pair shows the home flag image and home team name; the right pair shows the away
	 * flag image and away team name.
	 */
	private Label topLeftLabel;
	private Label topRightLabel;
	private Label bottomLeftLabel;
	private Label bottomRightLabel;
	private Label firstLabel;
	private Label secondLabel;
	private Label thirdLabel;
	private Panel contents;
	private Panel centerPanel;
	private Panel westPanel;
	private Panel eastPanel;
	/**
	 * Supplies the theme, the flag images, the fallback image and the display whose width sizes
	 * the columns.
	 */
	private final UpdateScreen7 context;
	
	public NewInviteMatchRenderer(final UpdateScreen7 context)
	{
		this.context = context;
		topLeftLabel = new Label("");
		topRightLabel = new Label("");
		bottomLeftLabel = new Label("");
		bottomRightLabel = new Label("");
		firstLabel = new Label("");
		secondLabel = new Label("");
		thirdLabel = new Label("");
		contents = new Panel();
		centerPanel = new Panel();
		westPanel = new Panel();
		eastPanel = new Panel();
		topLeftLabel.setAlignment(1);
		topRightLabel.setAlignment(3);
		bottomLeftLabel.setAlignment(1);
		bottomRightLabel.setAlignment(3);
		firstLabel.setAlignment(4);
		secondLabel.setAlignment(4);
		thirdLabel.setAlignment(4);
		// These panels replace the ones created a few lines above, and only these instances end up
		// inside contents.
		centerPanel = new Panel(new FlowLayout(2));
		centerPanel.add(firstLabel);
		centerPanel.add(secondLabel);
		centerPanel.add(thirdLabel);
		westPanel = new Panel(new FlowLayout(2));
		westPanel.add(topLeftLabel);
		westPanel.add(bottomLeftLabel);
		eastPanel = new Panel(new FlowLayout(2));
		eastPanel.add(topRightLabel);
		eastPanel.add(bottomRightLabel);
		// The side panels go West and East and the three center labels go in Center;
		// createComponent later sets each panel's width from the display.
		contents.setLayout(new BorderLayout());
		contents.add("West", westPanel);
		contents.add("East", eastPanel);
		contents.add("Center", centerPanel);
		setVisible(true);
		setLayout(new FlowLayout(1));
		add(contents);
		final NewInviteMatchRenderer self = this;
		// The theme is read once here, so a later theme change does not restyle a renderer that
		// already exists.
		final Theme theme = UpdateScreen7.getMidlet12(context).getModel().getTheme();
		// A key that is absent makes get return null, and that null is handed on to ColorParser or
		// straight to the style setters.
		final Hashtable styles = theme.getOverrides(self.toString());
		String value;
		Object valueObj;
		// The titleArea entries style the whole row, with separate sel# entries for the selected
		// style; a string entry that is not a String makes the cast throw ClassCastException.
		value = (String) styles.get("titleArea.bgColor");
		self.getStyle().setBgColor(ColorParser.parse(value, 16));
		value = (String) styles.get("titleArea.sel#bgColor");
		self.getSelectedStyle().setBgColor(ColorParser.parse(value, 16));
		value = (String) styles.get("titleArea.fgColor");
		self.getStyle().setFgColor(ColorParser.parse(value, 16));
		value = (String) styles.get("titleArea.sel#fgColor");
		self.getSelectedStyle().setFgColor(ColorParser.parse(value, 16));
		// Style.setTransparency throws IllegalArgumentException unless the parsed value lies
		// between 0 and 255.
		value = (String) styles.get("titleArea.transparency");
		self.getStyle().setTransparency(ColorParser.parse(value));
		value = (String) styles.get("titleArea.sel#transparency");
		self.getSelectedStyle().setTransparency(ColorParser.parse(value));		
		// A missing font or border entry passes null to the setter; for the border,
		// Style.setBorder does nothing when both the current and the new border are null.
		valueObj = (Font) styles.get("titleArea.font");
		self.getStyle().setFont((Font)valueObj);
		valueObj = (Font) styles.get("titleArea.sel#font");
		self.getSelectedStyle().setFont((Font)valueObj);
		valueObj = (Border) styles.get("titleArea.border");
		self.getStyle().setBorder((Border)valueObj);
		valueObj = (Border) styles.get("titleArea.sel#border");
		self.getSelectedStyle().setBorder((Border)valueObj);
		// The center labels get the same entry for their normal and selected styles, so they look
		// alike whether or not the row is selected; their transparency is fixed at 0 rather than
		// read from the theme.
		if(self.firstLabel != null)
		{
			value = (String) styles.get("firstLabel.bgColor");
			self.firstLabel.getStyle().setBgColor(ColorParser.parse(value, 16));
			self.firstLabel.getSelectedStyle().setBgColor(ColorParser.parse(value, 16));
			value = (String) styles.get("firstLabel.fgColor");
			self.firstLabel.getStyle().setFgColor(ColorParser.parse(value, 16));
			self.firstLabel.getSelectedStyle().setFgColor(ColorParser.parse(value, 16));
			valueObj = (Font) styles.get("firstLabel.font");
			self.firstLabel.getStyle().setFont((Font)valueObj);
			self.firstLabel.getSelectedStyle().setFont((Font)valueObj);
			self.firstLabel.getStyle().setTransparency(0);
			self.firstLabel.getSelectedStyle().setTransparency(0);
		}
		if(self.secondLabel != null)
		{
			value = (String) styles.get("secondLabel.bgColor");
			self.secondLabel.getStyle().setBgColor(ColorParser.parse(value, 16));
			self.secondLabel.getSelectedStyle().setBgColor(ColorParser.parse(value, 16));
			value = (String) styles.get("secondLabel.fgColor");
			self.secondLabel.getStyle().setFgColor(ColorParser.parse(value, 16));
			self.secondLabel.getSelectedStyle().setFgColor(ColorParser.parse(value, 16));
			valueObj = (Font) styles.get("secondLabel.font");
			self.secondLabel.getStyle().setFont((Font)valueObj);
			self.secondLabel.getSelectedStyle().setFont((Font)valueObj);
			self.secondLabel.getStyle().setTransparency(0);
			self.secondLabel.getSelectedStyle().setTransparency(0);
		}
		if(self.thirdLabel != null)
		{
			value = (String) styles.get("thirdLabel.bgColor");
			self.thirdLabel.getStyle().setBgColor(ColorParser.parse(value, 16));
			self.thirdLabel.getSelectedStyle().setBgColor(ColorParser.parse(value, 16));
			value = (String) styles.get("thirdLabel.fgColor");
			self.thirdLabel.getStyle().setFgColor(ColorParser.parse(value, 16));
			self.thirdLabel.getSelectedStyle().setFgColor(ColorParser.parse(value, 16));
			valueObj = (Font) styles.get("thirdLabel.font");
			self.thirdLabel.getStyle().setFont((Font)valueObj);
			self.thirdLabel.getSelectedStyle().setFont((Font)valueObj);
			self.thirdLabel.getStyle().setTransparency(0);
			self.thirdLabel.getSelectedStyle().setTransparency(0);
		}
		// The four corner labels read the thirdLabel entries rather than keys of their own, so
		// they share the third center label's colors and font.
		if(self.topLeftLabel != null)
		{
			value = (String) styles.get("thirdLabel.bgColor");
			self.topLeftLabel.getStyle().setBgColor(ColorParser.parse(value, 16));
			self.topLeftLabel.getSelectedStyle().setBgColor(ColorParser.parse(value, 16));
			value = (String) styles.get("thirdLabel.fgColor");
			self.topLeftLabel.getStyle().setFgColor(ColorParser.parse(value, 16));
			self.topLeftLabel.getSelectedStyle().setFgColor(ColorParser.parse(value, 16));
			valueObj = (Font) styles.get("thirdLabel.font");
			self.topLeftLabel.getStyle().setFont((Font)valueObj);
			self.topLeftLabel.getSelectedStyle().setFont((Font)valueObj);
			self.topLeftLabel.getStyle().setTransparency(0);
			self.topLeftLabel.getSelectedStyle().setTransparency(0);
		}
		if(self.topRightLabel != null)
		{
			value = (String) styles.get("thirdLabel.bgColor");
			self.topRightLabel.getStyle().setBgColor(ColorParser.parse(value, 16));
			self.topRightLabel.getSelectedStyle().setBgColor(ColorParser.parse(value, 16));
			value = (String) styles.get("thirdLabel.fgColor");
			self.topRightLabel.getStyle().setFgColor(ColorParser.parse(value, 16));
			self.topRightLabel.getSelectedStyle().setFgColor(ColorParser.parse(value, 16));
			valueObj = (Font) styles.get("thirdLabel.font");
			self.topRightLabel.getStyle().setFont((Font)valueObj);
			self.topRightLabel.getSelectedStyle().setFont((Font)valueObj);
			self.topRightLabel.getStyle().setTransparency(0);
			self.topRightLabel.getSelectedStyle().setTransparency(0);
		}
		if(self.bottomLeftLabel != null)
		{
			value = (String) styles.get("thirdLabel.bgColor");
			self.bottomLeftLabel.getStyle().setBgColor(ColorParser.parse(value, 16));
			self.bottomLeftLabel.getSelectedStyle().setBgColor(ColorParser.parse(value, 16));
			value = (String) styles.get("thirdLabel.fgColor");
			self.bottomLeftLabel.getStyle().setFgColor(ColorParser.parse(value, 16));
			self.bottomLeftLabel.getSelectedStyle().setFgColor(ColorParser.parse(value, 16));
			valueObj = (Font) styles.get("thirdLabel.font");
			self.bottomLeftLabel.getStyle().setFont((Font)valueObj);
			self.bottomLeftLabel.getSelectedStyle().setFont((Font)valueObj);
			self.bottomLeftLabel.getStyle().setTransparency(0);
			self.bottomLeftLabel.getSelectedStyle().setTransparency(0);
		}
		if(self.bottomRightLabel != null)
		{
			value = (String) styles.get("thirdLabel.bgColor");
			self.bottomRightLabel.getStyle().setBgColor(ColorParser.parse(value, 16));
			self.bottomRightLabel.getSelectedStyle().setBgColor(ColorParser.parse(value, 16));
			value = (String) styles.get("thirdLabel.fgColor");
			self.bottomRightLabel.getStyle().setFgColor(ColorParser.parse(value, 16));
			self.bottomRightLabel.getSelectedStyle().setFgColor(ColorParser.parse(value, 16));
			valueObj = (Font) styles.get("thirdLabel.font");
			self.bottomRightLabel.getStyle().setFont((Font)valueObj);
			self.bottomRightLabel.getSelectedStyle().setFont((Font)valueObj);
			self.bottomRightLabel.getStyle().setTransparency(0);
			self.bottomRightLabel.getSelectedStyle().setTransparency(0);
		}
	}
	/**
	 * element must be a MatchInfo or null. With null, text, images and widths keep their previous
	 * values and only the enabled state is updated. event must not be null.
	 */
	public final Component createComponent(final ListView event, final Object element, int index, boolean selected)
	{
		if (element != null)
		{
			MatchInfo data = (MatchInfo)element;
			// Each flag is parsed and shifted down by one to index the image array: a flag that
			// parses to 3 selects images[2].
			int col = ColorParser.parse(data.getHomeFlag())-1;
			int row = ColorParser.parse(data.getAwayFlag())-1;
			// An index below 0 or past the end of the array, such as a flag that parses to 0,
			// falls back to the context's last image instead of throwing.
			if (col >= 0 && col < UpdateScreen7.getImages(context).length)
			{
				topLeftLabel.setImage(UpdateScreen7.getImages(context)[col]);
			}
			else
			{
				topLeftLabel.setImage(UpdateScreen7.getLastImage(context));
			}	
			if (row >= 0 && row < UpdateScreen7.getImages(context).length)
			{
				topRightLabel.setImage(UpdateScreen7.getImages(context)[row]);
			}
			else
			{
				topRightLabel.setImage(UpdateScreen7.getLastImage(context));
			}	
			// getDateTime must hold a date and a time separated by a space; if split yields fewer
			// than two parts, the [1] read below throws ArrayIndexOutOfBoundsException.
			final String date = ColorParser.split(data.getDateTime(), ' ')[0];
			// The date and the time each go through ColorParser.reorder with an index order and a
			// pair of separators, '-' and '/' for the date and ':' and ':' for the time, and the
			// two results are joined by one space.
			final int datetemp[] = {2, 1, -1};
			final String fixxeddate = ColorParser.reorder(date, datetemp, '-', '/');
			final String time = ColorParser.split(data.getDateTime(), ' ')[1];
			final int timetemp[] = {0, 1, -1};
			final String fixxedtime = ColorParser.reorder(time, timetemp, ':', ':');
			bottomLeftLabel.setText(data.getHomeTeam());
			bottomRightLabel.setText(data.getAwayTeam());
			firstLabel.setText(data.getVenue());
			secondLabel.setText(fixxeddate + " " + fixxedtime);
			thirdLabel.setText(data.getStatus());
			// The center gets half the display width and each side a quarter, using integer
			// division: a 240 pixel display gives 120, 60 and 60, while 250 gives 125, 62 and 62,
			// one pixel short of contents.
			centerPanel.setWidth(((UpdateScreen7.getMidlet13(context)).getDisplay()).getWidth()/2);
			westPanel.setWidth(((UpdateScreen7.getMidlet14(context)).getDisplay()).getWidth()/4);
			eastPanel.setWidth(((UpdateScreen7.getMidlet15(context)).getDisplay()).getWidth()/4);
			contents.setWidth((UpdateScreen7.getMidlet16(context)).getDisplay().getWidth());
		}
		// Only an active event on a selected row focuses the component. The two bottom labels are
		// never toggled here.
		if (event.isActive() && selected)
		{
			setFocus(true);
			topLeftLabel.setFocus(true);
			topRightLabel.setFocus(true);
			firstLabel.setFocus(true);
			secondLabel.setFocus(true);
			thirdLabel.setFocus(true);
		}
		else
		{
			setFocus(false);
			topLeftLabel.setFocus(false);
			topRightLabel.setFocus(false);
			firstLabel.setFocus(false);
			secondLabel.setFocus(false);
			thirdLabel.setFocus(false);
		}
		// The shared instance comes back for every row, so a caller must finish with one row
		// before asking for the next.
		return this;
	}
	public final Component createEmptyComponent()
	{
		// No empty-row component is offered; callers get null.
		return null;
	}
	public final String toString()
	{
		return "UpdateScreen";
	}
}
