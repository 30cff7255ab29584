/*
 * Builds and themes a welcome screen with a title label, a splash label, a scrolling middle area
 * and a bottom bar with OK and Cancel buttons. The middle area holds a welcome label, a wrapped
 * text area and a name entry field. It also builds a separate box panel with its own text area and
 * OK/Cancel buttons, which the constructor does not add to the screen. The constructor creates the
 * widgets, lays them out, copies colours, fonts and borders from the theme's style table for this
 * screen, loads its images and wires focus movement. Later UI changes (show, hide, status text,
 * title image) are packaged as tasks and handed to the display's callSerially instead of being
 * applied directly, while package-level static getters expose the private widgets and images to
 * other classes in the package.
 */
package unnamed;

import com.valrenix.main.AppScreen;
import com.valrenix.main.BackgroundWorker;
import com.valrenix.main.ListItem;
import com.valrenix.main.LocalizedStrings;
import com.valrenix.main.Midlet;

import java.util.Hashtable;

/**
 * Relies on inherited fields (midlet, form, controller, state, leftCommand, rightCommand) declared
 * in AppScreen and used here as given.
 */
public final class WelcomeScreen extends AppScreen {

    private ImageLabel titleLabel;
    private Label splashLabel;
    private Label welcomeLabel;
    private FilteredTextField nameLabel;

    private Panel statusArea;
    private Panel mainArea;
    private BoxArea contentArea;
    private BoxArea boxArea;

    private Button okButton;
    private Button cancelButton;
    private Button boxOkButton;
    private Button boxCancelButton;
    /**
     * The null check on this field also guards the creation of boxOkButton, boxCancelButton and
     * boxArea, so all four exist or none do.
     */
    private BorderPanel boxTitle;

    /**
     * These seven images are loaded from the theme by name in the constructor; only okImage,
     * cancelImage and splashingImage are put on widgets there, while titleImage and titlesImage
     * wait for setTitleImage and setSelectedTitleImage, and the two "s" button images are
     * reachable only through the static getters.
     */
    private Image okImage;
    private Image oksImage;
    private Image cancelImage;
    private Image cancelsImage;
    private Image titleImage;
    private Image titlesImage;
    private Image splashingImage;

