/*
 * Builds an answer-invite screen: a title bar, a scrollable centre panel with three tabs, a bottom
 * row of three command buttons, and a separate box panel that holds a text area and two buttons.
 * Every part is styled from the theme style table found under toString(), then themed images are
 * loaded and keyboard focus is wired. Work after construction is posted to the display as task
 * objects (InitTask, ControllerRefreshTask, ModelRefreshTask, ResetTask, ErrorTask,
 * DeferredUpdate), which reach back into the screen through the static accessors at the end. form,
 * controller and state are inherited fields; they are cast to AnswerInviteForm,
 * AnswerInviteController, CommandListener2 and ItemListener, so they must be those types when
 * used. The constructor ends with refresh(), so form must already be an AnswerInviteForm by then.
 */
package unnamed;

import com.valrenix.main.AppScreen;
import com.valrenix.main.BackgroundWorker;
import com.valrenix.main.FlagIcons;
import com.valrenix.main.ListItem;
import com.valrenix.main.LocalizedStrings;
import com.valrenix.main.Midlet;

import java.util.Hashtable;

/**
 * Screen for answering an invite. Widgets are fields so that the posted tasks can reach them
 * through the package-private static accessors.
 */
public final class UpdateScreen3 extends AppScreen {
    private ImageLabel titleBar;

    private Panel contentPanel;

    private Panel statusPanel;

    private BoxArea boxArea;

    private StartForm submitItem;

    private StartForm cancelItem;

    private StartForm backItem;

    private Button submitButton;

    private Button voteButton;

    private Button cancelButton;

    private Button leftBoxButton;

    private Button rightBoxButton;

    private BorderPanel boxPanel;

    private Image submitImage;

    private Image submitsImage;

    private Image voteImage;

    private Image votesImage;

    private Image cancelImage;

    private Image cancelsImage;

    private Image titleImage;

    private Image titlesImage;

    private Image descrImage;

    private Image footballImage;

    private Image lastImage;

    /**
     * One image per entry of FlagIcons.flagIcons, in the same order. The array is filled in the
     * constructor.
     */
    private Image[] images;

