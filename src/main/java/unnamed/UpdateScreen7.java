/*
 * Builds a screen with three focusable lists in a scrollable center and a row of three command
 * buttons along the bottom, plus a box panel with a text area and OK/Cancel buttons that is kept
 * outside the main layout. The constructor creates every component, lays the screen out, applies
 * colors, fonts, borders and gradients from the theme settings found under toString(), loads
 * images, links button focus, and finally calls refresh(). Public operations such as reset,
 * showAlert and the title-image toggles wrap their work in task objects and pass them to the
 * display's callSerially. Package-static accessors take a screen reference and return its private
 * components and images, or the inherited midlet and form, to other code in the package.
 */
package unnamed;

import com.valrenix.main.AppScreen;
import com.valrenix.main.BackgroundWorker;
import com.valrenix.main.FlagIcons;
import com.valrenix.main.LocalizedStrings;
import com.valrenix.main.Midlet;
import com.valrenix.main.ListItem;

import java.util.Hashtable;

/**
 * The inherited midlet, form, controller, state, leftCommand and rightCommand fields are read
 * throughout. The casts below only hold while form is an InviteForm, controller is a
 * NewInviteController and state implements both ActionListener and ItemListener.
 */
public final class UpdateScreen7 extends AppScreen {
    
    /**
     * Installed through setTitleComponent rather than added to a layout region; its theme settings
     * come from the titleLabel.* keys.
     */
    private Label titleLabel;
    
    /**
     * Takes the Center region and does the scrolling for the lists, since each list turns its own
     * scrolling off.
     */
    private Panel contentArea;
    /**
     * Takes the South region and holds each command button in its own wrapper panel.
     */
    private Panel statusArea;
    
    /**
     * Text area at the center of boxPanel. It starts with an empty string and takes its styling
     * from the boxArea.* keys.
     */
    private BoxArea boxArea;
    
    /**
     * All three lists are typed as NewInviteList but built as different subclasses, and each gets
     * its own renderer.
     */
    private NewInviteList submitPanel;
    private NewInviteList cancelPanel;
    private NewInviteList votePanel;
    
    /**
     * Every command button sends both action and item events to the inherited state object.
     */
    private CommandButton submitButton;
    private CommandButton voteButton;
    private CommandButton cancelButton;
    
    /**
     * OK and Cancel buttons of the box panel. Unlike the command buttons, they register only an
     * action listener.
     */
    private CommandButton westButton;
    private CommandButton eastButton;
    
    /**
     * Holds centerPanel in its center and the west/east buttons in its south. It is not added to
     * this screen here, so other code reaches it through getBoxPanel.
     */
    private BorderPanel boxPanel;
    
    /**
     * Each action has a plain image and an image with an extra "s" in its theme name. The
     * constructor puts only the plain one on its button, and the other is reachable only through
     * its accessor.
     */
    private Image submitImage;
    private Image submitsImage;
    private Image voteImage;
    private Image votesImage;
    private Image cancelImage;
    private Image cancelsImage;

    /**
     * These two are what setTitleImageEnabled and setTitlesImageEnabled pass to TitleImageTask.
     */
    private Image titleImage;
    private Image titlesImage;
    private Image arrowImage;
    private Image descrImage;
    
    private Image footballImage;
    
    /**
     * Set to the same object as the final element of images, not to a separately loaded copy.
     */
    private Image lastImage;
    /**
     * Parallel to FlagIcons.flagIcons: index i holds the image loaded under the i-th name.
     */
    private Image[] images;
    
