/*
 * Builds and themes one screen of the app: a title label, a hidden central list view, a bottom row
 * of three command buttons, and also a two-field popup dialog and a text box panel that are built
 * but not placed on the screen. The constructor works in a fixed order. It creates each widget,
 * lays out the visible ones, styles every widget from the theme property table keyed by this
 * screen's toString value, loads thirteen images and wires focus neighbours. Work is handed out as
 * tasks posted to the display and as calls on the inherited controller, cast to InviteController,
 * while user input reaches the shared state listener. The static accessors at the end let other
 * classes in the package read the private widgets and images, the midlet and the form.
 */
package unnamed;

import com.valrenix.main.AppScreen;
import com.valrenix.main.BackgroundWorker;
import com.valrenix.main.ListItem;
import com.valrenix.main.LocalizedStrings;
import com.valrenix.main.Midlet;

import java.util.Hashtable;

/**
 * Screen built on AppScreen. It supplies createForm, createController and createState, whose
 * results have the types of the inherited form, controller and state fields. It also uses the
 * inherited midlet, leftCommand and rightCommand fields.
 */
public final class EventScreen extends AppScreen {
 private FilteredTextField popupTextField;
 private ImageLabel titleLabel;
 private Panel statusArea;
 private BoxArea boxArea;
 /**
  * Holds the central list view. Outside code reaches it only through getCommandBar, which returns
  * it with this declared type.
  */
 private WrappedText commandBar;
 private Button leftButton;
 private Button middleButton;
 private Button rightButton;
 private Button popupPrevButton;
 private Button popupNextButton;
 private Button boxLeftButton;
 private Button boxRightButton;
 private FilteredTextField popupListField;
 /**
  * Built by the constructor but never added to the screen layout. updateLayout displays it through
  * BorderPanel.show, and other classes reach it through getPopupDialog.
  */
 private BorderPanel popupDialog;
 /**
  * Also built but not placed in the layout. It holds boxArea above the boxLeftButton and
  * boxRightButton pair, and is reached through getBoxPanel.
  */
 private BorderPanel boxPanel;
 /**
  * The images come in pairs (new/news, join/joins, back/backs, title/titles, owner/owners,
  * guest/guests) plus arrowImage. All thirteen are loaded once at the end of the constructor and
  * are not reloaded elsewhere in this class.
  */
 private Image newImage;
 private Image newsImage;
 private Image joinImage;
 private Image joinsImage;
 private Image backImage;
 private Image backsImage;
 private Image titleImage;
 private Image titlesImage;
 private Image ownerImage;
 private Image ownersImage;
 private Image guestImage;
 private Image guestsImage;
 private Image arrowImage;
 /**
  * The base constructor runs first with the midlet and hashtable. This body then creates the
  * widgets, places them, styles them, loads images and sets focus neighbours, in that order.
  * Styling has to come after creation, because each styling block is skipped when its widget field
  * is null. Moving it earlier would leave every widget unstyled without any error.
  */
 public EventScreen(Midlet midlet, Hashtable hashtable) {
  super(midlet, hashtable);
  EventScreen self = this;
  EventScreen screen = this;
  this.midlet.getDisplay().refreshLayout();
  screen.midlet.getDisplay().getHeight();
  // Each creation block is guarded by a null check on its field. The styling, image and navigation
  // sections below use the same checks, so a widget that was not built is also not styled or
  // linked.
  if(screen.titleLabel == null) {
   // The title text comes from the static EventsList.titleLabel, not from the hashtable passed to
   // the constructor. The label cannot take focus.
   screen.titleLabel = new ImageLabel(EventsList.titleLabel);
   screen.titleLabel.getNormalStyle().setMargin(0, 0, 0, 0);
   screen.titleLabel.getSelectedStyle().setMargin(0, 0, 0, 0);
   screen.titleLabel.setAlignment(4);
   screen.titleLabel.setTextPosition(1);
   screen.titleLabel.setVisible(true);
   screen.titleLabel.setFocusable(false);
  }

  if(screen.commandBar == null) {
   // The field is declared as WrappedText but holds an EventListView bound to this screen. It starts
   // hidden even though it is placed in the centre region below.
   screen.commandBar = new EventListView(screen);
   screen.commandBar.setTextPosition(0);
   screen.commandBar.getNormalStyle().setMargin(0, 0, 0, 0);
   screen.commandBar.getNormalStyle().setPadding(0, 0, 0, 0);
   screen.commandBar.getSelectedStyle().setMargin(0, 0, 0, 0);
   screen.commandBar.getSelectedStyle().setPadding(0, 0, 0, 0);
   screen.commandBar.setVisible(false);
   screen.commandBar.setFocusable(true);
   // Like every interactive widget here, the list view registers screen.state as its listener. The
   // command buttons add the same object as action and item listener, and the popup fields add it
   // as text listener, so one object receives the events of the whole screen.
   screen.commandBar.addActionListener(screen.state);
   // Rows are drawn by an EventRowRenderer bound to this screen. The starting text is
   // EventsList.downloadLabel.
   screen.commandBar.setRenderer(new EventRowRenderer(screen));
   screen.commandBar.setText(EventsList.downloadLabel);
  }

  if(screen.leftButton == null) {
   // The left button uses LocalizedStrings.labelNew, the same string getLeftLabel returns. The
   // right button's labelBack matches getRightLabel, and the middle button uses labelJoin.
   screen.leftButton = new Button(LocalizedStrings.labelNew);
   screen.leftButton.setTextPosition(2);
   screen.leftButton.setAlignment(4);
   screen.leftButton.setFocusable(true);
   screen.leftButton.addActionListener(screen.state);
   screen.leftButton.addItemListener(screen.state);
  }

  if(screen.middleButton == null) {
   screen.middleButton = new Button(LocalizedStrings.labelJoin);
   screen.middleButton.setTextPosition(2);
   screen.middleButton.setAlignment(4);
   screen.middleButton.setFocusable(true);
   screen.middleButton.addActionListener(screen.state);
   screen.middleButton.addItemListener(screen.state);
  }

  // Created before statusArea, because the statusArea block below adds this button and the other
  // two into its layout.
  if(screen.rightButton == null) {
   screen.rightButton = new Button(LocalizedStrings.labelBack);
   screen.rightButton.setTextPosition(2);
   screen.rightButton.setAlignment(4);
   screen.rightButton.setFocusable(true);
   screen.rightButton.addActionListener(screen.state);
   screen.rightButton.addItemListener(screen.state);
  }

  if(screen.statusArea == null) {
   // commandRow groups the left and middle buttons in a flow layout on the West side of the status
   // area. The right button sits alone on the East, so it stays at the far right however wide the
   // row is.
   Panel commandRow = new Panel();
   commandRow.setLayout(new FlowLayout(1));
   commandRow.add(screen.leftButton);
   commandRow.add(screen.middleButton);
   screen.statusArea = new Panel();
   screen.statusArea.setLayout(new BorderLayout());
   screen.statusArea.getNormalStyle().setMargin(0, 0, 0, 0);
   screen.statusArea.getSelectedStyle().setMargin(0, 0, 0, 0);
   screen.statusArea.getNormalStyle().setTransparency(255);
   screen.statusArea.getSelectedStyle().setTransparency(255);
   screen.statusArea.add("West", commandRow);
   screen.statusArea.add("East", screen.rightButton);
  }

  if(screen.popupDialog == null) {
   // Static calls on FilteredTextField, made before either popup field is constructed.
   FilteredTextField.disableSaveFirst(false);
   FilteredTextField.disableSaveSecond(false);
   // The first popup field gets EventsList.idLabel both as its constructor argument and as its
   // starting text. The second field below does the same with EventsList.pwdLabel.
   screen.popupTextField = new FilteredTextField(EventsList.idLabel);
   screen.popupTextField.setText(EventsList.idLabel);
   screen.popupTextField.setVisible(true);
   screen.popupTextField.setFocusable(true);
   screen.popupTextField.addTextListener(screen.state);
   screen.popupListField = new FilteredTextField(EventsList.pwdLabel);
   screen.popupListField.setText(EventsList.pwdLabel);
   screen.popupListField.setVisible(true);
   screen.popupListField.setFocusable(true);
   screen.popupListField.addTextListener(screen.state);
   // popupPrevButton is the OK button and popupNextButton the Cancel button. They sit on the West
   // and East of popupButtons, and both report actions to the shared state.
   screen.popupPrevButton = new Button(LocalizedStrings.labelOk);
   screen.popupPrevButton.getNormalStyle().setMargin(1, 1, 5, 5);
   screen.popupPrevButton.getSelectedStyle().setMargin(1, 1, 5, 5);
   screen.popupPrevButton.setAlignment(4);
   screen.popupPrevButton.setFocusable(true);
   screen.popupPrevButton.addActionListener(screen.state);
   screen.popupNextButton = new Button(LocalizedStrings.labelCancel);
   screen.popupNextButton.getNormalStyle().setMargin(1, 1, 5, 5);
   screen.popupNextButton.getSelectedStyle().setMargin(1, 1, 5, 5);
   screen.popupNextButton.setAlignment(4);
   screen.popupNextButton.setFocusable(true);
   screen.popupNextButton.addActionListener(screen.state);
   Panel popupButtons = new Panel();
   popupButtons.setLayout(new BorderLayout());
   popupButtons.add("West", screen.popupPrevButton);
   popupButtons.add("East", screen.popupNextButton);
   // The two fields flow in the centre with the buttons below them. updateLayout sizes the dialog
   // from exactly these parts: two field heights and one button height.
   Panel popupFields = new Panel();
   popupFields.setLayout(new FlowLayout(2));
   popupFields.add(screen.popupTextField);
   popupFields.add(screen.popupListField);
   screen.popupDialog = new BorderPanel();
   screen.popupDialog.setLayout(new BorderLayout());
   screen.popupDialog.add("Center", popupFields);
   screen.popupDialog.add("South", popupButtons);
  }

  if(screen.boxPanel == null) {
   // The box panel has its own OK and Cancel pair, separate from the popup's pair, with the same
   // margins and alignment.
   screen.boxLeftButton = new Button(LocalizedStrings.labelOk);
   screen.boxLeftButton.getNormalStyle().setMargin(1, 1, 5, 5);
   screen.boxLeftButton.getSelectedStyle().setMargin(1, 1, 5, 5);
   screen.boxLeftButton.setAlignment(4);
   screen.boxLeftButton.setFocusable(true);
   screen.boxLeftButton.addActionListener(screen.state);
   screen.boxRightButton = new Button(LocalizedStrings.labelCancel);
   screen.boxRightButton.getNormalStyle().setMargin(1, 1, 5, 5);
   screen.boxRightButton.getSelectedStyle().setMargin(1, 1, 5, 5);
   screen.boxRightButton.setAlignment(4);
   screen.boxRightButton.setFocusable(true);
   screen.boxRightButton.addActionListener(screen.state);
   // boxArea starts with empty text, hidden and read-only. Other classes reach it through
   // getBoxArea.
   screen.boxArea = new BoxArea("");
   screen.boxArea.setFocusable(true);
   screen.boxArea.setVisible(false);
   screen.boxArea.setEditable(false);
   Panel boxButtons = new Panel();
   boxButtons.setLayout(new BorderLayout());
   boxButtons.add("West", screen.boxLeftButton);
   boxButtons.add("East", screen.boxRightButton);
   Panel boxContent = new Panel();
   boxContent.setLayout(new BorderLayout());
   // The content panel is neither scrollable nor editable and fills the width, with boxArea as its
   // only child in the centre.
   boxContent.setScrollable(false);
   boxContent.setEditable(false);
   boxContent.setFillWidth(true);
   boxContent.add("Center", screen.boxArea);
   screen.boxPanel = new BorderPanel();
   screen.boxPanel.setLayout(new BorderLayout());
   screen.boxPanel.add("Center", boxContent);
   screen.boxPanel.add("South", boxButtons);
  }

  // Only the title, the list view (Center) and the status area (South) become part of this screen.
  // Scrolling of the screen itself is turned off.
  screen.setTitleComponent(screen.titleLabel);
  screen.setLayout(new BorderLayout());
  screen.setScrollEnabled(false);
  screen.add("Center", screen.commandBar);
  screen.add("South", screen.statusArea);
  EventScreen styled = self;
  // Properties are looked up with styled.toString(), which returns the fixed key EventScreen.
  // Every style value below comes from this one table.
  Theme theme = (Theme)self.midlet.getModel().getTheme();
  Hashtable props = theme.getProperties(styled.toString());
  if(styled.titleLabel != null) {
   // Hashtable.get returns null for a missing key. Each value is cast to String, Byte, Font or
   // Border, so an entry of another type throws ClassCastException at that cast.
   String color = (String)props.get("titleLabel.bgColor");
   styled.titleLabel.getNormalStyle().setBgColor(ColorParser.parse(color, 16));
   color = (String)props.get("titleLabel.fgColor");
   styled.titleLabel.getNormalStyle().setFgColor(ColorParser.parse(color, 16));
   // titleLabel.bgType must be present in the table. Calling byteValue on a null Byte throws
   // NullPointerException and aborts the constructor.
   Byte bgType = (Byte)props.get("titleLabel.bgType");
   styled.titleLabel.getNormalStyle().setBgType(bgType.byteValue());
   Font font = (Font)props.get("titleLabel.font");
   styled.titleLabel.getNormalStyle().setFont(font);
   Border border = (Border)props.get("titleLabel.border");
   styled.titleLabel.getNormalStyle().setBorder(border);
   // The gradient colours and the three gradient values are fixed literals, identical for the
   // normal and selected styles. They are not read from the theme, so a theme cannot change them.
   // The boxPanel title area below repeats the same set.
   Style normalStyle = styled.titleLabel.getNormalStyle();
   Style selectedStyle = styled.titleLabel.getSelectedStyle();
   normalStyle.setGradientStartColor(16777215);
   normalStyle.setGradientEndColor(21913);
   normalStyle.setGradientValue4(1.0F);
   normalStyle.setGradientValue2(0.5F);
   normalStyle.setGradientValue3(0.5F);
   selectedStyle.setGradientStartColor(16777215);
   selectedStyle.setGradientEndColor(21913);
   selectedStyle.setGradientValue4(1.0F);
   selectedStyle.setGradientValue2(0.5F);
   selectedStyle.setGradientValue3(0.5F);
  }

  // All three command buttons read the same commandButton.* keys, so they share one look. Keys
  // with the sel# prefix style the selected state and keys with press# style the pressed state.
  // Keys without a prefix style the normal state.
  if(styled.leftButton != null) {
   String bgColor = (String)props.get("commandButton.bgColor");
   styled.leftButton.getNormalStyle().setBgColor(ColorParser.parse(bgColor, 16));
   String selBgColor = (String)props.get("commandButton.sel#bgColor");
   styled.leftButton.getSelectedStyle().setBgColor(ColorParser.parse(selBgColor, 16));
   String pressBgColor = (String)props.get("commandButton.press#bgColor");
   styled.leftButton.getPressedStyle().setBgColor(ColorParser.parse(pressBgColor, 16));
   String fgColor = (String)props.get("commandButton.fgColor");
   styled.leftButton.getNormalStyle().setFgColor(ColorParser.parse(fgColor, 16));
   String selFgColor = (String)props.get("commandButton.sel#fgColor");
   styled.leftButton.getSelectedStyle().setFgColor(ColorParser.parse(selFgColor, 16));
   String pressFgColor = (String)props.get("commandButton.press#fgColor");
   styled.leftButton.getPressedStyle().setFgColor(ColorParser.parse(pressFgColor, 16));
   // Fonts and borders follow the same three-state scheme as the colours, each from its own key.
   Font font = (Font)props.get("commandButton.font");
   styled.leftButton.getNormalStyle().setFont(font);
   Font selFont = (Font)props.get("commandButton.sel#font");
   styled.leftButton.getSelectedStyle().setFont(selFont);
   Font pressFont = (Font)props.get("commandButton.press#font");
   styled.leftButton.getPressedStyle().setFont(pressFont);
   Border border = (Border)props.get("commandButton.border");
   styled.leftButton.getNormalStyle().setBorder(border);
   Border selBorder = (Border)props.get("commandButton.sel#border");
   styled.leftButton.getSelectedStyle().setBorder(selBorder);
   Border pressBorder = (Border)props.get("commandButton.press#border");
   styled.leftButton.getPressedStyle().setBorder(pressBorder);
  }

  if(styled.middleButton != null) {
   String bgColor = (String)props.get("commandButton.bgColor");
   styled.middleButton.getNormalStyle().setBgColor(ColorParser.parse(bgColor, 16));
   String selBgColor = (String)props.get("commandButton.sel#bgColor");
   styled.middleButton.getSelectedStyle().setBgColor(ColorParser.parse(selBgColor, 16));
   String pressBgColor = (String)props.get("commandButton.press#bgColor");
   styled.middleButton.getPressedStyle().setBgColor(ColorParser.parse(pressBgColor, 16));
   String fgColor = (String)props.get("commandButton.fgColor");
   styled.middleButton.getNormalStyle().setFgColor(ColorParser.parse(fgColor, 16));
   String selFgColor = (String)props.get("commandButton.sel#fgColor");
   styled.middleButton.getSelectedStyle().setFgColor(ColorParser.parse(selFgColor, 16));
   String pressFgColor = (String)props.get("commandButton.press#fgColor");
   styled.middleButton.getPressedStyle().setFgColor(ColorParser.parse(pressFgColor, 16));
   Font font = (Font)props.get("commandButton.font");
   styled.middleButton.getNormalStyle().setFont(font);
   Font selFont = (Font)props.get("commandButton.sel#font");
   styled.middleButton.getSelectedStyle().setFont(selFont);
   Font pressFont = (Font)props.get("commandButton.press#font");
   styled.middleButton.getPressedStyle().setFont(pressFont);
   Border border = (Border)props.get("commandButton.border");
   styled.middleButton.getNormalStyle().setBorder(border);
   Border selBorder = (Border)props.get("commandButton.sel#border");
   styled.middleButton.getSelectedStyle().setBorder(selBorder);
   Border pressBorder = (Border)props.get("commandButton.press#border");
   styled.middleButton.getPressedStyle().setBorder(pressBorder);
  }

  // The right button is styled exactly like the other two. Its image and its East placement are
  // what set it apart.
  if(styled.rightButton != null) {
   String bgColor = (String)props.get("commandButton.bgColor");
   styled.rightButton.getNormalStyle().setBgColor(ColorParser.parse(bgColor, 16));
   String selBgColor = (String)props.get("commandButton.sel#bgColor");
   styled.rightButton.getSelectedStyle().setBgColor(ColorParser.parse(selBgColor, 16));
   String pressBgColor = (String)props.get("commandButton.press#bgColor");
   styled.rightButton.getPressedStyle().setBgColor(ColorParser.parse(pressBgColor, 16));
   String fgColor = (String)props.get("commandButton.fgColor");
   styled.rightButton.getNormalStyle().setFgColor(ColorParser.parse(fgColor, 16));
   String selFgColor = (String)props.get("commandButton.sel#fgColor");
   styled.rightButton.getSelectedStyle().setFgColor(ColorParser.parse(selFgColor, 16));
   String pressFgColor = (String)props.get("commandButton.press#fgColor");
   styled.rightButton.getPressedStyle().setFgColor(ColorParser.parse(pressFgColor, 16));
   Font font = (Font)props.get("commandButton.font");
   styled.rightButton.getNormalStyle().setFont(font);
   Font selFont = (Font)props.get("commandButton.sel#font");
   styled.rightButton.getSelectedStyle().setFont(selFont);
   Font pressFont = (Font)props.get("commandButton.press#font");
   styled.rightButton.getPressedStyle().setFont(pressFont);
   Border border = (Border)props.get("commandButton.border");
   styled.rightButton.getNormalStyle().setBorder(border);
   Border selBorder = (Border)props.get("commandButton.sel#border");
   styled.rightButton.getSelectedStyle().setBorder(selBorder);
   Border pressBorder = (Border)props.get("commandButton.press#border");
   styled.rightButton.getPressedStyle().setBorder(pressBorder);
  }

  // Only the normal style of the status area is themed here. Its selected style keeps just the
  // zero margin and the transparency set when it was created.
  if(styled.statusArea != null) {
   String bgColor = (String)props.get("statusArea.bgColor");
   styled.statusArea.getNormalStyle().setBgColor(ColorParser.parse(bgColor, 16));
   String fgColor = (String)props.get("statusArea.fgColor");
   styled.statusArea.getNormalStyle().setFgColor(ColorParser.parse(fgColor, 16));
   Font font = (Font)props.get("statusArea.font");
   styled.statusArea.getNormalStyle().setFont(font);
   Border border = (Border)props.get("statusArea.border");
   styled.statusArea.getNormalStyle().setBorder(border);
  }

  // The popup children are styled only inside this check. They therefore depend on popupDialog
  // being non-null, and the creation block above builds them together with it.
  if(styled.popupDialog != null) {
   if(styled.popupTextField != null) {
    String bgColor = (String)props.get("popupField.bgColor");
    styled.popupTextField.getNormalStyle().setBgColor(ColorParser.parse(bgColor, 16));
    String selBgColor = (String)props.get("popupField.sel#bgColor");
    styled.popupTextField.getSelectedStyle().setBgColor(ColorParser.parse(selBgColor, 16));
    String fgColor = (String)props.get("popupField.fgColor");
    styled.popupTextField.getNormalStyle().setFgColor(ColorParser.parse(fgColor, 16));
    props.get("popupField.sel#bgColor");
    // The selected foreground takes the same popupField.fgColor value as the normal state, so the
    // text colour does not change when the field gains focus.
    styled.popupTextField.getSelectedStyle().setFgColor(ColorParser.parse(fgColor, 16));
    Font font = (Font)props.get("popupField.font");
    styled.popupTextField.getNormalStyle().setFont(font);
    Font selFont = (Font)props.get("popupField.sel#font");
    styled.popupTextField.getSelectedStyle().setFont(selFont);
    Border border = (Border)props.get("popupField.border");
    styled.popupTextField.getNormalStyle().setBorder(border);
    Border selBorder = (Border)props.get("popupField.sel#border");
    styled.popupTextField.getSelectedStyle().setBorder(selBorder);
   }

   // The second popup field reads the same popupField.* keys as the first, so both fields look
   // alike.
   if(styled.popupListField != null) {
    String bgColor = (String)props.get("popupField.bgColor");
    styled.popupListField.getNormalStyle().setBgColor(ColorParser.parse(bgColor, 16));
    String selBgColor = (String)props.get("popupField.sel#bgColor");
    styled.popupListField.getSelectedStyle().setBgColor(ColorParser.parse(selBgColor, 16));
    String fgColor = (String)props.get("popupField.fgColor");
    styled.popupListField.getNormalStyle().setFgColor(ColorParser.parse(fgColor, 16));
    props.get("popupField.sel#bgColor");
    styled.popupListField.getSelectedStyle().setFgColor(ColorParser.parse(fgColor, 16));
    Font font = (Font)props.get("popupField.font");
    styled.popupListField.getNormalStyle().setFont(font);
    Font selFont = (Font)props.get("popupField.sel#font");
    styled.popupListField.getSelectedStyle().setFont(selFont);
    Border border = (Border)props.get("popupField.border");
    styled.popupListField.getNormalStyle().setBorder(border);
    Border selBorder = (Border)props.get("popupField.sel#border");
    styled.popupListField.getSelectedStyle().setBorder(selBorder);
   }

   if(styled.popupPrevButton != null) {
    String bgColor = (String)props.get("popupButton.bgColor");
    styled.popupPrevButton.getNormalStyle().setBgColor(ColorParser.parse(bgColor, 16));
    String selBgColor = (String)props.get("popupButton.sel#bgColor");
    styled.popupPrevButton.getSelectedStyle().setBgColor(ColorParser.parse(selBgColor, 16));
    String pressBgColor = (String)props.get("popupButton.press#bgColor");
    styled.popupPrevButton.getPressedStyle().setBgColor(ColorParser.parse(pressBgColor, 16));
    String fgColor = (String)props.get("popupButton.fgColor");
    styled.popupPrevButton.getNormalStyle().setFgColor(ColorParser.parse(fgColor, 16));
    props.get("popupButton.sel#bgColor");
    // For the popup buttons, the selected and pressed foregrounds both use popupButton.fgColor,
    // the value of the normal state. Backgrounds, fonts and borders are read from their own sel#
    // and press# keys.
    styled.popupPrevButton.getSelectedStyle().setFgColor(ColorParser.parse(fgColor, 16));
    props.get("popupButton.press#bgColor");
    styled.popupPrevButton.getPressedStyle().setFgColor(ColorParser.parse(fgColor, 16));
    Font font = (Font)props.get("popupButton.font");
    styled.popupPrevButton.getNormalStyle().setFont(font);
    Font selFont = (Font)props.get("popupButton.sel#font");
    styled.popupPrevButton.getSelectedStyle().setFont(selFont);
    Font pressFont = (Font)props.get("popupButton.press#font");
    styled.popupPrevButton.getPressedStyle().setFont(pressFont);
    Border border = (Border)props.get("popupButton.border");
    styled.popupPrevButton.getNormalStyle().setBorder(border);
    Border selBorder = (Border)props.get("popupButton.sel#border");
    styled.popupPrevButton.getSelectedStyle().setBorder(selBorder);
    Border pressBorder = (Border)props.get("popupButton.press#border");
    styled.popupPrevButton.getPressedStyle().setBorder(pressBorder);
   }

   if(styled.popupNextButton != null) {
    String bgColor = (String)props.get("popupButton.bgColor");
    styled.popupNextButton.getNormalStyle().setBgColor(ColorParser.parse(bgColor, 16));
    String selBgColor = (String)props.get("popupButton.sel#bgColor");
    styled.popupNextButton.getSelectedStyle().setBgColor(ColorParser.parse(selBgColor, 16));
    String pressBgColor = (String)props.get("popupButton.press#bgColor");
    styled.popupNextButton.getPressedStyle().setBgColor(ColorParser.parse(pressBgColor, 16));
    String fgColor = (String)props.get("popupButton.fgColor");
    styled.popupNextButton.getNormalStyle().setFgColor(ColorParser.parse(fgColor, 16));
    props.get("popupButton.sel#bgColor");
    styled.popupNextButton.getSelectedStyle().setFgColor(ColorParser.parse(fgColor, 16));
    props.get("popupButton.press#bgColor");
    styled.popupNextButton.getPressedStyle().setFgColor(ColorParser.parse(fgColor, 16));
    Font font = (Font)props.get("popupButton.font");
    styled.popupNextButton.getNormalStyle().setFont(font);
    Font selFont = (Font)props.get("popupButton.sel#font");
    styled.popupNextButton.getSelectedStyle().setFont(selFont);
    Font pressFont = (Font)props.get("popupButton.press#font");
    styled.popupNextButton.getPressedStyle().setFont(pressFont);
    Border border = (Border)props.get("popupButton.border");
    styled.popupNextButton.getNormalStyle().setBorder(border);
    Border selBorder = (Border)props.get("popupButton.sel#border");
    styled.popupNextButton.getSelectedStyle().setBorder(selBorder);
    Border pressBorder = (Border)props.get("popupButton.press#border");
    styled.popupNextButton.getPressedStyle().setBorder(pressBorder);
   }

   // The dialog's own style is themed after its children, and only its normal style is set.
   String bgColor = (String)props.get("popupDialog.bgColor");
   styled.popupDialog.getNormalStyle().setBgColor(ColorParser.parse(bgColor, 16));
   String fgColor = (String)props.get("popupDialog.fgColor");
   styled.popupDialog.getNormalStyle().setFgColor(ColorParser.parse(fgColor, 16));
   Font font = (Font)props.get("popupDialog.font");
   styled.popupDialog.getNormalStyle().setFont(font);
   Border border = (Border)props.get("popupDialog.border");
   styled.popupDialog.getNormalStyle().setBorder(border);
  }

  // The box panel is themed through its title area from getTitleArea. That needs boxTitle.bgType
  // to be present, for the same unboxing reason as titleLabel.bgType.
  if(styled.boxPanel != null) {
   String bgColor = (String)props.get("boxTitle.bgColor");
   styled.boxPanel.getTitleArea().getNormalStyle().setBgColor(ColorParser.parse(bgColor, 16));
   String fgColor = (String)props.get("boxTitle.fgColor");
   styled.boxPanel.getTitleArea().getNormalStyle().setFgColor(ColorParser.parse(fgColor, 16));
   Byte bgType = (Byte)props.get("boxTitle.bgType");
   styled.boxPanel.getTitleArea().getNormalStyle().setBgType(bgType.byteValue());
   Font font = (Font)props.get("boxTitle.font");
   styled.boxPanel.getTitleArea().getNormalStyle().setFont(font);
   Style normalStyle = styled.boxPanel.getTitleArea().getNormalStyle();
   Style selectedStyle = styled.boxPanel.getTitleArea().getSelectedStyle();
   normalStyle.setGradientStartColor(16777215);
   normalStyle.setGradientEndColor(21913);
   normalStyle.setGradientValue4(1.0F);
   normalStyle.setGradientValue2(0.5F);
   normalStyle.setGradientValue3(0.5F);
   selectedStyle.setGradientStartColor(16777215);
   selectedStyle.setGradientEndColor(21913);
   selectedStyle.setGradientValue4(1.0F);
   selectedStyle.setGradientValue2(0.5F);
   selectedStyle.setGradientValue3(0.5F);
   if(styled.boxArea != null) {
    // boxArea takes the same value for its normal and selected styles, so focusing it does not
    // change its look.
    String areaBgColor = (String)props.get("boxArea.bgColor");
    styled.boxArea.getNormalStyle().setBgColor(ColorParser.parse(areaBgColor, 16));
    styled.boxArea.getSelectedStyle().setBgColor(ColorParser.parse(areaBgColor, 16));
    String areaFgColor = (String)props.get("boxArea.fgColor");
    styled.boxArea.getNormalStyle().setFgColor(ColorParser.parse(areaFgColor, 16));
    styled.boxArea.getSelectedStyle().setFgColor(ColorParser.parse(areaFgColor, 16));
    Font areaFont = (Font)props.get("boxArea.font");
    styled.boxArea.getNormalStyle().setFont(areaFont);
    styled.boxArea.getSelectedStyle().setFont(areaFont);
    Border areaBorder = (Border)props.get("boxArea.border");
    styled.boxArea.getNormalStyle().setBorder(areaBorder);
    styled.boxArea.getSelectedStyle().setBorder(areaBorder);
   }

   // Both box buttons share the boxButton.* keys, each with sel# and press# variants for colours,
   // font and border.
   if(styled.boxLeftButton != null) {
    String buttonBgColor = (String)props.get("boxButton.bgColor");
    styled.boxLeftButton.getNormalStyle().setBgColor(ColorParser.parse(buttonBgColor, 16));
    String buttonSelBgColor = (String)props.get("boxButton.sel#bgColor");
    styled.boxLeftButton.getSelectedStyle().setBgColor(ColorParser.parse(buttonSelBgColor, 16));
    String buttonPressBgColor = (String)props.get("boxButton.press#bgColor");
    styled.boxLeftButton.getPressedStyle().setBgColor(ColorParser.parse(buttonPressBgColor, 16));
    String buttonFgColor = (String)props.get("boxButton.fgColor");
    styled.boxLeftButton.getNormalStyle().setFgColor(ColorParser.parse(buttonFgColor, 16));
    String buttonSelFgColor = (String)props.get("boxButton.sel#fgColor");
    styled.boxLeftButton.getSelectedStyle().setFgColor(ColorParser.parse(buttonSelFgColor, 16));
    String buttonPressFgColor = (String)props.get("boxButton.press#fgColor");
    styled.boxLeftButton.getPressedStyle().setFgColor(ColorParser.parse(buttonPressFgColor, 16));
    Font buttonFont = (Font)props.get("boxButton.font");
    styled.boxLeftButton.getNormalStyle().setFont(buttonFont);
    Font buttonSelFont = (Font)props.get("boxButton.sel#font");
    styled.boxLeftButton.getSelectedStyle().setFont(buttonSelFont);
    Font buttonPressFont = (Font)props.get("boxButton.press#font");
    styled.boxLeftButton.getPressedStyle().setFont(buttonPressFont);
    Border buttonBorder = (Border)props.get("boxButton.border");
    styled.boxLeftButton.getNormalStyle().setBorder(buttonBorder);
    Border buttonSelBorder = (Border)props.get("boxButton.sel#border");
    styled.boxLeftButton.getSelectedStyle().setBorder(buttonSelBorder);
    Border buttonPressBorder = (Border)props.get("boxButton.press#border");
    styled.boxLeftButton.getPressedStyle().setBorder(buttonPressBorder);
   }

   if(styled.boxRightButton != null) {
    String buttonBgColor = (String)props.get("boxButton.bgColor");
    styled.boxRightButton.getNormalStyle().setBgColor(ColorParser.parse(buttonBgColor, 16));
    String buttonSelBgColor = (String)props.get("boxButton.sel#bgColor");
    styled.boxRightButton.getSelectedStyle().setBgColor(ColorParser.parse(buttonSelBgColor, 16));
    String buttonPressBgColor = (String)props.get("boxButton.press#bgColor");
    styled.boxRightButton.getPressedStyle().setBgColor(ColorParser.parse(buttonPressBgColor, 16));
    String buttonFgColor = (String)props.get("boxButton.fgColor");
    styled.boxRightButton.getNormalStyle().setFgColor(ColorParser.parse(buttonFgColor, 16));
    String buttonSelFgColor = (String)props.get("boxButton.sel#fgColor");
    styled.boxRightButton.getSelectedStyle().setFgColor(ColorParser.parse(buttonSelFgColor, 16));
    String buttonPressFgColor = (String)props.get("boxButton.press#fgColor");
    styled.boxRightButton.getPressedStyle().setFgColor(ColorParser.parse(buttonPressFgColor, 16));
    Font buttonFont = (Font)props.get("boxButton.font");
    styled.boxRightButton.getNormalStyle().setFont(buttonFont);
    Font buttonSelFont = (Font)props.get("boxButton.sel#font");
    styled.boxRightButton.getSelectedStyle().setFont(buttonSelFont);
    Font buttonPressFont = (Font)props.get("boxButton.press#font");
    styled.boxRightButton.getPressedStyle().setFont(buttonPressFont);
    Border buttonBorder = (Border)props.get("boxButton.border");
    styled.boxRightButton.getNormalStyle().setBorder(buttonBorder);
    Border buttonSelBorder = (Border)props.get("boxButton.sel#border");
    styled.boxRightButton.getSelectedStyle().setBorder(buttonSelBorder);
    Border buttonPressBorder = (Border)props.get("boxButton.press#border");
    styled.boxRightButton.getPressedStyle().setBorder(buttonPressBorder);
   }
  }

  // The screen's own normal style takes the top-level bgColor and fgColor keys of the same table.
  String bgColor = (String)props.get("bgColor");
  styled.getNormalStyle().setBgColor(ColorParser.parse(bgColor, 16));
  String fgColor = (String)props.get("fgColor");
  styled.getNormalStyle().setFgColor(ColorParser.parse(fgColor, 16));
  EventScreen withImages = self;
  // Images are loaded after styling through the inherited loadImage, with theme keys that match
  // the field names.
  Theme imageTheme = (Theme)self.midlet.getModel().getTheme();
  withImages.newImage = withImages.loadImage(imageTheme, "newImage");
  withImages.newsImage = withImages.loadImage(imageTheme, "newsImage");
  withImages.joinImage = withImages.loadImage(imageTheme, "joinImage");
  withImages.joinsImage = withImages.loadImage(imageTheme, "joinsImage");
  withImages.backImage = withImages.loadImage(imageTheme, "backImage");
  withImages.backsImage = withImages.loadImage(imageTheme, "backsImage");
  withImages.titleImage = withImages.loadImage(imageTheme, "titleImage");
  withImages.titlesImage = withImages.loadImage(imageTheme, "titlesImage");
  withImages.ownerImage = withImages.loadImage(imageTheme, "ownerImage");
  withImages.ownersImage = withImages.loadImage(imageTheme, "ownersImage");
  withImages.guestImage = withImages.loadImage(imageTheme, "guestImage");
  withImages.guestsImage = withImages.loadImage(imageTheme, "guestsImage");
  withImages.arrowImage = withImages.loadImage(imageTheme, "arrowImage");
  // Each command button shows the first image of its pair. The second image (newsImage,
  // joinsImage, backsImage) is not set here and is available only through its static getter.
  if(withImages.leftButton != null) {
   withImages.leftButton.setImage(withImages.newImage);
  }

  if(withImages.middleButton != null) {
   withImages.middleButton.setImage(withImages.joinImage);
  }

  if(withImages.rightButton != null) {
   withImages.rightButton.setImage(withImages.backImage);
  }

  // Focus navigation between the command buttons and the command bar
  EventScreen navigable = self;
  // The left neighbour of leftButton and the right neighbour of rightButton point back to the
  // button itself, so moving past either end of the row keeps focus on the end button. Up and down
  // from any of the three buttons both go to the list view.
  if(self.leftButton != null) {
   navigable.leftButton.setRightNeighbor(navigable.middleButton);
   navigable.leftButton.setLeftNeighbor(navigable.leftButton);
   navigable.leftButton.setUpNeighbor(navigable.commandBar);
   navigable.leftButton.setDownNeighbor(navigable.commandBar);
  }

  if(navigable.middleButton != null) {
   navigable.middleButton.setRightNeighbor(navigable.rightButton);
   navigable.middleButton.setLeftNeighbor(navigable.leftButton);
   navigable.middleButton.setUpNeighbor(navigable.commandBar);
   navigable.middleButton.setDownNeighbor(navigable.commandBar);
  }

  if(navigable.rightButton != null) {
   navigable.rightButton.setRightNeighbor(navigable.rightButton);
   navigable.rightButton.setLeftNeighbor(navigable.middleButton);
   navigable.rightButton.setUpNeighbor(navigable.commandBar);
   navigable.rightButton.setDownNeighbor(navigable.commandBar);
  }
 }