    /**
     * The steps run in a fixed order: build the widgets, place them, style them from the theme,
     * load the images, set icons and focus targets, then call refresh(). Styling has to come after
     * building, because each styling block reads the widget field it styles.
     */
    public UpdateScreen3(Midlet midlet, Hashtable hashtable) {
        super(midlet, hashtable);

        this.midlet.getDisplay().lockRepaint();
        this.midlet.getDisplay().unlockRepaint();


        // Each building block below runs only while its field is still null.
        if (titleBar == null) {
            titleBar = new ImageLabel(AnswerInviteForm.answerLabelTitle);
            titleBar.getStyle().setMargin(0, 0, 0, 0);
            titleBar.getSelectedStyle().setMargin(0, 0, 0, 0);
            titleBar.setAlignment(4);
            titleBar.setTextPosition(1);
            titleBar.setVisible(true);
            titleBar.setFocusable(false);
        }

        if (submitItem == null) {
            // The three tabs start unselectable, without scroll bars, but focusable. Each has its
            // own list listener: AnswerInviteMatchRenderer here, AnswerInviteDescriptionRenderer
            // and AnswerInviteOutcomeRenderer below.
            submitItem = new EventTab(this);
            submitItem.setSpacing(5);
            submitItem.getStyle().setMargin(5, 5, 0, 0);
            submitItem.getSelectedStyle().setMargin(5, 5, 0, 0);
            submitItem.getStyle().setPadding(0, 0, 0, 0);
            submitItem.getSelectedStyle().setPadding(0, 0, 0, 0);
            submitItem.getStyle().setTransparency(0);
            submitItem.getSelectedStyle().setTransparency(0);
            submitItem.setSelectable(false);
            submitItem.setScrollVisible(false);
            submitItem.setFocusable(true);
            submitItem.setRenderer(
                    new AnswerInviteMatchRenderer(this));
            // state is passed as both a command listener and an item listener. A non-null state
            // that lacks either interface throws ClassCastException here.
            submitItem.addCommandListener((CommandListener2) state);
            submitItem.addItemListener((ItemListener) state);
        }

        if (cancelItem == null) {
            // This is the middle tab. The command buttons below send left and right focus to it.
            cancelItem = new SubeventTab(this);
            cancelItem.setSpacing(5);
            cancelItem.getStyle().setMargin(5, 5, 0, 0);
            cancelItem.getSelectedStyle().setMargin(5, 5, 0, 0);
            cancelItem.getStyle().setPadding(0, 0, 0, 0);
            cancelItem.getSelectedStyle().setPadding(0, 0, 0, 0);
            cancelItem.getStyle().setTransparency(0);
            cancelItem.getSelectedStyle().setTransparency(0);
            cancelItem.setSelectable(false);
            cancelItem.setScrollVisible(false);
            cancelItem.setFocusable(true);
            cancelItem.setRenderer(
                    new AnswerInviteDescriptionRenderer(this));
            cancelItem.addCommandListener((CommandListener2) state);
            cancelItem.addItemListener((ItemListener) state);
        }

        if (backItem == null) {
            // This tab differs from the other two in two ways. Its top margin is 0 rather than 5,
            // and it gets no transparency setting.
            backItem = new OptionTab(this);
            backItem.setSpacing(5);
            backItem.getStyle().setMargin(0, 5, 0, 0);
            backItem.getSelectedStyle().setMargin(0, 5, 0, 0);
            backItem.getStyle().setPadding(0, 0, 0, 0);
            backItem.getSelectedStyle().setPadding(0, 0, 0, 0);
            backItem.setSelectable(false);
            backItem.setScrollVisible(false);
            backItem.setFocusable(true);
            backItem.setRenderer(
                    new AnswerInviteOutcomeRenderer(this));
            backItem.addCommandListener((CommandListener2) state);
            backItem.addItemListener((ItemListener) state);
        }


        if (submitButton == null) {
            // The three command buttons are built the same way. Only the label differs, and the
            // icon set later.
            submitButton = new Button(LocalizedStrings.labelSubmit);
            submitButton.setSpacing(2);
            submitButton.setAlignment(4);
            submitButton.setFocusable(true);
            submitButton.addCommandListener((CommandListener2) state);
            submitButton.addItemListener((ItemListener) state);
        }

        if (voteButton == null) {
            voteButton = new Button(LocalizedStrings.labelMyChoice);
            voteButton.setSpacing(2);
            voteButton.setAlignment(4);
            voteButton.setFocusable(true);
            voteButton.addCommandListener((CommandListener2) state);
            voteButton.addItemListener((ItemListener) state);
        }

        if (cancelButton == null) {
            cancelButton = new Button(LocalizedStrings.labelCancel);
            cancelButton.setSpacing(2);
            cancelButton.setAlignment(4);
            cancelButton.setFocusable(true);
            cancelButton.addCommandListener((CommandListener2) state);
            cancelButton.addItemListener((ItemListener) state);
        }


        if (contentPanel == null) {
            contentPanel = new Panel();
            // The tabs are added in the order match, description, outcome. FlowLayout places them
            // in that order.
            contentPanel.setLayout(new FlowLayout(2));
            contentPanel.setExpandable(true);
            contentPanel.setScrollable(true);

            contentPanel.add(submitItem);
            contentPanel.add(cancelItem);
            contentPanel.add(backItem);
        }

        // Each command button sits in its own ColumnLayout panel with a 1-pixel margin. The three
        // wrapper panels then fill the 1-by-3 grid in add order: submit, vote, cancel.
        if (statusPanel == null) {
            Panel p;
            (p = new Panel(new ColumnLayout(4))).add(submitButton);
            p.getStyle().setMargin(1, 1, 1, 1);
            p.getSelectedStyle().setMargin(1, 1, 1, 1);

            Panel p1;
            (p1 = new Panel(new ColumnLayout(4))).add(voteButton);
            p1.getStyle().setMargin(1, 1, 1, 1);
            p1.getSelectedStyle().setMargin(1, 1, 1, 1);

            Panel p2;
            (p2 = new Panel(new ColumnLayout(4))).add(cancelButton);
            p2.getStyle().setMargin(1, 1, 1, 1);
            p2.getSelectedStyle().setMargin(1, 1, 1, 1);

            statusPanel = new Panel();
            statusPanel.setLayout(new GridLayout(1, 3));
            statusPanel.getStyle().setMargin(0, 0, 0, 0);
            statusPanel.getSelectedStyle().setMargin(0, 0, 0, 0);
            // The status row is made fully opaque, unlike the tabs, whose transparency is set to
            // 0.
            statusPanel.getStyle().setTransparency(255);
            statusPanel.getSelectedStyle().setTransparency(255);
            statusPanel.setOpaque(true);

            statusPanel.add(p);
            statusPanel.add(p1);
            statusPanel.add(p2);
        }

        // leftBoxButton, rightBoxButton and boxArea are created only inside this block. If
        // boxPanel already exists, none of the three is rebuilt.
        if (boxPanel == null) {
            leftBoxButton = new Button(LocalizedStrings.labelOk);
            leftBoxButton.getStyle().setMargin(1, 1, 5, 5);
            leftBoxButton.getSelectedStyle().setMargin(1, 1, 5, 5);
            leftBoxButton.setAlignment(4);
            leftBoxButton.setFocusable(true);
            // The box buttons get only a command listener. Unlike the command buttons, they get no
            // item listener.
            leftBoxButton.addCommandListener((CommandListener2) state);

            rightBoxButton = new Button(LocalizedStrings.labelCancel);
            rightBoxButton.getStyle().setMargin(1, 1, 5, 5);
            rightBoxButton.getSelectedStyle().setMargin(1, 1, 5, 5);
            rightBoxButton.setAlignment(4);
            rightBoxButton.setFocusable(true);
            rightBoxButton.addCommandListener((CommandListener2) state);

            // Starts with empty text, no scroll bar and transparent.
            boxArea = new BoxArea("");
            boxArea.setFocusable(true);
            boxArea.setScrollVisible(false);
            boxArea.setOpaque(false);

            Panel pnl;
            (pnl = new Panel()).setLayout(new BorderLayout());
            pnl.add("West", leftBoxButton);
            pnl.add("East", rightBoxButton);


            Panel centerPanel;
            (centerPanel = new Panel()).setLayout(new BorderLayout());
            centerPanel.setScrollable(false);
            centerPanel.setOpaque(false);
            centerPanel.setExpandable(true);

            centerPanel.add("Center", boxArea);

            // The box panel is built and styled but not added to this screen. Package classes
            // reach it through getBoxPanel.
            boxPanel = new BorderPanel();
            boxPanel.setLayout(new BorderLayout());
            boxPanel.add("Center", centerPanel);
            boxPanel.add("South", pnl);
        }

        setTitleComponent(titleBar);

        // Only the tab panel (centre) and the button row (south) go into the screen. The screen
        // itself does not scroll; scrolling is left to contentPanel.
        setLayout(new BorderLayout());
        setScrollable(false);
        add("Center", contentPanel);
        add("South", statusPanel);

        // The style table is looked up by this.toString(), which returns "UpdateScreen". Renaming
        // toString therefore changes which styles load. Any missing "...bgType" entry throws
        // NullPointerException at byteValue().
        Hashtable hashtable2 = ((Theme) this.midlet.getModel().getState()).getStyles(this.toString());
        Theme theme;
        if (titleBar != null) {
            String hex = (String) hashtable2.get("titleLabel.bgColor");
            titleBar.getStyle().setBgColor(ColorParser.parseColor(hex, 16));
            hex = (String) hashtable2.get("titleLabel.fgColor");
            titleBar.getStyle().setFgColor(ColorParser.parseColor(hex, 16));
            Byte byte1 = (Byte) hashtable2.get("titleLabel.bgType");
            titleBar.getStyle().setBgType(byte1.byteValue());
            Font font = (Font) hashtable2.get("titleLabel.font");
            titleBar.getStyle().setFont(font);
            Border border = (Border) hashtable2.get("titleLabel.border");
            titleBar.getStyle().setBorder(border);
            Style style = titleBar.getStyle();
            Style style2 = titleBar.getSelectedStyle();
            // The gradient is hard-coded and set the same way on the normal and the selected
            // style. These values do not come from the theme table.
            style.setGradientStartColor(16777215);
            style.setGradientEndColor(21913);
            style.setGradientValue4(1.0F);
            style.setGradientValue2(0.5F);
            style.setGradientValue3(0.5F);
            style2.setGradientStartColor(16777215);
            style2.setGradientEndColor(21913);
            style2.setGradientValue4(1.0F);
            style2.setGradientValue2(0.5F);
            style2.setGradientValue3(0.5F);
        }

        if (submitButton != null) {
            // The command buttons all read the same "commandButton" keys. "sel#" keys style the
            // selected state and "press#" keys the pressed state.
            String hex = (String) hashtable2.get("commandButton.bgColor");
            submitButton.getStyle().setBgColor(ColorParser.parseColor(hex, 16));
            hex = (String) hashtable2.get("commandButton.sel#bgColor");
            submitButton.getSelectedStyle().setBgColor(ColorParser.parseColor(hex, 16));
            hex = (String) hashtable2.get("commandButton.press#bgColor");
            submitButton.getPressedStyle().setBgColor(ColorParser.parseColor(hex, 16));
            hex = (String) hashtable2.get("commandButton.fgColor");
            submitButton.getStyle().setFgColor(ColorParser.parseColor(hex, 16));
            hex = (String) hashtable2.get("commandButton.sel#fgColor");
            submitButton.getSelectedStyle().setFgColor(ColorParser.parseColor(hex, 16));
            hex = (String) hashtable2.get("commandButton.press#fgColor");
            submitButton.getPressedStyle().setFgColor(ColorParser.parseColor(hex, 16));
            Font font = (Font) hashtable2.get("commandButton.font");
            submitButton.getStyle().setFont(font);
            font = (Font) hashtable2.get("commandButton.sel#font");
            submitButton.getSelectedStyle().setFont(font);
            font = (Font) hashtable2.get("commandButton.press#font");
            submitButton.getPressedStyle().setFont(font);
            Border border = (Border) hashtable2.get("commandButton.border");
            submitButton.getStyle().setBorder(border);
            border = (Border) hashtable2.get("commandButton.sel#border");
            submitButton.getSelectedStyle().setBorder(border);
            border = (Border) hashtable2.get("commandButton.press#border");
            submitButton.getPressedStyle().setBorder(border);
        }

        if (voteButton != null) {
            String hex = (String) hashtable2.get("commandButton.bgColor");
            voteButton.getStyle().setBgColor(ColorParser.parseColor(hex, 16));
            hex = (String) hashtable2.get("commandButton.sel#bgColor");
            voteButton.getSelectedStyle().setBgColor(ColorParser.parseColor(hex, 16));
            hex = (String) hashtable2.get("commandButton.press#bgColor");
            voteButton.getPressedStyle().setBgColor(ColorParser.parseColor(hex, 16));
            hex = (String) hashtable2.get("commandButton.fgColor");
            voteButton.getStyle().setFgColor(ColorParser.parseColor(hex, 16));
            hex = (String) hashtable2.get("commandButton.sel#fgColor");
            voteButton.getSelectedStyle().setFgColor(ColorParser.parseColor(hex, 16));
            hex = (String) hashtable2.get("commandButton.press#fgColor");
            voteButton.getPressedStyle().setFgColor(ColorParser.parseColor(hex, 16));
            Font font = (Font) hashtable2.get("commandButton.font");
            voteButton.getStyle().setFont(font);
            font = (Font) hashtable2.get("commandButton.sel#font");
            voteButton.getSelectedStyle().setFont(font);
            font = (Font) hashtable2.get("commandButton.press#font");
            voteButton.getPressedStyle().setFont(font);
            Border border = (Border) hashtable2.get("commandButton.border");
            voteButton.getStyle().setBorder(border);
            border = (Border) hashtable2.get("commandButton.sel#border");
            voteButton.getSelectedStyle().setBorder(border);
            border = (Border) hashtable2.get("commandButton.press#border");
            voteButton.getPressedStyle().setBorder(border);
        }

        if (cancelButton != null) {
            String hex = (String) hashtable2.get("commandButton.bgColor");
            cancelButton.getStyle().setBgColor(ColorParser.parseColor(hex, 16));
            hex = (String) hashtable2.get("commandButton.sel#bgColor");
            cancelButton.getSelectedStyle().setBgColor(ColorParser.parseColor(hex, 16));
            hex = (String) hashtable2.get("commandButton.press#bgColor");
            cancelButton.getPressedStyle().setBgColor(ColorParser.parseColor(hex, 16));
            hex = (String) hashtable2.get("commandButton.fgColor");
            cancelButton.getStyle().setFgColor(ColorParser.parseColor(hex, 16));
            hex = (String) hashtable2.get("commandButton.sel#fgColor");
            cancelButton.getSelectedStyle().setFgColor(ColorParser.parseColor(hex, 16));
            hex = (String) hashtable2.get("commandButton.press#fgColor");
            cancelButton.getPressedStyle().setFgColor(ColorParser.parseColor(hex, 16));
            Font font = (Font) hashtable2.get("commandButton.font");
            cancelButton.getStyle().setFont(font);
            font = (Font) hashtable2.get("commandButton.sel#font");
            cancelButton.getSelectedStyle().setFont(font);
            font = (Font) hashtable2.get("commandButton.press#font");
            cancelButton.getPressedStyle().setFont(font);
            Border border = (Border) hashtable2.get("commandButton.border");
            cancelButton.getStyle().setBorder(border);
            border = (Border) hashtable2.get("commandButton.sel#border");
            cancelButton.getSelectedStyle().setBorder(border);
            border = (Border) hashtable2.get("commandButton.press#border");
            cancelButton.getPressedStyle().setBorder(border);
        }

        if (contentPanel != null) {
            // The content area reads the plain key for both the normal and the selected style,
            // with two exceptions. Transparency and bgType have their own "sel#" variants.
            String hex = (String) hashtable2.get("contentArea.bgColor");
            contentPanel.getStyle().setBgColor(ColorParser.parseColor(hex, 16));
            hex = (String) hashtable2.get("contentArea.bgColor");
            contentPanel.getSelectedStyle().setBgColor(ColorParser.parseColor(hex, 16));
            hex = (String) hashtable2.get("contentArea.fgColor");
            contentPanel.getStyle().setFgColor(ColorParser.parseColor(hex, 16));
            hex = (String) hashtable2.get("contentArea.fgColor");
            contentPanel.getSelectedStyle().setFgColor(ColorParser.parseColor(hex, 16));
            hex = (String) hashtable2.get("contentArea.transparency");
            // Transparency is stored as a string in the theme and turned into a number by
            // ColorParser.parseInt, not parseColor.
            contentPanel.getStyle().setTransparency(ColorParser.parseInt(hex));
            hex = (String) hashtable2.get("contentArea.sel#transparency");
            contentPanel.getSelectedStyle().setTransparency(ColorParser.parseInt(hex));
            Byte byte1 = (Byte) hashtable2.get("contentArea.bgType");
            contentPanel.getStyle().setBgType(byte1.byteValue());
            byte1 = (Byte) hashtable2.get("contentArea.sel#bgType");
            contentPanel.getSelectedStyle().setBgType(byte1.byteValue());
            Font font = (Font) hashtable2.get("contentArea.font");
            contentPanel.getStyle().setFont(font);
            font = (Font) hashtable2.get("contentArea.font");
            contentPanel.getSelectedStyle().setFont(font);
            Border border = (Border) hashtable2.get("contentArea.border");
            contentPanel.getStyle().setBorder(border);
            border = (Border) hashtable2.get("contentArea.border");
            contentPanel.getSelectedStyle().setBorder(border);

            Style style = contentPanel.getStyle();
            Style style2 = contentPanel.getSelectedStyle();
            style.setGradientStartColor(16777215);
            style.setGradientEndColor(10066329);
            style.setGradientValue4(1.0F);
            style.setGradientValue2(0.5F);
            style.setGradientValue3(0.5F);
            style2.setGradientStartColor(16777215);
            style2.setGradientEndColor(10066329);
            style2.setGradientValue4(1.0F);
            style2.setGradientValue2(0.5F);
            style2.setGradientValue3(0.5F);
        }

        if (statusPanel != null) {
            // Only the normal style of the status row is themed. Its selected style keeps whatever
            // the widget had before.
            String hex = (String) hashtable2.get("statusArea.bgColor");
            statusPanel.getStyle().setBgColor(ColorParser.parseColor(hex, 16));
            hex = (String) hashtable2.get("statusArea.fgColor");
            statusPanel.getStyle().setFgColor(ColorParser.parseColor(hex, 16));
            Font font = (Font) hashtable2.get("statusArea.font");
            statusPanel.getStyle().setFont(font);
            Border border = (Border) hashtable2.get("statusArea.border");
            statusPanel.getStyle().setBorder(border);
        }

        if (boxPanel != null) {
            // Only the normal style of the box title comes from the theme. Both styles then get
            // the same hard-coded gradient, as the title bar does.
            String s = (String) hashtable2.get("boxTitle.bgColor");
            boxPanel.getBoxTitle().getStyle().setBgColor(ColorParser.parseColor(s, 16));
            s = (String) hashtable2.get("boxTitle.fgColor");
            boxPanel.getBoxTitle().getStyle().setFgColor(ColorParser.parseColor(s, 16));
            Byte byte1 = (Byte) hashtable2.get("boxTitle.bgType");
            boxPanel.getBoxTitle().getStyle().setBgType(byte1.byteValue());
            Font font = (Font) hashtable2.get("boxTitle.font");
            boxPanel.getBoxTitle().getStyle().setFont(font);


            Style style = boxPanel.getBoxTitle().getStyle();
            Style style2 = boxPanel.getBoxTitle().getSelectedStyle();
            style.setGradientStartColor(16777215);
            style.setGradientEndColor(21913);
            style.setGradientValue4(1.0F);
            style.setGradientValue2(0.5F);
            style.setGradientValue3(0.5F);
            style2.setGradientStartColor(16777215);
            style2.setGradientEndColor(21913);
            style2.setGradientValue4(1.0F);
            style2.setGradientValue2(0.5F);
            style2.setGradientValue3(0.5F);

            if (boxArea != null) {
                // Each boxArea colour, font and border is read once and put on both the normal and
                // the selected style.
                s = (String) hashtable2.get("boxArea.bgColor");
                boxArea.getStyle().setBgColor(ColorParser.parseColor(s, 16));
                boxArea.getSelectedStyle().setBgColor(ColorParser.parseColor(s, 16));
                s = (String) hashtable2.get("boxArea.fgColor");
                boxArea.getStyle().setFgColor(ColorParser.parseColor(s, 16));
                boxArea.getSelectedStyle().setFgColor(ColorParser.parseColor(s, 16));
                font = (Font) hashtable2.get("boxArea.font");
                boxArea.getStyle().setFont(font);
                boxArea.getSelectedStyle().setFont(font);
                Border border = (Border) hashtable2.get("boxArea.border");
                boxArea.getStyle().setBorder(border);
                boxArea.getSelectedStyle().setBorder(border);
            }

            if (leftBoxButton != null) {
                // Both box buttons use the shared "boxButton" keys, with "sel#" and "press#"
                // variants, mirroring the command buttons.
                String hex = (String) hashtable2.get("boxButton.bgColor");
                leftBoxButton.getStyle().setBgColor(ColorParser.parseColor(hex, 16));
                hex = (String) hashtable2.get("boxButton.sel#bgColor");
                leftBoxButton.getSelectedStyle().setBgColor(ColorParser.parseColor(hex, 16));
                hex = (String) hashtable2.get("boxButton.press#bgColor");
                leftBoxButton.getPressedStyle().setBgColor(ColorParser.parseColor(hex, 16));
                hex = (String) hashtable2.get("boxButton.fgColor");
                leftBoxButton.getStyle().setFgColor(ColorParser.parseColor(hex, 16));
                hex = (String) hashtable2.get("boxButton.sel#fgColor");
                leftBoxButton.getSelectedStyle().setFgColor(ColorParser.parseColor(hex, 16));
                hex = (String) hashtable2.get("boxButton.press#fgColor");
                leftBoxButton.getPressedStyle().setFgColor(ColorParser.parseColor(hex, 16));
                Font font0 = (Font) hashtable2.get("boxButton.font");
                leftBoxButton.getStyle().setFont(font0);
                font0 = (Font) hashtable2.get("boxButton.sel#font");
                leftBoxButton.getSelectedStyle().setFont(font0);
                font0 = (Font) hashtable2.get("boxButton.press#font");
                leftBoxButton.getPressedStyle().setFont(font0);
                Border border = (Border) hashtable2.get("boxButton.border");
                leftBoxButton.getStyle().setBorder(border);
                border = (Border) hashtable2.get("boxButton.sel#border");
                leftBoxButton.getSelectedStyle().setBorder(border);
                border = (Border) hashtable2.get("boxButton.press#border");
                leftBoxButton.getPressedStyle().setBorder(border);
            }

            if (rightBoxButton != null) {
                String hex = (String) hashtable2.get("boxButton.bgColor");
                rightBoxButton.getStyle().setBgColor(ColorParser.parseColor(hex, 16));
                hex = (String) hashtable2.get("boxButton.sel#bgColor");
                rightBoxButton.getSelectedStyle().setBgColor(ColorParser.parseColor(hex, 16));
                hex = (String) hashtable2.get("boxButton.press#bgColor");
                rightBoxButton.getPressedStyle().setBgColor(ColorParser.parseColor(hex, 16));
                hex = (String) hashtable2.get("boxButton.fgColor");
                rightBoxButton.getStyle().setFgColor(ColorParser.parseColor(hex, 16));
                hex = (String) hashtable2.get("boxButton.sel#fgColor");
                rightBoxButton.getSelectedStyle().setFgColor(ColorParser.parseColor(hex, 16));
                hex = (String) hashtable2.get("boxButton.press#fgColor");
                rightBoxButton.getPressedStyle().setFgColor(ColorParser.parseColor(hex, 16));
                Font font0 = (Font) hashtable2.get("boxButton.font");
                rightBoxButton.getStyle().setFont(font0);
                font0 = (Font) hashtable2.get("boxButton.sel#font");
                rightBoxButton.getSelectedStyle().setFont(font0);
                font0 = (Font) hashtable2.get("boxButton.press#font");
                rightBoxButton.getPressedStyle().setFont(font0);
                Border border = (Border) hashtable2.get("boxButton.border");
                rightBoxButton.getStyle().setBorder(border);
                border = (Border) hashtable2.get("boxButton.sel#border");
                rightBoxButton.getSelectedStyle().setBorder(border);
                border = (Border) hashtable2.get("boxButton.press#border");
                rightBoxButton.getPressedStyle().setBorder(border);
            }
        }

        // The screen's own background and foreground come from the top-level keys of the same
        // table.
        String hex = (String) hashtable2.get("bgColor");

        getStyle().setBgColor(ColorParser.parseColor(hex, 16));
        hex = (String) hashtable2.get("fgColor");
        getStyle().setFgColor(ColorParser.parseColor(hex, 16));

        // The theme is fetched again here because the earlier lookup kept only its style table.
        theme = (Theme) this.midlet.getModel().getState();
        submitImage = loadImage(theme, "submitImage");
        submitsImage = loadImage(theme, "submitsImage");
        voteImage = loadImage(theme, "voteImage");
        votesImage = loadImage(theme, "votesImage");
        cancelImage = loadImage(theme, "cancelImage");
        cancelsImage = loadImage(theme, "cancelsImage");
        titleImage = loadImage(theme, "titleImage");
        titlesImage = loadImage(theme, "titlesImage");
        descrImage = loadImage(theme, "descrImage");
        footballImage = loadImage(theme, "footballImage");


        // The array is as long as FlagIcons.flagIcons. An empty name list makes images.length - 1
        // equal -1, and the next line then throws ArrayIndexOutOfBoundsException.
        images = new Image[FlagIcons.flagIcons.length];
        for (int i = 0; i < images.length; i++) {
            images[i] = loadImage(theme, FlagIcons.flagIcons[i]);
        }
        // With three flag names, for example, lastImage is images[2], the image for the last name.
        lastImage = images[images.length - 1];

        // Only submitImage, voteImage and cancelImage become button icons here. The "s" variants
        // are kept for the package tasks, which read them through the accessors.
        if (submitButton != null) {
            submitButton.setIcon(submitImage);
        }
        if (voteButton != null) {
            voteButton.setIcon(voteImage);
        }
        if (cancelButton != null) {
            cancelButton.setIcon(cancelImage);
        }

        // focus navigation between the command buttons and the middle tab
        if (submitButton != null) {
            // Down moves submit, then vote, then cancel. Submit's up target and cancel's down
            // target point to the button itself, so focus stops at both ends. Left and right from
            // any button lead to the middle tab.
            submitButton.setDownTarget(voteButton);
            submitButton.setUpTarget(submitButton);
            submitButton.setLeftTarget(cancelItem);
            submitButton.setRightTarget(cancelItem);
        }
        if (voteButton != null) {
            voteButton.setDownTarget(cancelButton);
            voteButton.setUpTarget(submitButton);
            voteButton.setLeftTarget(cancelItem);
            voteButton.setRightTarget(cancelItem);
        }

        if (cancelButton != null) {
            cancelButton.setDownTarget(cancelButton);
            cancelButton.setUpTarget(voteButton);
            cancelButton.setLeftTarget(cancelItem);
            cancelButton.setRightTarget(cancelItem);
        }

        // refresh() casts form, so the superclass must have set form to an AnswerInviteForm before
        // this point.
        refresh();
    }

