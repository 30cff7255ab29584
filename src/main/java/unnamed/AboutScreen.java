/*
 * Builds an about screen: the constructor blanks the display, creates a title label, an image-only
 * north label, a center panel holding a website label and two text areas, and a south panel
 * holding one OK button, then places them in a BorderLayout. It then styles each widget from the
 * theme's property table for this screen, loads three theme images and wires a fixed focus graph
 * between the button and the two text areas. Showing, closing and resetting are queued on the
 * display through callSerially tasks. Package-level static accessors give other classes the
 * private widgets and images.
 */
package unnamed;

import com.valrenix.main.AppScreen;
import com.valrenix.main.BackgroundWorker;
import com.valrenix.main.ListItem;
import com.valrenix.main.LocalizedStrings;
import com.valrenix.main.Midlet;

import java.util.Hashtable;

public final class AboutScreen extends AppScreen {
  private ImageLabel titleLabel;
  private Label northLabel;
  private Label nameLabel;
  private Panel statusPanel;
  private Panel centerPanel;
  private BoxArea contentArea;
  private BoxArea contentText;
  private Button commandButton;
  private Image okImage;
  private Image oksImage;
  private Image splashingImage;
  
  /**
   * Steps run in a fixed order: build the widgets, lay them out, apply theme properties, attach
   * images, then link focus. The focus links come last because they need every widget to exist
   * already.
   */
  public AboutScreen(final Midlet midlet, final Hashtable properties) {
    super(midlet, properties);
    this.midlet.getDisplay().clearScreen();
    this.midlet.getDisplay().refreshDisplay();
    
    // Each widget is created only while its field is still null. The theme and navigation blocks
    // below repeat the same null checks before touching a field.
    if (titleLabel == null) {
      titleLabel = new ImageLabel(AboutResources.aboutTitle);
      titleLabel.getNormalStyle().setMargin(0, 0, 0, 0);
      titleLabel.getSelectedStyle().setMargin(0, 0, 0, 0);
      titleLabel.setAlignment(4);
      titleLabel.setTextPosition(1);
      titleLabel.setEnabled(true);
      titleLabel.setFocusable(false);
    }
    
    if (northLabel == null) {
    	// Created with empty text. It shows only splashingImage, which is attached further down.
    	northLabel = new Label("");
    	northLabel.getNormalStyle().setPadding(5, 0, 5, 5);
    	northLabel.getSelectedStyle().setPadding(5, 0, 5, 5);
    	northLabel.getNormalStyle().setMargin(0, 0, 0, 0);
    	northLabel.getSelectedStyle().setMargin(0, 0, 0, 0);
    	northLabel.setAlignment(4);
    	northLabel.setFocusable(false);
    }
    
    if (nameLabel == null) {
      nameLabel = new Label(AboutResources.websiteText);
      nameLabel.setAlignment(4);
      nameLabel.getNormalStyle().setMargin(0, 0, 0, 0);
      nameLabel.getSelectedStyle().setMargin(0, 0, 0, 0);
      nameLabel.setFocusable(false);
    }
    
    if (contentArea == null) {
      contentArea = new BoxArea(AboutResources.appName);
      contentArea.getNormalStyle().setMargin(0, 0, 0, 0);
      contentArea.getSelectedStyle().setMargin(0, 0, 0, 0);
      contentArea.setWrap(false);
      contentArea.setFocusable(true);
      contentArea.setSelectable(true);
      contentArea.setLines(4);
    }
    
    if (contentText == null) {
      // The two strings are joined by two newlines, which leaves one empty line between the
      // description and the notice.
      contentText = new BoxArea(AboutResources.appDescription + "\n\n" + AboutResources.trademarkNotice);
      contentText.getNormalStyle().setMargin(0, 0, 0, 0);
      contentText.getSelectedStyle().setMargin(0, 0, 0, 0);
      contentText.setWrap(false);
      contentText.setFocusable(true);
      contentText.setSelectable(true);
    }
    
    if (commandButton == null) {
      commandButton = new Button(LocalizedStrings.labelOk);
      commandButton.setTextPosition(2);
      commandButton.setAlignment(4);
      commandButton.setFocusable(true);
      // state must implement both CommandListener2 and ItemListener, or these casts throw
      // ClassCastException. Command and item events from the button both go to that one object.
      commandButton.addCommandListener((CommandListener2)state);
      commandButton.addItemListener((ItemListener)state);
    }
    
    if (centerPanel == null) {
    	centerPanel = new Panel();
    	centerPanel.setLayout(new FlowLayout(2));
    	centerPanel.setOpaque(true);
    	// Starts hidden, like the screen itself. Nothing in this constructor makes either of them
    	// visible.
    	centerPanel.setVisible(false);
    	centerPanel.getNormalStyle().setTransparency(255);
    	centerPanel.getSelectedStyle().setTransparency(255);
    	centerPanel.addChild(nameLabel);
    	centerPanel.addChild(contentArea);
    	centerPanel.addChild(contentText);
    }
    
    if (statusPanel == null) {
    	statusPanel = new Panel();
    	statusPanel.setLayout(new BorderLayout());
    	statusPanel.getNormalStyle().setMargin(0, 0, 0, 0);
    	statusPanel.getSelectedStyle().setMargin(0, 0, 0, 0);
    	statusPanel.getNormalStyle().setTransparency(255);
    	statusPanel.getSelectedStyle().setTransparency(255);
    	// The OK button sits at the west edge of the status panel, which becomes the screen's
    	// south region.
    	statusPanel.add("West", commandButton);
    }
    
    this.setTitleComponent(titleLabel);
    this.setLayout(new BorderLayout());
    this.setOpaque(false);

    this.setVisible(false);
    // North holds the image label, Center holds the panel of text, and South holds the status
    // panel with the button.
    this.add("North", northLabel);
    this.add("Center", centerPanel);
    this.add("South", statusPanel);
    
    // Get the theme file for customizing
    // user interface.
    final Theme theme = (Theme)this.midlet.
      getModel().getTheme();

    // Properties are looked up under toString(), which returns "WelcomeScreen". Changing that
    // string changes which theme entries this screen reads.
    final Hashtable props = theme.
      getScreenProperties(toString());
      
    if (titleLabel != null) {
      String key = "titleLabel.bgColor";
      String value = (String)props.get(key);
      titleLabel.getNormalStyle().
        setBgColor(ColorParser.parse(value, 16));

      key = "titleLabel.fgColor";
      value = (String)props.get(key);
      titleLabel.getNormalStyle().
        setFgColor(ColorParser.parse(value, 16));

      key = "titleLabel.bgType";
      Object gets = props.get(key);
      // The bgType entry must be a Byte. A missing key gives null and the unboxing throws
      // NullPointerException, and any other type throws ClassCastException. Font and Border
      // entries are only cast, so a missing one passes null to its setter.
      byte bgType = ((Byte)gets).byteValue();
      titleLabel.getNormalStyle().
    	setBgType(bgType);
      
      key = "titleLabel.font";
      gets = props.get(key);
      Font font = (Font)gets;
      titleLabel.getNormalStyle().setFont(font);    
      
      key = "titleLabel.border";
      gets = props.get(key);
      Border border = (Border)gets;
      titleLabel.getNormalStyle().setBorder(border);
      
      // Gradient colors
      Style style = titleLabel.getNormalStyle();
      Style selStyle = titleLabel.getSelectedStyle();
      // The gradient values are fixed constants, not theme entries. The normal and selected styles
      // get the same values, so selection does not alter the title gradient.
      style.setGradientStartColor(0x00FFFFFF);
      style.setGradientEndColor(0x00005599);
      style.setGradientValue4(1.0f);
      style.setGradientValue2(0.5f);
      style.setGradientValue3(0.5f);
      
      selStyle.setGradientStartColor(0x00FFFFFF);
      selStyle.setGradientEndColor(0x00005599);
      selStyle.setGradientValue4(1.0f);
      selStyle.setGradientValue2(0.5f);
      selStyle.setGradientValue3(0.5f);
    }
    
    if (nameLabel != null) {
    	// The name label uses contentArea's color and border keys but its own nameLabel.font key.
    	// A theme edit to the contentArea colors therefore also recolors this label.
    	String key = "contentArea.bgColor";
    	String value = (String)props.get(key);
    	nameLabel.getNormalStyle().
    	  setBgColor(ColorParser.parse(value, 16)); 
    	
    	key = "contentArea.fgColor";
    	value = (String)props.get(key);
    	nameLabel.getNormalStyle().
    	  setFgColor(ColorParser.parse(value, 16));
    	
    	key = "nameLabel.font";
    	Object gets = props.get(key);
    	Font font = (Font)gets;
    	nameLabel.getNormalStyle().setFont(font);
    	
    	key = "contentArea.border";
    	gets = props.get(key);
    	Border border = (Border)gets;
    	nameLabel.getNormalStyle().setBorder(border);
    }
    
    // %Normal Style
    if (commandButton != null) {
	  // The normal, selected and pressed styles each read their own key; the sel# and press#
	  // prefixes mark the latter two. For example, commandButton.sel#bgColor colors the focused
	  // button.
	  String key = "commandButton.bgColor";
      String value = (String)props.get(key);
      commandButton.getNormalStyle().
        setBgColor(ColorParser.parse(value, 16));
      
      // %Selected Style
      key = "commandButton.sel#bgColor";
      value = (String)props.get(key);
      commandButton.getSelectedStyle().
        setBgColor(ColorParser.parse(value, 16));
      
      // %Pressed Style
      key = "commandButton.press#bgColor";
      value = (String)props.get(key);
      commandButton.getPressedStyle().
        setBgColor(ColorParser.parse(value, 16));
      
      // %Normal Style
      key = "commandButton.fgColor";
      value = (String)props.get(key);
      commandButton.getNormalStyle().
        setFgColor(ColorParser.parse(value, 16));
      
      // %Selected Style
      key = "commandButton.sel#fgColor";
      value = (String)props.get(key);
      commandButton.getSelectedStyle().
        setFgColor(ColorParser.parse(value, 16));
      
      // %Pressed Style
      key = "commandButton.press#fgColor";
      value = (String)props.get(key);
      commandButton.getPressedStyle().
        setFgColor(ColorParser.parse(value, 16));
      
      // %Normal Style
      key = "commandButton.font";
      Object gets = props.get(key);
      Font font = (Font)gets;
      commandButton.getNormalStyle().setFont(font);
      
      // %Selected Font
      key = "commandButton.sel#font";
      gets = props.get(key);
      font = (Font)gets;
      commandButton.getSelectedStyle().setFont(font);
      
      // %Pressed Font
      key = "commandButton.press#font";
      gets = props.get(key);
      font = (Font)gets;
      commandButton.getPressedStyle().setFont(font);
      
      // %Normal Border
      key = "commandButton.border";
      gets = props.get(key);
      Border border = (Border)gets;
      commandButton.getNormalStyle().setBorder(border);
      
      // %Selected Border
      key = "commandButton.sel#border";
      gets = props.get(key);
      border = (Border)gets;
      commandButton.getSelectedStyle().setBorder(border);
      
      // %Pressed Border
      key = "commandButton.press#border";
      gets = props.get(key);
      border = (Border)gets;
      commandButton.getPressedStyle().setBorder(border);
    }
    
    // The normal and selected styles receive identical values, so focusing the area does not
    // change its look.
    if (contentArea != null) {
    	String key = "contentArea.bgColor";
    	String value = (String)props.get(key);
    	contentArea.getNormalStyle().
    	  setBgColor(ColorParser.parse(value, 16)); 
    	contentArea.getSelectedStyle().
    	  setBgColor(ColorParser.parse(value, 16));
    	
    	key = "contentArea.fgColor";
    	value = (String)props.get(key);
    	contentArea.getNormalStyle().
    	  setFgColor(ColorParser.parse(value, 16));
    	contentArea.getSelectedStyle().
    	  setFgColor(ColorParser.parse(value, 16));
    	
    	// The font comes from the titleLabel.font key, so the app name is drawn in the title's
    	// font. contentText below uses contentArea.font instead.
    	key = "titleLabel.font";
    	Object gets = props.get(key);
    	Font font = (Font)gets;
    	contentArea.getNormalStyle().setFont(font);
    	contentArea.getSelectedStyle().setFont(font);
    	
    	key = "contentArea.border";
    	gets = props.get(key);
    	Border border = (Border)gets;
    	contentArea.getNormalStyle().setBorder(border);
    	contentArea.getSelectedStyle().setBorder(border);
    }
    
    if (contentText != null) {
    	String key = "contentArea.bgColor";
    	String value = (String)props.get(key);
    	contentText.getNormalStyle().
    	  setBgColor(ColorParser.parse(value, 16)); 
    	contentText.getSelectedStyle().
    	  setBgColor(ColorParser.parse(value, 16));
    	
    	key = "contentArea.fgColor";
    	value = (String)props.get(key);
    	contentText.getNormalStyle().
    	  setFgColor(ColorParser.parse(value, 16));
    	contentText.getSelectedStyle().
    	  setFgColor(ColorParser.parse(value, 16));
    	
    	key = "contentArea.font";
    	Object gets = props.get(key);
    	Font font = (Font)gets;
    	contentText.getNormalStyle().setFont(font);
    	contentText.getSelectedStyle().setFont(font);
    	
    	key = "contentArea.border";
    	gets = props.get(key);
    	Border border = (Border)gets;
    	contentText.getNormalStyle().setBorder(border);
    	contentText.getSelectedStyle().setBorder(border);
    }
    
    // Only the normal style of the status panel is themed.
    if (statusPanel != null) {
        String key = "statusArea.bgColor";
        String value = (String)props.get(key);
        statusPanel.getNormalStyle().
          setBgColor(ColorParser.parse(value, 16));
        
        // %Normal Style
        key = "statusArea.fgColor";
        value = (String)props.get(key);
        statusPanel.getNormalStyle().
          setFgColor(ColorParser.parse(value, 16));
        
        // %Normal Style
        key = "statusArea.font";
        Object gets = props.get(key);
        Font font = (Font)gets;
        statusPanel.getNormalStyle().setFont(font);
        
        // %Normal Border
        key = "statusArea.border";
        gets = props.get(key);
        Border border = (Border)gets;
        statusPanel.getNormalStyle().setBorder(border);
    }
    
    // The screen's own background and foreground colors come from the welcomeArea keys.
    String key = "welcomeArea.bgColor";
    String value = (String)props.get(key);
    this.getNormalStyle().
      setBgColor(ColorParser.parse(value, 16));
    
    key = "welcomeArea.fgColor";
    value = (String)props.get(key);
    this.getNormalStyle().
      setFgColor(ColorParser.parse(value, 16));
    
    // Image settings.
    final Theme imageTheme = (Theme)this.midlet.
      getModel().getTheme();
    // Images are looked up by name in the theme. oksImage is stored but not attached to any widget
    // in this constructor; other classes reach it through getOksImage.
    okImage =
      loadImage(imageTheme, "okImage");
    oksImage =
      loadImage(imageTheme, "oksImage");
    splashingImage =
      loadImage(imageTheme, "splashingImage");
    
    if (commandButton != null)  
      commandButton.setImage(okImage);
    
    if(northLabel != null) {
    	northLabel.setImage(splashingImage);
    }
    
    // From the button, Left and Right stay on the button, and Up and Down go to contentArea. From
    // contentArea, Up goes to contentText. From contentText, Down returns to contentArea. Both
    // areas send Left and Right to the button. Trace: from the button, Down reaches contentArea,
    // Up reaches contentText, and Right returns to the button.
    if (commandButton != null) {
    	commandButton.setLeftNavigation(commandButton);
    	commandButton.setRightNavigation(commandButton);
    	commandButton.setDownNavigation(contentArea);
    	commandButton.setUpNavigation(contentArea);
    }
    
    if (contentArea != null) {
    	contentArea.setUpNavigation(contentText);
    	contentArea.setDownNavigation(contentArea);
    	contentArea.setLeftNavigation(commandButton);
    	contentArea.setRightNavigation(commandButton);
    }
    
    if (contentText != null) {
    	contentText.setUpNavigation(contentText);
    	contentText.setDownNavigation(contentArea);
    	contentText.setLeftNavigation(commandButton);
    	contentText.setRightNavigation(commandButton);
    }
  }
  
