/*
 * Renders each list row as one reusable panel: a label on the west, an image label with text in
 * the centre and a button on the east. The constructor builds the three children once. It styles
 * the panel and each child from theme properties taken from the controller's model, for the normal
 * and selected states, plus a pressed state for the button. createComponent then fills the same
 * children from a ListEntry2 item, chooses the west image by the entry's value, and sets focus on
 * the row and its children together.
 */
package unnamed;

import java.util.Hashtable;

final class AnswerInviteOutcomeRenderer extends Panel implements ListCellRenderer {

	private Label westPanel;
	private Label centerPanel;
	private Button eastPanel;
	/**
	 * Source of the theme, the row images and the submit and cancel items, read only through
	 * static accessors on UpdateScreen3.
	 */
	private final UpdateScreen3 controller;

	/**
	 * Needs the controller's midlet model to return a Theme, since the cast and the property
	 * lookup below run with no null check.
	 */
	public AnswerInviteOutcomeRenderer(UpdateScreen3 controller) {
		this.controller = controller;
		this.westPanel = new Label("");
		this.centerPanel = new ImageLabel("");
		this.eastPanel = new Button("");
		new Panel();
		setOpaque(true);
		setLayout(new BorderLayout());
		add("Center", centerPanel);
		add("West", westPanel);
		add("East", eastPanel);
		// CONTENT AREA BACKGROUND
		Theme theme = (Theme) UpdateScreen3.getMidlet(controller).getModel().getTheme();
		// Properties are read under the key that toString returns, "UpdateScreen", so changing
		// toString changes which property set is used.
		String themeId = toString();
		// Hashtable.get returns null for any missing key, and that null is passed on unchanged to
		// ColorParser or setBorder; a value of the wrong type fails its cast with
		// ClassCastException.
		Hashtable properties = theme.getProperties(themeId);
		String contentAreaBackgroundColor = (String) properties.get("contentArea.bgColor");
		this.getNormalStyle().setBackground(ColorParser.parseColor(contentAreaBackgroundColor, 16));
		String selectedContentAreaBackgroundColor = (String) properties.get("contentArea.sel#bgColor");
		this.getSelectedStyle().setBackground(ColorParser.parseColor(selectedContentAreaBackgroundColor, 16));
		// CONTENT AREA FOREGROUND
		String contentAreaForegroundColor = (String) properties
				.get("contentArea.fgColor");
		this.getNormalStyle().setForeground(ColorParser.parseColor(contentAreaForegroundColor, 16));
		String selectedContentAreaForegroundColor = (String) properties
				.get("contentArea.sel#fgColor");
		this.getSelectedStyle().setForeground(ColorParser.parseColor(selectedContentAreaForegroundColor, 16));
		// CONTENT AREA TRANSPARENCY
		String contentAreaTransparency = (String) properties
				.get("contentArea.transparency");
		this.getNormalStyle().setTransparency(ColorParser.parseValue(contentAreaTransparency));
		properties.get("contentArea.sel#transparency");
		this.getSelectedStyle().setTransparency(ColorParser.parseValue(contentAreaTransparency));
		// CONTENT AREA BORDER
		Border contentAreaBorder = (Border) properties.get("contentArea.border");
		this.getNormalStyle().setBorder(contentAreaBorder);
		Border selectedContentAreaBorder = (Border) properties.get("contentArea.sel#border");
		this.getSelectedStyle().setBorder(selectedContentAreaBorder);
		// OVERRIDE THE THEME TRANSPARENCY
		this.getNormalStyle().setTransparency(0);
		this.getSelectedStyle().setTransparency(0);
		// WEST PANEL FORMATTING
		if (westPanel != null) {
			// The west label reuses the panel's own contentArea colours, so it matches the row
			// background in both states.
			String imageWestBackgroundColor = (String) properties.get("contentArea.bgColor");
			westPanel.getNormalStyle().setBackground(ColorParser.parseColor(imageWestBackgroundColor, 16));
			String selectedImageWestBackgroundColor = (String) properties.get("contentArea.sel#bgColor");
			westPanel.getSelectedStyle().setBackground(ColorParser.parseColor(selectedImageWestBackgroundColor, 16));
			String imageWestForegroundColor = (String) properties
					.get("contentArea.fgColor");
			westPanel.getNormalStyle().setForeground(ColorParser.parseColor(imageWestForegroundColor, 16));
			String selectedImageWestForegroundColor = (String) properties
					.get("contentArea.sel#fgColor");
			westPanel.getSelectedStyle().setForeground(ColorParser.parseColor(selectedImageWestForegroundColor, 16));
			westPanel.getNormalStyle().setTransparency(0);
			westPanel.getSelectedStyle().setTransparency(0);
		}
		// EAST PANEL FORMATTING
		if (eastPanel != null) {
			// BACKGROUND COLOR
			String eastPanelBackgroundColor = (String) properties.get("numberLabel.bgColor");
			// The east button takes its style from the numberLabel keys and, unlike the other
			// children, also gets a pressed style.
			eastPanel.getNormalStyle().setBackground(ColorParser.parseColor(eastPanelBackgroundColor, 16));
			String selectedEastPanelBackgroundColor = (String) properties.get("numberLabel.sel#bgColor");
			eastPanel.getSelectedStyle().setBackground(ColorParser.parseColor(selectedEastPanelBackgroundColor, 16));
			String pressedEastPanelBackgroundColor = (String) properties.get("numberLabel.press#bgColor");
			eastPanel.getPressedStyle().setBackground(ColorParser.parseColor(pressedEastPanelBackgroundColor, 16));
			// FOREGROUND COLOR
			String eastPanelForegroundColor = (String) properties.get("numberLabel.fgColor");
			eastPanel.getNormalStyle().setForeground(ColorParser.parseColor(eastPanelForegroundColor, 16));
			String selectedEastPanelForegroundColor = (String) properties.get("numberLabel.sel#fgColor");
			eastPanel.getSelectedStyle().setForeground(ColorParser.parseColor(selectedEastPanelForegroundColor, 16));
			String pressedEastPanelForegroundColor = (String) properties.get("numberLabel.press#fgColor");
			eastPanel.getPressedStyle().setForeground(ColorParser.parseColor(pressedEastPanelForegroundColor, 16));
			// BORDER
			Border eastPanelBorder = (Border) properties.get("numberLabel.border");
			eastPanel.getNormalStyle().setBorder(eastPanelBorder);
			Border selectedEastPanelBorder = (Border) properties.get("numberLabel.sel#border");
			eastPanel.getSelectedStyle().setBorder(selectedEastPanelBorder);
			Border pressedEastPanelBorder = (Border) properties.get("numberLabel.press#border");
			eastPanel.getPressedStyle().setBorder(pressedEastPanelBorder);
			// PADDING
			eastPanel.getNormalStyle().setPadding(5, 5, 8, 8);
			eastPanel.getSelectedStyle().setPadding(5, 5, 8, 8);
			// MARGIN
			eastPanel.getNormalStyle().setMargin(0, 0, 3, 3);
			eastPanel.getSelectedStyle().setMargin(0, 0, 3, 3);
		}
		// CENTER PANEL FORMATTING
		if (centerPanel != null) {
			// BACKGROUND COLOR
			String imageCenterBackgroundColor = (String) properties.get("textArea.bgColor");
			// The centre label takes its style from the textArea keys, including a font for each
			// state, read from the same property table.
			centerPanel.getNormalStyle().setBackground(ColorParser.parseColor(imageCenterBackgroundColor, 16));
			String selectedImageCenterBackgroundColor = (String) properties.get("textArea.sel#bgColor");
			centerPanel.getSelectedStyle().setBackground(ColorParser.parseColor(selectedImageCenterBackgroundColor, 16));
			// FOREGROUND COLOR
			String imageCenterForegroundColor = (String) properties.get("textArea.fgColor");
			centerPanel.getNormalStyle().setForeground(ColorParser.parseColor(imageCenterForegroundColor, 16));
			String selectedImageCenterForegroundColor = (String) properties.get("textArea.sel#fgColor");
			centerPanel.getSelectedStyle().setForeground(ColorParser.parseColor(selectedImageCenterForegroundColor, 16));
			// BORDER
			Border imageCenterBorder = (Border) properties.get("textArea.border");
			centerPanel.getNormalStyle().setBorder(imageCenterBorder);
			Border selectedImageCenterBorder = (Border) properties.get("textArea.sel#border");
			centerPanel.getSelectedStyle().setBorder(selectedImageCenterBorder);
			// FONT
			Font imageCenterFont = (Font) properties.get("textArea.font");
			centerPanel.getNormalStyle().setFont(imageCenterFont);
			Font selectedImageCenterFont = (Font) properties.get("textArea.sel#font");
			centerPanel.getSelectedStyle().setFont(selectedImageCenterFont);
			// CENTER PANEL SELECTED TRANSPARENCY
			centerPanel.getSelectedStyle().setTransparency(255);

		}

	}