 /**
  * Posts a RelayoutTask to the display, then calls update on the controller directly on the
  * calling thread. The cast requires the controller to be an InviteController, which
  * createController supplies when none is set.
  */
 public final void showCenterPanel() {
  RelayoutTask task = new RelayoutTask(this);
  this.midlet.getDisplay().post(task);
  ((InviteController)super.controller).update();
 }

 /**
  * Same body as showCenterPanel: a RelayoutTask is posted and the controller is updated.
  */
 public final void showLeftPanel() {
  RelayoutTask task = new RelayoutTask(this);
  this.midlet.getDisplay().post(task);
  ((InviteController)super.controller).update();
 }

 /**
  * Hides instead: it posts a task that clears the title image and interrupts the controller.
  */
 public final void showRightPanel() {
  // interrupt is called directly on the calling thread as soon as post returns.
  EventListHideTask task = new EventListHideTask(this);
  this.midlet.getDisplay().post(task);
  ((InviteController)super.controller).interrupt();
 }

 /**
  * Returns the same string leftButton is created with.
  */
 public final String getLeftLabel() {
  return LocalizedStrings.labelNew;
 }

 /**
  * Returns the same string rightButton is created with.
  */
 public final String getRightLabel() {
  return LocalizedStrings.labelBack;
 }