    public WelcomeScreen(Midlet midlet, Hashtable data) {
        super(midlet, data);

	WelcomeScreen t = this;
        // Screen width, read once and used only to size the name field.
        int w = t.midlet.getDisplay().getWidth();
	t.midlet.getDisplay().flush();

	// Each widget block below runs only when its field is still null, so it builds the widget and
	// its fixed settings once.
	if (t.titleLabel == null) {
		String defaultValue = WelcomeSettings.titleLabel;
		t.titleLabel = new ImageLabel(defaultValue);
		t.titleLabel.getStyle().setMargin(0, 0, 0, 0);
		t.titleLabel.getSelectedStyle().setMargin(0, 0, 0, 0);
		t.titleLabel.setAlignment(4);
		t.titleLabel.setTextPosition(1);
                t.titleLabel.setFocusable(true);
                // The title starts hidden; it is still installed as the title component further
                // down.
                t.titleLabel.setVisible(false);
	}

	if (t.splashLabel == null) {
		String defaultValue = "";
		t.splashLabel = new Label(defaultValue);
		t.splashLabel.getStyle().setPadding(5, 5, 5, 5);
		t.splashLabel.getSelectedStyle().setPadding(5, 5, 5, 5);
		t.splashLabel.getStyle().setMargin(0, 1, 0, 0);
		t.splashLabel.getSelectedStyle().setMargin(0, 1, 0, 0);
		t.splashLabel.setAlignment(4);
		t.splashLabel.setVisible(false);
	}

	if (t.welcomeLabel == null) {
		String defaultValue = WelcomeSettings.welcomeLabel;
		t.welcomeLabel = new Label(defaultValue);
		t.welcomeLabel.setAlignment(4);
		t.welcomeLabel.getStyle().setMargin(0, 0, 0, 0);
		t.welcomeLabel.getSelectedStyle().setMargin(0, 0, 0, 0);
		t.welcomeLabel.setVisible(false);
	}

	if (t.nameLabel == null) {
		String defaultValue = WelcomeSettings.nameLabel;
                // Both are static calls on the class, so whatever they switch applies class-wide
                // rather than only to the field built next.
                FilteredTextField.disableSaveFirst(false);
                FilteredTextField.disableSaveSecond(false);
                t.nameLabel = new FilteredTextField(defaultValue);
                t.nameLabel.setText(defaultValue);
		t.nameLabel.getStyle().setMargin(0, 0, 0, 0);
		t.nameLabel.getSelectedStyle().setMargin(0, 0, 0, 0);
		// Integer arithmetic gives three quarters of the screen width, rounded down: a 240-pixel
		// screen gives 720 / 4 = 180, and 170 pixels gives 510 / 4 = 127.
		t.nameLabel.setPreferredWidth(w * 3 / 4);
		t.nameLabel.setFocusable(true);
		t.nameLabel.setVisible(true);
	}

	if (t.contentArea == null) {
		String defaultValue = WelcomeSettings.aboutText;
		t.contentArea = new BoxArea(defaultValue);
		t.contentArea.getStyle().setMargin(0, 0, 0, 0);
		t.contentArea.getSelectedStyle().setMargin(0, 0, 0, 0);
		t.contentArea.setFocusable(false);
		t.contentArea.setVisible(true);
		t.contentArea.setWrapping(true);
	}

	if (t.okButton == null) {
		String defaultValue = LocalizedStrings.labelOk;
		t.okButton = new Button(defaultValue);
		t.okButton.setTextPosition(2);
		t.okButton.setAlignment(4);
                t.okButton.setVisible(true);
                // The button reports both command and item events to the inherited state object,
                // so state must be set before this runs for the listeners to be non-null.
                t.okButton.setCommandListener(t.state);
                t.okButton.addItemListener(t.state);
	}

	if (t.cancelButton == null) {
		String defaultValue = LocalizedStrings.labelCancel;
		t.cancelButton = new Button(defaultValue);
		t.cancelButton.setTextPosition(2);
		t.cancelButton.setAlignment(4);
                t.cancelButton.setVisible(true);
                t.cancelButton.setCommandListener(t.state);
                t.cancelButton.addItemListener(t.state);
	}

	if (t.mainArea == null) {
		// Inner column panel whose only child is the name field; it sits third in mainArea, after
		// the welcome label and the text area.
		Panel c = new Panel();
                c.setLayout(new ColumnLayout(4));
		c.getStyle().setPadding(5, 5, 5, 5);
		c.getSelectedStyle().setPadding(5, 5, 5, 5);
		c.add(t.nameLabel);
		t.mainArea = new Panel();
                t.mainArea.setLayout(new FlowLayout(2));
		t.mainArea.setScrollable(true);
		t.mainArea.setOpaque(false);
		t.mainArea.getStyle().setTransparency(255);
		t.mainArea.getSelectedStyle().setTransparency(255);
		t.mainArea.add(t.welcomeLabel);
		t.mainArea.add(t.contentArea);
		t.mainArea.add(c);
	}

	if (t.statusArea == null) {
		t.statusArea = new Panel();
		t.statusArea.setLayout(new BorderLayout());
		t.statusArea.getStyle().setMargin(0, 0, 0, 0);
		t.statusArea.getSelectedStyle().setMargin(0, 0, 0, 0);
		t.statusArea.getStyle().setTransparency(255);
		t.statusArea.getSelectedStyle().setTransparency(255);
                // Status bar layout puts OK at the left edge and Cancel at the right, matching
                // getLeftLabel and getRightLabel.
                t.statusArea.add("West", t.okButton);
                t.statusArea.add("East", t.cancelButton);
	}

	if (t.boxTitle == null) {
		String defaultValue = LocalizedStrings.labelOk;
		t.boxOkButton = new Button(defaultValue);
		t.boxOkButton.getStyle().setMargin(1, 1, 5, 5);
		t.boxOkButton.getSelectedStyle().setMargin(1, 1, 5, 5);
		t.boxOkButton.setAlignment(4);
                t.boxOkButton.setVisible(true);
                // The box buttons get only a command listener, unlike the main buttons, which also
                // register as item listeners.
                t.boxOkButton.setCommandListener(t.state);
		defaultValue = LocalizedStrings.labelCancel;
		t.boxCancelButton = new Button(defaultValue);
		t.boxCancelButton.getStyle().setMargin(1, 1, 5, 5);
		t.boxCancelButton.getSelectedStyle().setMargin(1, 1, 5, 5);
		t.boxCancelButton.setAlignment(4);
                t.boxCancelButton.setVisible(true);
                t.boxCancelButton.setCommandListener(t.state);
		defaultValue = "";
		t.boxArea = new BoxArea(defaultValue);
                t.boxArea.setVisible(true);
                t.boxArea.setFocusable(false);
                // Unlike contentArea, the box text does not wrap; the enclosing panel is
                // scrollable instead.
                t.boxArea.setWrapping(false);
		Panel c;
		c = new Panel();
		c.setLayout(new BorderLayout());
                c.add("West", t.boxOkButton);
                c.add("East", t.boxCancelButton);
		Panel content;
                content = new Panel();
                content.setLayout(new BorderLayout());
		content.setOpaque(false);
		content.setPacked(false);
		content.setScrollable(true);
                content.add("Center", t.boxArea);
		t.boxTitle= new BorderPanel();
		t.boxTitle.setLayout(new BorderLayout());
                // The scrolling text panel becomes the center child of boxTitle, which is the
                // component the styling block later reaches through getCenterComponent.
                t.boxTitle.add("Center", content);
                t.boxTitle.add("South", c);
	}

	// Final screen layout: title component on top, splash in North, the scrolling mainArea in
	// Center and the button bar in South.
	t.setTitleComponent(t.titleLabel);
        t.setLayout(new BorderLayout());
	t.setScrollable(false);
	t.setOpaque(false);
        t.add("North", t.splashLabel);
        t.add("Center", t.mainArea);
        t.add("South", t.statusArea);

	WelcomeScreen s = t;
	Theme themeTemp = (Theme) s.midlet.getModel().getTheme();
	// toString returns the fixed key "WelcomeScreen", so renaming that string changes which style
	// table the theme hands back.
	String name = s.toString();
	Hashtable styleTable = themeTemp.getStyles(name);
	// Shared temporaries, reassigned for every style key below.
	String color; Byte val; Font font; Border border;
	if (s.titleLabel != null) {
	// Keys are "widget.property"; a "sel#" infix targets the selected style and "press#" the
	// pressed style, and colours arrive as strings that ColorParser converts.
	color = (String) styleTable.get("titleLabel.bgColor");
	s.titleLabel.getStyle().setBgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("titleLabel.fgColor");
	s.titleLabel.getStyle().setFgColor(ColorParser.parse(color, 16));
	val = (Byte) styleTable.get("titleLabel.bgType");
	// The theme must supply a bgType entry here; a missing key makes val null and byteValue then
	// throws NullPointerException.
	s.titleLabel.getStyle().setBgType(val.byteValue());
	font = (Font) styleTable.get("titleLabel.font");
	s.titleLabel.getStyle().setFont(font);
	border = (Border) styleTable.get("titleLabel.border");
	s.titleLabel.getStyle().setBorder(border);
	Style os = s.titleLabel.getStyle();
	Style ss = s.titleLabel.getSelectedStyle();
		// white-to-blue gradient centred on the title bar
		os.setGradientStartColor(0xFFFFFF);
		os.setGradientEndColor(0x005599);
		os.setGradientRelativeSize(1f);
		os.setGradientRelativeX(0.5f);
		os.setGradientRelativeY(0.5f);
		// The selected style gets identical gradient values, so giving focus to the focusable
		// title does not change its background.
		ss.setGradientStartColor(0xFFFFFF);
		ss.setGradientEndColor(0x005599);
		ss.setGradientRelativeSize(1f);
		ss.setGradientRelativeX(0.5f);
		ss.setGradientRelativeY(0.5f);
	}
	if (s.welcomeLabel != null) {
	color = (String) styleTable.get("welcomeLabel.bgColor");
	s.welcomeLabel.getStyle().setBgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("welcomeLabel.fgColor");
	s.welcomeLabel.getStyle().setFgColor(ColorParser.parse(color, 16));
	font = (Font) styleTable.get("welcomeLabel.font");
	s.welcomeLabel.getStyle().setFont(font);
	border = (Border) styleTable.get("welcomeLabel.border");
	s.welcomeLabel.getStyle().setBorder(border);
	}
	if (s.nameLabel != null) {
	color = (String) styleTable.get("nameLabel.bgColor");
	s.nameLabel.getStyle().setBgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("nameLabel.sel#bgColor");
	s.nameLabel.getSelectedStyle().setBgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("nameLabel.fgColor");
	s.nameLabel.getStyle().setFgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("nameLabel.sel#fgColor");
	s.nameLabel.getSelectedStyle().setFgColor(ColorParser.parse(color, 16));
	font = (Font) styleTable.get("nameLabel.font");
	s.nameLabel.getStyle().setFont(font);
	font = (Font) styleTable.get("nameLabel.sel#font");
	s.nameLabel.getSelectedStyle().setFont(font);
	border = (Border) styleTable.get("nameLabel.border");
	s.nameLabel.getStyle().setBorder(border);
	border = (Border) styleTable.get("nameLabel.sel#border");
	s.nameLabel.getSelectedStyle().setBorder(border);
	}
	if (s.okButton != null) {
	// Both main buttons read the shared commandButton keys, so one theme entry restyles OK and
	// Cancel together.
	color = (String) styleTable.get("commandButton.bgColor");
	s.okButton.getStyle().setBgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("commandButton.sel#bgColor");
	s.okButton.getSelectedStyle().setBgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("commandButton.press#bgColor");
	s.okButton.getPressedStyle().setBgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("commandButton.fgColor");
	s.okButton.getStyle().setFgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("commandButton.sel#fgColor");
	s.okButton.getSelectedStyle().setFgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("commandButton.press#fgColor");
	s.okButton.getPressedStyle().setFgColor(ColorParser.parse(color, 16));
	font = (Font) styleTable.get("commandButton.font");
	s.okButton.getStyle().setFont(font);
	font = (Font) styleTable.get("commandButton.sel#font");
	s.okButton.getSelectedStyle().setFont(font);
	font = (Font) styleTable.get("commandButton.press#font");
	s.okButton.getPressedStyle().setFont(font);
	border = (Border) styleTable.get("commandButton.border");
	s.okButton.getStyle().setBorder(border);
	border = (Border) styleTable.get("commandButton.sel#border");
	s.okButton.getSelectedStyle().setBorder(border);
	border = (Border) styleTable.get("commandButton.press#border");
	s.okButton.getPressedStyle().setBorder(border);
	}
	if (s.cancelButton != null) {
	color = (String) styleTable.get("commandButton.bgColor");
	s.cancelButton.getStyle().setBgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("commandButton.sel#bgColor");
	s.cancelButton.getSelectedStyle().setBgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("commandButton.press#bgColor");
	s.cancelButton.getPressedStyle().setBgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("commandButton.fgColor");
	s.cancelButton.getStyle().setFgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("commandButton.sel#fgColor");
	s.cancelButton.getSelectedStyle().setFgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("commandButton.press#fgColor");
	s.cancelButton.getPressedStyle().setFgColor(ColorParser.parse(color, 16));
	font = (Font) styleTable.get("commandButton.font");
	s.cancelButton.getStyle().setFont(font);
	font = (Font) styleTable.get("commandButton.sel#font");
	s.cancelButton.getSelectedStyle().setFont(font);
	font = (Font) styleTable.get("commandButton.press#font");
	s.cancelButton.getPressedStyle().setFont(font);
	border = (Border) styleTable.get("commandButton.border");
	s.cancelButton.getStyle().setBorder(border);
	border = (Border) styleTable.get("commandButton.sel#border");
	s.cancelButton.getSelectedStyle().setBorder(border);
	border = (Border) styleTable.get("commandButton.press#border");
	s.cancelButton.getPressedStyle().setBorder(border);
	}
	if (s.contentArea != null) {
	color = (String) styleTable.get("contentArea.bgColor");
	s.contentArea.getStyle().setBgColor(ColorParser.parse(color, 16));
	// Normal and selected styles get the same colour, font and border, so the text area looks the
	// same whether or not it is selected.
	s.contentArea.getSelectedStyle().setBgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("contentArea.fgColor");
	s.contentArea.getStyle().setFgColor(ColorParser.parse(color, 16));
	s.contentArea.getSelectedStyle().setFgColor(ColorParser.parse(color, 16));
	font = (Font) styleTable.get("contentArea.font");
	s.contentArea.getStyle().setFont(font);
	s.contentArea.getSelectedStyle().setFont(font);
	border = (Border) styleTable.get("contentArea.border");
	s.contentArea.getStyle().setBorder(border);
	s.contentArea.getSelectedStyle().setBorder(border);
	}
	if (s.statusArea != null) {
	color = (String) styleTable.get("statusArea.bgColor");
	s.statusArea.getStyle().setBgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("statusArea.fgColor");
	s.statusArea.getStyle().setFgColor(ColorParser.parse(color, 16));
	font = (Font) styleTable.get("statusArea.font");
	s.statusArea.getStyle().setFont(font);
	border = (Border) styleTable.get("statusArea.border");
	s.statusArea.getStyle().setBorder(border);
	}
	if (s.boxTitle != null) {
	color = (String) styleTable.get("boxTitle.bgColor");
	// Styling goes to the inner scrolling panel, not to the BorderPanel itself or its South button
	// row.
	s.boxTitle.getCenterComponent().getStyle().setBgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("boxTitle.fgColor");
	s.boxTitle.getCenterComponent().getStyle().setFgColor(ColorParser.parse(color, 16));
	val = (Byte) styleTable.get("boxTitle.bgType");
	// As with the title, a theme without boxTitle.bgType makes the unboxing throw.
	s.boxTitle.getCenterComponent().getStyle().setBgType(val.byteValue());
	font = (Font) styleTable.get("boxTitle.font");
	s.boxTitle.getCenterComponent().getStyle().setFont(font);
	Style os = s.boxTitle.getCenterComponent().getStyle();
	Style ss = s.boxTitle.getCenterComponent().getSelectedStyle();
		os.setGradientStartColor(0xFFFFFF);
		os.setGradientEndColor(0x005599);
		os.setGradientRelativeSize(1f);
		os.setGradientRelativeX(0.5f);
		os.setGradientRelativeY(0.5f);
		ss.setGradientStartColor(0xFFFFFF);
		ss.setGradientEndColor(0x005599);
		ss.setGradientRelativeSize(1f);
		ss.setGradientRelativeX(0.5f);
		ss.setGradientRelativeY(0.5f);
	// Nested inside the boxTitle check because the box text area and box buttons are created only
	// in that same block.
	if (s.boxArea != null) {
	color = (String) styleTable.get("boxArea.bgColor");
	s.boxArea.getStyle().setBgColor(ColorParser.parse(color, 16));
	s.boxArea.getSelectedStyle().setBgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("boxArea.fgColor");
	s.boxArea.getStyle().setFgColor(ColorParser.parse(color, 16));
	s.boxArea.getSelectedStyle().setFgColor(ColorParser.parse(color, 16));
	font = (Font) styleTable.get("boxArea.font");
	s.boxArea.getStyle().setFont(font);
	s.boxArea.getSelectedStyle().setFont(font);
	border = (Border) styleTable.get("boxArea.border");
	s.boxArea.getStyle().setBorder(border);
	s.boxArea.getSelectedStyle().setBorder(border);
	}
	if (s.boxOkButton != null) {
	// Both box buttons share the boxButton keys, kept apart from the commandButton keys used by
	// the main bar.
	color = (String) styleTable.get("boxButton.bgColor");
	s.boxOkButton.getStyle().setBgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("boxButton.sel#bgColor");
	s.boxOkButton.getSelectedStyle().setBgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("boxButton.press#bgColor");
	s.boxOkButton.getPressedStyle().setBgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("boxButton.fgColor");
	s.boxOkButton.getStyle().setFgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("boxButton.sel#fgColor");
	s.boxOkButton.getSelectedStyle().setFgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("boxButton.press#fgColor");
	s.boxOkButton.getPressedStyle().setFgColor(ColorParser.parse(color, 16));
	font = (Font) styleTable.get("boxButton.font");
	s.boxOkButton.getStyle().setFont(font);
	font = (Font) styleTable.get("boxButton.sel#font");
	s.boxOkButton.getSelectedStyle().setFont(font);
	font = (Font) styleTable.get("boxButton.press#font");
	s.boxOkButton.getPressedStyle().setFont(font);
	border = (Border) styleTable.get("boxButton.border");
	s.boxOkButton.getStyle().setBorder(border);
	border = (Border) styleTable.get("boxButton.sel#border");
	s.boxOkButton.getSelectedStyle().setBorder(border);
	border = (Border) styleTable.get("boxButton.press#border");
	s.boxOkButton.getPressedStyle().setBorder(border);
	}
	if (s.boxCancelButton != null) {
	color = (String) styleTable.get("boxButton.bgColor");
	s.boxCancelButton.getStyle().setBgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("boxButton.sel#bgColor");
	s.boxCancelButton.getSelectedStyle().setBgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("boxButton.press#bgColor");
	s.boxCancelButton.getPressedStyle().setBgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("boxButton.fgColor");
	s.boxCancelButton.getStyle().setFgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("boxButton.sel#fgColor");
	s.boxCancelButton.getSelectedStyle().setFgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("boxButton.press#fgColor");
	s.boxCancelButton.getPressedStyle().setFgColor(ColorParser.parse(color, 16));
	font = (Font) styleTable.get("boxButton.font");
	s.boxCancelButton.getStyle().setFont(font);
	font = (Font) styleTable.get("boxButton.sel#font");
	s.boxCancelButton.getSelectedStyle().setFont(font);
	font = (Font) styleTable.get("boxButton.press#font");
	s.boxCancelButton.getPressedStyle().setFont(font);
	border = (Border) styleTable.get("boxButton.border");
	s.boxCancelButton.getStyle().setBorder(border);
	border = (Border) styleTable.get("boxButton.sel#border");
	s.boxCancelButton.getSelectedStyle().setBorder(border);
	border = (Border) styleTable.get("boxButton.press#border");
	s.boxCancelButton.getPressedStyle().setBorder(border);
	}
	}
	// Runs without a null check and styles the screen itself through the welcomeArea keys.
	color = (String) styleTable.get("welcomeArea.bgColor");
	s.getStyle().setBgColor(ColorParser.parse(color, 16));
	color = (String) styleTable.get("welcomeArea.fgColor");
	s.getStyle().setFgColor(ColorParser.parse(color, 16));


	Theme theme = (Theme) s.midlet.getModel().getTheme();
	// Each image is looked up in the theme by its key name through the inherited loadImage.
	s.okImage = s.loadImage(theme, "okImage");
	s.oksImage = s.loadImage(theme, "oksImage");
	s.cancelImage = s.loadImage(theme, "cancelImage");
	s.cancelsImage = s.loadImage(theme, "cancelsImage");
	s.titleImage = s.loadImage(theme, "titleImage");
	s.titlesImage = s.loadImage(theme, "titlesImage");
	s.splashingImage = s.loadImage(theme, "splashingImage");

	// The title label gets no image here; setTitleImage and setSelectedTitleImage supply one later
	// through a task.
	if (s.okButton != null)
	s.okButton.setImage(s.okImage);
	if (s.cancelButton != null)
	s.cancelButton.setImage(s.cancelImage);
	if (s.splashLabel != null)
	s.splashLabel.setImage(s.splashingImage);


	// focus navigation between the fields and buttons
        if (s.okButton != null) {
	// Tracing the links: from the name field, down reaches OK, right from OK reaches Cancel, up
	// from either button returns to the name field, and up from the name field goes to the text
	// area; links pointing to the component itself keep focus in place at an edge.
	s.okButton.setNeighborRight(s.cancelButton);
	s.okButton.setNeighborLeft(s.okButton);
	s.okButton.setNeighborUp(s.nameLabel);
	s.okButton.setNeighborDown(s.nameLabel);
	}
	if (s.cancelButton != null) {
	s.cancelButton.setNeighborRight(s.cancelButton);
	s.cancelButton.setNeighborLeft(s.okButton);
	s.cancelButton.setNeighborUp(s.nameLabel);
	s.cancelButton.setNeighborDown(s.nameLabel);
	}
	if (s.nameLabel != null) {
	s.nameLabel.setNeighborRight(s.nameLabel);
	s.nameLabel.setNeighborLeft(s.nameLabel);
	s.nameLabel.setNeighborUp(s.contentArea);
	s.nameLabel.setNeighborDown(s.okButton);
	}
	// The text area's left and right both lead to Cancel and its down leads back to the name
	// field.
	if (s.contentArea != null) {
	s.contentArea.setNeighborDown(s.nameLabel);
	s.contentArea.setNeighborUp(s.contentArea);
	s.contentArea.setNeighborRight(s.cancelButton);
	s.contentArea.setNeighborLeft(s.cancelButton);
	}
    }

