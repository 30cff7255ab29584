/*
 * Builds the app's main menu screen and applies its theme. The top strip holds a label and a
 * read-only text area, the centre is a two-by-two grid of four menu buttons, and the bottom holds
 * a single close button. A message box with a scrolling text area and two buttons is also built,
 * but the constructor does not add it to the screen; package code reaches it through getBoxTitle
 * and getBoxArea. Later visual changes go through small task objects handed to the display's
 * callSerially, and those tasks reach the private components through the static accessors at the
 * end. The form, controller and state objects are created on demand by the create methods, which
 * reuse any instance already held.
 */
package unnamed;

import com.valrenix.main.AppScreen;
import com.valrenix.main.BackgroundWorker;
import com.valrenix.main.ListItem;
import com.valrenix.main.LocalizedStrings;
import com.valrenix.main.Midlet;

import java.util.Hashtable;

/**
 * Screen subclass that owns every component of the main menu. It relies on the inherited midlet,
 * form, controller, state and rightCommand fields.
 */
public final class MainScreen extends AppScreen {
	/**
	 * Title component installed with setTitleComponent; its text comes from MainForm.titleLabel.
	 */
	private ImageLabel titleLabel;
	/**
	 * North region of the screen: textLabel sits above textArea in a BorderLayout.
	 */
	private Panel newsArea;
	/**
	 * Centre region: a 2x2 grid holding the four menu buttons, scrollable vertically only.
	 */
	private Panel contentArea;
	/**
	 * South region: holds commandButton in its East slot.
	 */
	private Panel statusArea;
	
	/**
	 * The four menu buttons share one set of theme keys, so they look alike and differ only in
	 * text and icon.
	 */
	private Button menuButton1;
	private Button menuButton2;
	private Button menuButton3;
	private Button menuButton4;
	/**
	 * Close button; its label matches getRightLabel.
	 */
	private Button commandButton;
	
	/**
	 * The two buttons of the message box, labelled OK (West) and Cancel (East).
	 */
	private Button boxButtonWest;
	private Button boxButtonEast;
	
	/**
	 * Disabled, unfocusable text area in the news strip; it takes the textLabel theme entries.
	 */
	private BoxArea textArea;
	/**
	 * Text area of the message box; it is wrapped in a scrollable panel inside boxTitle.
	 */
	private BoxArea boxArea;
	private Label textLabel;
	
	/**
	 * Root panel of the message box. The constructor builds it but never adds it to this screen.
	 */
	private BorderPanel boxTitle;
	
	/**
	 * Icon for textLabel; the constructor sets no other use of it.
	 */
	private Image advertiseImage;
	private Image eventImage;
	/**
	 * Second image for each menu and close button. The constructor installs only the first image
	 * of each pair as an icon; the second is read back through the static getters.
	 */
	private Image eventsImage;
	private Image joinusImage;
	private Image joinussImage;
	private Image configImage;
	private Image configsImage;
	private Image aboutImage;
	private Image aboutsImage;
	private Image closeImage;
	private Image closesImage;
	/**
	 * Image pair used only by setTitleImageVisible and setTitlesImageVisible.
	 */
	private Image titleImage;
	private Image titlesImage;
	
