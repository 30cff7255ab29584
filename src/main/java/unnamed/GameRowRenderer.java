/*
 * Renders one row of the games list as a component: a root panel with a west column (home flag
 * image over home team name), an east column (away flag over away team name) and a centre column
 * of three text lines. The constructor builds this tree once and styles the row and every label
 * from the theme properties stored under the renderer's toString key. createComponent then
 * rewrites the same labels for each game row and returns this one instance. For active rows it
 * also hands the row's payload, or null for a message row, to the owner's PickGameScreen form.
 */
package unnamed;

import java.util.Hashtable;

/**
 * Same layout and styling as the update row, plus a separate message label that is shown instead
 * of the row when the data is not a game event.
 */
final class GameRowRenderer extends Panel implements ListCellRenderer {
    /**
     * Top side labels carry only the flag images and bottom side labels only the team names; west
     * is home and east is away, as filled in createComponent.
     */
    private Label westTop;
    private Label eastTop;
    private Label westBottom;
    private Label eastBottom;
    /**
     * Centre lines show venue, the reformatted date and time, and status, top to bottom.
     */
    private Label centerTop;
    private Label centerMiddle;
    private Label centerBottom;
    /**
     * Message label used in place of the whole row for data that is not a GameEntry; its text is
     * the data's toString.
     */
    private Label zeroCell;
    /**
     * Sole child of this panel; its width is reset to the full display width for each game row.
     */
    private Panel rootPanel;
    private Panel centerPanel;
    private Panel westPanel;
    private Panel eastPanel;
    /**
     * Source of the midlet, display, theme, extra flag images and picker form; every lookup goes
     * through GameListScreen's static accessors at the time of use.
     */
    private final GameListScreen owner;
    