    /**
     * The steps run in a fixed order. Components are built first, then the layout is set, then
     * theming, images and focus links, and refresh() runs last. Theming must follow construction
     * because it writes into each component's styles, and focus linking must follow construction
     * because it points buttons at each other and at votePanel.
     */
    public UpdateScreen7(Midlet midlet, Hashtable texts) {
        super(midlet, texts);
        
        // The display is cleared and flushed through the midlet before any component of this
        // screen exists.
        this.midlet.getDisplay().clear();
        this.midlet.getDisplay().flush();
        
        // titleLabel
        
        if(titleLabel == null) {
            // The label copies the current value of the static InviteForm.createLabelTitle, so
            // assigning that field later does not change this title.
            titleLabel = new Label(InviteForm.createLabelTitle);
            
            // Settings here and below are applied to both the normal and the selected style, so
            // the component keeps the same spacing whether or not it has focus.
            titleLabel.getStyle().setMargin(0, 0, 0, 0);
            titleLabel.getSelectedStyle().setMargin(0, 0, 0, 0);
            
            titleLabel.setAlignment(4);
            titleLabel.setTextPosition(1);
            
            titleLabel.setVisible(true);
            // Not focusable, so focus moves only between the lists and the buttons.
            titleLabel.setFocusable(false);
        }
        
        // submitPanel
        
        if(submitPanel == null) {
            // submitPanel and cancelPanel get the same margins and settings. Only the ListCellRenderer
            // differs, and the shared state object takes both action and item events.
            submitPanel = new EventPanel(this);
            // Spacing 5 is shared by all three lists. submitPanel is built as an EventPanel, while
            // the other two use the toggle handler subclasses.
            submitPanel.setSpacing(5);
            
            submitPanel.getStyle().setMargin(5, 5, 0, 0);
            submitPanel.getSelectedStyle().setMargin(5, 5, 0, 0);
            
            submitPanel.getStyle().setPadding(0, 0, 0, 0);
            submitPanel.getSelectedStyle().setPadding(0, 0, 0, 0);
            submitPanel.getStyle().setTransparency(0);
            submitPanel.getSelectedStyle().setTransparency(0);
            
            submitPanel.setScrollable(false);
            submitPanel.setScrollVisible(false);
            submitPanel.setFocusable(true);
            
            // Each list gets its own renderer instance. It is built with this screen, so it can
            // reach the screen through the static accessors.
            submitPanel.setRenderer(new NewInviteMatchRenderer(this));
            // If state holds an object that lacks ActionListener or ItemListener, these casts
            // throw ClassCastException when the screen is built.
            submitPanel.addActionListener((ActionListener)state);
            submitPanel.addItemListener((ItemListener)state);
        }
        
        // cancelPanel
        
        if(cancelPanel == null) {
            // Built as SecondaryToggleHandler and typed as NewInviteList. Every other setting
            // matches submitPanel except the renderer.
            cancelPanel = new SecondaryToggleHandler(this);
            cancelPanel.setSpacing(5);
            
            cancelPanel.getStyle().setMargin(5, 5, 0, 0);
            cancelPanel.getSelectedStyle().setMargin(5, 5, 0, 0);
            
            cancelPanel.getStyle().setPadding(0, 0, 0, 0);
            cancelPanel.getSelectedStyle().setPadding(0, 0, 0, 0);
            cancelPanel.getStyle().setTransparency(0);
            cancelPanel.getSelectedStyle().setTransparency(0);
            
            cancelPanel.setScrollable(false);
            cancelPanel.setScrollVisible(false);
            cancelPanel.setFocusable(true);
            
            cancelPanel.setRenderer(new NewInviteDescriptionRenderer(this));
            cancelPanel.addActionListener((ActionListener)state);
            cancelPanel.addItemListener((ItemListener)state);
        }
        
        // votePanel
        
        if(votePanel == null) {
            // This first margin value is 0, not the 5 used by the other two panels. Unlike them,
            // votePanel also never has setTransparency called on either style.
            votePanel = new PrimaryToggleHandler(this);
            // Its spacing, padding, scroll and focus settings match the other two lists.
            votePanel.setSpacing(5);
            
            votePanel.getStyle().setMargin(0, 5, 0, 0);
            votePanel.getSelectedStyle().setMargin(0, 5, 0, 0);

            votePanel.getStyle().setPadding(0, 0, 0, 0);
            votePanel.getSelectedStyle().setPadding(0, 0, 0, 0);
            
            votePanel.setScrollable(false);
            votePanel.setScrollVisible(false);
            votePanel.setFocusable(true);
            
            // Listener registration is the same for all three lists, so state receives events from
            // each of them.
            votePanel.setRenderer(new NewInviteOutcomeRenderer(this));
            votePanel.addActionListener((ActionListener)state);
            votePanel.addItemListener((ItemListener)state);
        }
        
        // submitButton
        
        if(submitButton == null) {
            // All three command buttons share text position 2 and alignment 4. Their images are
            // set only later, after the theme images load.
            submitButton = new CommandButton(LocalizedStrings.labelSubmit);
            submitButton.setTextPosition(2);
            submitButton.setAlignment(4);
            submitButton.setFocusable(true);
            
            // Both event kinds go to the same state object as the list events.
            submitButton.addActionListener((ActionListener)state);
            submitButton.addItemListener((ItemListener)state);
        }
        
        // voteButton
        
        if(voteButton == null) {
            // Labelled with LocalizedStrings.labelMyChoice. Its wiring otherwise matches the other
            // two command buttons.
            voteButton = new CommandButton(LocalizedStrings.labelMyChoice);
            voteButton.setTextPosition(2);
            voteButton.setAlignment(4);
            voteButton.setFocusable(true);
            
            voteButton.addActionListener((ActionListener)state);
            voteButton.addItemListener((ItemListener)state);
        }
        
        // cancelButton
        
        if(cancelButton == null) {
            // Uses the same localized cancel label as eastButton and getRightLabel.
            cancelButton = new CommandButton(LocalizedStrings.labelCancel);
            cancelButton.setTextPosition(2);
            cancelButton.setAlignment(4);
            cancelButton.setFocusable(true);
            
            cancelButton.addActionListener((ActionListener)state);
            cancelButton.addItemListener((ItemListener)state);
        }
        
        // contentArea
        
        if(contentArea == null) {
            // Components are added in submit, cancel, vote order, so the vote list comes last in
            // the flow even though its button sits between the other two in statusArea.
            contentArea = new Panel();
            contentArea.setLayout(new FlowLayout(2));
            
            contentArea.setFilled(true);
            // Scrolling is turned on here and off on each list and on the screen itself, so this
            // panel is the only scrolling container for the lists.
            contentArea.setScrollable(true);
            
            contentArea.addComponent(submitPanel);
            contentArea.addComponent(cancelPanel);
            contentArea.addComponent(votePanel);
        }
        
        // statusArea
        
        if(statusArea == null) {
            // Each button is wrapped in its own FlowLayout(4) panel with a margin of 1 on every
            // side, and statusArea's grid lays out the wrappers rather than the buttons.
            Panel row1 = null;
            Panel row2 = null;
            Panel row3 = null;
            
            row1 = new Panel(new FlowLayout(4));
            row1.addComponent(submitButton);
            
            row1.getStyle().setMargin(1, 1, 1, 1);
            row1.getSelectedStyle().setMargin(1, 1, 1, 1);
            
            row2 = new Panel(new FlowLayout(4));
            row2.addComponent(voteButton);
            
            row2.getStyle().setMargin(1, 1, 1, 1);
            row2.getSelectedStyle().setMargin(1, 1, 1, 1);
            
            row3 = new Panel(new FlowLayout(4));
            row3.addComponent(cancelButton);
            
            row3.getStyle().setMargin(1, 1, 1, 1);
            row3.getSelectedStyle().setMargin(1, 1, 1, 1);
            
            statusArea = new Panel();
            // The grid gets one cell per wrapper; row1, row2 and row3 are added in that order.
            statusArea.setLayout(new GridLayout(1, 3));
            
            statusArea.getStyle().setMargin(0, 0, 0, 0);
            statusArea.getSelectedStyle().setMargin(0, 0, 0, 0);
            
            // Transparency 255 together with setOpaque(true) keeps the bottom area painted over
            // whatever lies behind it.
            statusArea.getStyle().setTransparency(255);
            statusArea.getSelectedStyle().setTransparency(255);
            statusArea.setOpaque(true);
            
            statusArea.addComponent(row1);
            statusArea.addComponent(row2);
            statusArea.addComponent(row3);
        }
        
        // box screen
        
        if(boxPanel == null) {
            Panel southPanel = null;
            Panel centerPanel = null;
            
            // Margins 1, 1, 5, 5 are shared by both box buttons, in both styles.
            westButton = new CommandButton(LocalizedStrings.labelOk);
            westButton.getStyle().setMargin(1, 1, 5, 5);
            westButton.getSelectedStyle().setMargin(1, 1, 5, 5);
            westButton.setAlignment(4);
            westButton.setFocusable(true);
            // Only an action listener is registered. Item events from the box buttons do not reach
            // state.
            westButton.addActionListener((ActionListener)state);
            
            eastButton = new CommandButton(LocalizedStrings.labelCancel);
            eastButton.getStyle().setMargin(1, 1, 5, 5);
            eastButton.getSelectedStyle().setMargin(1, 1, 5, 5);
            eastButton.setAlignment(4);
            eastButton.setFocusable(true);
            eastButton.addActionListener((ActionListener)state);
            
            // Not opaque and without a visible scrollbar, so centerPanel, which is also not
            // opaque, shows through it.
            boxArea = new BoxArea("");
            boxArea.setFocusable(true);
            boxArea.setScrollVisible(false);
            boxArea.setOpaque(false);
            
            southPanel = new Panel();
            southPanel.setLayout(new BorderLayout());
            
            // West and East placement puts OK on the left and Cancel on the right of the box
            // panel's bottom.
            southPanel.addComponent("West", westButton);
            southPanel.addComponent("East", eastButton);
            
            centerPanel = new Panel();
            centerPanel.setLayout(new BorderLayout());
            
            centerPanel.setScrollable(false);
            centerPanel.setOpaque(false);
            centerPanel.setFilled(true);
            
            centerPanel.addComponent("Center", boxArea);
            
            // Built here but not added to the screen, so the box panel stays hidden until other
            // code places it.
            boxPanel = new BorderPanel();
            boxPanel.setLayout(new BorderLayout());
            
            boxPanel.addComponent("Center", centerPanel);
            boxPanel.addComponent("South", southPanel);
        }
        
        // The title goes in through setTitleComponent, contentArea fills the Center and statusArea
        // the South.
        setTitleComponent(titleLabel);
        
        setLayout(new BorderLayout());
        
        // The screen itself does not scroll. Scrolling happens inside contentArea.
        setScrollable(false);
        
        addComponent("Center", contentArea);
        
        addComponent("South", statusArea);
        
        // The settings key is toString(), which returns "UpdateScreen", not the class name. If
        // getSettings returns null, the first configSet.get below throws NullPointerException.
        Hashtable configSet = ((Theme) this.midlet.getModel().getTheme()).getSettings(toString());
        
        if(titleLabel != null) {
            // Colors are stored as strings and parsed in base 16. Title colors, type, font and
            // border go only to the normal style.
            String bgColor = (String)configSet.get("titleLabel.bgColor");
            
            titleLabel.getStyle().setBgColor(ColorParser.parseInt(bgColor, 16));
            
            String fgColor = (String)configSet.get("titleLabel.fgColor");
            
            titleLabel.getStyle().setFgColor(ColorParser.parseInt(fgColor, 16));
            
            // The value must be a Byte. A missing key gives null, and byteValue() then throws
            // NullPointerException.
            Byte bgType = (Byte)configSet.get("titleLabel.bgType");
            
            titleLabel.getStyle().setBgType(bgType.byteValue());
            
            Font font = (Font)configSet.get("titleLabel.font");
            
            titleLabel.getStyle().setFont(font);
            
            Border border = (Border)configSet.get("titleLabel.border");
            
            titleLabel.getStyle().setBorder(border);
            
            // The gradient is set to identical numbers on both styles. The box title below uses
            // the same five values.
            Style style = titleLabel.getStyle();
            Style sstyle = titleLabel.getSelectedStyle();
            
            style.setGradientStartColor(16777215);
            style.setGradientEndColor(21913);
            style.setGradientValue4(1.0F);
            style.setGradientValue2(0.5F);
            style.setGradientValue3(0.5F);
            
            
            sstyle.setGradientStartColor(16777215);
            sstyle.setGradientEndColor(21913);
            sstyle.setGradientValue4(1.0F);
            sstyle.setGradientValue2(0.5F);
            sstyle.setGradientValue3(0.5F);
        }
        
        if(submitButton != null) {
            // The command buttons read unprefixed keys for the normal style, "sel#" keys for the
            // selected style and "press#" keys for the pressed style.
            String bgColor = (String)configSet.get("commandButton.bgColor");
            
            submitButton.getStyle().setBgColor(ColorParser.parseInt(bgColor, 16));
            
            String selBgColor = (String)configSet.get("commandButton.sel#bgColor");
            
            submitButton.getSelectedStyle().setBgColor(ColorParser.parseInt(selBgColor, 16));
            
            String pressedBgColor = (String)configSet.get("commandButton.press#bgColor");
            
            submitButton.getPressedStyle().setBgColor(ColorParser.parseInt(pressedBgColor, 16));
            
            String fgColor = (String)configSet.get("commandButton.fgColor");
            
            submitButton.getStyle().setFgColor(ColorParser.parseInt(fgColor, 16));
            
            String selFgColor = (String)configSet.get("commandButton.sel#fgColor");
            
            submitButton.getSelectedStyle().setFgColor(ColorParser.parseInt(selFgColor, 16));
            
            String pressedFgColor = (String)configSet.get("commandButton.press#fgColor");
            
            submitButton.getPressedStyle().setFgColor(ColorParser.parseInt(pressedFgColor, 16));
            
            // Fonts and borders are stored in the settings as ready objects and are only cast, not
            // parsed.
            Font font = (Font)configSet.get("commandButton.font");
            
            submitButton.getStyle().setFont(font);
            
            Font selfont = (Font)configSet.get("commandButton.sel#font");
        
            submitButton.getSelectedStyle().setFont(selfont);
            
            Font pressedfont = (Font)configSet.get("commandButton.press#font");
        
            submitButton.getPressedStyle().setFont(pressedfont);
            
            Border border = (Border)configSet.get("commandButton.border");
            
            submitButton.getStyle().setBorder(border);
            
            Border selBorder = (Border)configSet.get("commandButton.sel#border");
            
            submitButton.getSelectedStyle().setBorder(selBorder);
            
            Border pressedBorder = (Border)configSet.get("commandButton.press#border");
            
            submitButton.getPressedStyle().setBorder(pressedBorder);
        }

        // The same commandButton.* keys are read again, so all three command buttons always look
        // alike. Styling one of them differently would need keys of its own.
        if(voteButton != null) {
            String bgColor = (String)configSet.get("commandButton.bgColor");
            
            voteButton.getStyle().setBgColor(ColorParser.parseInt(bgColor, 16));
            
            String selBgColor = (String)configSet.get("commandButton.sel#bgColor");
            
            voteButton.getSelectedStyle().setBgColor(ColorParser.parseInt(selBgColor, 16));
            
            String pressedBgColor = (String)configSet.get("commandButton.press#bgColor");
            
            voteButton.getPressedStyle().setBgColor(ColorParser.parseInt(pressedBgColor, 16));
            
            String fgColor = (String)configSet.get("commandButton.fgColor");
            
            voteButton.getStyle().setFgColor(ColorParser.parseInt(fgColor, 16));
            
            String selFgColor = (String)configSet.get("commandButton.sel#fgColor");
            
            voteButton.getSelectedStyle().setFgColor(ColorParser.parseInt(selFgColor, 16));
            
            String pressedFgColor = (String)configSet.get("commandButton.press#fgColor");
            
            voteButton.getPressedStyle().setFgColor(ColorParser.parseInt(pressedFgColor, 16));
            
            Font font = (Font)configSet.get("commandButton.font");
            
            voteButton.getStyle().setFont(font);
            
            Font selfont = (Font)configSet.get("commandButton.sel#font");
        
            voteButton.getSelectedStyle().setFont(selfont);
            
            Font pressedfont = (Font)configSet.get("commandButton.press#font");
        
            voteButton.getPressedStyle().setFont(pressedfont);
            
            Border border = (Border)configSet.get("commandButton.border");
            
            voteButton.getStyle().setBorder(border);
            
            Border selBorder = (Border)configSet.get("commandButton.sel#border");
            
            voteButton.getSelectedStyle().setBorder(selBorder);
            
            Border pressedBorder = (Border)configSet.get("commandButton.press#border");
            
            voteButton.getPressedStyle().setBorder(pressedBorder);
        }
        
        // Identical to the two blocks above apart from the target button.
        if(cancelButton != null) {
            String bgColor = (String)configSet.get("commandButton.bgColor");
            
            cancelButton.getStyle().setBgColor(ColorParser.parseInt(bgColor, 16));
            
            String selBgColor = (String)configSet.get("commandButton.sel#bgColor");
            
            cancelButton.getSelectedStyle().setBgColor(ColorParser.parseInt(selBgColor, 16));
            
            String pressedBgColor = (String)configSet.get("commandButton.press#bgColor");
            
            cancelButton.getPressedStyle().setBgColor(ColorParser.parseInt(pressedBgColor, 16));
            
            String fgColor = (String)configSet.get("commandButton.fgColor");
            
            cancelButton.getStyle().setFgColor(ColorParser.parseInt(fgColor, 16));
            
            String selFgColor = (String)configSet.get("commandButton.sel#fgColor");
            
            cancelButton.getSelectedStyle().setFgColor(ColorParser.parseInt(selFgColor, 16));
            
            String pressedFgColor = (String)configSet.get("commandButton.press#fgColor");
            
            cancelButton.getPressedStyle().setFgColor(ColorParser.parseInt(pressedFgColor, 16));
            
            Font font = (Font)configSet.get("commandButton.font");
            
            cancelButton.getStyle().setFont(font);
            
            Font selfont = (Font)configSet.get("commandButton.sel#font");
        
            cancelButton.getSelectedStyle().setFont(selfont);
            
            Font pressedfont = (Font)configSet.get("commandButton.press#font");
        
            cancelButton.getPressedStyle().setFont(pressedfont);
            
            Border border = (Border)configSet.get("commandButton.border");
            
            cancelButton.getStyle().setBorder(border);
            
            Border selBorder = (Border)configSet.get("commandButton.sel#border");
            
            cancelButton.getSelectedStyle().setBorder(selBorder);
            
            Border pressedBorder = (Border)configSet.get("commandButton.press#border");
            
            cancelButton.getPressedStyle().setBorder(pressedBorder);
        }
        
        if(contentArea != null) {
            // The colors, font and border are read from one key and written to both styles. Only
            // transparency and bgType have separate "sel#" keys for the selected style.
            String bgColor = (String)configSet.get("contentArea.bgColor");
            
            contentArea.getStyle().setBgColor(ColorParser.parseInt(bgColor, 16));
            
            String selBgColor = (String)configSet.get("contentArea.bgColor");
            
            contentArea.getSelectedStyle().setBgColor(ColorParser.parseInt(selBgColor, 16));
            
            String fgColor = (String)configSet.get("contentArea.fgColor");
            
            contentArea.getStyle().setFgColor(ColorParser.parseInt(fgColor, 16));
            
            String selFgColor = (String)configSet.get("contentArea.fgColor");
            
            contentArea.getSelectedStyle().setFgColor(ColorParser.parseInt(selFgColor, 16));
            
            String transpValue = (String)configSet.get("contentArea.transparency");
            
            // Transparency uses the one-argument parseInt, not the radix-16 form used for the
            // colors.
            contentArea.getStyle().setTransparency(ColorParser.parseInt(transpValue));
            
            String selTranspValue = (String)configSet.get("contentArea.sel#transparency");
            
            contentArea.getSelectedStyle().setTransparency(ColorParser.parseInt(selTranspValue));
            
            // Both the bgType and the "sel#bgType" keys must hold Byte values, or unboxing fails
            // as it does for the title.
            Byte bgType = (Byte)configSet.get("contentArea.bgType");
            
            contentArea.getStyle().setBgType(bgType.byteValue());
            
            Byte selBgType = (Byte)configSet.get("contentArea.sel#bgType");
            
            contentArea.getSelectedStyle().setBgType(selBgType.byteValue());
            
            Font font = (Font)configSet.get("contentArea.font");
            
            contentArea.getStyle().setFont(font);
            
            Font selfont = (Font)configSet.get("contentArea.font");
        
            contentArea.getSelectedStyle().setFont(selfont);
            
            Border border = (Border)configSet.get("contentArea.border");
            
            contentArea.getStyle().setBorder(border);
            
            Border selBorder = (Border)configSet.get("contentArea.border");
            
            contentArea.getSelectedStyle().setBorder(selBorder);
            
            // Start color and the three float values match the title gradient; only the end color
            // differs.
            Style style = contentArea.getStyle();
            Style sstyle = contentArea.getSelectedStyle();
            
            style.setGradientStartColor(16777215);
            style.setGradientEndColor(10066329);
            style.setGradientValue4(1.0F);
            style.setGradientValue2(0.5F);
            style.setGradientValue3(0.5F);
            
            
            sstyle.setGradientStartColor(16777215);
            sstyle.setGradientEndColor(10066329);
            sstyle.setGradientValue4(1.0F);
            sstyle.setGradientValue2(0.5F);
            sstyle.setGradientValue3(0.5F);
        }

        if(statusArea != null) {
            // Only the normal style is themed here. The selected style keeps the zero margin and
            // transparency 255 it got at construction.
            String bgColor = (String)configSet.get("statusArea.bgColor");
            
            statusArea.getStyle().setBgColor(ColorParser.parseInt(bgColor, 16));
            
            String fgColor = (String)configSet.get("statusArea.fgColor");
            
            statusArea.getStyle().setFgColor(ColorParser.parseInt(fgColor, 16));
            
            Font font = (Font)configSet.get("statusArea.font");
            
            statusArea.getStyle().setFont(font);
            
            Border border = (Border)configSet.get("statusArea.border");
            
            statusArea.getStyle().setBorder(border);
        }

        // box screen
        
        if(boxPanel != null) {
            // boxPanel
            
            String bgColor = (String)configSet.get("boxTitle.bgColor");
            
            // The box title styling reaches the target through boxPanel.getTitle(), so it needs
            // boxPanel built first.
            boxPanel.getTitle().getStyle().setBgColor(ColorParser.parseInt(bgColor, 16));
            
            // Box title colors, type and font go only to the title's normal style; the gradient
            // below covers both styles.
            String fgColor = (String)configSet.get("boxTitle.fgColor");
            
            boxPanel.getTitle().getStyle().setFgColor(ColorParser.parseInt(fgColor, 16));
            
            Byte bgType = (Byte)configSet.get("boxTitle.bgType");
            
            boxPanel.getTitle().getStyle().setBgType(bgType.byteValue());
            
            Font font = (Font)configSet.get("boxTitle.font");
            
            boxPanel.getTitle().getStyle().setFont(font);
            
            // Both style references come from getTitle(), so they belong to the box panel's title
            // rather than to titleLabel.
            Style style = boxPanel.getTitle().getStyle();
            Style sstyle = boxPanel.getTitle().getSelectedStyle();
            
            style.setGradientStartColor(16777215);
            style.setGradientEndColor(21913);
            style.setGradientValue4(1.0F);
            style.setGradientValue2(0.5F);
            style.setGradientValue3(0.5F);
            
            sstyle.setGradientStartColor(16777215);
            sstyle.setGradientEndColor(21913);
            sstyle.setGradientValue4(1.0F);
            sstyle.setGradientValue2(0.5F);
            sstyle.setGradientValue3(0.5F);
            // boxArea
            
            if(boxArea != null) {
                // One value per key is written to both styles, so the text area looks the same
                // with or without focus.
                String areaBgColor = (String)configSet.get("boxArea.bgColor");
                
                boxArea.getStyle().setBgColor(ColorParser.parseInt(areaBgColor, 16));
                boxArea.getSelectedStyle().setBgColor(ColorParser.parseInt(areaBgColor, 16));
                
                String areaFgColor = (String)configSet.get("boxArea.fgColor");
                
                boxArea.getStyle().setFgColor(ColorParser.parseInt(areaFgColor, 16));
                boxArea.getSelectedStyle().setFgColor(ColorParser.parseInt(areaFgColor, 16));
                
                Font areaFont = (Font)configSet.get("boxArea.font");
                
                boxArea.getStyle().setFont(areaFont);
                boxArea.getSelectedStyle().setFont(areaFont);
                
                Border areaBorder = (Border)configSet.get("boxArea.border");
                
                boxArea.getStyle().setBorder(areaBorder);
                boxArea.getSelectedStyle().setBorder(areaBorder);
            }
            // westButton
            
            if(westButton != null) {
                // boxButton.* keys follow the same plain, "sel#" and "press#" pattern as the
                // command buttons.
                String westBgColor = (String)configSet.get("boxButton.bgColor");
                
                westButton.getStyle().setBgColor(ColorParser.parseInt(westBgColor, 16));
                
                String westSelBgColor = (String)configSet.get("boxButton.sel#bgColor");
                
                westButton.getSelectedStyle().setBgColor(ColorParser.parseInt(westSelBgColor, 16));
                
                String westPressedBgColor = (String)configSet.get("boxButton.press#bgColor");
                
                westButton.getPressedStyle().setBgColor(ColorParser.parseInt(westPressedBgColor, 16));
                
                String westFgColor = (String)configSet.get("boxButton.fgColor");
                
                westButton.getStyle().setFgColor(ColorParser.parseInt(westFgColor, 16));
                
                String westSelFgColor = (String)configSet.get("boxButton.sel#fgColor");
                
                westButton.getSelectedStyle().setFgColor(ColorParser.parseInt(westSelFgColor, 16));
                
                String westPressedFgColor = (String)configSet.get("boxButton.press#fgColor");
                
                westButton.getPressedStyle().setFgColor(ColorParser.parseInt(westPressedFgColor, 16));
                
                Font westFont = (Font)configSet.get("boxButton.font");
                
                westButton.getStyle().setFont(westFont);
                
                Font westSelFont = (Font)configSet.get("boxButton.sel#font");
                
                westButton.getSelectedStyle().setFont(westSelFont);
                
                Font westPressedFont = (Font)configSet.get("boxButton.press#font");
                
                westButton.getPressedStyle().setFont(westPressedFont);
                
                Border westBorder = (Border)configSet.get("boxButton.border");
                
                westButton.getStyle().setBorder(westBorder);
                
                Border westSelBorder = (Border)configSet.get("boxButton.sel#border");
                
                westButton.getSelectedStyle().setBorder(westSelBorder);
                
                Border westPressedBorder = (Border)configSet.get("boxButton.press#border");
                
                westButton.getPressedStyle().setBorder(westPressedBorder);
            }
            // eastButton
            
            if(eastButton != null) {
                // East reads exactly the same keys as west, so the two box buttons always share a
                // look.
                String eastBgColor = (String)configSet.get("boxButton.bgColor");
                
                eastButton.getStyle().setBgColor(ColorParser.parseInt(eastBgColor, 16));
                
                String eastSelBgColor = (String)configSet.get("boxButton.sel#bgColor");
                
                eastButton.getSelectedStyle().setBgColor(ColorParser.parseInt(eastSelBgColor, 16));
                
                String eastPressedBgColor = (String)configSet.get("boxButton.press#bgColor");
                
                eastButton.getPressedStyle().setBgColor(ColorParser.parseInt(eastPressedBgColor, 16));
                
                String eastFgColor = (String)configSet.get("boxButton.fgColor");
                
                eastButton.getStyle().setFgColor(ColorParser.parseInt(eastFgColor, 16));
                
                String eastSelFgColor = (String)configSet.get("boxButton.sel#fgColor");
                
                eastButton.getSelectedStyle().setFgColor(ColorParser.parseInt(eastSelFgColor, 16));
                
                String eastPressedFgColor = (String)configSet.get("boxButton.press#fgColor");
                
                eastButton.getPressedStyle().setFgColor(ColorParser.parseInt(eastPressedFgColor, 16));
                
                Font eastFont = (Font)configSet.get("boxButton.font");
                
                eastButton.getStyle().setFont(eastFont);
                
                Font eastSelFont = (Font)configSet.get("boxButton.sel#font");
                
                eastButton.getSelectedStyle().setFont(eastSelFont);
                
                Font eastPressedFont = (Font)configSet.get("boxButton.press#font");
                
                eastButton.getPressedStyle().setFont(eastPressedFont);
                
                Border eastBorder = (Border)configSet.get("boxButton.border");
                
                eastButton.getStyle().setBorder(eastBorder);
                
                Border eastSelBorder = (Border)configSet.get("boxButton.sel#border");
                
                eastButton.getSelectedStyle().setBorder(eastSelBorder);
                
                Border eastPressedBorder = (Border)configSet.get("boxButton.press#border");
                
                eastButton.getPressedStyle().setBorder(eastPressedBorder);
            }
        }
        // this
        
        String bgColor = (String)configSet.get("bgColor");
        
        // The screen's own colors come from the unprefixed bgColor and fgColor keys and reach only
        // its normal style.
        getStyle().setBgColor(ColorParser.parseInt(bgColor, 16));
        
        String selfgColor = (String)configSet.get("fgColor");
        
        getStyle().setFgColor(ColorParser.parseInt(selfgColor, 16));
        
        // images
        
        Theme theme = (Theme) this.midlet.getModel().getTheme();
        
        // Each name is looked up in the theme by loadImage. The "s" variants are stored for the
        // accessors only.
        submitImage = loadImage(theme, "submitImage");
        submitsImage = loadImage(theme, "submitsImage");
        
        voteImage = loadImage(theme, "voteImage");
        votesImage = loadImage(theme, "votesImage");
        
        cancelImage = loadImage(theme, "cancelImage");
        cancelsImage = loadImage(theme, "cancelsImage");
        
        titleImage = loadImage(theme, "titleImage");
        titlesImage = loadImage(theme, "titlesImage");
        
        arrowImage = loadImage(theme, "arrowImage");
        descrImage = loadImage(theme, "descrImage");
        loadImage(theme, "descrsImage");
        loadImage(theme, "optionImage");
        loadImage(theme, "optionsImage");
        footballImage = loadImage(theme, "footballImage");
        
        // Example: with 32 names in FlagIcons.flagIcons, the array holds 32 images, and image i is
        // loaded under name i.
        images = new Image[FlagIcons.flagIcons.length];
        
        for(int i = 0; i < images.length; i++) {
            images[i] = loadImage(theme, FlagIcons.flagIcons[i]);
        }
        
        // Needs at least one flag name. With an empty FlagIcons.flagIcons the index would be -1
        // and the access would throw ArrayIndexOutOfBoundsException.
        lastImage = images[images.length - 1];
        
        if(submitButton != null) {
            // Buttons start with the plain images; the variants are left to code that uses the
            // image accessors.
            submitButton.setImage(submitImage);
        }
        
        if(voteButton != null) {
            voteButton.setImage(voteImage);
        }
        
        if(cancelButton != null) {
            cancelButton.setImage(cancelImage);
        }
        
        // focus navigation between the command buttons
        
        if(submitButton != null) {
            // Down links submit to vote, vote to cancel, and cancel to itself. Up links cancel to
            // vote, vote to submit, and submit to itself. All three buttons pass votePanel to both
            // sides. The links refer to the other buttons, so all three must exist before any
            // are linked.
            submitButton.setNextFocusDown(voteButton);
            submitButton.setNextFocusUp(submitButton);
            submitButton.setNextFocusLeft(votePanel);
            submitButton.setNextFocusRight(votePanel);
        }
        
        if(voteButton != null) {
            voteButton.setNextFocusDown(cancelButton);
            voteButton.setNextFocusUp(submitButton);
            voteButton.setNextFocusLeft(votePanel);
            voteButton.setNextFocusRight(votePanel);
        }
        
        if(cancelButton != null) {
            cancelButton.setNextFocusDown(cancelButton);
            cancelButton.setNextFocusUp(voteButton);
            cancelButton.setNextFocusLeft(votePanel);
            cancelButton.setNextFocusRight(votePanel);
        }
        
        // Runs last, after every component and image exists. It fills the form entries and queues
        // the reset task.
        refresh();
    }
    