    /**
     * Showing is done by ShowWelcomeTask, which the display runs through callSerially rather than
     * the caller changing widgets itself.
     */
    public final void showWelcome() {
        ShowWelcomeTask task = new ShowWelcomeTask(this);
        midlet.getDisplay().callSerially(task);
    }


    /**
     * Queues the hide task, then interrupts the controller's worker; the cast requires controller
     * to be a LoginListener, which createController builds when none is set.
     */
    public final void close() {
        WelcomeHideTask task = new WelcomeHideTask(this);
        midlet.getDisplay().callSerially(task);
        ((LoginListener) super.controller).interruptWorker();
    }

    public final String getLeftLabel() {
        return LocalizedStrings.labelOk;
    }

    public final String getRightLabel() {
        return LocalizedStrings.labelCancel;
    }

    /**
     * The new WelcomeSettings is only returned, not stored in form here, so each call made while
     * form is still null builds another one.
     */
    public final LocalizedStrings createForm(Hashtable data) {
        if (form == null) {
            return new WelcomeSettings(data);
        }
        return form;
    }

    /**
     * Same pattern as createForm: returns the existing controller or a new LoginListener bound to
     * this screen, without storing it.
     */
    public final BackgroundWorker createController() {
        if (super.controller == null) {
            return new LoginListener(this);
        }
        return super.controller;
    }

