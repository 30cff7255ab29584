/*
 * Builds and runs an invite screen with a title label, a scrollable main panel and a bottom bar of
 * send, phonebook and back buttons. The main panel holds three text boxes and a list of
 * phone-number rows. The constructor creates each widget, lays them out, and styles them from the
 * theme's style table for this screen. It then loads button images, wires focus moves and adds the
 * first row. Each new row is one Triplet added to both the list and the InviteModel form, followed
 * by a queued refresh. Display changes are mostly queued with invokeLater instead of being made on
 * the calling thread.
 */
package unnamed;

import com.valrenix.main.AppScreen;
import com.valrenix.main.BackgroundWorker;
import com.valrenix.main.ListItem;
import com.valrenix.main.LocalizedStrings;
import com.valrenix.main.Midlet;

import java.util.Hashtable;

/**
 * The factory methods createForm, createController and createState each return the existing
 * inherited instance when there is one. They only build a new model, controller or event handler
 * when that field is still null.
 */
public final class InviteScreen extends AppScreen {

    /**
     * Rows of phone-number entries, each mirrored by the same Triplet in the form model;
     * addRowIfNeeded stops adding at 100 rows, refresh does not check that limit.
     */
    private ListView inviteList;
    private BoxArea textArea;
    private BoxArea contentArea;
    private BoxArea secondaryArea;
    private Panel statusArea;
    private Panel topPanel;
    private ImageLabel titleLabel;
    private Button phoneButton;
    private Button sendButton;
    private Button backButton;
    /**
     * Each button has a plain image and a "Sel" variant loaded from keys ending in "s"; the
     * constructor puts only the plain images on the buttons, and the variants are reached through
     * the getters.
     */
    private Image phoneImage, phoneSelImage;
    private Image sendImage, sendSelImage;
    private Image backImage, backSelImage;
    private Image titleImage, titleSelImage;
    private Image arrowImage;
    private Image addImage;

