/*
 * Builds one list row laid out as west, center and east columns and refills it for each OptionList
 * it is handed. The side columns show an image over a score, and the center column shows three
 * lines: schedule, date and time, and special text. The constructor lays the panels out once and
 * styles them from the theme entry keyed by toString. createComponent then rewrites the same
 * labels, sets column widths from the display width and toggles focus. Images, the fallback image
 * and the midlet all come from the owning UpdateInviteScreen through its static accessors.
 */
package unnamed;

import java.util.Hashtable;

final class UpdateInviteMatchRenderer extends Panel implements ListCellRenderer {
    /**
     * The seven labels are reused across rows: the west and east columns each hold a top image
     * label and a bottom score label, and the center column stacks three text labels.
     */
    private Label westTop, eastTop, westBottom, eastBottom;
    private Label centerTop, centerMiddle, centerBottom;
    private Panel rootPanel, centerPanel, westPanel, eastPanel;
    /**
     * Source of the image array, the fallback image and the midlet used for the theme and the
     * display width.
     */
    private final UpdateInviteScreen owner;
    
    public UpdateInviteMatchRenderer(UpdateInviteScreen owner) {
        this.owner = owner;
        
        westTop = new Label("");
        eastTop = new Label("");
        westBottom = new Label("");
        eastBottom = new Label("");
        centerTop = new Label("");
        centerMiddle = new Label("");
        centerBottom = new Label("");
        rootPanel = new Panel();
        centerPanel = new Panel();
        westPanel = new Panel();
        eastPanel = new Panel();
        
        westTop.setAlignment(1);
        eastTop.setAlignment(3);
        westBottom.setAlignment(1);
        eastBottom.setAlignment(3);

        centerTop.setAlignment(4);
        centerMiddle.setAlignment(4);
        centerBottom.setAlignment(4);
        
        // Each column gets its own FlowLayout(2) panel, and the add order fixes the order of the
        // labels within that column.
        centerPanel = new Panel(new FlowLayout(2));
        centerPanel.add(centerTop);
        centerPanel.add(centerMiddle);
        centerPanel.add(centerBottom);
        
        westPanel = new Panel(new FlowLayout(2));
        westPanel.add(westTop);
        westPanel.add(westBottom);
        
        eastPanel = new Panel(new FlowLayout(2));
        eastPanel.add(eastTop);
        eastPanel.add(eastBottom);
        
        // BorderLayout places the side columns at the edges with the center column between them;
        // their widths are fixed later in createComponent from the display width.
        rootPanel.setLayout(new BorderLayout());
        rootPanel.add((Object) "West", (Component) westPanel);
        rootPanel.add((Object) "East", (Component) eastPanel);
        rootPanel.add((Object) "Center", (Component) centerPanel);
        
        // The renderer wraps rootPanel as its only child and is made focusable so createComponent
        // can set focus on it.
        setFocusable(true);
        setLayout(new FlowLayout(1));
        add(rootPanel);
        
        UpdateInviteMatchRenderer self = this;
        // The theme comes from the owning screen's midlet model and must be a Theme, or the cast
        // throws ClassCastException.
        Theme t = (Theme) UpdateInviteScreen.getMidlet(owner).getModel().getTheme();

        // The lookup key is toString(), which returns "UpdateScreen", so every property below is
        // read from that entry; changing toString changes where the styling comes from.
        Hashtable props = t.getProperties(self.toString());

        // Each titleArea property without the sel# prefix styles the unselected state, and its
        // sel# twin styles the selected state; colors go through parseColor with 16, transparency
        // through parseInt.
        String _bgCol = (String) props.get("titleArea.bgColor");
        int bgCol = ColorParser.parseColor(_bgCol, 16);
        self.getNormalStyle().setBackground(bgCol);

        String _bgColVis = (String) props.get("titleArea.sel#bgColor");
        int bgColVis = ColorParser.parseColor(_bgColVis, 16);
        self.getSelectedStyle().setBackground(bgColVis);

        String _fgCol = (String) props.get("titleArea.fgColor");
        int fgCol = ColorParser.parseColor(_fgCol, 16);
        self.getNormalStyle().setForeground(fgCol);

        String _fgColVis = (String) props.get("titleArea.sel#fgColor");
        int fgColVis = ColorParser.parseColor(_fgColVis, 16);
        self.getSelectedStyle().setForeground(fgColVis);

        String _trans = (String) props.get("titleArea.transparency");
        int trans = ColorParser.parseInt(_trans);
        self.getNormalStyle().setTransparency(trans);
        _trans = (String) props.get("titleArea.sel#transparency");
        trans = ColorParser.parseInt(_trans);
        self.getSelectedStyle().setTransparency(trans);

        // Fonts and borders are stored as objects in the table and cast directly; a missing key
        // makes Hashtable.get return null, and that null is passed on to setFont or setBorder.
        Font font = (Font) props.get("titleArea.font");
        self.getNormalStyle().setFont(font);
        font = (Font) props.get("titleArea.sel#font");
        self.getSelectedStyle().setFont(font);

        Border border = (Border) props.get("titleArea.border");
        self.getNormalStyle().setBorder(border);
        border = (Border) props.get("titleArea.sel#border");
        self.getSelectedStyle().setBorder(border);
        
        // Each center label takes its own key group: centerTop reads firstLabel, centerMiddle
        // secondLabel and centerBottom thirdLabel. Normal and selected styles get the same values,
        // so selecting the row does not change these labels' colors or font.
        if (self.centerTop != null) {
            String cellBgCol = (String) props.get("firstLabel.bgColor");
            int _cellBgCol = ColorParser.parseColor(cellBgCol, 16);
            self.centerTop.getNormalStyle().setBackground(_cellBgCol);
            self.centerTop.getSelectedStyle().setBackground(_cellBgCol);

            String cellFgCol = (String) props.get("firstLabel.fgColor");
            int _cellFgCol = ColorParser.parseColor(cellFgCol, 16);
            self.centerTop.getNormalStyle().setForeground(_cellFgCol);
            self.centerTop.getSelectedStyle().setForeground(_cellFgCol);

            Font cellFont = (Font) props.get("firstLabel.font");
            self.centerTop.getNormalStyle().setFont(cellFont);
            self.centerTop.getSelectedStyle().setFont(cellFont);
            
            // Transparency is set to 0 in both states instead of being read from the theme.
            self.centerTop.getNormalStyle().setTransparency(0);

            self.centerTop.getSelectedStyle().setTransparency(0);
        }

        if (self.centerMiddle != null) {
            String cellBgCol = (String) props.get("secondLabel.bgColor");
            int _cellBgCol = ColorParser.parseColor(cellBgCol, 16);
            self.centerMiddle.getNormalStyle().setBackground(_cellBgCol);
            self.centerMiddle.getSelectedStyle().setBackground(_cellBgCol);

            String cellFgCol = (String) props.get("secondLabel.fgColor");
            int _cellFgCol = ColorParser.parseColor(cellFgCol, 16);
            self.centerMiddle.getNormalStyle().setForeground(_cellFgCol);
            self.centerMiddle.getSelectedStyle().setForeground(_cellFgCol);

            Font cellFont = (Font) props.get("secondLabel.font");
            self.centerMiddle.getNormalStyle().setFont(cellFont);
            self.centerMiddle.getSelectedStyle().setFont(cellFont);
            
            self.centerMiddle.getNormalStyle().setTransparency(0);

            self.centerMiddle.getSelectedStyle().setTransparency(0);
        }
        
        if (self.centerBottom != null) {
            String cellBgCol = (String) props.get("thirdLabel.bgColor");
            int _cellBgCol = ColorParser.parseColor(cellBgCol, 16);
            self.centerBottom.getNormalStyle().setBackground(_cellBgCol);
            self.centerBottom.getSelectedStyle().setBackground(_cellBgCol);

            String cellFgCol = (String) props.get("thirdLabel.fgColor");
            int _cellFgCol = ColorParser.parseColor(cellFgCol, 16);
            self.centerBottom.getNormalStyle().setForeground(_cellFgCol);
            self.centerBottom.getSelectedStyle().setForeground(_cellFgCol);

            Font cellFont = (Font) props.get("thirdLabel.font");
            self.centerBottom.getNormalStyle().setFont(cellFont);
            self.centerBottom.getSelectedStyle().setFont(cellFont);
            
            self.centerBottom.getNormalStyle().setTransparency(0);

            self.centerBottom.getSelectedStyle().setTransparency(0);
        }

        // The four side labels reuse the thirdLabel keys, so they are styled like centerBottom;
        // giving them a look of their own needs separate keys here.
        if (self.westTop != null) {
            String cellBgCol = (String) props.get("thirdLabel.bgColor");
            int _cellBgCol = ColorParser.parseColor(cellBgCol, 16);
            self.westTop.getNormalStyle().setBackground(_cellBgCol);
            self.westTop.getSelectedStyle().setBackground(_cellBgCol);

            String cellFgCol = (String) props.get("thirdLabel.fgColor");
            int _cellFgCol = ColorParser.parseColor(cellFgCol, 16);
            self.westTop.getNormalStyle().setForeground(_cellFgCol);
            self.westTop.getSelectedStyle().setForeground(_cellFgCol);

            Font cellFont = (Font) props.get("thirdLabel.font");
            self.westTop.getNormalStyle().setFont(cellFont);
            self.westTop.getSelectedStyle().setFont(cellFont);
            
            self.westTop.getNormalStyle().setTransparency(0);

            self.westTop.getSelectedStyle().setTransparency(0);
        }

        if (self.eastTop != null) {
            String cellBgCol = (String) props.get("thirdLabel.bgColor");
            int _cellBgCol = ColorParser.parseColor(cellBgCol, 16);
            self.eastTop.getNormalStyle().setBackground(_cellBgCol);
            self.eastTop.getSelectedStyle().setBackground(_cellBgCol);

            String cellFgCol = (String) props.get("thirdLabel.fgColor");
            int _cellFgCol = ColorParser.parseColor(cellFgCol, 16);
            self.eastTop.getNormalStyle().setForeground(_cellFgCol);
            self.eastTop.getSelectedStyle().setForeground(_cellFgCol);

            Font cellFont = (Font) props.get("thirdLabel.font");
            self.eastTop.getNormalStyle().setFont(cellFont);
            self.eastTop.getSelectedStyle().setFont(cellFont);
            
            self.eastTop.getNormalStyle().setTransparency(0);

            self.eastTop.getSelectedStyle().setTransparency(0);
        }

        if (self.westBottom != null) {
            String cellBgCol = (String) props.get("thirdLabel.bgColor");
            int _cellBgCol = ColorParser.parseColor(cellBgCol, 16);
            self.westBottom.getNormalStyle().setBackground(_cellBgCol);
            self.westBottom.getSelectedStyle().setBackground(_cellBgCol);

            String cellFgCol = (String) props.get("thirdLabel.fgColor");
            int _cellFgCol = ColorParser.parseColor(cellFgCol, 16);
            self.westBottom.getNormalStyle().setForeground(_cellFgCol);
            self.westBottom.getSelectedStyle().setForeground(_cellFgCol);

            Font cellFont = (Font) props.get("thirdLabel.font");
            self.westBottom.getNormalStyle().setFont(cellFont);
            self.westBottom.getSelectedStyle().setFont(cellFont);
            
            self.westBottom.getNormalStyle().setTransparency(0);

            self.westBottom.getSelectedStyle().setTransparency(0);
        }

        if (self.eastBottom != null) {
            String cellBgCol = (String) props.get("thirdLabel.bgColor");
            int _cellBgCol = ColorParser.parseColor(cellBgCol, 16);
            self.eastBottom.getNormalStyle().setBackground(_cellBgCol);
            self.eastBottom.getSelectedStyle().setBackground(_cellBgCol);

            String cellFgCol = (String) props.get("thirdLabel.fgColor");
            int _cellFgCol = ColorParser.parseColor(cellFgCol, 16);
            self.eastBottom.getNormalStyle().setForeground(_cellFgCol);
            self.eastBottom.getSelectedStyle().setForeground(_cellFgCol);

            Font cellFont = (Font) props.get("thirdLabel.font");
            self.eastBottom.getNormalStyle().setFont(cellFont);
            self.eastBottom.getSelectedStyle().setFont(cellFont);
            
            self.eastBottom.getNormalStyle().setTransparency(0);

            self.eastBottom.getSelectedStyle().setTransparency(0);
        }
    }