 /**
  * Returns the existing form when one is set. Otherwise it builds an EventsList from the given
  * hashtable without assigning it, so a repeat call while form is still null builds another one.
  */
 public final LocalizedStrings createForm(Hashtable hashtable) {
  return this.form == null?new EventsList(hashtable):this.form;
 }

 /**
  * Same pattern as createForm: the existing controller is returned, or a new InviteController
  * bound to this screen that this method does not store.
  */
 public final BackgroundWorker createController() {
  return super.controller == null?new InviteController(this):super.controller;
 }

 /**
  * createController is called first, so when a controller is already set, the forwarder and the
  * screen's show methods act on one and the same InviteController.
  */
 public final ListItem createState() {
  // The state wraps the controller createController built.
  return this.state == null?new EventForwarder((InviteController)this.createController()):this.state;
 }

 /**
  * Posts a ListLoader for this screen and returns. Unlike the show methods, neither reset nor
  * reload calls the controller.
  */
 public final void reset() {
  ListLoader task = new ListLoader(this);
  this.midlet.getDisplay().post(task);
 }

 /**
  * Posts a ReloadTask for this screen and returns.
  */
 public final void reload() {
  ReloadTask task = new ReloadTask(this);
  this.midlet.getDisplay().post(task);
 }

 /**
  * Empty: refresh and dispose have no effect on this screen.
  */
 public final void refresh() {
 }