    /**
     * The steps run in this order: create widgets, build layout, apply theme styles, load images,
     * wire focus, add the first row. Focus wiring needs every widget to exist, and refresh needs
     * both inviteList and an InviteModel in form. The inherited state must implement both
     * ActionListener and ItemListener, or the casts below throw ClassCastException.
     */
    public InviteScreen(Midlet midlet, Hashtable inviteState) {
        super(midlet, inviteState);
        super.midlet.getDisplay().beginUpdate();
        super.midlet.getDisplay().endUpdate();
        // Each widget block runs only while its field is still null, so an existing widget is
        // reused rather than replaced.
        if (titleLabel == null) {
            titleLabel = new ImageLabel(InviteModel.TITLE);
            titleLabel.getStyle().setMargin(0, 0, 0, 0);
            titleLabel.getSelectedStyle().setMargin(0, 0, 0, 0);
            titleLabel.setAlignment(4);
            titleLabel.setTextPosition(1);
            titleLabel.setVisible(true);
            // The title is shown but disabled, so it takes no input.
            titleLabel.setEnabled(false);
        }
        if (inviteList == null) {
            inviteList = new InviteList(this);
            // The list shows five rows and does not scroll by itself; scrolling comes from
            // mainPanel, which holds it.
            inviteList.setVisibleCount(5);
            inviteList.getStyle().setMargin(5, 5, 0, 0);
            inviteList.getSelectedStyle().setMargin(5, 5, 0, 0);
            inviteList.getStyle().setPadding(0, 0, 0, 0);
            inviteList.getSelectedStyle().setPadding(0, 0, 0, 0);
            inviteList.getStyle().setTransparency(0);
            inviteList.getSelectedStyle().setTransparency(0);
            inviteList.setRenderer(new PhoneRowRenderer(this));
            inviteList.setScrollable(false);
            // The list and all three text boxes are created hidden, and nothing in this
            // constructor makes them visible.
            inviteList.setVisible(false);
            inviteList.setEnabled(true);
            // List actions go to the shared state object, the same listener the three buttons use.
            inviteList.addActionListener((ActionListener) state);
        }
        if (textArea == null) {
            // The box text is PART_A and PART_B, each followed by SEPARATOR, shown over four rows.
            textArea = new BoxArea(InviteModel.PART_A + InviteModel.SEPARATOR + InviteModel.PART_B + InviteModel.SEPARATOR);
            textArea.setVisible(false);
            textArea.setEnabled(false);
            // The text boxes are focusable but disabled, so focus can land on them while they stay
            // read-only.
            textArea.setFocusable(true);
            textArea.setRows(4);
        }
        if (contentArea == null) {
            contentArea = new BoxArea(InviteModel.CONTENT_TEXT);
            contentArea.setVisible(false);
            contentArea.setEnabled(false);
            contentArea.setFocusable(true);
            contentArea.setRows(1);
        }
        if (secondaryArea == null) {
            secondaryArea = new BoxArea(InviteModel.STATUS_TEXT);
            secondaryArea.setVisible(false);
            secondaryArea.setEnabled(false);
            secondaryArea.setFocusable(true);
            secondaryArea.setRows(1);
        }
        if (sendButton == null) {
            sendButton = new Button(LocalizedStrings.labelSend);
            sendButton.setTextPosition(2);
            sendButton.setAlignment(4);
            sendButton.setEnabled(true);
            sendButton.addActionListener((ActionListener) state);
            sendButton.addItemListener((ItemListener) state);
        }
        if (phoneButton == null) {
            phoneButton = new Button(LocalizedStrings.labelPhonebook);
            phoneButton.setTextPosition(2);
            phoneButton.setAlignment(4);
            phoneButton.setEnabled(true);
            // The phonebook button hides its label, so it shows only its image; send and back keep
            // their text.
            phoneButton.setTextVisible(false);
            phoneButton.addActionListener((ActionListener) state);
            phoneButton.addItemListener((ItemListener) state);
        }
        if (backButton == null) {
            backButton = new Button(LocalizedStrings.labelBack);
            backButton.setTextPosition(2);
            backButton.setAlignment(4);
            backButton.setEnabled(true);
            backButton.addActionListener((ActionListener) state);
            backButton.addItemListener((ItemListener) state);
        }
        if (topPanel == null) {
            topPanel = new Panel();
            topPanel.setEnabled(true);
            topPanel.setLayout(new FlowLayout(2));
            topPanel.setOpaque(false);
            topPanel.setEnabled(true);
            // The boxes are added as contentArea, textArea, then secondaryArea, and that order
            // sets the layout order.
            topPanel.add(contentArea);
            topPanel.add(textArea);
            topPanel.add(secondaryArea);
        }
        if (statusArea == null) {
            // The bottom bar uses a BorderLayout with one button in each region: send on the West
            // side, phonebook in the Center and back on the East side. This matches getLeftLabel
            // returning the send label and getRightLabel returning the back label.
            Panel leftContainer = new Panel(new ColumnLayout(1));
            leftContainer.add(sendButton);
            leftContainer.getStyle().setMargin(1, 1, 1, 1);
            leftContainer.getSelectedStyle().setMargin(1, 1, 1, 1);
            Panel centerPanel = new Panel(new ColumnLayout(4));
            centerPanel.add(phoneButton);
            centerPanel.getStyle().setMargin(1, 1, 1, 1);
            centerPanel.getSelectedStyle().setMargin(1, 1, 1, 1);
            Panel rightContainer = new Panel(new ColumnLayout(3));
            rightContainer.add(backButton);
            rightContainer.getStyle().setMargin(1, 1, 1, 1);
            rightContainer.getSelectedStyle().setMargin(1, 1, 1, 1);
            this.statusArea = new Panel();
            this.statusArea.setLayout(new BorderLayout());
            this.statusArea.getStyle().setMargin(0, 0, 0, 0);
            this.statusArea.getSelectedStyle().setMargin(0, 0, 0, 0);
            this.statusArea.getStyle().setTransparency(255);
            this.statusArea.getSelectedStyle().setTransparency(255);
            // The negated literal is just true, so the bar can take focus.
            this.statusArea.setFocusable(!false);
            this.statusArea.addComponent("West", leftContainer);
            this.statusArea.addComponent("Center", centerPanel);
            this.statusArea.addComponent("East", rightContainer);
        }
        // mainPanel is the scrolling container: topPanel with the three boxes sits above
        // inviteList.
        Panel mainPanel;
        (mainPanel = new Panel()).setLayout(new FlowLayout(2));
        mainPanel.setOpaque(true);
        mainPanel.setScrollable(!false);
        mainPanel.add(topPanel);
        mainPanel.add(inviteList);
        // The screen takes a BorderLayout with the button bar in South and mainPanel in Center,
        // and titleLabel is set as its title.
        this.setTitleComponent(titleLabel);
        this.setLayout(new BorderLayout());
        this.setTraversable(false);
        this.addComponent("South", statusArea);
        this.addComponent("Center", mainPanel);
        // Styles are looked up under toString(), which returns "InviteScreen", so renaming that
        // string changes which style table is read. The theme must hold a table under that key, or
        // the first get below throws NullPointerException.
        Theme inviteTheme = (Theme) super.midlet.getModel().getTheme();
        Hashtable inviteStyle = inviteTheme.getStyles(this.toString());
        // Keys are read as "widget.property"; a "sel#" or "press#" prefix on the property selects
        // the selected or pressed style, and a bare property sets the normal style.
        if (titleLabel != null) {
            String bgColor = (String) inviteStyle.get("titleLabel.bgColor");
            titleLabel.getStyle().setBgColor(ColorParser.parse(bgColor, 16));
            String fgColor = (String) inviteStyle.get("titleLabel.fgColor");
            titleLabel.getStyle().setFgColor(ColorParser.parse(fgColor, 16));
            // bgType is unboxed from a Byte, so a missing "titleLabel.bgType" entry throws
            // NullPointerException.
            Byte bgType = (Byte) inviteStyle.get("titleLabel.bgType");
            titleLabel.getStyle().setBgType(bgType.byteValue());
            Font font = (Font) inviteStyle.get("titleLabel.font");
            titleLabel.getStyle().setFont(font);
            Border border = (Border) inviteStyle.get("titleLabel.border");
            titleLabel.getStyle().setBorder(border);
            Style normalStyle = titleLabel.getStyle();
            Style selectedStyle = titleLabel.getSelectedStyle();
            // The gradient values are fixed here instead of read from the theme. Normal and
            // selected styles get the same values, so selection does not change the title
            // gradient.
            normalStyle.setGradientStartColor(16777215);
            normalStyle.setGradientEndColor(21913);
            normalStyle.setGradientScale(1.0f);
            normalStyle.setGradientCenterX(0.5f);
            normalStyle.setGradientCenterY(0.5f);
            selectedStyle.setGradientStartColor(16777215);
            selectedStyle.setGradientEndColor(21913);
            selectedStyle.setGradientScale(1.0f);
            selectedStyle.setGradientCenterX(0.5f);
            selectedStyle.setGradientCenterY(0.5f);
        }
        if (textArea != null) {
            // textArea reads only the "sel#" entries and applies each one to both styles, so it
            // looks the same whether focused or not.
            String bgColor = (String) inviteStyle.get("textArea.sel#bgColor");
            textArea.getStyle().setBgColor(ColorParser.parse(bgColor, 16));
            textArea.getSelectedStyle().setBgColor(ColorParser.parse(bgColor, 16));
            String fgColor = (String) inviteStyle.get("textArea.sel#fgColor");
            textArea.getStyle().setFgColor(ColorParser.parse(fgColor, 16));
            textArea.getSelectedStyle().setFgColor(ColorParser.parse(fgColor, 16));
            Font font = (Font) inviteStyle.get("textArea.sel#font");
            textArea.getStyle().setFont(font);
            textArea.getSelectedStyle().setFont(font);
            Border border = (Border) inviteStyle.get("textArea.sel#border");
            textArea.getStyle().setBorder(border);
            textArea.getSelectedStyle().setBorder(border);
            textArea.getStyle().setMargin(0, 0, 0, 0);
            textArea.getSelectedStyle().setMargin(0, 0, 0, 0);
        }
        if (sendButton != null) {
            // The send, phonebook and back buttons all read the same commandButton keys, so they
            // share one look. A style change made in one of these three blocks has to be repeated
            // in the other two.
            String bgColor = (String) inviteStyle.get("commandButton.bgColor");
            sendButton.getStyle().setBgColor(ColorParser.parse(bgColor, 16));
            bgColor = (String) inviteStyle.get("commandButton.sel#bgColor");
            sendButton.getSelectedStyle().setBgColor(ColorParser.parse(bgColor, 16));
            bgColor = (String) inviteStyle.get("commandButton.press#bgColor");
            sendButton.getPressedStyle().setBgColor(ColorParser.parse(bgColor, 16));
            String fgColor = (String) inviteStyle.get("commandButton.fgColor");
            sendButton.getStyle().setFgColor(ColorParser.parse(fgColor, 16));
            fgColor = (String) inviteStyle.get("commandButton.sel#fgColor");
            sendButton.getSelectedStyle().setFgColor(ColorParser.parse(fgColor, 16));
            fgColor = (String) inviteStyle.get("commandButton.press#fgColor");
            sendButton.getPressedStyle().setFgColor(ColorParser.parse(fgColor, 16));
            Font font = (Font) inviteStyle.get("commandButton.font");
            sendButton.getStyle().setFont(font);
            Font font2 = (Font) inviteStyle.get("commandButton.sel#font");
            sendButton.getSelectedStyle().setFont(font2);
            Font font3 = (Font) inviteStyle.get("commandButton.press#font");
            sendButton.getPressedStyle().setFont(font3);
            Border border = (Border) inviteStyle.get("commandButton.border");
            sendButton.getStyle().setBorder(border);
            Border border2 = (Border) inviteStyle.get("commandButton.sel#border");
            sendButton.getSelectedStyle().setBorder(border2);
            Border border3 = (Border) inviteStyle.get("commandButton.press#border");
            sendButton.getPressedStyle().setBorder(border3);
        }
        // Same commandButton keys as the send button block above.
        if (phoneButton != null) {
            String bgColor = (String) inviteStyle.get("commandButton.bgColor");
            phoneButton.getStyle().setBgColor(ColorParser.parse(bgColor, 16));
            bgColor = (String) inviteStyle.get("commandButton.sel#bgColor");
            phoneButton.getSelectedStyle().setBgColor(ColorParser.parse(bgColor, 16));
            bgColor = (String) inviteStyle.get("commandButton.press#bgColor");
            phoneButton.getPressedStyle().setBgColor(ColorParser.parse(bgColor, 16));
            String fgColor = (String) inviteStyle.get("commandButton.fgColor");
            phoneButton.getStyle().setFgColor(ColorParser.parse(fgColor, 16));
            fgColor = (String) inviteStyle.get("commandButton.sel#fgColor");
            phoneButton.getSelectedStyle().setFgColor(ColorParser.parse(fgColor, 16));
            fgColor = (String) inviteStyle.get("commandButton.press#fgColor");
            phoneButton.getPressedStyle().setFgColor(ColorParser.parse(fgColor, 16));
            Font font = (Font) inviteStyle.get("commandButton.font");
            phoneButton.getStyle().setFont(font);
            Font font2 = (Font) inviteStyle.get("commandButton.sel#font");
            phoneButton.getSelectedStyle().setFont(font2);
            Font font3 = (Font) inviteStyle.get("commandButton.press#font");
            phoneButton.getPressedStyle().setFont(font3);
            Border border = (Border) inviteStyle.get("commandButton.border");
            phoneButton.getStyle().setBorder(border);
            Border border2 = (Border) inviteStyle.get("commandButton.sel#border");
            phoneButton.getSelectedStyle().setBorder(border2);
            Border border3 = (Border) inviteStyle.get("commandButton.press#border");
            phoneButton.getPressedStyle().setBorder(border3);
        }
        // Same commandButton keys as the other two buttons.
        if (backButton != null) {
            String bgColor = (String) inviteStyle.get("commandButton.bgColor");
            backButton.getStyle().setBgColor(ColorParser.parse(bgColor, 16));
            bgColor = (String) inviteStyle.get("commandButton.sel#bgColor");
            backButton.getSelectedStyle().setBgColor(ColorParser.parse(bgColor, 16));
            bgColor = (String) inviteStyle.get("commandButton.press#bgColor");
            backButton.getPressedStyle().setBgColor(ColorParser.parse(bgColor, 16));
            String fgColor = (String) inviteStyle.get("commandButton.fgColor");
            backButton.getStyle().setFgColor(ColorParser.parse(fgColor, 16));
            fgColor = (String) inviteStyle.get("commandButton.sel#fgColor");
            backButton.getSelectedStyle().setFgColor(ColorParser.parse(fgColor, 16));
            fgColor = (String) inviteStyle.get("commandButton.press#fgColor");
            backButton.getPressedStyle().setFgColor(ColorParser.parse(fgColor, 16));
            Font font = (Font) inviteStyle.get("commandButton.font");
            backButton.getStyle().setFont(font);
            Font font2 = (Font) inviteStyle.get("commandButton.sel#font");
            backButton.getSelectedStyle().setFont(font2);
            Font font3 = (Font) inviteStyle.get("commandButton.press#font");
            backButton.getPressedStyle().setFont(font3);
            Border border = (Border) inviteStyle.get("commandButton.border");
            backButton.getStyle().setBorder(border);
            Border border2 = (Border) inviteStyle.get("commandButton.sel#border");
            backButton.getSelectedStyle().setBorder(border2);
            Border border3 = (Border) inviteStyle.get("commandButton.press#border");
            backButton.getPressedStyle().setBorder(border3);
        }
        if (contentArea != null) {
            // contentArea and secondaryArea both read the contentArea keys and get a 1-pixel
            // margin on each side, while textArea gets none.
            String bgColor = (String) inviteStyle.get("contentArea.bgColor");
            contentArea.getStyle().setBgColor(ColorParser.parse(bgColor, 16));
            bgColor = (String) inviteStyle.get("contentArea.sel#bgColor");
            contentArea.getSelectedStyle().setBgColor(ColorParser.parse(bgColor, 16));
            String fgColor = (String) inviteStyle.get("contentArea.fgColor");
            contentArea.getStyle().setFgColor(ColorParser.parse(fgColor, 16));
            fgColor = (String) inviteStyle.get("contentArea.sel#fgColor");
            contentArea.getSelectedStyle().setFgColor(ColorParser.parse(fgColor, 16));
            Font font = (Font) inviteStyle.get("contentArea.font");
            contentArea.getStyle().setFont(font);
            Font font2 = (Font) inviteStyle.get("contentArea.sel#font");
            contentArea.getSelectedStyle().setFont(font2);
            Border border = (Border) inviteStyle.get("contentArea.border");
            contentArea.getStyle().setBorder(border);
            Border border2 = (Border) inviteStyle.get("contentArea.sel#border");
            contentArea.getSelectedStyle().setBorder(border2);
            contentArea.getStyle().setMargin(1, 1, 1, 1);
            contentArea.getSelectedStyle().setMargin(1, 1, 1, 1);
        }
        if (secondaryArea != null) {
            String bgColor = (String) inviteStyle.get("contentArea.bgColor");
            secondaryArea.getStyle().setBgColor(ColorParser.parse(bgColor, 16));
            bgColor = (String) inviteStyle.get("contentArea.sel#bgColor");
            secondaryArea.getSelectedStyle().setBgColor(ColorParser.parse(bgColor, 16));
            String fgColor = (String) inviteStyle.get("contentArea.fgColor");
            secondaryArea.getStyle().setFgColor(ColorParser.parse(fgColor, 16));
            fgColor = (String) inviteStyle.get("contentArea.sel#fgColor");
            secondaryArea.getSelectedStyle().setFgColor(ColorParser.parse(fgColor, 16));
            Font font = (Font) inviteStyle.get("contentArea.font");
            secondaryArea.getStyle().setFont(font);
            Font font2 = (Font) inviteStyle.get("contentArea.sel#font");
            secondaryArea.getSelectedStyle().setFont(font2);
            Border border = (Border) inviteStyle.get("contentArea.border");
            secondaryArea.getStyle().setBorder(border);
            Border border2 = (Border) inviteStyle.get("contentArea.sel#border");
            secondaryArea.getSelectedStyle().setBorder(border2);
            secondaryArea.getStyle().setMargin(1, 1, 1, 1);
            secondaryArea.getSelectedStyle().setMargin(1, 1, 1, 1);
        }
        if (statusArea != null) {
            // The bottom bar sets only its normal style; it has no selected-style entries here.
            String bgColor = (String) inviteStyle.get("statusArea.bgColor");
            statusArea.getStyle().setBgColor(ColorParser.parse(bgColor, 16));
            String fgColor = (String) inviteStyle.get("statusArea.fgColor");
            statusArea.getStyle().setFgColor(ColorParser.parse(fgColor, 16));
            Font font = (Font) inviteStyle.get("statusArea.font");
            statusArea.getStyle().setFont(font);
            Border border = (Border) inviteStyle.get("statusArea.border");
            statusArea.getStyle().setBorder(border);
        }
        // The screen's own background and foreground come from the unprefixed "bgColor" and
        // "fgColor" keys.
        String bgColor = (String) inviteStyle.get("bgColor");
        this.getStyle().setBgColor(ColorParser.parse(bgColor, 16));
        String fgColor = (String) inviteStyle.get("fgColor");
        this.getStyle().setFgColor(ColorParser.parse(fgColor, 16));
        Theme imageTheme = (Theme) super.midlet.getModel().getTheme();
        // Each image key has a selected twin with an "s" inserted before "Image", for example
        // "sendImage" and "sendsImage".
        this.sendImage = this.loadImage(imageTheme, "sendImage");
        this.sendSelImage = this.loadImage(imageTheme, "sendsImage");
        this.phoneImage = this.loadImage(imageTheme, "phoneImage");
        this.phoneSelImage = this.loadImage(imageTheme, "phonesImage");
        this.backImage = this.loadImage(imageTheme, "backImage");
        this.backSelImage = this.loadImage(imageTheme, "backsImage");
        this.titleImage = this.loadImage(imageTheme, "titleImage");
        this.titleSelImage = this.loadImage(imageTheme, "titlesImage");
        this.arrowImage = this.loadImage(imageTheme, "arrowImage");
        this.addImage = this.loadImage(imageTheme, "addImage");
        InviteScreen theScreen;
        // theScreen is just another name for this, used for the image and focus steps.
        if ((theScreen = this).sendButton != null) {
            theScreen.sendButton.setImage(theScreen.sendImage);
        }
        if (theScreen.phoneButton != null) {
            theScreen.phoneButton.setImage(theScreen.phoneImage);
        }
        if (theScreen.backButton != null) {
            theScreen.backButton.setImage(theScreen.backImage);
        }
        // Focus wiring: from any button, right leads to backButton and left to sendButton. Up and
        // down go to inviteList. Back's right and send's left point to themselves, so focus stays
        // on that button at those edges.
        if (theScreen.sendButton != null) {
            // Up and down from send both lead to inviteList, the only other focus target these
            // buttons point to.
            theScreen.sendButton.setNextFocusRight(theScreen.backButton);
            theScreen.sendButton.setNextFocusLeft(theScreen.sendButton);
            theScreen.sendButton.setNextFocusUp(theScreen.inviteList);
            theScreen.sendButton.setNextFocusDown(theScreen.inviteList);
        }
        if (theScreen.phoneButton != null) {
            theScreen.phoneButton.setNextFocusRight(theScreen.backButton);
            theScreen.phoneButton.setNextFocusLeft(theScreen.sendButton);
            theScreen.phoneButton.setNextFocusUp(theScreen.inviteList);
            theScreen.phoneButton.setNextFocusDown(theScreen.inviteList);
        }
        if (theScreen.backButton != null) {
            theScreen.backButton.setNextFocusRight(theScreen.backButton);
            theScreen.backButton.setNextFocusLeft(theScreen.sendButton);
            theScreen.backButton.setNextFocusUp(theScreen.inviteList);
            theScreen.backButton.setNextFocusDown(theScreen.inviteList);
        }
        // From topPanel, up stays on topPanel and down moves into the list.
        if (theScreen.topPanel != null) {
            // topPanel sends both left and right to backButton.
            theScreen.topPanel.setNextFocusRight(theScreen.backButton);
            theScreen.topPanel.setNextFocusLeft(theScreen.backButton);
            theScreen.topPanel.setNextFocusUp(theScreen.topPanel);
            theScreen.topPanel.setNextFocusDown(theScreen.inviteList);
        }
        // Adds the first empty row. form must already hold an InviteModel by now, or the cast
        // inside refresh fails.
        this.refresh();
    }