    /**
     * Fills the row from an OptionList when data is non-null, then sets the focus. The focus is
     * set even when data is null, so the labels keep their previous text and images.
     */
    @Override
    public final Component createComponent(ListView event, Object data, int id, boolean markActive) {
        if (data != null) {
            // A non-null value that is not an OptionList makes this cast throw ClassCastException.
            OptionList optionlist = (OptionList)data;
            
            // Sides are 1-based in the data and become 0-based indexes here. Example: sideA "3"
            // gives index 2 and shows images[2] if the array has at least three entries, while "0"
            // gives -1, which, like an index past the array end, falls back to the screen's
            // getLastImage result.
            int num1 = ColorParser.parseInt(optionlist.getSideA()) - 1;
            int num2 = ColorParser.parseInt(optionlist.getSideB()) - 1;
            
            if (num1 >= 0 && num1 < UpdateInviteScreen.getImages(owner).length)
                westTop.setImage(UpdateInviteScreen.getImages(owner)[num1]);
            else
                westTop.setImage(UpdateInviteScreen.getLastImage(owner));

            if (num2 >= 0 && num2 < UpdateInviteScreen.getImages(owner).length)
                eastTop.setImage(UpdateInviteScreen.getImages(owner)[num2]);
            else
                eastTop.setImage(UpdateInviteScreen.getLastImage(owner));
            
            // getTimes is split on a space twice: the first piece is taken as the date and the
            // second as the time.
            String loginDate = ColorParser.split(optionlist.getTimes(), ' ')[0];
            String loginTime = ColorParser.split(optionlist.getTimes(), ' ')[1];
            
            // Date and time each go through ColorParser.reformat with their own part order and
            // separators, then are joined with one space into centerMiddle.
            loginDate = ColorParser.reformat(loginDate, new int[] { 2, 1, -1 }, '-', '/');
            loginTime = ColorParser.reformat(loginTime, new int[] { 0, 1, -1 }, ':', ':');
            
            // The score labels are written on every update but are not part of the focus
            // toggle below.
            westBottom.setText(optionlist.getScoreA());
            eastBottom.setText(optionlist.getScoreB());
            centerTop.setText(optionlist.getSchedule());
            centerMiddle.setText(loginDate + " " + loginTime);
            centerBottom.setText(optionlist.getSpecial());
            
            // The display width is split as half for the center and a quarter for each side, with
            // root at full width. Example: a 240-pixel display gives 120, 60 and 60; a 241-pixel
            // one, by integer division, still gives 120, 60 and 60 while root is 241.
            centerPanel.setWidth(UpdateInviteScreen.getMidlet(owner).getDisplay().getWidth() / 2);
            westPanel.setWidth(UpdateInviteScreen.getMidlet(owner).getDisplay().getWidth() / 4);
            eastPanel.setWidth(UpdateInviteScreen.getMidlet(owner).getDisplay().getWidth() / 4);
            rootPanel.setWidth(UpdateInviteScreen.getMidlet(owner).getDisplay().getWidth());
        }
        
        // The row is focused only when the event is active and the caller marks it active. Either one
        // being false leaves it unfocused.
        if (event.isActive() && markActive) {
            setFocus(true);
            westTop.setFocus(true);
            eastTop.setFocus(true);
            
            centerTop.setFocus(true);
            centerMiddle.setFocus(true);
            centerBottom.setFocus(true);
        }
        else {
            // This branch clears focus on exactly the six components the other branch sets, so a
            // renderer left focused by the previous row is reset.
            setFocus(false);
            westTop.setFocus(false);
            eastTop.setFocus(false);
            
            centerTop.setFocus(false);
            centerMiddle.setFocus(false);
            centerBottom.setFocus(false);
        }

        // Every call returns this same object, so all rows share one set of labels and panels, and
        // a result kept by a caller changes on the next call with non-null data.
        return this;
    }

    @Override
    public final Component createEmptyComponent() {
        // No placeholder row is offered; callers get null.
        return null;
    }
    
    @Override
    public final String toString() {
        // This value is also the theme property key read in the constructor, so renaming it
        // changes which styling is loaded.
        return "UpdateScreen";
    }
}