    /**
     * Three steps run in order. The form is reset and an InitTask is posted, then a
     * ControllerRefreshTask is posted, and then startSync runs at once on the calling thread. The
     * posted tasks run later on the display, after startSync has started.
     */
    public final void showProgress() {
        refresh();

        ControllerRefreshTask task = new ControllerRefreshTask(this);
        midlet.getDisplay().post(task);

        // The answer is read after form.reset() has run in refresh(). startSync gets whatever the
        // form holds after that reset.
        String answer = ((AnswerInviteForm) form).getAnswer();

        ((AnswerInviteController) controller).startSync(answer);
    }

    /**
     * Only a ModelRefreshTask is posted. The controller is not called, unlike in showProgress.
     */
    public final void resumeUpdate() {
        ModelRefreshTask task;
        task = new ModelRefreshTask(this);
        midlet.getDisplay().post(task);
    }

    /**
     * The reset task is posted before the worker is interrupted. Both need controller to be a
     * AnswerInviteController.
     */
    public final void cancelUpdate() {
        ResetTask task = new ResetTask(this);
        midlet.getDisplay().post(task);

        ((AnswerInviteController) controller).interruptWorker();
    }

    /**
     * This matches the submit button's label.
     */
    public final String getLeftLabel() {
        return LocalizedStrings.labelSubmit;
    }

