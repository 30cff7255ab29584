/*
 * Builds a text-entry screen: a title label, a filtered input field at the top, an empty content
 * panel in the middle, a Done/Cancel bar at the bottom, and a hidden message box panel with its
 * own OK/Cancel buttons. The constructor creates each component once and routes its input, command
 * and item events to the screen's state object. It then styles every component from the theme
 * section named by toString and loads six images from the theme. Public actions such as showValue,
 * reset, goBack and showMessage pass task objects to the display's post method. Package-level
 * static accessors expose the private components and inherited fields to other classes in the
 * package.
 */
package unnamed;

import com.valrenix.main.AppScreen;
import com.valrenix.main.BackgroundWorker;
import com.valrenix.main.ListItem;
import com.valrenix.main.LocalizedStrings;
import com.valrenix.main.Midlet;

import java.util.Hashtable;

/**
 * All layout, styling and wiring happen in the constructor; most public methods only post a task
 * and at most adjust the input field.
 */
public final class InputScreen
    extends AppScreen {

    /**
     * Set as the screen's title component rather than added to the body layout; it is not
     * focusable, so navigation skips it.
     */
    private ImageLabel titleLabel;
    /**
     * Middle region of the screen; the constructor gives it a flow layout with scrolling and
     * scrollbar off, and adds no children to it.
     */
    private Panel contentArea;
    /**
     * Bottom bar holding okButton in its West slot and cancelButton in its East slot.
     */
    private Panel statusArea;
    /**
     * Starts hidden with empty text and sits in the center sub-panel of boxPanel, above the box
     * buttons.
     */
    private BoxArea boxArea;
    /**
     * Editable field placed North; up and down navigation from both command buttons leads back to
     * it.
     */
    private FilteredTextField inputLabel;
    private Button okButton;
    private Button cancelButton;
    /**
     * These two are created only inside the boxPanel block; they get command listeners but, unlike
     * the main buttons, no item listeners.
     */
    private Button boxOkButton;
    private Button boxCancelButton;
    /**
     * The constructor does not add this panel to the screen's layout; it holds boxArea in a center
     * sub-panel and the box buttons in a south row.
     */
    private BorderPanel boxPanel;
    /**
     * Six images are loaded from the theme at the end of the constructor; okImage and cancelImage
     * go onto the command buttons, titleImage and titlesImage feed the two visibility setters, and
     * the other two are read only through their accessors.
     */
    private Image okImage;
    private Image oksImage;
    private Image cancelImage;
    private Image cancelsImage;
    private Image titleImage;
    private Image titlesImage;

    /**
     * Steps run in a fixed order: components are created before the layout adds them, styling runs
     * once every component exists, and images and focus targets come last because they refer to
     * finished components. The body relies on the inherited midlet and state fields being set by
     * the time super returns.
     */
    public InputScreen(Midlet midlet, Hashtable params) {
        super(midlet, params);
        // Pending display work is cleared and then flushed before any component is built.
        this.midlet.getDisplay().clearPending();
        this.midlet.getDisplay().flushPending();
        // Each component is built inside a null guard, so a field that is already set is reused
        // and the setup inside its guard is skipped.
        if (this.titleLabel == null) {
            this.titleLabel = new ImageLabel(EventEditor.defaultTitle);
            this.titleLabel.getStyle().setMargin(0, 0, 0, 0);
            this.titleLabel.getSelectedStyle().setMargin(0, 0, 0, 0);
            this.titleLabel.setAlignment(4);
            this.titleLabel.setTextPosition(1);
            this.titleLabel.setVisible(true);
            this.titleLabel.setFocusable(false);
        }
        if (this.inputLabel == null) {
            // Both static switches on FilteredTextField are set before the instance is created; as
            // static calls, they are not tied to this one field.
            FilteredTextField.disableSaveFirst(false);
            FilteredTextField.disableSaveSecond(false);
            this.inputLabel = new FilteredTextField();
            this.inputLabel.setVisible(true);
            this.inputLabel.setFocusable(true);
            // The state object must implement InputListener here, and CommandListener2 and
            // ItemListener below, or these casts throw ClassCastException.
            this.inputLabel.setListener((InputListener) this.state);
        }
        if (this.okButton == null) {
            this.okButton = new Button(LocalizedStrings.labelDone);
            this.okButton.setTextPosition(2);
            this.okButton.setAlignment(4);
            this.okButton.setFocusable(true);
            this.okButton.setCommandListener((CommandListener2) this.state);
            // Each command button reports both its commands and its item events to the same state
            // object.
            this.okButton.addItemListener((ItemListener) this.state);
        }
        if (this.cancelButton == null) {
            this.cancelButton = new Button(LocalizedStrings.labelCancel);
            this.cancelButton.setTextPosition(2);
            this.cancelButton.setAlignment(4);
            this.cancelButton.setFocusable(true);
            this.cancelButton.setCommandListener((CommandListener2) this.state);
            this.cancelButton.addItemListener((ItemListener) this.state);
        }
        if (this.contentArea == null) {
            this.contentArea = new Panel();
            this.contentArea.setLayout(new FlowLayout(2));
            this.contentArea.setScrollable(false);
            this.contentArea.setShowScrollbar(false);
        }
        // This block must stay after the two button blocks: it adds okButton and cancelButton to
        // the West and East slots, and running it earlier would add null components.
        if (this.statusArea == null) {
            this.statusArea = new Panel();
            this.statusArea.setLayout(new BorderLayout());
            this.statusArea.getStyle().setMargin(0, 0, 0, 0);
            this.statusArea.getSelectedStyle().setMargin(0, 0, 0, 0);
            // Both styles get transparency 255 here; the theme block for this panel later sets
            // colors, font and border but not transparency.
            this.statusArea.getStyle().setTransparency(255);
            this.statusArea.getSelectedStyle().setTransparency(255);
            this.statusArea.add("West", this.okButton);
            this.statusArea.add("East", this.cancelButton);
        }
        // The two box buttons and boxArea are created only when boxPanel is null, so all four
        // fields hang on this one guard.
        if (this.boxPanel == null) {
            this.boxOkButton = new Button(LocalizedStrings.labelOk);
            this.boxOkButton.getStyle().setMargin(1, 1, 5, 5);
            this.boxOkButton.getSelectedStyle().setMargin(1, 1, 5, 5);
            this.boxOkButton.setAlignment(4);
            this.boxOkButton.setFocusable(true);
            this.boxOkButton.setCommandListener((CommandListener2) this.state);
            this.boxCancelButton = new Button(LocalizedStrings.labelCancel);
            this.boxCancelButton.getStyle().setMargin(1, 1, 5, 5);
            this.boxCancelButton.getSelectedStyle().setMargin(1, 1, 5, 5);
            this.boxCancelButton.setAlignment(4);
            this.boxCancelButton.setFocusable(true);
            this.boxCancelButton.setCommandListener((CommandListener2) this.state);
            // boxArea starts with empty text, hidden and without filling the width; the center
            // sub-panel that wraps it fills the height instead.
            this.boxArea = new BoxArea("");
            this.boxArea.setFocusable(true);
            this.boxArea.setVisible(false);
            this.boxArea.setFillWidth(false);
            Panel buttonRow;
            (buttonRow = new Panel()).setLayout(new BorderLayout());
            buttonRow.add("West", this.boxOkButton);
            buttonRow.add("East", this.boxCancelButton);
            Panel boxCenter;
            (boxCenter = new Panel()).setLayout(new BorderLayout());
            boxCenter.setShowScrollbar(false);
            boxCenter.setFillWidth(false);
            boxCenter.setFillHeight(true);
            boxCenter.add("Center", this.boxArea);
            this.boxPanel = new BorderPanel();
            this.boxPanel.setLayout(new BorderLayout());
            this.boxPanel.add("Center", boxCenter);
            this.boxPanel.add("South", buttonRow);
        }
        // The body is North input field, Center content area, South status bar; the title label
        // takes the separate title slot.
        this.setTitleComponent(this.titleLabel);
        this.setLayout(new BorderLayout());
        this.setScrollable(false);
        this.add("North", this.inputLabel);
        this.add("Center", this.contentArea);
        this.add("South", this.statusArea);
        Theme themeSource;
        // The section is looked up by this.toString(), which returns "InputScreen", so changing
        // that string changes which section is read. The same Hashtable goes to App before any
        // component is styled.
        Hashtable theme = (themeSource = (Theme) this.midlet.getModel().getTheme()).getSection(this.toString());
        App.getInstance().setThemeProps(theme);
        String value;
        Font font;
        Byte bgType;
        // Theme keys follow component.property, with sel# or press# before the property for the
        // selected and pressed styles; e.g. the OK button's pressed background comes from
        // commandButton.press#bgColor. Color strings pass through ColorParser.parse with 16 as the
        // second argument.
        if (this.titleLabel != null) {
            value = (String) theme.get("titleLabel.bgColor");
            this.titleLabel.getStyle().setBgColor(ColorParser.parse(value, 16));
            value = (String) theme.get("titleLabel.fgColor");
            this.titleLabel.getStyle().setFgColor(ColorParser.parse(value, 16));
            // titleLabel.bgType must be present as a Byte; if the key is missing, the byteValue
            // call throws NullPointerException. The same holds for every bgType key read below.
            this.titleLabel.getStyle().setBgType((bgType = (Byte) theme.get("titleLabel.bgType")).byteValue());
            this.titleLabel.getStyle().setFont((font = (Font) theme.get("titleLabel.font")));
            Border titleBorder;
            this.titleLabel.getStyle().setBorder((titleBorder = (Border) theme.get("titleLabel.border")));
            Style style;
            Style selectedStyle;
            (style = this.titleLabel.getStyle()).setGradientStartColor(16777215);
            style.setGradientEndColor(21913);
            float gradientValue = 1.0F;
            style.setGradientValue4(gradientValue);
            gradientValue = 0.5F;
            style.setGradientValue2(gradientValue);
            gradientValue = 0.5F;
            style.setGradientValue3(gradientValue);
            (selectedStyle = this.titleLabel.getSelectedStyle()).setGradientStartColor(16777215);
            selectedStyle.setGradientEndColor(21913);
            gradientValue = 1.0F;
            selectedStyle.setGradientValue4(gradientValue);
            gradientValue = 0.5F;
            selectedStyle.setGradientValue2(gradientValue);
            gradientValue = 0.5F;
            selectedStyle.setGradientValue3(gradientValue);
        }
        // The input field reads a separate sel# entry for each themed property, while its margin
        // is forced to zero on both styles.
        if (this.inputLabel != null) {
            value = (String) theme.get("inputLabel.bgColor");
            this.inputLabel.getStyle().setBgColor(ColorParser.parse(value, 16));
            value = (String) theme.get("inputLabel.sel#bgColor");
            this.inputLabel.getSelectedStyle().setBgColor(ColorParser.parse(value, 16));
            value = (String) theme.get("inputLabel.fgColor");
            this.inputLabel.getStyle().setFgColor(ColorParser.parse(value, 16));
            value = (String) theme.get("inputLabel.sel#fgColor");
            this.inputLabel.getSelectedStyle().setFgColor(ColorParser.parse(value, 16));
            this.inputLabel.getStyle().setFont((font = (Font) theme.get("inputLabel.font")));
            this.inputLabel.getSelectedStyle().setFont((font = (Font) theme.get("inputLabel.sel#font")));
            Border inputBorder;
            this.inputLabel.getStyle().setBorder((inputBorder = (Border) theme.get("inputLabel.border")));
            this.inputLabel.getSelectedStyle().setBorder((inputBorder = (Border) theme.get("inputLabel.sel#border")));
            this.inputLabel.getStyle().setMargin(0, 0, 0, 0);
            this.inputLabel.getSelectedStyle().setMargin(0, 0, 0, 0);
        }
        // Both command buttons read the same commandButton keys, so they share one look; only
        // their labels, images and focus targets differ.
        if (this.okButton != null) {
            value = (String) theme.get("commandButton.bgColor");
            this.okButton.getStyle().setBgColor(ColorParser.parse(value, 16));
            value = (String) theme.get("commandButton.sel#bgColor");
            this.okButton.getSelectedStyle().setBgColor(ColorParser.parse(value, 16));
            value = (String) theme.get("commandButton.press#bgColor");
            this.okButton.getPressedStyle().setBgColor(ColorParser.parse(value, 16));
            value = (String) theme.get("commandButton.fgColor");
            this.okButton.getStyle().setFgColor(ColorParser.parse(value, 16));
            value = (String) theme.get("commandButton.sel#fgColor");
            this.okButton.getSelectedStyle().setFgColor(ColorParser.parse(value, 16));
            value = (String) theme.get("commandButton.press#fgColor");
            this.okButton.getPressedStyle().setFgColor(ColorParser.parse(value, 16));
            this.okButton.getStyle().setFont((font = (Font) theme.get("commandButton.font")));
            this.okButton.getSelectedStyle().setFont((font = (Font) theme.get("commandButton.sel#font")));
            this.okButton.getPressedStyle().setFont((font = (Font) theme.get("commandButton.press#font")));
            Border okBorder;
            this.okButton.getStyle().setBorder((okBorder = (Border) theme.get("commandButton.border")));
            this.okButton.getSelectedStyle().setBorder((okBorder = (Border) theme.get("commandButton.sel#border")));
            this.okButton.getPressedStyle().setBorder((okBorder = (Border) theme.get("commandButton.press#border")));
        }
        // border is declared outside the cancelButton block because the later contentArea,
        // statusArea, boxArea and boxCancelButton blocks reuse it.
        Border border;
        if (this.cancelButton != null) {
            value = (String) theme.get("commandButton.bgColor");
            this.cancelButton.getStyle().setBgColor(ColorParser.parse(value, 16));
            value = (String) theme.get("commandButton.sel#bgColor");
            this.cancelButton.getSelectedStyle().setBgColor(ColorParser.parse(value, 16));
            value = (String) theme.get("commandButton.press#bgColor");
            this.cancelButton.getPressedStyle().setBgColor(ColorParser.parse(value, 16));
            value = (String) theme.get("commandButton.fgColor");
            this.cancelButton.getStyle().setFgColor(ColorParser.parse(value, 16));
            value = (String) theme.get("commandButton.sel#fgColor");
            this.cancelButton.getSelectedStyle().setFgColor(ColorParser.parse(value, 16));
            value = (String) theme.get("commandButton.press#fgColor");
            this.cancelButton.getPressedStyle().setFgColor(ColorParser.parse(value, 16));
            this.cancelButton.getStyle().setFont((font = (Font) theme.get("commandButton.font")));
            this.cancelButton.getSelectedStyle().setFont((font = (Font) theme.get("commandButton.sel#font")));
            this.cancelButton.getPressedStyle().setFont((font = (Font) theme.get("commandButton.press#font")));
            this.cancelButton.getStyle().setBorder((border = (Border) theme.get("commandButton.border")));
            this.cancelButton.getSelectedStyle().setBorder((border = (Border) theme.get("commandButton.sel#border")));
            this.cancelButton.getPressedStyle().setBorder((border = (Border) theme.get("commandButton.press#border")));
        }
        // contentArea uses one key for both styles' colors, font and border, but separate keys for
        // the selected style's bgType and transparency.
        if (this.contentArea != null) {
            value = (String) theme.get("contentArea.bgColor");
            this.contentArea.getStyle().setBgColor(ColorParser.parse(value, 16));
            value = (String) theme.get("contentArea.bgColor");
            this.contentArea.getSelectedStyle().setBgColor(ColorParser.parse(value, 16));
            value = (String) theme.get("contentArea.fgColor");
            this.contentArea.getStyle().setFgColor(ColorParser.parse(value, 16));
            value = (String) theme.get("contentArea.fgColor");
            this.contentArea.getSelectedStyle().setFgColor(ColorParser.parse(value, 16));
            this.contentArea.getStyle().setBgType((bgType = (Byte) theme.get("contentArea.bgType")).byteValue());
            this.contentArea.getSelectedStyle().setBgType((bgType = (Byte) theme.get("contentArea.sel#bgType")).byteValue());
            Style contentStyle = this.contentArea.getStyle();
            Style contentSelectedStyle = this.contentArea.getSelectedStyle();
            value = (String) theme.get("contentArea.transparency");
            // Transparency uses the one-argument ColorParser.parse, unlike the color entries,
            // which pass 16.
            contentStyle.setTransparency(ColorParser.parse(value));
            value = (String) theme.get("contentArea.sel#transparency");
            contentSelectedStyle.setTransparency(ColorParser.parse(value));
            this.contentArea.getStyle().setFont((font = (Font) theme.get("contentArea.font")));
            this.contentArea.getSelectedStyle().setFont((font = (Font) theme.get("contentArea.font")));
            this.contentArea.getStyle().setBorder((border = (Border) theme.get("contentArea.border")));
            this.contentArea.getSelectedStyle().setBorder((border = (Border) theme.get("contentArea.border")));
            (contentStyle = this.contentArea.getStyle()).setGradientStartColor(16777215);
            contentStyle.setGradientEndColor(10066329);
            float contentGradient = 1.0F;
            contentStyle.setGradientValue4(contentGradient);
            contentGradient = 0.5F;
            contentStyle.setGradientValue2(contentGradient);
            contentGradient = 0.5F;
            contentStyle.setGradientValue3(contentGradient);
            (contentSelectedStyle = this.contentArea.getSelectedStyle()).setGradientStartColor(16777215);
            contentSelectedStyle.setGradientEndColor(10066329);
            contentGradient = 1.0F;
            contentSelectedStyle.setGradientValue4(contentGradient);
            contentGradient = 0.5F;
            contentSelectedStyle.setGradientValue2(contentGradient);
            contentGradient = 0.5F;
            contentSelectedStyle.setGradientValue3(contentGradient);
        }
        // Only the normal style of the status bar is themed; its selected style keeps the zero
        // margin and transparency 255 set when it was built.
        if (this.statusArea != null) {
            value = (String) theme.get("statusArea.bgColor");
            this.statusArea.getStyle().setBgColor(ColorParser.parse(value, 16));
            value = (String) theme.get("statusArea.fgColor");
            this.statusArea.getStyle().setFgColor(ColorParser.parse(value, 16));
            this.statusArea.getStyle().setFont((font = (Font) theme.get("statusArea.font")));
            this.statusArea.getStyle().setBorder((border = (Border) theme.get("statusArea.border")));
        }
        // The boxTitle keys style boxPanel.getCenterPanel() rather than boxPanel itself; the
        // nested blocks then style boxArea and the box buttons.
        if (this.boxPanel != null) {
            value = (String) theme.get("boxTitle.bgColor");
            this.boxPanel.getCenterPanel().getStyle().setBgColor(ColorParser.parse(value, 16));
            value = (String) theme.get("boxTitle.fgColor");
            this.boxPanel.getCenterPanel().getStyle().setFgColor(ColorParser.parse(value, 16));
            this.boxPanel.getCenterPanel().getStyle().setBgType((bgType = (Byte) theme.get("boxTitle.bgType")).byteValue());
            this.boxPanel.getCenterPanel().getStyle().setFont((font = (Font) theme.get("boxTitle.font")));
            Style boxStyle;
            Style boxSelectedStyle;
            (boxStyle = this.boxPanel.getCenterPanel().getStyle()).setGradientStartColor(16777215);
            boxStyle.setGradientEndColor(21913);
            float boxGradient = 1.0F;
            boxStyle.setGradientValue4(boxGradient);
            boxGradient = 0.5F;
            boxStyle.setGradientValue2(boxGradient);
            boxGradient = 0.5F;
            boxStyle.setGradientValue3(boxGradient);
            (boxSelectedStyle = this.boxPanel.getCenterPanel().getSelectedStyle()).setGradientStartColor(16777215);
            boxSelectedStyle.setGradientEndColor(21913);
            boxGradient = 1.0F;
            boxSelectedStyle.setGradientValue4(boxGradient);
            boxGradient = 0.5F;
            boxSelectedStyle.setGradientValue2(boxGradient);
            boxGradient = 0.5F;
            boxSelectedStyle.setGradientValue3(boxGradient);
            if (this.boxArea != null) {
                // boxArea reads each entry once and writes it to both styles, so its selected look
                // matches its normal one.
                String boxValue = (String) theme.get("boxArea.bgColor");
                this.boxArea.getStyle().setBgColor(ColorParser.parse(boxValue, 16));
                this.boxArea.getSelectedStyle().setBgColor(ColorParser.parse(boxValue, 16));
                boxValue = (String) theme.get("boxArea.fgColor");
                this.boxArea.getStyle().setFgColor(ColorParser.parse(boxValue, 16));
                this.boxArea.getSelectedStyle().setFgColor(ColorParser.parse(boxValue, 16));
                this.boxArea.getStyle().setFont((font = (Font) theme.get("boxArea.font")));
                this.boxArea.getSelectedStyle().setFont(font);
                border = (Border) theme.get("boxArea.border");
                this.boxArea.getStyle().setBorder(border);
                this.boxArea.getSelectedStyle().setBorder(border);
            }
            // The box buttons use boxButton keys with the same sel#/press# scheme as the command
            // buttons.
            if (this.boxOkButton != null) {
                value = (String) theme.get("boxButton.bgColor");
                this.boxOkButton.getStyle().setBgColor(ColorParser.parse(value, 16));
                value = (String) theme.get("boxButton.sel#bgColor");
                this.boxOkButton.getSelectedStyle().setBgColor(ColorParser.parse(value, 16));
                value = (String) theme.get("boxButton.press#bgColor");
                this.boxOkButton.getPressedStyle().setBgColor(ColorParser.parse(value, 16));
                value = (String) theme.get("boxButton.fgColor");
                this.boxOkButton.getStyle().setFgColor(ColorParser.parse(value, 16));
                value = (String) theme.get("boxButton.sel#fgColor");
                this.boxOkButton.getSelectedStyle().setFgColor(ColorParser.parse(value, 16));
                value = (String) theme.get("boxButton.press#fgColor");
                this.boxOkButton.getPressedStyle().setFgColor(ColorParser.parse(value, 16));
                this.boxOkButton.getStyle().setFont((font = (Font) theme.get("boxButton.font")));
                this.boxOkButton.getSelectedStyle().setFont((font = (Font) theme.get("boxButton.sel#font")));
                this.boxOkButton.getPressedStyle().setFont((font = (Font) theme.get("boxButton.press#font")));
                Border boxOkBorder;
                this.boxOkButton.getStyle().setBorder((boxOkBorder = (Border) theme.get("boxButton.border")));
                this.boxOkButton.getSelectedStyle().setBorder((boxOkBorder = (Border) theme.get("boxButton.sel#border")));
                this.boxOkButton.getPressedStyle().setBorder((boxOkBorder = (Border) theme.get("boxButton.press#border")));
            }
            if (this.boxCancelButton != null) {
                value = (String) theme.get("boxButton.bgColor");
                this.boxCancelButton.getStyle().setBgColor(ColorParser.parse(value, 16));
                value = (String) theme.get("boxButton.sel#bgColor");
                this.boxCancelButton.getSelectedStyle().setBgColor(ColorParser.parse(value, 16));
                value = (String) theme.get("boxButton.press#bgColor");
                this.boxCancelButton.getPressedStyle().setBgColor(ColorParser.parse(value, 16));
                value = (String) theme.get("boxButton.fgColor");
                this.boxCancelButton.getStyle().setFgColor(ColorParser.parse(value, 16));
                value = (String) theme.get("boxButton.sel#fgColor");
                this.boxCancelButton.getSelectedStyle().setFgColor(ColorParser.parse(value, 16));
                value = (String) theme.get("boxButton.press#fgColor");
                this.boxCancelButton.getPressedStyle().setFgColor(ColorParser.parse(value, 16));
                this.boxCancelButton.getStyle().setFont((font = (Font) theme.get("boxButton.font")));
                this.boxCancelButton.getSelectedStyle().setFont((font = (Font) theme.get("boxButton.sel#font")));
                this.boxCancelButton.getPressedStyle().setFont((font = (Font) theme.get("boxButton.press#font")));
                this.boxCancelButton.getStyle().setBorder((border = (Border) theme.get("boxButton.border")));
                this.boxCancelButton.getSelectedStyle().setBorder((border = (Border) theme.get("boxButton.sel#border")));
                this.boxCancelButton.getPressedStyle().setBorder((border = (Border) theme.get("boxButton.press#border")));
            }
        }
        // The screen's own background and foreground come from the unprefixed bgColor and fgColor
        // keys of the section.
        value = (String) theme.get("bgColor");
        this.getStyle().setBgColor(ColorParser.parse(value, 16));
        value = (String) theme.get("fgColor");
        this.getStyle().setFgColor(ColorParser.parse(value, 16));
        Theme imageTheme;
        // Images are fetched by name through loadImage from the model's theme object, not from the
        // section Hashtable used for styles.
        this.okImage = this.loadImage((imageTheme = (Theme) this.midlet.getModel().getTheme()), "okImage");
        this.oksImage = this.loadImage(imageTheme, "oksImage");
        this.cancelImage = this.loadImage(imageTheme, "cancelImage");
        this.cancelsImage = this.loadImage(imageTheme, "cancelsImage");
        this.titleImage = this.loadImage(imageTheme, "titleImage");
        this.titlesImage = this.loadImage(imageTheme, "titlesImage");
        // Only the plain ok and cancel images go on the buttons here; the other four stay in
        // fields.
        if (this.okButton != null) {
            this.okButton.setImage(this.okImage);
        }
        if (this.cancelButton != null) {
            this.cancelButton.setImage(this.cancelImage);
        }
        // Focus map: right from okButton goes to cancelButton and left stays on okButton; left
        // from cancelButton goes to okButton and right stays put. Up or down from either button
        // returns to the input field, so the buttons act as one row under it.
        if (this.okButton != null) {
            this.okButton.setRightTarget(this.cancelButton);
            this.okButton.setLeftTarget(this.okButton);
            this.okButton.setUpTarget(this.inputLabel);
            this.okButton.setDownTarget(this.inputLabel);
        }
        if (this.cancelButton != null) {
            this.cancelButton.setRightTarget(this.cancelButton);
            this.cancelButton.setLeftTarget(this.okButton);
            this.cancelButton.setUpTarget(this.inputLabel);
            this.cancelButton.setDownTarget(this.inputLabel);
        }
    }

    /**
     * The task is posted first, then the field's mode is set on the caller's thread;
     * value.toString() makes a null value throw NullPointerException.
     */
    public final void showValue(Object value) {
        ShowValueTask task = new ShowValueTask(this);
        this.midlet.getDisplay().post(task);
        this.inputLabel.setInputMode(value.toString());
        // The input mode list is replaced by exactly one entry, the shown value.
        this.inputLabel.setInputModes(new String[]{value.toString()});
    }

    /**
     * Unlike showValue, this leaves the field's current input mode as it was and replaces only the
     * list of modes.
     */
    public final void showCaseModes() {
        ShowCaseModesTask task = new ShowCaseModesTask(this);
        this.midlet.getDisplay().post(task);
        // These four literal modes replace any earlier list and are not taken from
        // LocalizedStrings.
        this.inputLabel.setInputModes(new String[]{"Abc", "abc", "ABC", "123"});
    }

    /**
     * Posts the back-navigation task and then interrupts the controller's worker; the cast
     * requires the controller to be a SessionHandler, which createController builds when none
     * exists.
     */
    public final void goBack() {
        GoBackTask task = new GoBackTask(this);
        this.midlet.getDisplay().post(task);
        ((SessionHandler) this.controller).interruptWorker();
    }

    /**
     * Matches okButton's label; that button sits in the West slot of the status bar.
     */
    public final String getLeftLabel() {
        return LocalizedStrings.labelDone;
    }

    /**
     * Matches cancelButton's label in the East slot.
     */
    public final String getRightLabel() {
        return LocalizedStrings.labelCancel;
    }

    /**
     * Reuses the existing form when one is set; otherwise a new EventEditor is built from the same
     * params.
     */
    public final LocalizedStrings createForm(Hashtable params) {
        return this.form == null ? new EventEditor(params) : this.form;
    }

    public final BackgroundWorker createController() {
        return this.controller == null ? new SessionHandler(this) : this.controller;
    }

    /**
     * Returns the current state, or a new SessionEventForwarder around the controller; with no
     * controller yet, createController supplies a fresh SessionHandler for it.
     */
    public final ListItem createState() {
        return this.state == null ? new SessionEventForwarder((SessionHandler) this.createController()) : this.state;
    }

    /**
     * Only posts InputResetTask; nothing on the screen is cleared directly here.
     */
    public final void reset() {
        InputResetTask task = new InputResetTask(this);
        this.midlet.getDisplay().post(task);
    }

    public final void reload() {}

    public final void refresh() {}

    public final void dispose() {}

    public final void showMessage(String title, String message) {
        // ShowMessageTask takes the message before the title, the reverse of this method's
        // parameter order.
        ShowMessageTask task = new ShowMessageTask(this, message, title);
        this.midlet.getDisplay().post(task);
    }

    /**
     * Shared by the two public setters below, which differ only in which image field they pass.
     */
    private void setImageVisible(boolean visible, Image image) {
        SetImageVisibleTask task = new SetImageVisibleTask(this, visible, image);
        this.midlet.getDisplay().post(task);
    }

    public final void setTitleImageVisible(boolean visible) {
        this.setImageVisible(visible, this.titleImage);
    }

    public final void setTitlesImageVisible(boolean visible) {
        this.setImageVisible(visible, this.titlesImage);
    }

    /**
     * This string is also the theme section name the constructor reads.
     */
    public final String toString() {
        return "InputScreen";
    }

    // Accessor: getBaseScreen
    static LocalizedStrings getBaseScreen(InputScreen inst) {
        // Returns the inherited form field; every LocalizedStrings accessor in this class returns
        // that same field under a different name.
        return inst.form;
    }
    // Accessor: getInputLabel
    static FilteredTextField getInputLabel(InputScreen inst) {
        return inst.inputLabel;
    }
    // Accessor: getMainScreen
    static LocalizedStrings getMainScreen(InputScreen inst) {
        return inst.form;
    }
	// Accessor: getCancelButton
	static Button getCancelButton(InputScreen inst) {
		return inst.cancelButton;
	}
	// Accessor: getMidlet
	static Midlet getMidlet(InputScreen inst) {
		// Each Midlet accessor in this class returns the same inherited midlet field.
		return inst.midlet;
	}
	// Accessor: getMidletApp
	static Midlet getMidletApp(InputScreen inst) {
		return inst.midlet;
	}
	// Accessor: getBoxArea
	static BoxArea getBoxArea(InputScreen inst) {
		return inst.boxArea;
	}
	// Accessor: getBoxPanel
	static BorderPanel getBoxPanel(InputScreen inst) {
		return inst.boxPanel;
	}
	// Accessor: getTitleLabel
	static ImageLabel getTitleLabel(InputScreen inst) {
		return inst.titleLabel;
	}
	// Accessor: getOkButton
	static Button getOkButton(InputScreen inst) {
		return inst.okButton;
	}
	// Accessor: getOksImage
	static Image getOksImage(InputScreen inst) {
		// Returns the image loaded under oksImage; this class places it on no component.
		return inst.oksImage;
	}
	// Accessor: getCancelsImage
	static Image getCancelsImage(InputScreen inst) {
		return inst.cancelsImage;
	}
	// Accessor: getOkImage
	static Image getOkImage(InputScreen inst) {
		return inst.okImage;
	}
	// Accessor: getCancelImage
	static Image getCancelImage(InputScreen inst) {
		return inst.cancelImage;
	}
	// Accessor: getBaseEntry
	static NamedItem getBaseEntry(InputScreen inst) {
		// getBaseEntry and getSuperEntry both return rightCommand, while getEntry and
		// getEntryHolder return leftCommand.
		return inst.rightCommand;
	}
	// Accessor: getEntry
	static NamedItem getEntry(InputScreen inst) {
		return inst.leftCommand;
	}
	// Accessor: getSuperEntry
	static NamedItem getSuperEntry(InputScreen inst) {
		return inst.rightCommand;
	}
	// Accessor: getRootScreen
	static LocalizedStrings getRootScreen(InputScreen inst) {
		return inst.form;
	}
	// Accessor: getActiveScreen
	static LocalizedStrings getActiveScreen(InputScreen inst) {
		return inst.form;
	}
	// Accessor: getEntryHolder
	static NamedItem getEntryHolder(InputScreen inst) {
		return inst.leftCommand;
	}
	// Accessor: getCurrentScreen
	static LocalizedStrings getCurrentScreen(InputScreen inst) {
		return inst.form;
	}
	// Accessor: getHostScreen
	static LocalizedStrings getHostScreen(InputScreen inst) {
		return inst.form;
	}
	// Accessor: getOwnerScreen
	static LocalizedStrings getOwnerScreen(InputScreen inst) {
		return inst.form;
	}
	// Accessor: getParentScreen
	static LocalizedStrings getParentScreen(InputScreen inst) {
		return inst.form;
	}
	// Accessor: getLinkedScreen
	static LocalizedStrings getLinkedScreen(InputScreen inst) {
		return inst.form;
	}
	// Accessor: getSourceScreen
	static LocalizedStrings getSourceScreen(InputScreen inst) {
		return inst.form;
	}
	// Accessor: getTargetScreen
	static LocalizedStrings getTargetScreen(InputScreen inst) {
		return inst.form;
	}
	// Accessor: getPeerScreen
	static LocalizedStrings getPeerScreen(InputScreen inst) {
		return inst.form;
	}
	// Accessor: getMidletHost
	static Midlet getMidletHost(InputScreen inst) {
		return inst.midlet;
	}
	// Accessor: getBoxOkButton
	static Button getBoxOkButton(InputScreen inst) {
		// Returns the OK button built inside the boxPanel guard, which sits West in the box's
		// button row.
		return inst.boxOkButton;
	}
	// Accessor: getBoxCancelButton
	static Button getBoxCancelButton(InputScreen inst) {
		return inst.boxCancelButton;
	}
	// Accessor: getMidletRef
	static Midlet getMidletRef(InputScreen inst) {
		return inst.midlet;
	}
	// Accessor: getMidletContext
	static Midlet getMidletContext(InputScreen inst) {
		return inst.midlet;
	}
	// Accessor: getMidletOwner
	static Midlet getMidletOwner(InputScreen inst) {
		return inst.midlet;
	}
	// Accessor: getMidletMain
	static Midlet getMidletMain(InputScreen inst) {
		return inst.midlet;
	}
	// Accessor: getMidletCore
	static Midlet getMidletCore(InputScreen inst) {
		return inst.midlet;
	}
	// Accessor: getMidletBase
	static Midlet getMidletBase(InputScreen inst) {
		return inst.midlet;
	}
	// Accessor: getMidletSession
	static Midlet getMidletSession(InputScreen inst) {
		return inst.midlet;
	}

}
