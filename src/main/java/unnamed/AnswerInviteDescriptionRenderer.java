/*
 * Renders rows of a list view by reusing one panel for every row. The panel holds a label carrying
 * the description image, followed by a panel that wraps a hidden, disabled text label for the
 * entry's text. The constructor builds this layout once and applies theme overrides:
 * "contentArea.*" keys style the row and its label, "textArea.*" and "itemArea.*" keys style the
 * text parts, and "sel#" keys style the selected state. createComponent fills the text fields from
 * a ListEntry2, sets focus on every part from the selection state and returns the same panel each
 * time.
 */
package unnamed;

import java.util.Hashtable;

final class AnswerInviteDescriptionRenderer extends Panel implements ListCellRenderer
{
	/**
	 * contentPanel is the label that carries the description image; textArea is the BorderLayout
	 * panel wrapping itemArea, the label that shows the entry's text.
	 */
	private Label contentPanel;
	private TextLabel itemArea;
	private Panel textArea;
	private final UpdateScreen3 screen;
	
	public AnswerInviteDescriptionRenderer (UpdateScreen3 screen)
	{
		super();
		
		this.screen = screen;
		
		this.contentPanel = new Label("");
		this.itemArea = new TextLabel("");
		this.textArea = new Panel();
		
		// The text label starts invisible, disabled and not focusable, yet createComponent still
		// sets its text and focus flag.
		this.itemArea.setVisible(false);
		this.itemArea.setEnabled(false);
		this.itemArea.setFocusable(false);
		
		// This panel replaces the one created above and is the one placed in the layout and styled
		// below.
		this.textArea = new Panel(new BorderLayout());
		this.textArea.addComponent("Center", this.itemArea);
		
		Panel footerArea = new Panel(new FlowLayout(1));
		footerArea.addComponent(this.textArea);
		
		Panel contentArea = new Panel(new ColumnLayout());
		contentArea.addComponent(this.contentPanel);
		
		this.setLayout(new FlowLayout(1));
		
		this.addComponent(contentArea);
		this.addComponent(footerArea);
		
		// Overrides are looked up by this object's toString(), which returns "UpdateScreen", so
		// changing that string changes which theme entries load. A key missing from the Hashtable
		// gives null, and that null is passed straight to the parsers and setters.
		Hashtable style = ((Theme) UpdateScreen3.getMidlet(this.screen).getModel().getStyle()).getOverrides(this.toString());
		
		String color = null;
		
		color = (String) style.get("contentArea.bgColor");
		this.getStyle().setBgColor(ColorParser.parse(color, 0x10));
		color = (String) style.get("contentArea.sel#bgColor");
		this.getSelectedStyle().setBgColor(ColorParser.parse(color, 0x10));
		color = (String) style.get("contentArea.fgColor");
		this.getStyle().setFgColor(ColorParser.parse(color, 0x10));
		color = (String) style.get("contentArea.sel#fgColor");
		this.getSelectedStyle().setFgColor(ColorParser.parse(color, 0x10));

		color = (String) style.get("contentArea.transparency");
		this.getStyle().setTransparency(ColorParser.parseInt(color));
		color = (String) style.get("contentArea.sel#transparency");
		this.getSelectedStyle().setTransparency(ColorParser.parseInt(color));
		
		Border border = null;
		
		border = (Border) style.get("contentArea.border");
		this.getStyle().setBorder(border);
		border = (Border) style.get("contentArea.sel#border");
		this.getSelectedStyle().setBorder(border);
		
		// Both states end with transparency 0, whatever the contentArea transparency keys held.
		this.getStyle().setTransparency(0);
		this.getSelectedStyle().setTransparency(0);
		
		// The image label takes the same contentArea colours as the row, with transparency 0 in
		// both states.
		if (this.contentPanel != null) {
			color = (String) style.get("contentArea.bgColor");
			this.contentPanel.getStyle().setBgColor(ColorParser.parse(color, 0x10));
			color = (String) style.get("contentArea.sel#bgColor");
			this.contentPanel.getSelectedStyle().setBgColor(ColorParser.parse(color, 0x10));
			color = (String) style.get("contentArea.fgColor");
			this.contentPanel.getStyle().setFgColor(ColorParser.parse(color, 0x10));
			color = (String) style.get("contentArea.sel#fgColor");
			this.contentPanel.getSelectedStyle().setFgColor(ColorParser.parse(color, 0x10));
			
			this.contentPanel.getStyle().setTransparency(0);
			this.contentPanel.getSelectedStyle().setTransparency(0);
		}
		
		// The text label's colours and fonts come from textArea keys, but its borders come from
		// itemArea keys.
		if (this.itemArea != null) {
			color = (String) style.get("textArea.bgColor");
			this.itemArea.getStyle().setBgColor(ColorParser.parse(color, 0x10));
			color = (String) style.get("textArea.sel#bgColor");
			this.itemArea.getSelectedStyle().setBgColor(ColorParser.parse(color, 0x10));
			color = (String) style.get("textArea.fgColor");
			this.itemArea.getStyle().setFgColor(ColorParser.parse(color, 0x10));
			color = (String) style.get("textArea.sel#fgColor");
			this.itemArea.getSelectedStyle().setFgColor(ColorParser.parse(color, 0x10));
			
			border = (Border) style.get("itemArea.border");
			this.itemArea.getStyle().setBorder(border);
			border = (Border) style.get("itemArea.sel#border");
			this.itemArea.getSelectedStyle().setBorder(border);
			
			Font font = null;
			
			font = (Font) style.get("textArea.font");
			this.itemArea.getStyle().setFont(font);
			font = (Font) style.get("textArea.sel#font");
			this.itemArea.getSelectedStyle().setFont(font);
		}

		if (this.textArea != null) {
			color = (String) style.get("textArea.bgColor");
			this.textArea.getStyle().setBgColor(ColorParser.parse(color, 0x10));
			color = (String) style.get("textArea.sel#bgColor");
			this.textArea.getSelectedStyle().setBgColor(ColorParser.parse(color, 0x10));
			color = (String) style.get("textArea.fgColor");
			this.textArea.getStyle().setFgColor(ColorParser.parse(color, 0x10));
			color = (String) style.get("textArea.sel#fgColor");
			this.textArea.getSelectedStyle().setFgColor(ColorParser.parse(color, 0x10));
			
			color = (String) style.get("textArea.transparency");
			this.textArea.getStyle().setTransparency(ColorParser.parseInt(color));
			color = (String) style.get("textArea.sel#transparency");
			this.textArea.getSelectedStyle().setTransparency(ColorParser.parseInt(color));
			
			border = (Border) style.get("textArea.border");
			this.textArea.getStyle().setBorder(border);
			border = (Border) style.get("textArea.sel#border");
			this.textArea.getSelectedStyle().setBorder(border);
			
			Font font = null;
			
			font = (Font) style.get("textArea.font");
			this.textArea.getStyle().setFont(font);
			font = (Font) style.get("textArea.sel#font");
			this.textArea.getSelectedStyle().setFont(font);
			
			// The same margin is used in both states, so selecting a row does not change the text
			// panel's spacing.
			this.textArea.getStyle().setMargin(0, 0, 0, 3);
			this.textArea.getSelectedStyle().setMargin(0, 0, 0, 3);
		}
	}
	
	
	/**
	 * One panel is returned for every item, so a null item leaves the previous item's text and
	 * image in place. A non-null item must be a ListEntry2.
	 */
	public final Component createComponent (ListView list, Object item,  int index, boolean selected)
	{
		if (item != null) {
			Font font = this.itemArea.getStyle().getFont();
			font.getHeight();
			// dynamic content
			ListEntry2 entry = (ListEntry2) item;
			// Every non-null item gets the same description image from the screen.
			this.contentPanel.setIcon(UpdateScreen3.getDescrImage(this.screen));
			// data presentation
			this.itemArea.setText(entry.getLabel());
			// Alignment is taken from getTop and text position from getLeft.
			this.itemArea.setAlignment(entry.getTop());
			this.itemArea.setTextPosition(entry.getLeft());
			// Columns = (display width - logo height) / separator width, for example (240 - 40) / 20 = 10.
			this.itemArea.setColumns((UpdateScreen3.getMidlet(this.screen).getDisplay().getWidth() - UpdateScreen3.getDescrImage(this.screen).getHeight()) / font.charWidth(Field.separator()));
			this.itemArea.revalidate();
		}
		
		// Because the same panel is returned for every row, focus is set or cleared on all four
		// parts on every call. Focus is set only for the selected row, and only while the list or
		// the screen's submit item holds focus; without the else branch, a focus flag set for one
		// row would carry over to the next.
		if ((UpdateScreen3.getSubmitItem(this.screen).hasFocus() || list.hasFocus()) && selected) {
			this.setFocus(true);
			
			this.contentPanel.setFocus(true);
			this.textArea.setFocus(true);
			this.itemArea.setFocus(true);
		} else {
			this.setFocus(false);
			
			this.contentPanel.setFocus(false);
			this.textArea.setFocus(false);
			this.itemArea.setFocus(false);
		}
		
		return this;
	}
	
	/**
	 * There is no component for an empty list.
	 */
	public final Component createEmptyComponent()
	{
		return null;
	}
	
	/**
	 * This string is the theme key used in the constructor.
	 */
	public final String toString ()
	{
		return "UpdateScreen";
	}
}