    /**
     * This matches the cancel button's label.
     */
    public final String getRightLabel() {
        return LocalizedStrings.labelCancel;
    }

    /**
     * An existing form is returned as it is. newModel is used only when the first form is built.
     */
    public final LocalizedStrings createForm(Hashtable newModel) {
        LocalizedStrings newForm;
        if (form == null) {
            newForm = new AnswerInviteForm(newModel);
        } else {
            newForm = form;
        }

        return newForm;
    }

    /**
     * Builds an AnswerInviteController only when no controller is set. Otherwise the current one is
     * returned.
     */
    public final BackgroundWorker createController() {
        BackgroundWorker newController;
        if (controller == null) {
            newController = new AnswerInviteController(this);
        } else {
            newController = controller;
        }

        return newController;
    }

    /**
     * When controller is still null, the AnswerInviteEventForwarder gets a fresh AnswerInviteController from
     * createController(), which this method does not store.
     */
    public final ListItem createState() {
        ListItem newState;
        if (state == null) {
            newState = new AnswerInviteEventForwarder((AnswerInviteController) createController());
        } else {
            newState = state;
        }

        return newState;
    }

    /**
     * Posts an InitTask to the display. Nothing is reset on the calling thread.
     */
    public final void reset() {
        InitTask task;
        task = new InitTask(this);
        midlet.getDisplay().post(task);
    }