    /**
     * The work is wrapped in a task and handed to the display rather than done inline.
     * closePicker, reset, showAlert and updateImage do the same.
     */
    public final void postRefreshTask() {
        FrameRefreshTask showContentTask = new FrameRefreshTask(this);
        midlet.getDisplay().callSerially(showContentTask);
    }
    
    /**
     * The reset task is only handed to the display. The controller is closed straight after on
     * this thread, and that needs a NewInviteController in controller, or a ClassCastException or
     * NullPointerException follows.
     */
    public final void closePicker() {
        GameResetTask resetRunnable2 = new GameResetTask(this);
        midlet.getDisplay().callSerially(resetRunnable2);
        
        ((NewInviteController) super.controller).close();
    }
    
    /**
     * Same localized string as submitButton's label.
     */
    public final String getLeftLabel() {
        return LocalizedStrings.labelSubmit;
    }
    
    /**
     * Same localized string as cancelButton and eastButton use.
     */
    public final String getRightLabel() {
        return LocalizedStrings.labelCancel;
    }
    
    /**
     * Returns the inherited form when it is set. Otherwise it builds a new InviteForm from texts
     * without storing it here, so the caller must keep the result.
     */
    public final LocalizedStrings createForm(Hashtable texts) {
        
        if(form == null) {
            return new InviteForm(texts);
        }
        
        return form;
    }
    