 public final void dispose() {
 }

 // Centres the popup dialog on the display.
 public final void updateLayout() {
  // Nothing happens while popupDialog is null. Otherwise the first two arguments of show both get
  // (height - 2 * fieldHeight - buttonHeight - 20) / 2, and the next two get 10. Example: a
  // 320-pixel display, 20-pixel fields and a 24-pixel button give 320 - 40 - 24 - 20 = 236, halved
  // to 118. Integer division drops an odd pixel, and content taller than the display yields a
  // negative value.
  if(this.popupDialog != null) {
   int height = this.midlet.getDisplay().getHeight();
   this.midlet.getDisplay().refreshLayout();
   int fieldHeight = this.popupTextField.getTextHeight();
   int buttonHeight = this.popupPrevButton.getTextHeight();
   // prepare is called on the OK button after its text height has been read and before the dialog
   // is shown.
   this.popupPrevButton.prepare();
   this.popupDialog.show((height - fieldHeight * 2 - buttonHeight - 10 - 10) / 2, (height - fieldHeight * 2 - buttonHeight - 10 - 10) / 2, 10, 10, false);
  }

 }

 /**
  * Passes text before title to the EventListMessageTask constructor, the reverse of this method's
  * parameter order. Keep both sides in step if either signature changes.
  */
 public final void showMessage(String title, String text) {
  EventListMessageTask task = new EventListMessageTask(this, text, title);
  this.midlet.getDisplay().post(task);
 }