    /**
     * Queues an AddRowTask for the display and then calls addRowIfNeeded right away on the calling
     * thread. A row can therefore be added before the queued task runs.
     */
    public final void scheduleNextRow() {
        AddRowTask addRowTask;
        super.midlet.getDisplay().invokeLater(addRowTask = new AddRowTask(this));
        this.addRowIfNeeded();
    }

    /**
     * Queues a NextRowTask, then runs addRowIfNeeded at once, the same way scheduleNextRow handles
     * its task.
     */
    public final void scheduleAddRow() {
        NextRowTask nextRowTask;
        super.midlet.getDisplay().invokeLater(nextRowTask = new NextRowTask(this));
        this.addRowIfNeeded();
    }

    /**
     * This queues an InviteResetTask and stops the controller's worker. The controller must be a
     * InviteFriendsController or the cast throws ClassCastException.
     */
    public final void closeForm() {
        // The reset task is queued before the worker is interrupted, so it runs on the display
        // later whatever the worker is doing at that moment.
        InviteResetTask resetTask;
        super.midlet.getDisplay().invokeLater(resetTask = new InviteResetTask(this));
        ((InviteFriendsController) super.controller).interruptWorker();
    }

    /**
     * This label matches the send button placed on the West side of the bottom bar.
     */
    public final String getLeftLabel() {
        return LocalizedStrings.labelSend;
    }