    /**
     * While controller is null, every call returns a new NewInviteController that is not stored
     * here. Two calls therefore give two different controllers.
     */
    public final BackgroundWorker createController() {

        if(super.controller == null) {
            return new NewInviteController(this);
        }
        
        return super.controller;
    }
    
    /**
     * The new state adapter is built around createController(). That result must be a
     * NewInviteController, or the cast throws ClassCastException.
     */
    public final ListItem createState() {
        
        if(state == null) {
            return new NewInviteEventForwarder((NewInviteController)createController());
        }
        
        return state;
    }
    
    /**
     * Queues a NewInviteScreenRefresher built with this screen. refresh() calls it after refilling
     * the form entries.
     */
    public final void reset() {
        NewInviteScreenRefresher refresher = new NewInviteScreenRefresher(this);
        midlet.getDisplay().callSerially(refresher);
    }
    
    public final void reload() {
    }
    
    /**
     * Replaces the form's inviteEntry, primaryEntry and entries 0 to 2 with new objects built from
     * localized labels. For example, the third MatchInfo argument joins labelDate, " / " and
     * labelTime. The form must be an InviteForm with at least three entry slots, or the cast or
     * indexing throws.
     */
    public final void refresh() {
        
        ((InviteForm) form).inviteEntry = new MatchInfo(LocalizedStrings.labelStadium, new String(),
        LocalizedStrings.labelDate + " / " + LocalizedStrings.labelTime,
        LocalizedStrings.labelTeam1, LocalizedStrings.labelTeam2, 1, 4);

        ((InviteForm) form).primaryEntry = new ListEntry(LocalizedStrings.hintGameDescription, 3, 4);

        ((InviteForm) form).entries[0] =
        new ListEntry(LocalizedStrings.labelTeam1Wins, 2, 4, 1);

        ((InviteForm) form).entries[1] =
        new ListEntry(LocalizedStrings.labelTeam2Wins, 2, 4, 0);

        ((InviteForm) form).entries[2] =
        new ListEntry(LocalizedStrings.labelNullGame, 2, 4, 2);

        // The entries are assigned before the task is queued, so the task sees the new objects
        // when it runs.
        reset();
    }
    