    /**
     * Replaces the option list, the hint entry and the first three options on the form, in place.
     * options must already have at least three slots. No refresh is triggered, so the new entries
     * show only after a later repaint or refresh.
     */
    public final void reload() {

        ((AnswerInviteForm) form).optionList = new AnswerOptionList(LocalizedStrings.labelStadium,
                LocalizedStrings.labelResult,
                LocalizedStrings.labelDate + " / " + LocalizedStrings.labelTime,
                LocalizedStrings.labelTeam1,
                LocalizedStrings.labelTeam2, 1, 4);
        ((AnswerInviteForm) form).selectedOption = new ListEntry2(LocalizedStrings.hintGameDescription, 3, 4);
        ((AnswerInviteForm) form).options[0] = new ListEntry2(LocalizedStrings.labelTeam1Wins, 2, 4, 1);
        ((AnswerInviteForm) form).options[1] = new ListEntry2(LocalizedStrings.labelTeam2Wins, 2, 4, 0);
        ((AnswerInviteForm) form).options[2] = new ListEntry2(LocalizedStrings.labelNullGame, 2, 4, 2);
    }

    /**
     * Resets the form on the calling thread and then posts an InitTask. The constructor and
     * showProgress depend on both steps.
     */
    public final void refresh() {
        ((AnswerInviteForm) form).reset();
        reset();
    }

