package unnamed;

import java.util.Hashtable;

/**
 * Row renderer for the outcome list of the new-invite screen: the west label shows the team flag
 * and the centre label the outcome, with the football on the own choice. One instance is returned
 * for every row.
 */
final class NewInviteOutcomeRenderer extends Panel implements ListCellRenderer {

	private Label westPanel;
	private Label centerPanel;
	private final UpdateScreen7 screen;

	public NewInviteOutcomeRenderer(UpdateScreen7 screen) {
		this.screen = screen;
		this.westPanel = new Label("");
		this.centerPanel = new ImageLabel("");
		setOpaque(true);
		setLayout(new BorderLayout());
		add("Center", centerPanel);
		add("West", westPanel);
		// The theme lookup key is this class's toString() ("UpdateScreen"), as for the other rows.
		Theme theme = (Theme) UpdateScreen7.getMidlet11(screen).getModel().getTheme();
		Hashtable properties = theme.getProperties(toString());
		style(this, properties, "contentArea");
		style(westPanel, properties, "contentArea");
		style(centerPanel, properties, "textArea");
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
	 * text stay as they were.
	 */
	public final Component createComponent(ListView list, Object item, int index, boolean isSelected) {
		if (item != null) {
			ListEntry input = (ListEntry) item;
			// The value is the one-based flag number: "3" selects images[2]. Anything outside the
			// array, the draw's empty value included, falls back to the last image.
			int position = ColorParser.parseValue(input.getValue()) - 1;
			if (position >= 0 && position < UpdateScreen7.getImages(screen).length)
				westPanel.setImage(UpdateScreen7.getImages(screen)[position]);
			else
				westPanel.setImage(UpdateScreen7.getLastImage(screen));
			// The own choice shows the football image.
			if (input.isEnabled())
				centerPanel.setImage(UpdateScreen7.getFootballImage(screen));
			else
				centerPanel.setImage(null);
			centerPanel.setAlignment(input.getHeight());
			centerPanel.setText(input.getLabel());
		}
		// Same rule as the outcome rows of AnswerInviteOutcomeRenderer.
		if (!((UpdateScreen7.getSubmitPanel(screen).hasFocus() || UpdateScreen7.getCancelPanel(screen).hasFocus())
				&& !list.isActive()) && isSelected) {
			setFocus(true);
			westPanel.setFocus(true);
			centerPanel.setFocus(true);
		} else {
			setFocus(false);
			westPanel.setFocus(false);
			centerPanel.setFocus(false);
		}
		return this;
	}

	public final String toString() {
		return "UpdateScreen";
	}
}