    public final void dispose() {
        
        // The form value is read once and the same object is passed to inviteEntry and to each
        // entry that exists.
        Object value = ((InviteForm) form).getValue();

        // Each target is null-checked, so the method runs even before refresh() has filled the
        // entries.
        if(((InviteForm) form).inviteEntry != null) {
            ((InviteForm) form).inviteEntry.update(value);
        }

        // When primaryEntry exists, the form's title is cleared instead of primaryEntry being
        // given the value.
        if(((InviteForm) form).primaryEntry != null) {
            ((InviteForm) form).setTitle(null);
        }

        // The three entry slots are handled one by one in index order 0, 1, 2.
        if(((InviteForm) form).entries[0] != null) {
            ((InviteForm) form).entries[0].applyData(value);
        }

        if(((InviteForm) form).entries[1] != null) {
            ((InviteForm) form).entries[1].applyData(value);
        }

        if(((InviteForm) form).entries[2] != null) {
            ((InviteForm) form).entries[2].applyData(value);
        }
    }
    
    public final void showAlert(String title, String message) {
        
        // The task receives message before title, the reverse of this method's parameter order.
        StatusUpdateTask updateScreenAlert = new StatusUpdateTask(this, message, title);
        midlet.getDisplay().callSerially(updateScreenAlert);
    }
    