    /**
     * This label matches the back button placed on the East side of the bottom bar.
     */
    public final String getRightLabel() {
        return LocalizedStrings.labelBack;
    }

    /**
     * Builds a new InviteModel from the given state table only when form is null. The result is
     * not stored in form here.
     */
    public final LocalizedStrings createForm(Hashtable inviteState) {
        return (this.form == null ? new InviteModel(inviteState)
                : this.form);
    }

    /**
     * Returns the existing controller if there is one; otherwise creates a InviteFriendsController bound
     * to this screen.
     */
    public final BackgroundWorker createController() {
        // The new controller is not stored in controller here, so each call made while that field
        // is null builds another one.
        return (this.controller == null ? new InviteFriendsController(this)
                : this.controller);
    }

    /**
     * Returns the existing state if there is one. Otherwise it wraps the controller
     * createController returned in an InviteEventHandler.
     */
    public final ListItem createState() {
        // The cast expects createController to return an InviteFriendsController. An inherited
        // controller of any other type makes this throw ClassCastException.
        return (this.state == null ? new InviteEventHandler((InviteFriendsController) this.createController())
                : this.state);
    }

    /**
     * Queues an InviteRefreshTask on the display. Nothing is refreshed on the calling thread.
     */
    public final void reset() {
        InviteRefreshTask refreshComponentsTask;
        super.midlet.getDisplay()
                .invokeLater(refreshComponentsTask = new InviteRefreshTask(this));
    }