	/**
	 * The work runs in a fixed order: create the components, lay them out, apply theme styles,
	 * load and assign images, then wire up focus. Styling has to follow creation because each
	 * styling block is guarded by a non-null check and would otherwise be skipped.
	 */
	public MainScreen(Midlet midlet, Hashtable runtime) {
		super(midlet, runtime);
		this.midlet.getDisplay().getWidth();
		this.midlet.getDisplay().getHeight();
		
		// Component creation
		if (titleLabel == null) {
			// The title is enabled but not focusable, so key navigation never stops on it.
			titleLabel = new ImageLabel(MainForm.titleLabel);
			titleLabel.getStyle().setPadding(0, 0, 0, 0);
			titleLabel.getSelectedStyle().setPadding(0, 0, 0, 0);
			titleLabel.setAlignment(4);
			titleLabel.setTextPosition(1);
			titleLabel.setEnabled(true);
			titleLabel.setFocusable(false);
		}
		
		if (textLabel == null) {
			// Starts with empty text; the constructor only gives it an icon.
			textLabel = new Label("");
			textLabel.getStyle().setPadding(2, 2, 2, 2);
			textLabel.getSelectedStyle().setPadding(2, 2, 2, 2);
			textLabel.setAlignment(4);
			textLabel.setFocusable(false);
		}
		
		if (textArea == null) {
			// Disabled and unfocusable, so the text is for display only, but its scrollbar stays
			// visible.
			textArea = new BoxArea(MainForm.newsLabel);
			textArea.getStyle().setPadding(2, 2, 2, 2);
			textArea.getSelectedStyle().setPadding(2, 2, 2, 2);
			textArea.setTextAlignment(4);
			textArea.setEnabled(false);
			textArea.setFocusable(false);
			textArea.setScrollVisible(true);
		}
		
		if (commandButton == null) {
			// The inherited state object must implement both CommandListener2 and ItemListener. If
			// it is non-null and lacks either, the cast throws ClassCastException here.
			commandButton = new Button(LocalizedStrings.labelClose);
			commandButton.setTextPosition(2);
			commandButton.setAlignment(4);
			commandButton.setFocusable(true);
			commandButton.addCommandListener((CommandListener2) state);
			commandButton.addItemListener((ItemListener) state);
		}
		
		if (menuButton1 == null) {
			// Each menu button registers the same state object for item and command events, so
			// that one object handles every menu action.
			menuButton1 = new Button(MainForm.matchesTitle);
			menuButton1.setTextPosition(2);
			menuButton1.setAlignment(4);
			menuButton1.setFocusable(true);
			menuButton1.addItemListener((ItemListener) state);
			menuButton1.addCommandListener((CommandListener2) state);
		}
		
		if (menuButton2 == null) {
			menuButton2 = new Button(MainForm.joinCommand);
			menuButton2.setTextPosition(2);
			menuButton2.setAlignment(4);
			menuButton2.setFocusable(true);
			menuButton2.addItemListener((ItemListener) state);
			menuButton2.addCommandListener((CommandListener2) state);
		}
		
		if (menuButton3 == null) {
			menuButton3 = new Button(MainForm.configCommand);
			menuButton3.setTextPosition(2);
			menuButton3.setAlignment(4);
			menuButton3.setFocusable(true);
			menuButton3.addItemListener((ItemListener) state);
			menuButton3.addCommandListener((CommandListener2) state);
		}
		
		if (menuButton4 == null) {
			menuButton4 = new Button(MainForm.aboutCommand);
			menuButton4.setTextPosition(2);
			menuButton4.setAlignment(4);
			menuButton4.setFocusable(true);
			menuButton4.addItemListener((ItemListener) state);
			menuButton4.addCommandListener((CommandListener2) state);
		}
		
		if (contentArea == null) {
			// Only vertical scrolling is enabled, so the grid can scroll when four buttons do not
			// fit the height.
			contentArea = new Panel();
			contentArea.setScrollable(true);
			contentArea.setScrollableX(false);
			// Two rows by two columns gives exactly four cells, one for each menu button, filled
			// in the order they are added.
			contentArea.setLayout(new GridLayout(2, 2));
			contentArea.getStyle().setBgTransparency(255);
			
			contentArea.addComponent(menuButton1);
			contentArea.addComponent(menuButton2);
			contentArea.addComponent(menuButton3);
			contentArea.addComponent(menuButton4);
		}
		
		if (statusArea == null) {
			statusArea = new Panel();
			statusArea.setLayout(new BorderLayout());
			statusArea.getStyle().setPadding(0, 0, 0, 0);
			statusArea.getSelectedStyle().setPadding(0, 0, 0, 0);
			statusArea.getStyle().setBgTransparency(255);
			statusArea.getSelectedStyle().setBgTransparency(255);
			
			// Only the East slot is filled, which puts the close button at the right edge of the
			// strip.
			statusArea.addComponent("East", commandButton);
		}
		
		if (newsArea == null) {
			newsArea = new Panel();
			newsArea.setLayout(new BorderLayout());
			newsArea.getStyle().setPadding(0, 0, 0, 0);
			newsArea.getSelectedStyle().setPadding(0, 0, 0, 0);
			newsArea.getStyle().setBgTransparency(255);
			newsArea.addComponent("North", textLabel);
			newsArea.addComponent("Center", textArea);
		}

		
		// All parts of the message box are created together under this one guard. As a result, a
		// non-null boxTitle means boxArea and both box buttons are non-null too, which the styling
		// block below relies on.
		if (boxTitle == null) {
			// Unlike the menu buttons, the box buttons register only a command listener and no
			// item listener.
			boxButtonWest = new Button(LocalizedStrings.labelOk);
			boxButtonWest.getStyle().setPadding(1, 1, 5, 5);
			boxButtonWest.getSelectedStyle().setPadding(1, 1, 5, 5);
			boxButtonWest.setAlignment(4);
			boxButtonWest.setFocusable(true);
			boxButtonWest.addCommandListener((CommandListener2)state);

			boxButtonEast = new Button(LocalizedStrings.labelCancel);
			boxButtonEast.getStyle().setPadding(1, 1, 5, 5);
			boxButtonEast.getSelectedStyle().setPadding(1, 1, 5, 5);
			boxButtonEast.setAlignment(4);
			boxButtonEast.setFocusable(true);
			boxButtonEast.addCommandListener((CommandListener2)state);
			
			// Focusable but disabled. The box hides its scrollbar, and scrolling is left to
			// boxScrollArea.
			boxArea = new BoxArea("");
			boxArea.setFocusable(true);
			boxArea.setEnabled(false);
			boxArea.setScrollVisible(false);
			
			Panel boxButtonArea = new Panel();
			boxButtonArea.setLayout(new BorderLayout());
			boxButtonArea.addComponent("West", boxButtonWest);
			boxButtonArea.addComponent("East", boxButtonEast);
			
			Panel boxScrollArea = new Panel();
			boxScrollArea.setLayout(new BorderLayout());
			boxScrollArea.setScrollableX(false);
			boxScrollArea.setScrollVisible(false);
			boxScrollArea.setScrollable(true);
			boxScrollArea.addComponent("Center", boxArea);
			
			// Text on top (Center) and the OK/Cancel row below (South).
			boxTitle = new BorderPanel();
			boxTitle.setLayout(new BorderLayout());
			boxTitle.addComponent("Center", boxScrollArea);
			boxTitle.addComponent("South", boxButtonArea);
		}
		
		// Screen layout
		setTitleComponent(titleLabel);
		setLayout(new BorderLayout());
		
		// Screen content
		setScrollable(false);
		setScrollableX(false);
		addComponent("North", newsArea);
		addComponent("Center", contentArea);
		addComponent("South", statusArea);
		
		// Style settings
		Theme theme = (Theme) this.midlet.getModel().getResources();
		Hashtable styleSettings = theme.getStyleSettings(this.toString());
		
		if (titleLabel != null) {
			// The colour strings are passed to ColorParser with radix 16.
			String bgColor = (String) styleSettings.get("titleLabel.bgColor");
			titleLabel.getStyle().setBgColor(ColorParser.parseInt(bgColor, 16));
			
			String fgColor = (String) styleSettings.get("titleLabel.fgColor");
			titleLabel.getStyle().setFgColor(ColorParser.parseInt(fgColor, 16));
			
			// The bgType entry must be present. Hashtable.get returns null for a missing key, and
			// byteValue on null throws NullPointerException.
			Byte bgTypeValue = (Byte) styleSettings.get("titleLabel.bgType");
			byte bgType = bgTypeValue.byteValue();
			titleLabel.getStyle().setBgType(bgType);
			
			Font font = (Font) styleSettings.get("titleLabel.font");
			titleLabel.getStyle().setFont(font);
			
			Border border = (Border) styleSettings.get("titleLabel.border");
			titleLabel.getStyle().setBorder(border);
	
			// The gradient colours and values are fixed in code rather than read from the theme.
			// The normal and selected styles get identical settings, so the title looks the same
			// whether or not it is selected.
			Style normalStyle = titleLabel.getStyle();
			Style selectedStyle = titleLabel.getSelectedStyle();
			
			normalStyle.setGradientStartColor(0xffffff);
			normalStyle.setGradientEndColor(0x005599);
			normalStyle.setGradientValue4(1.0F);
			normalStyle.setGradientValue2(0.5F);
			normalStyle.setGradientValue3(0.5F);
			
			selectedStyle.setGradientStartColor(0xffffff);
			selectedStyle.setGradientEndColor(0x005599);
			selectedStyle.setGradientValue4(1.0F);
			selectedStyle.setGradientValue2(0.5F);
			selectedStyle.setGradientValue3(0.5F);
		}
		
		if (commandButton != null) {
			// Keys with the sel# and press# prefixes feed the selected and pressed styles. For
			// example, commandButton.sel#bgColor sets the background only while the button is
			// selected.
			String bgColor = (String) styleSettings.get("commandButton.bgColor");
			commandButton.getStyle().setBgColor(ColorParser.parseInt(bgColor, 16));
			
			String selBgColor = (String) styleSettings.get("commandButton.sel#bgColor");
			commandButton.getSelectedStyle().setBgColor(ColorParser.parseInt(selBgColor, 16));
			
			String pressBgColor = (String) styleSettings.get("commandButton.press#bgColor");
			commandButton.getPressedStyle().setBgColor(ColorParser.parseInt(pressBgColor, 16));
			
			String fgColor = (String) styleSettings.get("commandButton.fgColor");
			commandButton.getStyle().setFgColor(ColorParser.parseInt(fgColor, 16));
			
			String selFgColor = (String) styleSettings.get("commandButton.sel#fgColor");
			commandButton.getSelectedStyle().setFgColor(ColorParser.parseInt(selFgColor, 16));
			
			String pressFgColor = (String) styleSettings.get("commandButton.press#fgColor");
			commandButton.getPressedStyle().setFgColor(ColorParser.parseInt(pressFgColor, 16));
		
			Font font = (Font) styleSettings.get("commandButton.font");
			commandButton.getStyle().setFont(font);
		
			Font selFont = (Font) styleSettings.get("commandButton.sel#font");
			commandButton.getSelectedStyle().setFont(selFont);
		
			Font pressFont = (Font) styleSettings.get("commandButton.press#font");
			commandButton.getPressedStyle().setFont(pressFont);
		
			Border border = (Border) styleSettings.get("commandButton.border");
			commandButton.getStyle().setBorder(border);
		
			Border selBorder = (Border) styleSettings.get("commandButton.sel#border");
			commandButton.getSelectedStyle().setBorder(selBorder);

			Border pressBorder = (Border) styleSettings.get("commandButton.press#border");
			commandButton.getPressedStyle().setBorder(pressBorder);
		}
		
		if (menuButton1 != null) {
			// All four menu buttons read the same menuButton keys, so one theme entry restyles all
			// of them at once.
			String bgColor = (String) styleSettings.get("menuButton.bgColor");
			menuButton1.getStyle().setBgColor(ColorParser.parseInt(bgColor, 16));

			String selBgColor = (String) styleSettings.get("menuButton.sel#bgColor");
			menuButton1.getSelectedStyle().setBgColor(ColorParser.parseInt(selBgColor, 16));
			
			String pressBgColor = (String) styleSettings.get("menuButton.press#bgColor");
			menuButton1.getPressedStyle().setBgColor(ColorParser.parseInt(pressBgColor, 16));
			
			String fgColor = (String) styleSettings.get("menuButton.fgColor");
			menuButton1.getStyle().setFgColor(ColorParser.parseInt(fgColor, 16));
			
			String selFgColor = (String) styleSettings.get("menuButton.sel#fgColor");
			menuButton1.getSelectedStyle().setFgColor(ColorParser.parseInt(selFgColor, 16));
			
			String pressFgColor = (String) styleSettings.get("menuButton.press#fgColor");
			menuButton1.getPressedStyle().setFgColor(ColorParser.parseInt(pressFgColor, 16));
		
			Font font = (Font) styleSettings.get("menuButton.font");
			menuButton1.getStyle().setFont(font);
		
			Font selFont = (Font) styleSettings.get("menuButton.sel#font");
			menuButton1.getSelectedStyle().setFont(selFont);
		
			Font pressFont = (Font) styleSettings.get("menuButton.press#font");
			menuButton1.getPressedStyle().setFont(pressFont);
		
			Border border = (Border) styleSettings.get("menuButton.border");
			menuButton1.getStyle().setBorder(border);
		
			Border selBorder = (Border) styleSettings.get("menuButton.sel#border");
			menuButton1.getSelectedStyle().setBorder(selBorder);

			Border pressBorder = (Border) styleSettings.get("menuButton.press#border");
			menuButton1.getPressedStyle().setBorder(pressBorder);
		}
		
		if (menuButton2 != null) {
			String bgColor = (String) styleSettings.get("menuButton.bgColor");
			menuButton2.getStyle().setBgColor(ColorParser.parseInt(bgColor, 16));

			String selBgColor = (String) styleSettings.get("menuButton.sel#bgColor");
			menuButton2.getSelectedStyle().setBgColor(ColorParser.parseInt(selBgColor, 16));
			
			String pressBgColor = (String) styleSettings.get("menuButton.press#bgColor");
			menuButton2.getPressedStyle().setBgColor(ColorParser.parseInt(pressBgColor, 16));
			
			String fgColor = (String) styleSettings.get("menuButton.fgColor");
			menuButton2.getStyle().setFgColor(ColorParser.parseInt(fgColor, 16));
			
			String selFgColor = (String) styleSettings.get("menuButton.sel#fgColor");
			menuButton2.getSelectedStyle().setFgColor(ColorParser.parseInt(selFgColor, 16));
			
			String pressFgColor = (String) styleSettings.get("menuButton.press#fgColor");
			menuButton2.getPressedStyle().setFgColor(ColorParser.parseInt(pressFgColor, 16));
		
			Font font = (Font) styleSettings.get("menuButton.font");
			menuButton2.getStyle().setFont(font);
		
			Font selFont = (Font) styleSettings.get("menuButton.sel#font");
			menuButton2.getSelectedStyle().setFont(selFont);
		
			Font pressFont = (Font) styleSettings.get("menuButton.press#font");
			menuButton2.getPressedStyle().setFont(pressFont);
		
			Border border = (Border) styleSettings.get("menuButton.border");
			menuButton2.getStyle().setBorder(border);
		
			Border selBorder = (Border) styleSettings.get("menuButton.sel#border");
			menuButton2.getSelectedStyle().setBorder(selBorder);

			Border pressBorder = (Border) styleSettings.get("menuButton.press#border");
			menuButton2.getPressedStyle().setBorder(pressBorder);
		}
		
		if (menuButton3 != null) {
			String bgColor = (String) styleSettings.get("menuButton.bgColor");
			menuButton3.getStyle().setBgColor(ColorParser.parseInt(bgColor, 16));

			String selBgColor = (String) styleSettings.get("menuButton.sel#bgColor");
			menuButton3.getSelectedStyle().setBgColor(ColorParser.parseInt(selBgColor, 16));
			
			String pressBgColor = (String) styleSettings.get("menuButton.press#bgColor");
			menuButton3.getPressedStyle().setBgColor(ColorParser.parseInt(pressBgColor, 16));
			
			String fgColor = (String) styleSettings.get("menuButton.fgColor");
			menuButton3.getStyle().setFgColor(ColorParser.parseInt(fgColor, 16));
			
			String selFgColor = (String) styleSettings.get("menuButton.sel#fgColor");
			menuButton3.getSelectedStyle().setFgColor(ColorParser.parseInt(selFgColor, 16));
			
			String pressFgColor = (String) styleSettings.get("menuButton.press#fgColor");
			menuButton3.getPressedStyle().setFgColor(ColorParser.parseInt(pressFgColor, 16));
		
			Font font = (Font) styleSettings.get("menuButton.font");
			menuButton3.getStyle().setFont(font);
		
			Font selFont = (Font) styleSettings.get("menuButton.sel#font");
			menuButton3.getSelectedStyle().setFont(selFont);
		
			Font pressFont = (Font) styleSettings.get("menuButton.press#font");
			menuButton3.getPressedStyle().setFont(pressFont);
		
			Border border = (Border) styleSettings.get("menuButton.border");
			menuButton3.getStyle().setBorder(border);
		
			Border selBorder = (Border) styleSettings.get("menuButton.sel#border");
			menuButton3.getSelectedStyle().setBorder(selBorder);

			Border pressBorder = (Border) styleSettings.get("menuButton.press#border");
			menuButton3.getPressedStyle().setBorder(pressBorder);
		}
		
		if (menuButton4 != null) {
			String bgColor = (String) styleSettings.get("menuButton.bgColor");
			menuButton4.getStyle().setBgColor(ColorParser.parseInt(bgColor, 16));

			String selBgColor = (String) styleSettings.get("menuButton.sel#bgColor");
			menuButton4.getSelectedStyle().setBgColor(ColorParser.parseInt(selBgColor, 16));
			
			String pressBgColor = (String) styleSettings.get("menuButton.press#bgColor");
			menuButton4.getPressedStyle().setBgColor(ColorParser.parseInt(pressBgColor, 16));
			
			String fgColor = (String) styleSettings.get("menuButton.fgColor");
			menuButton4.getStyle().setFgColor(ColorParser.parseInt(fgColor, 16));
			
			String selFgColor = (String) styleSettings.get("menuButton.sel#fgColor");
			menuButton4.getSelectedStyle().setFgColor(ColorParser.parseInt(selFgColor, 16));
			
			String pressFgColor = (String) styleSettings.get("menuButton.press#fgColor");
			menuButton4.getPressedStyle().setFgColor(ColorParser.parseInt(pressFgColor, 16));
		
			Font font = (Font) styleSettings.get("menuButton.font");
			menuButton4.getStyle().setFont(font);
		
			Font selFont = (Font) styleSettings.get("menuButton.sel#font");
			menuButton4.getSelectedStyle().setFont(selFont);
		
			Font pressFont = (Font) styleSettings.get("menuButton.press#font");
			menuButton4.getPressedStyle().setFont(pressFont);
		
			Border border = (Border) styleSettings.get("menuButton.border");
			menuButton4.getStyle().setBorder(border);
		
			Border selBorder = (Border) styleSettings.get("menuButton.sel#border");
			menuButton4.getSelectedStyle().setBorder(selBorder);

			Border pressBorder = (Border) styleSettings.get("menuButton.press#border");
			menuButton4.getPressedStyle().setBorder(pressBorder);
		}
		
		if (textLabel != null) {
			String bgColor = (String) styleSettings.get("textLabel.bgColor");
			textLabel.getStyle().setBgColor(ColorParser.parseInt(bgColor, 16));
			
			String fgColor = (String) styleSettings.get("textLabel.fgColor");
			textLabel.getStyle().setFgColor(ColorParser.parseInt(fgColor, 16));
			
			Font font = (Font) styleSettings.get("textLabel.font");
			textLabel.getStyle().setFont(font);
			
			Border border = (Border) styleSettings.get("textLabel.border");
			textLabel.getStyle().setBorder(border);
		}
		
		if (textArea != null) {
			// The text area deliberately reads the textLabel keys, so both parts of the news strip
			// share colours, font and border.
			String bgColor = (String) styleSettings.get("textLabel.bgColor");
			textArea.getStyle().setBgColor(ColorParser.parseInt(bgColor, 16));
			
			String fgColor = (String) styleSettings.get("textLabel.fgColor");
			textArea.getStyle().setFgColor(ColorParser.parseInt(fgColor, 16));
			
			Font font = (Font) styleSettings.get("textLabel.font");
			textArea.getStyle().setFont(font);
			
			Border border = (Border) styleSettings.get("textLabel.border");
			textArea.getStyle().setBorder(border);
		}
		
		if (newsArea != null) {
			// Panels set only their normal style; they have no selected or pressed entries.
			String bgColor = (String) styleSettings.get("newsArea.bgColor");
			newsArea.getStyle().setBgColor(ColorParser.parseInt(bgColor, 16));
			
			String fgColor = (String) styleSettings.get("newsArea.fgColor");
			newsArea.getStyle().setFgColor(ColorParser.parseInt(fgColor, 16));
			
			Font font = (Font) styleSettings.get("newsArea.font");
			newsArea.getStyle().setFont(font);
			
			Border border = (Border) styleSettings.get("newsArea.border");
			newsArea.getStyle().setBorder(border);
		}
		
		if (contentArea != null) {
			String bgColor = (String) styleSettings.get("contentArea.bgColor");
			contentArea.getStyle().setBgColor(ColorParser.parseInt(bgColor, 16));
			
			String fgColor = (String) styleSettings.get("contentArea.fgColor");
			contentArea.getStyle().setFgColor(ColorParser.parseInt(fgColor, 16));
			
			Font font = (Font) styleSettings.get("contentArea.font");
			contentArea.getStyle().setFont(font);
			
			Border border = (Border) styleSettings.get("contentArea.border");
			contentArea.getStyle().setBorder(border);
		}

		
		if (statusArea != null) {
			String bgColor = (String) styleSettings.get("statusArea.bgColor");
			statusArea.getStyle().setBgColor(ColorParser.parseInt(bgColor, 16));
			
			String fgColor = (String) styleSettings.get("statusArea.fgColor");
			statusArea.getStyle().setFgColor(ColorParser.parseInt(fgColor, 16));
			
			Font font = (Font) styleSettings.get("statusArea.font");
			statusArea.getStyle().setFont(font);
			
			Border border = (Border) styleSettings.get("statusArea.border");
			statusArea.getStyle().setBorder(border);
		}
		
		if (boxTitle != null) {
			// These entries style the box's title component, not the boxTitle panel itself.
			String bgColor = (String) styleSettings.get("boxTitle.bgColor");
			boxTitle.getTitleComponent().getStyle().setBgColor(ColorParser.parseInt(bgColor, 16));
			
			String fgColor = (String) styleSettings.get("boxTitle.fgColor");
			boxTitle.getTitleComponent().getStyle().setFgColor(ColorParser.parseInt(fgColor, 16));
			
			Byte bgTypeValue = (Byte) styleSettings.get("boxTitle.bgType");
			byte bgType = bgTypeValue.byteValue();
			boxTitle.getTitleComponent().getStyle().setBgType(bgType);
			
			Font font = (Font) styleSettings.get("boxTitle.font");
			boxTitle.getTitleComponent().getStyle().setFont(font);
			
			Style normalStyle = boxTitle.getTitleComponent().getStyle();
			Style selectedStyle = boxTitle.getTitleComponent().getSelectedStyle();
			
			normalStyle.setGradientStartColor(0xffffff);
			normalStyle.setGradientEndColor(0x005599);
			normalStyle.setGradientValue4(1.0F);
			normalStyle.setGradientValue2(0.5F);
			normalStyle.setGradientValue3(0.5F);
			
			selectedStyle.setGradientStartColor(0xffffff);
			selectedStyle.setGradientEndColor(0x005599);
			selectedStyle.setGradientValue4(1.0F);
			selectedStyle.setGradientValue2(0.5F);
			selectedStyle.setGradientValue3(0.5F);
			
			// Each boxArea value goes to both the normal and the selected style. The area is
			// focusable, so this keeps its look unchanged when it gains focus.
			if (boxArea != null ) {
				String boxAreaBgColor = (String) styleSettings.get("boxArea.bgColor");
				boxArea.getStyle().setBgColor(ColorParser.parseInt(boxAreaBgColor, 16));
				boxArea.getSelectedStyle().setBgColor(ColorParser.parseInt(boxAreaBgColor, 16));
				
				String boxAreaFgColor = (String) styleSettings.get("boxArea.fgColor");
				boxArea.getStyle().setFgColor(ColorParser.parseInt(boxAreaFgColor, 16));
				boxArea.getSelectedStyle().setFgColor(ColorParser.parseInt(boxAreaFgColor, 16));
				
				Font boxAreaFont = (Font) styleSettings.get("boxArea.font");
				boxArea.getStyle().setFont(boxAreaFont);
				boxArea.getSelectedStyle().setFont(boxAreaFont);
				
				Border boxAreaBorder = (Border) styleSettings.get("boxArea.border");
				boxArea.getStyle().setBorder(boxAreaBorder);
				boxArea.getSelectedStyle().setBorder(boxAreaBorder);
			}
			
			if (boxButtonWest != null) {
				// Both box buttons share the boxButton keys, just as the menu buttons share
				// theirs.
				String bgColor2 = (String) styleSettings.get("boxButton.bgColor");
				boxButtonWest.getStyle().setBgColor(ColorParser.parseInt(bgColor2, 16));

				String selBgColor2 = (String) styleSettings.get("boxButton.sel#bgColor");
				boxButtonWest.getSelectedStyle().setBgColor(ColorParser.parseInt(selBgColor2, 16));
				
				String pressBgColor2 = (String) styleSettings.get("boxButton.press#bgColor");
				boxButtonWest.getPressedStyle().setBgColor(ColorParser.parseInt(pressBgColor2, 16));
				
				String fgColor2 = (String) styleSettings.get("boxButton.fgColor");
				boxButtonWest.getStyle().setFgColor(ColorParser.parseInt(fgColor2, 16));
				
				String selFgColor2 = (String) styleSettings.get("boxButton.sel#fgColor");
				boxButtonWest.getSelectedStyle().setFgColor(ColorParser.parseInt(selFgColor2, 16));
				
				String pressFgColor2 = (String) styleSettings.get("boxButton.press#fgColor");
				boxButtonWest.getPressedStyle().setFgColor(ColorParser.parseInt(pressFgColor2, 16));
			
				Font font2 = (Font) styleSettings.get("boxButton.font");
				boxButtonWest.getStyle().setFont(font2);
			
				Font selFont2 = (Font) styleSettings.get("boxButton.sel#font");
				boxButtonWest.getSelectedStyle().setFont(selFont2);
			
				Font pressFont2 = (Font) styleSettings.get("boxButton.press#font");
				boxButtonWest.getPressedStyle().setFont(pressFont2);
			
				Border border2 = (Border) styleSettings.get("boxButton.border");
				boxButtonWest.getStyle().setBorder(border2);
			
				Border selBorder2 = (Border) styleSettings.get("boxButton.sel#border");
				boxButtonWest.getSelectedStyle().setBorder(selBorder2);

				Border pressBorder2 = (Border) styleSettings.get("boxButton.press#border");
				boxButtonWest.getPressedStyle().setBorder(pressBorder2);
			}
			
			if (boxButtonEast != null) {
				String bgColor3 = (String) styleSettings.get("boxButton.bgColor");
				boxButtonEast.getStyle().setBgColor(ColorParser.parseInt(bgColor3, 16));

				String selBgColor3 = (String) styleSettings.get("boxButton.sel#bgColor");
				boxButtonEast.getSelectedStyle().setBgColor(ColorParser.parseInt(selBgColor3, 16));
				
				String pressBgColor3 = (String) styleSettings.get("boxButton.press#bgColor");
				boxButtonEast.getPressedStyle().setBgColor(ColorParser.parseInt(pressBgColor3, 16));
				
				String fgColor3 = (String) styleSettings.get("boxButton.fgColor");
				boxButtonEast.getStyle().setFgColor(ColorParser.parseInt(fgColor3, 16));
				
				String selFgColor3 = (String) styleSettings.get("boxButton.sel#fgColor");
				boxButtonEast.getSelectedStyle().setFgColor(ColorParser.parseInt(selFgColor3, 16));
				
				String pressFgColor3 = (String) styleSettings.get("boxButton.press#fgColor");
				boxButtonEast.getPressedStyle().setFgColor(ColorParser.parseInt(pressFgColor3, 16));
			
				Font font3 = (Font) styleSettings.get("boxButton.font");
				boxButtonEast.getStyle().setFont(font3);
			
				Font selFont3 = (Font) styleSettings.get("boxButton.sel#font");
				boxButtonEast.getSelectedStyle().setFont(selFont3);
			
				Font pressFont3 = (Font) styleSettings.get("boxButton.press#font");
				boxButtonEast.getPressedStyle().setFont(pressFont3);
			
				Border border3 = (Border) styleSettings.get("boxButton.border");
				boxButtonEast.getStyle().setBorder(border3);
			
				Border selBorder3 = (Border) styleSettings.get("boxButton.sel#border");
				boxButtonEast.getSelectedStyle().setBorder(selBorder3);

				Border pressBorder3 = (Border) styleSettings.get("boxButton.press#border");
				boxButtonEast.getPressedStyle().setBorder(pressBorder3);
			}
		}
		
		// Unprefixed keys style the screen itself.
		String bgColor = (String) styleSettings.get("bgColor");
		getStyle().setBgColor(ColorParser.parseInt(bgColor, 16));
		
		String fgColor = (String) styleSettings.get("fgColor");
		getStyle().setFgColor(ColorParser.parseInt(fgColor, 16));
		
		// Image assignments
		Theme images = (Theme) this.midlet.getModel().getResources();
		// Each name is passed to loadImage as given; every field here is assigned whatever
		// loadImage returns for that name.
		advertiseImage = loadImage(images, "advertiseImage");
		eventImage = loadImage(images, "eventImage");
		eventsImage = loadImage(images, "eventsImage");
		joinusImage = loadImage(images, "joinusImage");
		joinussImage = loadImage(images, "joinussImage");
		configImage = loadImage(images, "configImage");
		configsImage = loadImage(images, "configsImage");
		aboutImage = loadImage(images, "aboutImage");
		aboutsImage = loadImage(images, "aboutsImage");
		closeImage = loadImage(images, "closeImage");
		closesImage = loadImage(images, "closesImage");
		titleImage = loadImage(images, "titleImage");
		titlesImage = loadImage(images, "titlesImage");

		
		// Only the first image of each pair becomes an icon here; the second ones are handed out
		// through the static getters.
		if (textLabel != null) {
			textLabel.setIcon(advertiseImage);
			
		}
		
		if (commandButton != null) {
			commandButton.setIcon(closeImage);
		}
		
		if (menuButton1 != null) {
			menuButton1.setIcon(eventImage);
		}
		
		if (menuButton2 != null) {
			menuButton2.setIcon(joinusImage);
		}
		
		if (menuButton3 != null) {
			menuButton3.setIcon(configImage);
		}
		
		if (menuButton4 != null) {
			menuButton4.setIcon(aboutImage);
		}

		// Focus assignments
		if (menuButton1 != null) {
			// Up and down walk the menu buttons in the order they were added, wrapping at both
			// ends. For example, pressing down on menuButton4 goes to menuButton1, and pressing up
			// on menuButton1 goes to menuButton4.
			menuButton1.setNextFocusDown(menuButton2);
			menuButton1.setNextFocusUp(menuButton4);
			
			// From any menu button, left and right both jump straight to the close button rather
			// than moving across the grid.
			menuButton1.setNextFocusRight(commandButton);
			menuButton1.setNextFocusLeft(commandButton);
			
		}
		
		if (menuButton2 != null) {
			menuButton2.setNextFocusDown(menuButton3);
			menuButton2.setNextFocusUp(menuButton1);
			
			menuButton2.setNextFocusRight(commandButton);
			menuButton2.setNextFocusLeft(commandButton);
			
		}
		
		if (menuButton3 != null) {
			menuButton3.setNextFocusDown(menuButton4);
			menuButton3.setNextFocusUp(menuButton2);
			
			menuButton3.setNextFocusRight(commandButton);
			menuButton3.setNextFocusLeft(commandButton);
			
		}
		
		if (menuButton4 != null) {
			menuButton4.setNextFocusDown(menuButton1);
			menuButton4.setNextFocusUp(menuButton3);
			
			menuButton4.setNextFocusRight(commandButton);
			menuButton4.setNextFocusLeft(commandButton);
			
		}
		
		if (commandButton != null) {
			// From the close button, up and down both return to menuButton1, the first menu entry.
			commandButton.setNextFocusDown(menuButton1);
			commandButton.setNextFocusUp(menuButton1);
			
			// Left and right point back to the button itself, so horizontal keys keep focus on it.
			commandButton.setNextFocusRight(commandButton);
			commandButton.setNextFocusLeft(commandButton);
			
		}
	}
	
