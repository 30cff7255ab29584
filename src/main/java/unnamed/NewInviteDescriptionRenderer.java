/*
 * Draws one row of a list for an UpdateScreen7: a column with the description image followed by a
 * panel holding the row text in its Center and the arrow image to its East. The constructor builds
 * that tree once and styles each part from the Theme table of the screen's model; createComponent
 * then copies a ListEntry's text and size into the text field and switches all five parts' focus
 * together. Plain and sel# theme keys style the normal and selected states.
 */
package unnamed;

import java.util.Hashtable;

/**
 * One instance is reused for every row, so refresh changes and returns this same component. Styles
 * come from the Theme table named by toString().
 */
final class NewInviteDescriptionRenderer extends Panel implements ListCellRenderer {

    /**
     * First cell; its image is reset to the screen's description image for every non-null row.
     */
    private Label contentPanel = new Label("");

    /**
     * Cell beside the text; receives the arrow image and, like the text field, textArea colors
     * with itemArea borders.
     */
    private Label itemPanel = new Label("");

    /**
     * Row text; hidden, unfocusable and non-opaque from the start, and its font gives the
     * character width used for the column count.
     */
    private TextLabel centerField = new TextLabel("");

    /**
     * Replaced in the constructor by a BorderLayout panel before anything is added to it.
     */
    private Panel centerPanel = new Panel();

    private final UpdateScreen7 screen;

    public NewInviteDescriptionRenderer(UpdateScreen7 screen) {

        this.screen = screen;

        centerField.setVisible(false);
        centerField.setFocusable(false);
        centerField.setOpaque(false);

        itemPanel.setFocusable(false);

        // Rebuilt with BorderLayout so the Center and East constraints used next can place the
        // text and the arrow.
        centerPanel = new Panel(new BorderLayout());

        centerPanel.addAt((Object) "Center", (Component) centerField);
        centerPanel.addAt((Object) "East", (Component) itemPanel);

        Panel itemLayout = new Panel(new ColumnLayout());

        itemLayout.add(centerPanel);

        Panel contentLayout = new Panel(new ColumnLayout());

        contentLayout.add(contentPanel);

        // Flow order puts the description column first and the text column second.
        this.setLayout(new FlowLayout(1));
        this.add(contentLayout);
        this.add(itemLayout);

        // The user data must be a Theme, and any other type throws ClassCastException.
        Theme model = (Theme) UpdateScreen7.getMidlet9(screen).getModel().getUserData();

        // The section name comes from toString, so changing that string changes which theme
        // entries every part below reads.
        Hashtable ts = model.getScreenStyles(this.toString());

        // Colors are parsed in base 16 from the theme strings; each state has its own key, the
        // sel# form for the selected style.
        String bgColor = (String) ts.get("contentArea.bgColor");
        this.getStyle().setBackground(ColorParser.parseColor(bgColor, 16));
        
        bgColor = (String) ts.get("contentArea.sel#bgColor");
        this.getSelectedStyle().setBackground(ColorParser.parseColor(bgColor, 16));

        String fgColor = (String) ts.get("contentArea.fgColor");
        this.getStyle().setForeground(ColorParser.parseColor(fgColor, 16));
        
        fgColor = (String) ts.get("contentArea.sel#fgColor");
        this.getSelectedStyle().setForeground(ColorParser.parseColor(fgColor, 16));

        String transparency = (String) ts.get("contentArea.transparency");
        this.getStyle().setTransparency(ColorParser.parseAlpha(transparency));
        
        transparency = (String) ts.get("contentArea.sel#transparency");
        this.getSelectedStyle().setTransparency(ColorParser.parseAlpha(transparency));

        Border border = (Border) ts.get("contentArea.border");
        this.getStyle().setBorder(border);

        border = (Border) ts.get("contentArea.sel#border");
        this.getSelectedStyle().setBorder(border);
        
        // Comes after the theme transparency above, so this component ends with transparency 0 in
        // both states whatever contentArea.transparency holds.
        this.getStyle().setTransparency(0);
        this.getSelectedStyle().setTransparency(0);

        if (contentPanel != null) {
        
            // The description cell takes the contentArea colors and is fixed at transparency 0,
            // with no border or font from the theme.
            bgColor = (String) ts.get("contentArea.bgColor");
            contentPanel.getStyle().setBackground(ColorParser.parseColor(bgColor, 16));
            
            bgColor = (String) ts.get("contentArea.sel#bgColor");
            contentPanel.getSelectedStyle().setBackground(ColorParser.parseColor(bgColor, 16));

            fgColor = (String) ts.get("contentArea.fgColor");
            contentPanel.getStyle().setForeground(ColorParser.parseColor(fgColor, 16));

            fgColor = (String) ts.get("contentArea.sel#fgColor");
            contentPanel.getSelectedStyle().setForeground(ColorParser.parseColor(fgColor, 16));
            
            contentPanel.getStyle().setTransparency(0);
        	contentPanel.getSelectedStyle().setTransparency(0);
        }

        if (itemPanel != null) {
        
            // Item and text cells share textArea colors but take their borders from the itemArea
            // keys; the item cell's transparency is left as it was.
            bgColor = (String) ts.get("textArea.bgColor");
            itemPanel.getStyle().setBackground(ColorParser.parseColor(bgColor, 16));

            bgColor = (String) ts.get("textArea.sel#bgColor");
            itemPanel.getSelectedStyle().setBackground(ColorParser.parseColor(bgColor, 16));

            fgColor = (String) ts.get("textArea.fgColor");
            itemPanel.getStyle().setForeground(ColorParser.parseColor(fgColor, 16));

            fgColor = (String) ts.get("textArea.sel#fgColor");
            itemPanel.getSelectedStyle().setForeground(ColorParser.parseColor(fgColor, 16));

            border = (Border) ts.get("itemArea.border");
            itemPanel.getStyle().setBorder(border);

            border = (Border) ts.get("itemArea.sel#border");
            itemPanel.getSelectedStyle().setBorder(border);
        }

        if (centerField != null) {
        
            bgColor = (String) ts.get("textArea.bgColor");
            centerField.getStyle().setBackground(ColorParser.parseColor(bgColor, 16));

            bgColor = (String) ts.get("textArea.sel#bgColor");
            centerField.getSelectedStyle().setBackground(ColorParser.parseColor(bgColor, 16));

            fgColor = (String) ts.get("textArea.fgColor");
            centerField.getStyle().setForeground(ColorParser.parseColor(fgColor, 16));

            fgColor = (String) ts.get("textArea.sel#fgColor");
            centerField.getSelectedStyle().setForeground(ColorParser.parseColor(fgColor, 16));

            border = (Border) ts.get("itemArea.border");
            centerField.getStyle().setBorder(border);

            border = (Border) ts.get("itemArea.sel#border");
            centerField.getSelectedStyle().setBorder(border);

            // Only the text field and the center panel get theme fonts; the field's normal font is
            // what createComponent measures.
            Font font = (Font) ts.get("textArea.font");
            centerField.getStyle().setFont(font);

            font = (Font) ts.get("textArea.sel#font");
            centerField.getSelectedStyle().setFont(font);
        }

        if (centerPanel != null) {

            // The center panel differs from the cells inside it by taking transparency and borders
            // from textArea rather than itemArea.
            bgColor = (String) ts.get("textArea.bgColor");
            centerPanel.getStyle().setBackground(ColorParser.parseColor(bgColor, 16));

            bgColor = (String) ts.get("textArea.sel#bgColor");
            centerPanel.getSelectedStyle().setBackground(ColorParser.parseColor(bgColor, 16));
            
            fgColor = (String) ts.get("textArea.fgColor");
            centerPanel.getStyle().setForeground(ColorParser.parseColor(fgColor, 16));

            fgColor = (String) ts.get("textArea.sel#fgColor");
            centerPanel.getSelectedStyle().setForeground(ColorParser.parseColor(fgColor, 16));

            transparency = (String) ts.get("textArea.transparency");
            centerPanel.getStyle().setTransparency(ColorParser.parseAlpha(transparency));

            transparency = (String) ts.get("textArea.sel#transparency");
            centerPanel.getSelectedStyle().setTransparency(ColorParser.parseAlpha(transparency));

            border = (Border) ts.get("textArea.border");
            centerPanel.getStyle().setBorder(border);

            border = (Border) ts.get("textArea.sel#border");
            centerPanel.getSelectedStyle().setBorder(border);

            Font font = (Font) ts.get("textArea.font");
            centerPanel.getStyle().setFont(font);

            font = (Font) ts.get("textArea.sel#font");
            centerPanel.getSelectedStyle().setFont(font);
            
            // Both states get the same padding, so selecting a row does not change the panel's
            // insets.
            centerPanel.getStyle().setPadding(0, 0, 0, 3);
            centerPanel.getSelectedStyle().setPadding(0, 0, 0, 3);
        }

    }

