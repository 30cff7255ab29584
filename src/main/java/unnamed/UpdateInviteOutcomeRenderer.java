package unnamed;

import java.util.Hashtable;

/**
 * Row renderer for the outcome list of the owner's invite screen: the west label shows the team
 * flag, the centre label the outcome with the football on the own choice, and the east button
 * the tally. One instance is returned for every row.
 */
final class UpdateInviteOutcomeRenderer extends Panel implements ListCellRenderer {

	private Label westPanel;
	private Label centerPanel;
	private Button eastPanel;
	private final UpdateInviteScreen screen;

	public UpdateInviteOutcomeRenderer(UpdateInviteScreen screen) {
		this.screen = screen;
		this.westPanel = new Label("");
		this.centerPanel = new ImageLabel("");
		this.eastPanel = new Button("");
		setOpaque(true);
		setLayout(new BorderLayout());
		add("Center", centerPanel);
		add("West", westPanel);
		add("East", eastPanel);
		// The theme lookup key is this class's toString() ("UpdateScreen"), as for the other rows.
		Theme theme = (Theme) UpdateInviteScreen.getMidlet(screen).getModel().getTheme();
		Hashtable properties = theme.getProperties(toString());
		style(this, properties, "contentArea");
		style(westPanel, properties, "contentArea");
		style(eastPanel, properties, "numberLabel");
		style(centerPanel, properties, "textArea");
		eastPanel.getPressedStyle().setBackground(ColorParser.parseColor((String) properties.get("numberLabel.press#bgColor"), 16));
		eastPanel.getPressedStyle().setForeground(ColorParser.parseColor((String) properties.get("numberLabel.press#fgColor"), 16));
		eastPanel.getPressedStyle().setBorder((Border) properties.get("numberLabel.press#border"));
		eastPanel.getNormalStyle().setPadding(5, 5, 8, 8);
		eastPanel.getSelectedStyle().setPadding(5, 5, 8, 8);
		eastPanel.getNormalStyle().setMargin(0, 0, 3, 3);
		eastPanel.getSelectedStyle().setMargin(0, 0, 3, 3);
		centerPanel.getNormalStyle().setFont((Font) properties.get("textArea.font"));
		centerPanel.getSelectedStyle().setFont((Font) properties.get("textArea.sel#font"));
		// The row and the west label stay see-through; the selected centre label is opaque.
		getNormalStyle().setTransparency(0);
		getSelectedStyle().setTransparency(0);
		westPanel.getNormalStyle().setTransparency(0);
		westPanel.getSelectedStyle().setTransparency(0);
		centerPanel.getSelectedStyle().setTransparency(255);
	}

	/**
	 * Sets the normal and selected colours and borders of c from the theme keys under prefix.
	 */
	private static void style(Component c, Hashtable properties, String prefix) {
		c.getNormalStyle().setBackground(ColorParser.parseColor((String) properties.get(prefix + ".bgColor"), 16));
		c.getSelectedStyle().setBackground(ColorParser.parseColor((String) properties.get(prefix + ".sel#bgColor"), 16));
		c.getNormalStyle().setForeground(ColorParser.parseColor((String) properties.get(prefix + ".fgColor"), 16));
		c.getSelectedStyle().setForeground(ColorParser.parseColor((String) properties.get(prefix + ".sel#fgColor"), 16));
		c.getNormalStyle().setBorder((Border) properties.get(prefix + ".border"));
		c.getSelectedStyle().setBorder((Border) properties.get(prefix + ".sel#border"));
	}

	public final Component createEmptyComponent() {
		return null;
	}

	/**
	 * The same component is reused for every row. With a null item, the previous row's images and
	 * texts stay as they were.
	 */
	public final Component createComponent(ListView list, Object item, int index, boolean isSelected) {
		if (item != null) {
			LinkInfo input = (LinkInfo) item;
			// The target is the one-based flag number: "3" selects images[2]. Anything outside
			// the array falls back to the last image.
			int position = ColorParser.parseValue(input.getTarget()) - 1;
			if (position >= 0 && position < UpdateInviteScreen.getImages(screen).length)
				westPanel.setImage(UpdateInviteScreen.getImages(screen)[position]);
			else
				westPanel.setImage(UpdateInviteScreen.getLastImage(screen));
			// The own choice shows the football image.
			if (input.isSelected())
				centerPanel.setImage(UpdateInviteScreen.getFootballImage(screen));
			else
				centerPanel.setImage(null);
			eastPanel.setText(input.getDescription());
			eastPanel.setAlignment(4);
			centerPanel.setAlignment(input.getHeight());
			centerPanel.setText(input.getPath());
		}
		// Same rule as the outcome rows of AnswerInviteOutcomeRenderer.
		if (!((UpdateInviteScreen.getOption1(screen).hasFocus() || UpdateInviteScreen.getOption2(screen).hasFocus())
				&& !list.isActive()) && isSelected) {
			setFocus(true);
			westPanel.setFocus(true);
			centerPanel.setFocus(true);
			eastPanel.setFocus(true);
		} else {
			setFocus(false);
			westPanel.setFocus(false);
			centerPanel.setFocus(false);
			eastPanel.setFocus(false);
		}
		return this;
	}

	public final String toString() {
		return "UpdateScreen";
	}
}