 /**
  * Shared by setTitleImageVisible and setTitlesImageVisible. The posted EventListTitleImageTask
  * applies the visibility change and the image.
  */
 private void showImage(boolean visible, Image image) {
  EventListTitleImageTask task = new EventListTitleImageTask(this, visible, image);
  this.midlet.getDisplay().post(task);
 }

 /**
  * Uses titleImage. setTitlesImageVisible below differs only in passing titlesImage.
  */
 public final void setTitleImageVisible(boolean visible) {
  this.showImage(visible, this.titleImage);
 }

 public final void setTitlesImageVisible(boolean visible) {
  this.showImage(visible, this.titlesImage);
 }

 /**
  * The constructor passes this string to theme.getProperties as the lookup key. Changing it
  * changes which property table styles this screen.
  */
 public final String toString() {
  return "EventScreen";
 }

 // Static accessors used by other classes of the package.
 static WrappedText getCommandBar(EventScreen screen) {
  // Returns the list view with its declared WrappedText type. Callers need a cast to reach
  // EventListView members.
  return screen.commandBar;
 }

 static Midlet getMidlet(EventScreen screen) {
  // getMidlet and every numbered getMidlet variant below return this same midlet field.
  return screen.midlet;
 }

 static Button getRightButton(EventScreen screen) {
  // Returns rightButton, the labelBack button.
  return screen.rightButton;
 }