    /**
     * Does the same two steps as refresh(). It does not release the widgets or images.
     */
    public final void dispose() {
        ((AnswerInviteForm) form).reset();
        reset();
    }

    /**
     * ErrorTask takes the message before the status, the reverse of this method's parameter order.
     */
    public final void showMessage(String status, String msg) {
        ErrorTask task;
        task = new ErrorTask(this, msg, status);
        midlet.getDisplay().post(task);
    }

    /**
     * Posts a DeferredUpdate that carries the flag and the image. The change is applied later on
     * the display, not here.
     */
    private void updateImage(boolean b, Image image) {
        DeferredUpdate task;
        task = new DeferredUpdate(this, b, image);
        midlet.getDisplay().post(task);
    }

    /**
     * Passes titleImage, which has no static accessor. It reaches the tasks only through this
     * path.
     */
    public final void setTitleVisible(boolean b) {
        updateImage(b, titleImage);
    }

    /**
     * Passes titlesImage. Like titleImage, it reaches the tasks only through updateImage.
     */
    public final void setTitlesVisible(boolean b) {
        updateImage(b, titlesImage);
    }

    /**
     * Shows this screen. ControllerRefreshTask and ModelRefreshTask run it on the display.
     */
    public final void update() {
        show();
    }

    /**
     * ResetTask's name for setTitleVisible.
     */
    public final void setBusy(boolean b) {
        setTitleVisible(b);
    }