    /**
     * The event handler is built around the controller that createController returns, which is why
     * that method must yield a LoginListener.
     */
    public final ListItem createState() {
        if (state == null) {
            return new ItemEventHandler((LoginListener) createController());
        }
        return state;
    }

    /**
     * Left empty; these four lifecycle calls do nothing for this screen.
     */
    public final void reset() {
    }

    public final void reload() {
    }

    public final void refresh() {
    }

    public final void dispose() {
    }

    /**
     * The task receives prompt before message, the reverse of this method's parameter order, so
     * keep that order when editing either side.
     */
    public final void setStatus(String message, String prompt) {
        WelcomeMessageTask task = new WelcomeMessageTask(this, prompt, message);
        midlet.getDisplay().callSerially(task);
    }

    /**
     * cached is passed to WelcomeTitleImageTask unchanged.
     */
    private void setImage(boolean cached, Image image) {
        // Both title-image setters come through here, so the image change always reaches the
        // screen as a WelcomeTitleImageTask run by callSerially.
        WelcomeTitleImageTask task = new WelcomeTitleImageTask(this, cached, image);
        midlet.getDisplay().callSerially(task);
    }

    /**
     * Posts the unselected title image that was loaded in the constructor.
     */
    public final void setTitleImage(boolean cached) {
        setImage(cached, titleImage);
    }