 static LocalizedStrings getScreenParams(EventScreen screen) {
  // Returns the inherited form. Every getScreenParams variant below returns this same field.
  return screen.form;
 }

 static FilteredTextField getPopupTextField(EventScreen screen) {
  return screen.popupTextField;
 }

 static FilteredTextField getPopupListField(EventScreen screen) {
  return screen.popupListField;
 }

 static Midlet getMidletAlt(EventScreen screen) {
  return screen.midlet;
 }

 static Midlet getMidletSecond(EventScreen screen) {
  return screen.midlet;
 }

 static BoxArea getBoxArea(EventScreen screen) {
  return screen.boxArea;
 }

 static BorderPanel getBoxPanel(EventScreen screen) {
  return screen.boxPanel;
 }

 static ImageLabel getTitleLabel(EventScreen screen) {
  // Returns the title label that the constructor styled and set as the screen's title component.
  return screen.titleLabel;
 }

 static Midlet getMidletThird(EventScreen screen) {
  return screen.midlet;
 }

 static LocalizedStrings getScreenParamsAlt(EventScreen screen) {
  return screen.form;
 }

 static LocalizedStrings getScreenParamsSecond(EventScreen screen) {
  return screen.form;
 }

 static LocalizedStrings getScreenParamsThird(EventScreen screen) {
  return screen.form;
 }