    private void updateImage(boolean visible, Image image) {
        // The visibility flag and the image are queued together in one TitleImageTask built with
        // this screen.
        TitleImageTask imageUpdateTask = new TitleImageTask(this, visible, image);
        midlet.getDisplay().callSerially(imageUpdateTask);
    }
    
    public final void setTitleImageEnabled(boolean value) {
        // Always passes titleImage. setBusy routes here.
        updateImage(value, titleImage);
    }
    
    public final void setTitlesImageEnabled(boolean value) {
        // Always passes titlesImage. setFailed routes here.
        updateImage(value, titlesImage);
    }
    
    /**
     * Shows this screen. FrameRefreshTask runs it on the display.
     */
    public final void update() {
        show();
    }
    
    /**
     * The workers' names for setTitleImageEnabled and setTitlesImageEnabled.
     */
    public final void setBusy(boolean value) {
        setTitleImageEnabled(value);
    }
    
    public final void setFailed(boolean value) {
        setTitlesImageEnabled(value);
    }
    
    /**
     * Lays out and repaints the refilled lists without showing the screen, which reset() also
     * does from the constructor.
     */
    public final void loadContent() {
        revalidate();
    }
    
    public final void showScreen() {
        // Only repaints. Unlike loadContent it does not revalidate the layout.
        repaint();
    }
    