    /**
     * A non-null listItem must be a ListEntry. With null, the text, images and size from the
     * previous call stay, and only the focus is updated.
     */
    public final Component createComponent(ListView message, Object listItem, int nItem, boolean visible) {

        if (listItem != null) {
            
            // Normal-state font of the text field, used below to measure the separator width.
            Font font = centerField.getStyle().getFont();
            // result is not used
            font.getHeight();

            ListEntry listItem2 = (ListEntry)listItem;

            // Both images are set on every row from the screen, so all rows show the same pair.
            contentPanel.setImage(UpdateScreen7.getDescrImage(screen));

            itemPanel.setImage(UpdateScreen7.getArrowImage(screen));

            // Height, text and width come from the entry, so a row's size follows its ListEntry.
            centerField.setHeight(listItem2.getHeight());
            centerField.setText(listItem2.getLabel());
            centerField.setWidth(listItem2.getWidth());
            // space left beside both images, measured in characters
            centerField.setColumns((UpdateScreen7.getMidlet10(screen).getDisplay(

            ).getHeight() -

                    UpdateScreen7.getDescrImage(screen).

                            getHeight() -

                    UpdateScreen7.getArrowImage(screen).

                            getHeight()) /

                                       font.charWidth(Field.separator())

                                       );
            // Column example: a display height of 320, images 40 and 24 high, and a separator 8
            // wide give (320 - 40 - 24) / 8 = 32. Integer division drops any remainder, and images
            // taller than the display make the count negative.
            centerField.invalidate();
        }

        // The row is focused only when visible is passed and either the submit panel or the message
        // is active. Otherwise every part is unfocused.
        if ((UpdateScreen7.getSubmitPanel(screen).isActive() || message.isActive()) && visible) {

            // All five parts get the same focus flag so their normal or selected styles switch
            // together.
            this.setFocus(true);
            contentPanel.setFocus(true);
            itemPanel.setFocus(true);
            centerPanel.setFocus(true);
            centerField.setFocus(true);
        } else {

            this.setFocus(false);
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

    /**
     * Fixed name that selects the theme section read by the constructor.
     */
    public final String toString() {
        return "UpdateScreen";
    }

}