    /**
     * The constructor uses this value as the key for the theme style table, so it is part of the
     * theming contract.
     */
    public final String toString() {
        return "UpdateScreen";
    }

    /**
     * Static accessors for the package classes of this screen.
     */
    static Midlet getMidlet(UpdateScreen3 screen) {
        return screen.midlet;
    }

    static LocalizedStrings getForm(UpdateScreen3 screen) {
        return screen.form;
    }

    static StartForm getSubmitItem(UpdateScreen3 screen) {
        return screen.submitItem;
    }

    static StartForm getCancelItem(UpdateScreen3 screen) {
        return screen.cancelItem;
    }

    static StartForm getBackItem(UpdateScreen3 screen) {
        return screen.backItem;
    }

    static Button getSubmitButton(UpdateScreen3 screen) {
        return screen.submitButton;
    }

    static Button getVoteButton(UpdateScreen3 screen) {
        return screen.voteButton;
    }

    static Button getCancelButton(UpdateScreen3 screen) {
        return screen.cancelButton;
    }

    static Button getLeftBoxButton(UpdateScreen3 screen) {
        return screen.leftBoxButton;
    }

    static Button getRightBoxButton(UpdateScreen3 screen) {
        return screen.rightBoxButton;
    }

    static BorderPanel getBoxPanel(UpdateScreen3 screen) {
        return screen.boxPanel;
    }