	/**
	 * No separate component is built for empty rows; this returns null.
	 */
	public final Component createEmptyComponent() {
		return null;
	}

	/**
	 * Fills the shared children and returns this same panel for every row; when item is null the
	 * children keep the image and text of the row rendered before, and only focus is updated.
	 */
	public final Component createComponent(final ListView list,
			final Object item, final int index, final boolean isSelected) {
		if (item != null) {
			ListEntry2 input;
			final int position;
			// The entry's value, parsed by ColorParser.parseValue, minus one is an index into the
			// controller's image array; a value parsing to 3 gives index 2 if at least 3 images
			// exist, while 0 (index -1) or an index past the end falls back to the last image.
			if ((position = ColorParser.parseValue(
					(input = (ListEntry2) item).getValue()) - 1) >= 0
					&& position < UpdateScreen3.getImages(controller).length)
				westPanel.setImage(UpdateScreen3.getImages(controller)[position]);
			else
				westPanel.setImage(UpdateScreen3.getLastImage(controller));
			// The centre image is cleared for unselected entries because the shared label would
			// otherwise keep an image from an earlier row.
			if (input.isSelected())
				centerPanel.setImage(UpdateScreen3.getFootballImage(controller));
			else
				centerPanel.setImage(null);
			eastPanel.setText(input.getHint());
			eastPanel.setAlignment(4);
			// DISPLAY SCREEN TITLE
			centerPanel.setAlignment(input.getTop());
			centerPanel.setText(input.getLabel());
		}
		// FOCUS THE ROW ONLY WHEN SELECTED, AND WHILE A MENU ITEM HAS FOCUS ONLY IF THE LIST HAS IT TOO
		if (!((UpdateScreen3.getSubmitItem(controller).hasFocus() || UpdateScreen3.getCancelItem(controller)
				.hasFocus()) && !list.isActive()) && isSelected) {
			// The row and all three children are toggled together so no child stays focused inside
			// an unfocused row.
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
		// Each call returns the same instance, so anything holding an earlier result sees it
		// change on the next call.
		return this;
	}

	public final String toString() {
		return "UpdateScreen";
	}
}