  /**
   * These are the soft-key labels: OK on the left and Cancel on the right.
   */
  public final String getLeftLabel() {
    return LocalizedStrings.labelOk;
  }
  
  public final String getRightLabel() {
    return LocalizedStrings.labelCancel;
  }
  
  /**
   * Returns the existing form, or else a new AboutResources built from properties. The new
   * instance is not stored in form, so each call while form is null makes another one.
   */
  public final LocalizedStrings createForm(
    final Hashtable properties) {
    if (form == null)
      return 
        new AboutResources(properties);
    else
      return form;
  }
  
  /**
   * Calls createController, so while controller is null a new AboutController is built for this
   * AboutEventForwarder. A controller that is not an AboutController makes the cast throw
   * ClassCastException.
   */
  public final ListItem createState() {
    if (state == null)
      return 
        new AboutEventForwarder((AboutController)createController());
    else
      return state;
  }
  
  /**
   * Does not assign controller. While it is null, each call returns a new AboutController.
   */
  public final BackgroundWorker createController() {
    if (controller == null) 
      return 
        new AboutController(this);
    else
      return controller;
  }
  
  /**
   * The show, close and reset tasks are queued with callSerially rather than run on the
   * caller's thread.
   */
  public final void showAbout() {
    final ShowAboutTask task = new ShowAboutTask(this);
    midlet.getDisplay().callSerially(task);
  }
  