    /**
     * Queues a PrepareInviteTask on the display rather than preparing the screen immediately.
     */
    public final void reload() {
        PrepareInviteTask prepareTask;
        super.midlet.getDisplay()
                .invokeLater(prepareTask = new PrepareInviteTask(this));
    }

    /**
     * Adds one row without checking the 100-row limit that addRowIfNeeded enforces. The same
     * Triplet goes into the list and the model so the two stay index-aligned. The display refresh
     * is then queued through reset.
     */
    public final void refresh() {
        Triplet item;
        this.inviteList.addItem(item = new Triplet(LocalizedStrings.hintPhoneNumber, 2, 1));
        ((InviteModel) this.form).addItem(item);
        this.reset();
    }

    // Appends a new empty entry when the last row is selected, up to 100 rows.
    public final void addRowIfNeeded() {
        // Example: with 4 rows and index 3 selected, 3 >= 3 holds and 4 < 100 holds. If
        // canLoadMore(3) is true, a fifth row is added. With index 2 selected nothing happens. At
        // 100 rows nothing is added wherever the selection is.
        int selectedIndex;
        if ((selectedIndex = this.inviteList.getSelectedIndex()) >= this.inviteList.size() - 1
                && this.inviteList.size() < 100
                && ((InviteModel) this.form).canLoadMore(selectedIndex)) {
            Triplet item;
            this.inviteList.addItem(item = new Triplet(LocalizedStrings.hintPhoneNumber, 2, 1));
            ((InviteModel) this.form).addItem(item);
            this.reset();
        }
    }