 static Midlet getMidletFourth(EventScreen screen) {
  return screen.midlet;
 }

 static Image getOwnerImage(EventScreen screen) {
  // ownerImage, guestImage and their plural pairs are not set on any widget in this class. They
  // reach other code only through these getters.
  return screen.ownerImage;
 }

 static Image getGuestImage(EventScreen screen) {
  return screen.guestImage;
 }

 static Midlet getMidletFifth(EventScreen screen) {
  return screen.midlet;
 }

 static Image getOwnersImage(EventScreen screen) {
  return screen.ownersImage;
 }

 static Image getGuestsImage(EventScreen screen) {
  return screen.guestsImage;
 }

 static Image getArrowImage(EventScreen screen) {
  // arrowImage is also loaded without being set on a widget here.
  return screen.arrowImage;
 }

 static Button getCommandButton(EventScreen screen) {
  // Returns leftButton, the labelNew button. getMiddleButton returns the labelJoin button.
  return screen.leftButton;
 }

 static Image getNewsImage(EventScreen screen) {
  // Returns the second image of the new pair, which the constructor loads but does not place on
  // leftButton.
  return screen.newsImage;
 }

 static Button getMiddleButton(EventScreen screen) {
  return screen.middleButton;
 }

 static Image getBacksImage(EventScreen screen) {
  return screen.backsImage;
 }