	/**
	 * Queues a WakeTask on the display, then asks the controller for an advertisement sized for
	 * the current screen. The inherited controller must be a ViewController, or the cast throws
	 * ClassCastException.
	 */
	public final void relayout() {
		WakeTask wakeTask = new WakeTask(this);
		midlet.getDisplay().callSerially(wakeTask);
		
		// Width and height are read again at call time, so the size index reflects the display's
		// current dimensions.
		int sizeIndex = MainForm.sizeIndex(midlet.getDisplay().getWidth(), midlet.getDisplay().getHeight());
		((ViewController) controller).fetchAdvertisement(sizeIndex);
	}
	
	/**
	 * The hide task is queued before the controller's close runs; the screen's visual change is
	 * not done inline.
	 */
	public final void close() {
		HideTask hideTask = new HideTask(this);
		midlet.getDisplay().callSerially(hideTask);
		
		((ViewController) controller).close();
	}
	
	/**
	 * Soft-key labels: left reads OK, and right reads Close, the same text as commandButton.
	 */
	public final String getLeftLabel() {
		return LocalizedStrings.labelOk;
	}
	
	public final String getRightLabel() {
		return LocalizedStrings.labelClose;
	}
	
	// Model access
	public final LocalizedStrings createForm(Hashtable runtime) {
		return (form == null)? new MainForm(runtime): form;
	}
	// Controller access
	public final BackgroundWorker createController() {
		return (controller == null)? new ViewController(this): controller;
	}
	// State access
	public final ListItem createState() {
		return (state == null)? new Navigator((ViewController) createController()): state;
	}
	