    /**
     * The message label is never added to a panel. update returns it directly so the caller can
     * place it.
     */
    public GameRowRenderer(GameListScreen owner) {
        // Stored first because the theme lookup later in the constructor goes through the owner.
        this.owner = owner;
        
        // Labels start empty, so a row shows no text until createComponent fills it.
        westTop = new Label("");
        eastTop = new Label("");
        westBottom = new Label("");
        eastBottom = new Label("");
        centerTop = new Label("");
        centerMiddle = new Label("");
        centerBottom = new Label("");
        zeroCell = new Label("");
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
        
        // The three centre labels are added top, middle, bottom, matching the order
        // createComponent fills them with venue, date and time, and status.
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
        
        // Border positions put the flag columns at the edges with the text column between them;
        // the widths set per row in createComponent assume this split.
        rootPanel.setLayout(new BorderLayout());
        rootPanel.add("West", westPanel);
        rootPanel.add("East", eastPanel);
        rootPanel.add("Center", centerPanel);
            
        setFocusable(true);
        setLayout(new FlowLayout(1));
        add(rootPanel);

        GameRowRenderer self = this;
        // The theme comes from the owner's midlet model, so the owner's midlet and model must be
        // reachable before the renderer is constructed.
        Theme t = (Theme) GameListScreen.getMidlet(owner).getModel().getTheme();

        // The key is "EventScreen", taken from toString. Renaming it changes which theme
        // properties apply.
        Hashtable props = t.getProperties(self.toString());

        // The row itself uses the titleArea keys, each with a plain value for the normal style and
        // a sel# value for the selected style; colour strings go through ColorParser.parseColor
        // with 16 as its second argument.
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

        // Transparency values are read through ColorParser.parseInt rather than parseColor.
        String _trans = (String) props.get("titleArea.transparency");
        int trans = ColorParser.parseInt(_trans);
        self.getNormalStyle().setTransparency(trans);
        _trans = (String) props.get("titleArea.sel#transparency");
        trans = ColorParser.parseInt(_trans);
        self.getSelectedStyle().setTransparency(trans);

        // Font and border entries are stored as objects and cast directly, not parsed; a missing
        // key gives null from the Hashtable, which is set as is.
        Font font = (Font) props.get("titleArea.font");
        self.getNormalStyle().setFont(font);
        font = (Font) props.get("titleArea.sel#font");
        self.getSelectedStyle().setFont(font);

        Border border = (Border) props.get("titleArea.border");
        self.getNormalStyle().setBorder(border);
        border = (Border) props.get("titleArea.sel#border");
        self.getSelectedStyle().setBorder(border);
        
        // Unlike the other labels, the message label reads separate "sel#" values for colours,
        // border and font, so its selected look can differ from its normal look.
        if (self.zeroCell != null) {
            String cellBgCol = (String) props.get("zeroLabel.bgColor");
            int _cellBgCol = ColorParser.parseColor(cellBgCol, 16);
            self.zeroCell.getNormalStyle().setBackground(_cellBgCol);
            String cellBgSelCol = (String) props.get("zeroLabel.sel#bgColor");
            int _cellBgSelCol = ColorParser.parseColor(cellBgSelCol, 16);
            self.zeroCell.getSelectedStyle().setBackground(_cellBgSelCol);

            String cellFgCol = (String) props.get("zeroLabel.fgColor");
            int _cellFgCol = ColorParser.parseColor(cellFgCol, 16);
            self.zeroCell.getNormalStyle().setForeground(_cellFgCol);
            String cellFgSelCol = (String) props.get("zeroLabel.sel#fgColor");
            int _cellFgSelCol = ColorParser.parseColor(cellFgSelCol, 16);
            self.zeroCell.getSelectedStyle().setForeground(_cellFgSelCol);

            Border cellBorder = (Border) props.get("zeroLabel.border");
            self.zeroCell.getNormalStyle().setBorder(cellBorder);

            Border cellSelBorder = (Border) props.get("zeroLabel.sel#border");
            self.zeroCell.getSelectedStyle().setBorder(cellSelBorder);

            Font cellFont = (Font) props.get("zeroLabel.font");
            self.zeroCell.getNormalStyle().setFont(cellFont);

            Font cellSelFont = (Font) props.get("zeroLabel.sel#font");
            self.zeroCell.getSelectedStyle().setFont(cellSelFont);

            // Transparency for the message label is fixed at 0 in both styles rather than read
            // from the theme.
            self.zeroCell.getNormalStyle().setTransparency(0);

            self.zeroCell.getSelectedStyle().setTransparency(0);
        }
        
        // Centre labels share one value for normal and selected styles, with transparency fixed at
        // 0.
        if (self.centerTop != null) {
            // The firstLabel, secondLabel and thirdLabel keys map to the top, middle and bottom
            // centre lines in that order.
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

        // All four side labels reuse the thirdLabel keys, like the bottom centre line.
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

        // The east top label, like the west one, shows only a flag image in createComponent, yet
        // still gets the thirdLabel text colours and font.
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
     * Returns either this row, refilled from a GameEntry, or the message label for other data;
     * markActive decides focus and what the picker receives. With null data or an event whose
     * count is zero, the row comes back with its previous content and only its focus updated.
     */
    @Override
    public final Component createComponent(ListView event, Object data, int id, boolean markActive) {
        // Content changes only for non-null data on an event with a positive count. Otherwise only
        // the focus below is applied.
        if (data != null && event.getCount() > 0) {
                // Data that is not a game event is shown as text in the message label, centred
                // with the same alignment as the centre lines.
                if (!(data instanceof GameEntry)) {
                    zeroCell.setText(data.toString());
                    zeroCell.setAlignment(4);
                    
                    // When marked active, the picker's data is cleared so it does not keep a
                    // payload from an earlier game event.
                    if (markActive) {
                        ((PickGameScreen)GameListScreen.getForm(owner)).setData(null);
                        zeroCell.setFocus(true);
                    }
                    else {
                        zeroCell.setFocus(false);
                    }
                    
                    // This returns early, so the row's own focus is left as it was.
                    return zeroCell;
                }
            
            // From here data is a GameEntry, and every flag image, team name and centre line is
            // rewritten for this entry, so nothing from the previous row survives.
            GameEntry event2 = (GameEntry)data;
            
            // Only an active row pushes its payload to the picker, so an inactive update cannot
            // replace the current selection.
            if (markActive) {
                ((PickGameScreen)GameListScreen.getForm(owner)).setData(event2.getPayload());
            }
                
            // Indexes are 1-based, so "1" selects extra image 0.
            int num1 = ColorParser.parseInt(event2.getHomeFlag()) - 1;
            // Example: a flag value of "3" gives index 2; a value of "0" gives -1, which fails the
            // bounds check and clears the image.
            int num2 = ColorParser.parseInt(event2.getAwayFlag()) - 1;
            
            // Out-of-range indexes clear the image instead of falling back to another one.
            if (num1 >= 0 && num1 < GameListScreen.getExtraImages(owner).length)
                westTop.setImage(GameListScreen.getExtraImages(owner)[num1]);
            else
                westTop.setImage(null);
            
            // The away flag uses the same 1-based bounds check against the same extra image array.
            if (num2 >= 0 && num2 < GameListScreen.getExtraImages(owner).length)
                eastTop.setImage(GameListScreen.getExtraImages(owner)[num2]);
            else
                eastTop.setImage(null);
            
            // getDate must hold a date and a time separated by a space.
            String loginDate = ColorParser.split(event2.getDateTime(), ' ')[0];
            // Both pieces come from splitting the same date-time string on a space: the first is
            // the date, the second the time.
            String loginTime = ColorParser.split(event2.getDateTime(), ' ')[1];
            
            // The date and time calls pass different index arrays, {2, 1, -1} and {0, 1, -1}; the
            // date call passes '-' and '/' as its characters, while the time call passes ':'
            // twice.
            loginDate = ColorParser.reformat(loginDate, new int[] { 2, 1, -1 }, '-', '/');
            loginTime = ColorParser.reformat(loginTime, new int[] { 0, 1, -1 }, ':', ':');
            
            // Team names go under the flags, home on the west and away on the east.
            westBottom.setText(event2.getHomeTeam());
            eastBottom.setText(event2.getAwayTeam());
            centerTop.setText(event2.getVenue());
            // The middle centre line joins the reformatted date and time with one space.
            centerMiddle.setText(loginDate + " " + loginTime);
            centerBottom.setText(event2.getStatus());
            
            // The centre takes half the display width and each side a quarter. A 320 px display
            // gives 160, 80 and 80.
            centerPanel.setWidth(GameListScreen.getMidlet(owner).getDisplay().getWidth() / 2);
            // Integer division drops remainders, so the columns can sum to less than the root
            // width: a 322 px display gives 161, 80 and 80, which total 321 against a root width
            // of 322.
            westPanel.setWidth(GameListScreen.getMidlet(owner).getDisplay().getWidth() / 4);
            eastPanel.setWidth(GameListScreen.getMidlet(owner).getDisplay().getWidth() / 4);
            rootPanel.setWidth(GameListScreen.getMidlet(owner).getDisplay().getWidth());
        }
        
        // Unlike the update row, the focus depends only on markActive and not on the event's own
        // active state.
        if (markActive) {
            // The row, both flag labels and the three centre labels follow markActive; westBottom
            // and eastBottom are left out of this focus update.
            setFocus(true);
            westTop.setFocus(true);
            eastTop.setFocus(true);
            
            centerTop.setFocus(true);
            centerMiddle.setFocus(true);
            centerBottom.setFocus(true);
        }
        else {
            setFocus(false);
            westTop.setFocus(false);
            eastTop.setFocus(false);
            
            centerTop.setFocus(false);
            centerMiddle.setFocus(false);
            centerBottom.setFocus(false);
        }
            
        // The same instance is returned for every game row, so its content reflects only the
        // latest call.
        return this;
    }

    @Override
    public final Component createEmptyComponent() {
        // No placeholder component is provided; callers receive null.
        return null;
    }
        
    /**
     * This value is also the theme lookup key used in the constructor.
     */
    @Override
    public final String toString() {
        return "EventScreen";
    }
}
