package unnamed;

import java.util.Hashtable;

/**
 * Row renderer for the description list of the owner's invite screen: the description image,
 * then the description text with the arrow image beside it. One instance is reused for every
 * row.
 */
final class UpdateInviteDescriptionRenderer extends Panel implements ListCellRenderer {

	private Label contentPanel = new Label("");

	private Label itemPanel = new Label("");

	private TextLabel centerField = new TextLabel("");

	private Panel centerPanel;

	private final UpdateInviteScreen screen;

	public UpdateInviteDescriptionRenderer(UpdateInviteScreen screen) {
		this.screen = screen;
		centerField.setVisible(false);
		centerField.setFocusable(false);
		centerField.setOpaque(false);
		itemPanel.setFocusable(false);
		centerPanel = new Panel(new BorderLayout());
		centerPanel.add("Center", centerField);
		centerPanel.add("East", itemPanel);
		Panel itemLayout = new Panel(new ColumnLayout());
		itemLayout.add(centerPanel);
		Panel contentLayout = new Panel(new ColumnLayout());
		contentLayout.add(contentPanel);
		setLayout(new FlowLayout(1));
		add(contentLayout);
		add(itemLayout);
		// Styles are looked up by toString(), as in NewInviteDescriptionRenderer.
		Theme theme = (Theme) UpdateInviteScreen.getMidlet(screen).getModel().getTheme();
		Hashtable ts = theme.getScreenStyles(toString());
		style(this, ts, "contentArea", "contentArea");
		style(contentPanel, ts, "contentArea", "contentArea");
		style(itemPanel, ts, "textArea", "itemArea");
		style(centerField, ts, "textArea", "itemArea");
		style(centerPanel, ts, "textArea", "textArea");
		centerField.getStyle().setFont((Font) ts.get("textArea.font"));
		centerField.getSelectedStyle().setFont((Font) ts.get("textArea.sel#font"));
		centerPanel.getStyle().setFont((Font) ts.get("textArea.font"));
		centerPanel.getSelectedStyle().setFont((Font) ts.get("textArea.sel#font"));
		centerPanel.getStyle().setTransparency(ColorParser.parseAlpha((String) ts.get("textArea.transparency")));
		centerPanel.getSelectedStyle().setTransparency(ColorParser.parseAlpha((String) ts.get("textArea.sel#transparency")));
		centerPanel.getStyle().setPadding(0, 0, 0, 3);
		centerPanel.getSelectedStyle().setPadding(0, 0, 0, 3);
		getStyle().setTransparency(0);
		getSelectedStyle().setTransparency(0);
		contentPanel.getStyle().setTransparency(0);
		contentPanel.getSelectedStyle().setTransparency(0);
	}

	/**
	 * Sets the normal and selected colours of c from the keys under colors and its borders from
	 * the keys under borders.
	 */
	private static void style(Component c, Hashtable ts, String colors, String borders) {
		c.getStyle().setBackground(ColorParser.parseColor((String) ts.get(colors + ".bgColor"), 16));
		c.getSelectedStyle().setBackground(ColorParser.parseColor((String) ts.get(colors + ".sel#bgColor"), 16));
		c.getStyle().setForeground(ColorParser.parseColor((String) ts.get(colors + ".fgColor"), 16));
		c.getSelectedStyle().setForeground(ColorParser.parseColor((String) ts.get(colors + ".sel#fgColor"), 16));
		c.getStyle().setBorder((Border) ts.get(borders + ".border"));
		c.getSelectedStyle().setBorder((Border) ts.get(borders + ".sel#border"));
	}

	/**
	 * A non-null item must be a LinkInfo. With null, the text, images and size from the previous
	 * call stay, and only visibility is updated.
	 */
	public final Component createComponent(ListView list, Object item, int index, boolean visible) {
		if (item != null) {
			Font font = centerField.getStyle().getFont();
			LinkInfo entry = (LinkInfo) item;
			contentPanel.setImage(UpdateInviteScreen.getDescrImage(screen));
			itemPanel.setImage(UpdateInviteScreen.getArrowImage(screen));
			centerField.setHeight(entry.getHeight());
			centerField.setText(entry.getPath());
			centerField.setWidth(entry.getWidth());
			// space left beside both images, measured in characters
			centerField.setColumns((UpdateInviteScreen.getMidlet(screen).getDisplay().getWidth()
					- UpdateInviteScreen.getDescrImage(screen).getWidth()
					- UpdateInviteScreen.getArrowImage(screen).getWidth()) / font.charWidth(Field.separator()));
			centerField.invalidate();
		}
		// The row is focused only when visible is passed and either the first list or this list is
		// active. Otherwise every part is unfocused.
		if ((UpdateInviteScreen.getOption1(screen).isActive() || list.isActive()) && visible) {
			setFocus(true);
			contentPanel.setFocus(true);
			itemPanel.setFocus(true);
			centerPanel.setFocus(true);
			centerField.setFocus(true);
		} else {
			setFocus(false);
			contentPanel.setFocus(false);
			itemPanel.setFocus(false);
			centerPanel.setFocus(false);
			centerField.setFocus(false);
		}
		return this;
	}

	public final Component createEmptyComponent() {
		return null;
	}

	public final String toString() {
		return "UpdateScreen";
	}
}