	/**
	 * Queues a RefreshTask on the display instead of changing components directly.
	 */
	public final void reset() {
		RefreshTask refreshTask = new RefreshTask(this);
		midlet.getDisplay().callSerially(refreshTask);
	}
	public final void reload() {
	}
	public final void refresh() {
	}
	public final void dispose() {
	}
	
	/**
	 * The task's constructor takes the term before the message, the reverse of this method's
	 * parameter order.
	 */
	public final void showMessage(String message, String term) {
		LabelUpdateTask labelUpdateTask = new LabelUpdateTask(this, term, message);
		midlet.getDisplay().callSerially(labelUpdateTask);
	}

	/**
	 * Shared by both public variants below, which differ only in which image they pass.
	 */
	private void setImageVisible(boolean visible, Image image) {
		MainTitleImageTask titleImageTask = new MainTitleImageTask(this, visible, image);
		midlet.getDisplay().callSerially(titleImageTask);
	}
	
	/**
	 * Passes titleImage; setTitlesImageVisible below passes titlesImage.
	 */
	public final void setTitleImageVisible(boolean visible) {
		setImageVisible(visible, titleImage);
	}
	public final void setTitlesImageVisible(boolean visible) {
		setImageVisible(visible, titlesImage);
	}
	
	// Overridden methods
	public final String toString() {
		return "MainScreen";
	}
	