  public final void close() {
	// Queues a ScreenTaskReload for this screen.
	final ScreenTaskReload task = new ScreenTaskReload(this);
	midlet.getDisplay().callSerially(task);
  }
  
  /**
   * The constructor always creates the button, so it is non-null once construction has finished.
   * Only the button's enabled state changes; the soft-key labels are not touched.
   */
  public final void setCommandsEnabled(final boolean enabled) {
    commandButton.setEnabled(enabled);
  }
  
  public final void reset() {
    // Queues a ScreenTaskNotify for this screen.
    final ScreenTaskNotify task = new ScreenTaskNotify(this);
    midlet.getDisplay().callSerially(task);
  }
  
  public final void reload() {
	  
  }
  
  public final void refresh() {
	  
  }
  
  public final void dispose() {
	  
  }
  
  /**
   * This string is also the key the constructor uses to fetch this screen's theme properties.
   */
  public final String toString() {
    return "WelcomeScreen";
  }
  
  /**
   * These static accessors give other classes in the package read access to private fields and to
   * the inherited leftCommand and midlet.
   */
  static Button getCommandButton(
	  final AboutScreen screen) {
	  return screen.commandButton;
  }
  
  static Image getOksImage(
	  final AboutScreen screen) {
	  return screen.oksImage;
  }
  
  static Image getOkImage(
	  final AboutScreen screen) {
	  return screen.okImage;
  }
  
  static NamedItem getLeftCommand(
    final AboutScreen screen) {
    return screen.leftCommand;
  }
  
  static Midlet getMidlet(
    final AboutScreen screen) {
    return screen.midlet;
  }
  
  static Panel getCenterPanel(
    final AboutScreen screen) {
    return screen.centerPanel;
  }
}