    /**
     * Hands the pressed flag and image to an ImageStateTask queued on the display; the change does
     * not happen on the calling thread.
     */
    private void updateButtonImage(boolean isPressed, Image buttonImage) {
        ImageStateTask imageStateTask;
        super.midlet.getDisplay()
                .invokeLater(imageStateTask = new ImageStateTask(this, isPressed, buttonImage));
    }

    /**
     * Passes the title's plain image along with the pressed flag.
     */
    public final void setTitleImageState(boolean isPressed) {
        this.updateButtonImage(isPressed, this.titleImage);
    }

    /**
     * Passes the title's selected image along with the pressed flag.
     */
    public final void setTitlesImageState(boolean isPressed) {
        this.updateButtonImage(isPressed, this.titleSelImage);
    }

    /**
     * This string is also the key for the theme style lookup in the constructor, so it must match
     * the theme's table name.
     */
    public final String toString() {
        return "InviteScreen";
    }

    public final Button getSendButton() {
        return this.sendButton;
    }

    public final Button getPhoneButton() {
        return this.phoneButton;
    }

    public final Button getBackButton() {
        return this.backButton;
    }

    public final Image getSendImage() {
        return this.sendImage;
    }

    public final Image getSendSelImage() {
        return this.sendSelImage;
    }