	// Static access for the package's tasks, workers and controller
	static Midlet getMidlet(MainScreen screen) {
		return screen.midlet;
	}
	
	static LocalizedStrings getForm(MainScreen screen) {
		return screen.form;
	}
	
	static BoxArea getBoxArea(MainScreen screen) {
		return screen.boxArea;
	}
	
	static BorderPanel getBoxTitle(MainScreen screen) {
		return screen.boxTitle;
	}
	
	static ImageLabel getTitleLabel(MainScreen screen) {
		return screen.titleLabel;
	}
	
	static Label getTextLabel(MainScreen screen) {
		return screen.textLabel;
	}
	
	static BoxArea getTextArea(MainScreen screen) {
		return screen.textArea;
	}
	
	static Button getMenuButton1(MainScreen screen) {
		return screen.menuButton1;
	}
	
	static Button getMenuButton2(MainScreen screen) {
		return screen.menuButton2;
	}
	
	static Button getMenuButton3(MainScreen screen) {
		return screen.menuButton3;
	}
	
	static Button getMenuButton4(MainScreen screen) {
		return screen.menuButton4;
	}
	
	static Button getCommandButton(MainScreen screen) {
		return screen.commandButton;
	}
	
	static Button getBoxButtonWest(MainScreen screen) {
		return screen.boxButtonWest;
	}
	