 static Image getJoinsImage(EventScreen screen) {
  return screen.joinsImage;
 }

 static Image getNewImage(EventScreen screen) {
  // Returns the image the constructor sets on leftButton. getJoinImage and getBackImage return
  // those of the middle and right buttons.
  return screen.newImage;
 }

 static Image getJoinImage(EventScreen screen) {
  return screen.joinImage;
 }

 static Image getBackImage(EventScreen screen) {
  return screen.backImage;
 }

 static NamedItem getScreenBase(EventScreen screen) {
  // Returns the inherited rightCommand field, and getScreenEvents below returns leftCommand. Both
  // are typed NamedItem.
  return screen.rightCommand;
 }

 static Midlet getMidletSixth(EventScreen screen) {
  return screen.midlet;
 }

 static NamedItem getScreenEvents(EventScreen screen) {
  return screen.leftCommand;
 }

 static Midlet getMidletSeventh(EventScreen screen) {
  return screen.midlet;
 }

 static Button getPopupPrevButton(EventScreen screen) {
  // Returns the popup's OK button. getPopupNextButton returns its Cancel button.
  return screen.popupPrevButton;
 }

 static BorderPanel getPopupDialog(EventScreen screen) {
  // Returns the dialog that updateLayout shows. It is not part of the screen's own layout.
  return screen.popupDialog;
 }

 static Button getPopupNextButton(EventScreen screen) {
  return screen.popupNextButton;
 }

 static Button getBoxLeftButton(EventScreen screen) {
  // The box panel's OK and Cancel buttons, in that order.
  return screen.boxLeftButton;
 }

 static Button getBoxRightButton(EventScreen screen) {
  return screen.boxRightButton;
 }

 static Midlet getMidletEighth(EventScreen screen) {
  return screen.midlet;
 }

 static Midlet getMidletNinth(EventScreen screen) {
  return screen.midlet;
 }

 static Midlet getMidletTenth(EventScreen screen) {
  return screen.midlet;
 }

 static Midlet getMidletEleventh(EventScreen screen) {
  return screen.midlet;
 }

 static Midlet getMidletTwelfth(EventScreen screen) {
  return screen.midlet;
 }

 static Midlet getMidletThirteenth(EventScreen screen) {
  return screen.midlet;
 }

 static Midlet getMidletFourteenth(EventScreen screen) {
  return screen.midlet;
 }

 static Midlet getMidletFifteenth(EventScreen screen) {
  return screen.midlet;
 }

 static Midlet getMidletSixteenth(EventScreen screen) {
  return screen.midlet;
 }

 static Midlet getMidletSeventeenth(EventScreen screen) {
  return screen.midlet;
 }

 static Midlet getMidletEighteenth(EventScreen screen) {
  return screen.midlet;
 }

 static Midlet getMidletNineteenth(EventScreen screen) {
  return screen.midlet;
 }

 static Midlet getMidletTwentieth(EventScreen screen) {
  return screen.midlet;
 }

 static LocalizedStrings getScreenParamsFifth(EventScreen screen) {
  // Like the other form accessors, returns form without creating one when it is null.
  return screen.form;
 }

 static LocalizedStrings getScreenParamsSixth(EventScreen screen) {
  return screen.form;
 }

 static Midlet getMidletTwentyFirst(EventScreen screen) {
  return screen.midlet;
 }

 static Midlet getMidletTwentySecond(EventScreen screen) {
  return screen.midlet;
 }

 static Midlet getMidletTwentyThird(EventScreen screen) {
  return screen.midlet;
 }

 static Midlet getMidletTwentyFourth(EventScreen screen) {
  return screen.midlet;
 }

 static Midlet getMidletTwentyFifth(EventScreen screen) {
  return screen.midlet;
 }

 static LocalizedStrings getScreenParamsSeventh(EventScreen screen) {
  return screen.form;
 }
}