    /**
     * Also the key passed to getSettings in the constructor, so changing this string changes which
     * theme settings the screen reads.
     */
    public final String toString() {
        return "UpdateScreen";
    }
    
    /**
     * These static accessors take the screen as an argument and return its private fields, so
     * other classes in the package can read them given a screen reference.
     */
    static NewInviteList getSubmitPanel(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.submitPanel;
    }
    
    static NewInviteList getCancelPanel(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.cancelPanel;
    }
    
    static NewInviteList getVotePanel(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.votePanel;
    }
    
    /**
     * Every numbered getMidlet accessor returns the same inherited midlet field; the number does
     * not select a different object.
     */
    static Midlet getMidlet(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static CommandButton getCancelButton(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.cancelButton;
    }
    
    static Midlet getMidlet2(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet3(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet4(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet5(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet6(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    /**
     * Every numbered getModel accessor returns the inherited form typed as LocalizedStrings.
     * Reaching InviteForm fields needs a cast, as refresh and dispose do.
     */
    static LocalizedStrings getModel2(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel3(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel4(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel5(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel6(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel7(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static Midlet getMidlet7(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet8(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    /**
     * The same text area that boxPanel holds at its center, styled with the boxArea.* keys.
     */
    static BoxArea getBoxArea(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.boxArea;
    }
    
    static BorderPanel getBoxPanel(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.boxPanel;
    }
    
    /**
     * Returns the label installed with setTitleComponent.
     */
    static Label getTitleLabel(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.titleLabel;
    }
    
    static Midlet getMidlet9(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Image getDescrImage(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.descrImage;
    }
    
    static Image getArrowImage(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.arrowImage;
    }
    
    static Midlet getMidlet10(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet11(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    /**
     * Returns the array itself, not a copy, so writes into it change the images the screen holds.
     */
    static Image[] getImages(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.images;
    }
    
    /**
     * Returns the same object as the last element of getImages().
     */
    static Image getLastImage(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.lastImage;
    }
    
    static Image getFootballImage(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.footballImage;
    }
    
    static Midlet getMidlet12(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet13(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet14(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet15(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet16(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    /**
     * The command button accessors return the live components, including their listeners and focus
     * links.
     */
    static CommandButton getSubmitButton(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.submitButton;
    }
    
    /**
     * The variant images are loaded but set on no button here, so these accessors are the only way
     * to reach them.
     */
    static Image getSubmitsImage(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.submitsImage;
    }
    
    static Image getCancelsImage(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.cancelsImage;
    }
    
    static CommandButton getVoteButton(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.voteButton;
    }
    
    static Image getVotesImage(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.votesImage;
    }
    
    static Image getSubmitImage(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.submitImage;
    }
    
    static Image getCancelImage(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.cancelImage;
    }
    
    static Image getVoteImage(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.voteImage;
    }
    
    /**
     * Returns the inherited leftCommand field; nothing in this class assigns it.
     */
    static NamedItem getLeftCommand(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.leftCommand;
    }
    
    static LocalizedStrings getModel8(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel9(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel10(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel11(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel12(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel13(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel14(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel15(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel16(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel17(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel18(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel19(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel20(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    /**
     * This returns the inherited rightCommand field.
     */
    static NamedItem getRightCommand(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.rightCommand;
    }
    
    static Midlet getMidlet17(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    /**
     * The west and east buttons come from the box panel block and send only action events.
     */
    static CommandButton getWestButton(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.westButton;
    }
    
    static CommandButton getEastButton(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.eastButton;
    }
    
    static Midlet getMidlet18(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet19(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet20(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet21(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet22(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet23(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet24(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet25(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static LocalizedStrings getModel21(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel22(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static Midlet getMidlet26(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet27(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet28(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet29(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet30(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet31(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static LocalizedStrings getModel23(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static LocalizedStrings getModel24(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
    
    static Midlet getMidlet32(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static Midlet getMidlet33(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.midlet;
    }
    
    static LocalizedStrings getModel25(UpdateScreen7 UpdateScreen7) {
        return UpdateScreen7.form;
    }
}