	static Button getBoxButtonEast(MainScreen screen) {
		return screen.boxButtonEast;
	}
	
	/**
	 * Returns the inherited rightCommand field; this screen never assigns it itself.
	 */
	static NamedItem getRightCommand(MainScreen screen) {
		return screen.rightCommand;
	}
	
	/**
	 * The image getters return the references stored by the constructor; the result is null only
	 * if loadImage returned null for that name.
	 */
	static Image getEventImage(MainScreen screen) {
		return screen.eventImage;
	}
	
	static Image getEventsImage(MainScreen screen) {
		return screen.eventsImage;
	}
	
	static Image getJoinusImage(MainScreen screen) {
		return screen.joinusImage;
	}
	
	static Image getJoinussImage(MainScreen screen) {
		return screen.joinussImage;
	}
	
	static Image getConfigImage(MainScreen screen) {
		return screen.configImage;
	}
	
	static Image getConfigsImage(MainScreen screen) {
		return screen.configsImage;
	}
	
	static Image getAboutImage(MainScreen screen) {
		return screen.aboutImage;
	}
	
	static Image getAboutsImage(MainScreen screen) {
		return screen.aboutsImage;
	}
	
	static Image getCloseImage(MainScreen screen) {
		return screen.closeImage;
	}
	
	static Image getClosesImage(MainScreen screen) {
		return screen.closesImage;
	}
}