    public final Image getPhoneImage() {
        return this.phoneImage;
    }

    public final Image getPhoneSelImage() {
        return this.phoneSelImage;
    }

    public final Image getBackImage() {
        return this.backImage;
    }

    public final Image getBackSelImage() {
        return this.backSelImage;
    }

    public final Image getArrowImage() {
        return this.arrowImage;
    }

    public final Image getAddImage() {
        return this.addImage;
    }

    /**
     * Returns the inherited left command; this class never assigns it.
     */
    public final NamedItem getLeftCommand() {
        return this.leftCommand;
    }

    /**
     * Returns the inherited right command; this class never assigns it.
     */
    public final NamedItem getRightCommand() {
        return this.rightCommand;
    }

    public final Panel getTopPanel() {
        return this.topPanel;
    }

    /**
     * textArea shows PART_A and PART_B, each followed by SEPARATOR.
     */
    public final BoxArea getTextArea() {
        return this.textArea;
    }

    public final BoxArea getContentArea() {
        return this.contentArea;
    }

    public final BoxArea getSecondaryArea() {
        return this.secondaryArea;
    }

    /**
     * Callers that add rows through this list directly must also add them to the model to keep the
     * two aligned.
     */
    public final ListView getInviteList() {
        return this.inviteList;
    }

    public final ImageLabel getTitleLabel() {
        return this.titleLabel;
    }

    public final Midlet getMidlet() {
        return this.midlet;
    }

    /**
     * Returns form as LocalizedStrings. The class's own code casts it to InviteModel, so callers
     * needing model methods must do the same cast.
     */
    public final LocalizedStrings getModel() {
        return this.form;
    }
}