    /**
     * Posts the selected variant, titlesImage.
     */
    public final void setSelectedTitleImage(boolean cached) {
        setImage(cached, titlesImage);
    }

    /**
     * Also serves as the theme lookup key in the constructor.
     */
    public final String toString() {
        return "WelcomeScreen";
    }

    /**
     * These static getters take the screen as an argument and let other classes in this package
     * read its private widgets and images without public instance accessors.
     */
    static Button getOkButton(WelcomeScreen screen) {
        return screen.okButton;
    }

    static Button getCancelButton(WelcomeScreen screen) {
        return screen.cancelButton;
    }

    static Button getBoxOkButton(WelcomeScreen screen) {
        return screen.boxOkButton;
    }

    static Button getBoxCancelButton(WelcomeScreen screen) {
        return screen.boxCancelButton;
    }

    static Image getOkImage(WelcomeScreen screen) {
        return screen.okImage;
    }

    static Image getOksImage(WelcomeScreen screen) {
        return screen.oksImage;
    }

    static Image getCancelImage(WelcomeScreen screen) {
        return screen.cancelImage;
    }

    static Image getCancelsImage(WelcomeScreen screen) {
        return screen.cancelsImage;
    }

    static FilteredTextField getNameLabel(WelcomeScreen screen) {
        return screen.nameLabel;
    }

    static BorderPanel getBoxTitle(WelcomeScreen screen) {
        return screen.boxTitle;
    }

    static BoxArea getBoxArea(WelcomeScreen screen) {
        return screen.boxArea;
    }

    static ImageLabel getTitleLabel(WelcomeScreen screen) {
        return screen.titleLabel;
    }

    /**
     * The left soft command, which acts as OK.
     */
    static NamedItem getLeftCommand(WelcomeScreen screen) {
        return screen.leftCommand;
    }

    /**
     * The right soft command, which acts as Cancel.
     */
    static NamedItem getRightCommand(WelcomeScreen screen) {
        return screen.rightCommand;
    }

    /**
     * Exposes the inherited midlet so package classes can reach its display and model.
     */
    static Midlet getMidlet(WelcomeScreen screen) {
        return screen.midlet;
    }

    /**
     * The screen's form, a WelcomeSettings.
     */
    static LocalizedStrings getForm(WelcomeScreen screen) {
        return screen.form;
    }
}