    static BoxArea getBoxArea(UpdateScreen3 screen) {
        return screen.boxArea;
    }

    static ImageLabel getTitleBar(UpdateScreen3 screen) {
        return screen.titleBar;
    }

    /**
     * leftCommand and rightCommand are inherited fields. This screen never assigns them.
     */
    static NamedItem getLeftCommand(UpdateScreen3 screen) {
        return screen.leftCommand;
    }

    static NamedItem getRightCommand(UpdateScreen3 screen) {
        return screen.rightCommand;
    }

    static Image getSubmitImage(UpdateScreen3 screen) {
        return screen.submitImage;
    }

    /**
     * The "s" images (submits, votes, cancels) are loaded but never set as icons by this class.
     * Tasks swap them in through these accessors.
     */
    static Image getSubmitsImage(UpdateScreen3 screen) {
        return screen.submitsImage;
    }

    static Image getVoteImage(UpdateScreen3 screen) {
        return screen.voteImage;
    }

    static Image getVotesImage(UpdateScreen3 screen) {
        return screen.votesImage;
    }

    static Image getCancelImage(UpdateScreen3 screen) {
        return screen.cancelImage;
    }

    static Image getCancelsImage(UpdateScreen3 screen) {
        return screen.cancelsImage;
    }

    static Image getDescrImage(UpdateScreen3 screen) {
        return screen.descrImage;
    }

    /**
     * footballImage and descrImage are loaded from the theme but used nowhere else in this class.
     */
    static Image getFootballImage(UpdateScreen3 screen) {
        return screen.footballImage;
    }

    /**
     * This is the same object as the last element of getImages(), not a copy.
     */
    static Image getLastImage(UpdateScreen3 screen) {
        return screen.lastImage;
    }

    /**
     * Returns the screen's own array. Writing into it changes the images the screen holds.
     */
    static Image[] getImages(UpdateScreen3 screen) {
        return screen.images;
    }
}
