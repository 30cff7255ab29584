/*
 * Builds a screen from a title label, three option panels with their own renderers inside a
 * scrolling content area, a bottom row of six command buttons, and a box panel that pairs a text
 * area with OK and cancel buttons. The constructor creates the components, applies colour, font
 * and border overrides that the theme holds under this screen's toString() key, loads icons and
 * flag images, sets key navigation between the buttons and ends with refresh(). After
 * construction, most actions here post a task to the display (show, cancel, refresh, status text,
 * image swap), and fetching or interrupting is handed to the UpdateInviteController held in the
 * inherited controller field. The form, controller and state fields come from AppScreen and are
 * cast to the update-invite types wherever they are used.
 */
package unnamed;

import com.valrenix.main.AppScreen;
import com.valrenix.main.BackgroundWorker;
import com.valrenix.main.FlagIcons;
import com.valrenix.main.ListItem;
import com.valrenix.main.LocalizedStrings;
import com.valrenix.main.Midlet;

import java.util.Hashtable;

public final class UpdateInviteScreen extends AppScreen {
  /**
   * Title component of the screen. Only its normal style takes the "titleLabel.*" theme values,
   * while both its styles get the fixed gradient set in the constructor.
   */
  private ImageLabel titleLabel;
  
  /**
   * Center of the screen's BorderLayout and the one container here that is set scrollable. It
   * holds option1, option2 and option3 in that order.
   */
  private Panel contentArea;
  
  /**
   * South of the screen: a one-row, six-cell grid in which each cell is a small panel holding one
   * command button.
   */
  private Panel statusArea;
  
  /**
   * Text area placed in the Center of boxPanel's inner panel. It is styled from the "boxArea.*"
   * keys, with the same value for both styles.
   */
  private BoxArea boxArea;
  
  /**
   * GameGridPanel drawn by UpdateInviteMatchRenderer and the first child of contentArea.
   */
  private BasePanel option1;
  
  /**
   * GameBoardPanel drawn by UpdateInviteDescriptionRenderer and the second child of contentArea.
   */
  private BasePanel option2;
  
  /**
   * GameListPanel drawn by UpdateInviteOutcomeRenderer and the last child of contentArea. Every
   * command button uses it as its up and left neighbour.
   */
  private BasePanel option3;
  
  /**
   * First of the six command buttons. All six read the same "commandButton.*" theme keys, get an
   * icon from the matching *Image field and register state as both action and item listener.
   */
  private Button submitButton;
  
  private Button voteButton;
  
  private Button lockButton;
  
  private Button inviteButton;
  
  private Button deleteButton;
  
  private Button cancelButton;
  
  /**
   * OK button at the West of boxPanel's bottom row. eastButton sits at the East with the cancel
   * label. Both use the "boxButton.*" keys and register only an ActionListener.
   */
  private Button westButton;
  
  private Button eastButton;
  
  /**
   * Holds an inner panel with boxArea in its Center and the west/east button row in its South. Its
   * title component takes the "boxTitle.*" overrides.
   */
  private BorderPanel boxPanel;
  
  /**
   * Icons for the six command buttons, loaded from the theme and applied with setIcon once all
   * images are loaded.
   */
  private Image submitImage;
  
  private Image voteImage;
  
  private Image lockImage;
  
  private Image inviteImage;
  
  private Image deleteImage;
  
  private Image cancelImage;
  
  /**
   * titleImage and titlesImage are the two images that toggleTitle and toggleTitles pass to
   * ImageSetter.
   */
  private Image titleImage;
  
  private Image titlesImage;
  
  /**
   * descrImage, arrowImage and footballImage are loaded in the constructor and read elsewhere only
   * through the static getters below.
   */
  private Image descrImage;
  
  private Image arrowImage;
  
  private Image footballImage;
  
  /**
   * One image for each name in FlagIcons.flagIcons, at the same index as its name.
   */
  private Image[] images;
  
  /**
   * The same object as the final element of images, kept so callers need not index the array.
   */
  private Image lastImage;
  
  /**
   * Steps run in a fixed order: build components, lay out the screen, apply theme overrides, load
   * images and icons, set navigation, then refresh(). refresh() casts this.form, so the form must
   * already be an UpdateInviteForm when this runs.
   */
  public UpdateInviteScreen(Midlet midlet, Hashtable params) {
    super(midlet, params);
    UpdateInviteScreen screen = this;
    screen.midlet.getDisplay().clear();
    screen.midlet.getDisplay().flush();
    if (screen.titleLabel == null) {
      screen.titleLabel = new ImageLabel(UpdateInviteForm.updateLabelTitle);
      screen.titleLabel.getStyle().setMargin(0, 0, 0, 0);
      screen.titleLabel.getSelectedStyle().setMargin(0, 0, 0, 0);
      screen.titleLabel.setAlignment(4);
      screen.titleLabel.setTextPosition(1);
      screen.titleLabel.setVisible(true);
      screen.titleLabel.setFocusable(false);
    } 
    // Each option panel registers screen.state both as ActionListener and as ItemListener. A
    // non-null state that lacks either interface makes the cast throw ClassCastException.
    if (screen.option1 == null) {
      screen.option1 = new GameGridPanel(screen);
      screen.option1.setSpacing(5);
      screen.option1.getStyle().setMargin(5, 5, 0, 0);
      screen.option1.getSelectedStyle().setMargin(5, 5, 0, 0);
      screen.option1.getStyle().setPadding(0, 0, 0, 0);
      screen.option1.getSelectedStyle().setPadding(0, 0, 0, 0);
      // option1 and option2 set transparency 0 in both styles. option3 leaves transparency at its
      // defaults.
      screen.option1.getStyle().setTransparency(0);
      screen.option1.getSelectedStyle().setTransparency(0);
      // The panels do not scroll on their own. Scrolling is left to contentArea, which is set
      // scrollable below.
      screen.option1.setScrollable(false);
      screen.option1.setScrollVisible(false);
      screen.option1.setFocusable(true);
      screen.option1.setRenderer(new UpdateInviteMatchRenderer(screen));
      screen.option1.addActionListener((ActionListener)screen.state);
      screen.option1.addItemListener((ItemListener)screen.state);
    } 
    if (screen.option2 == null) {
      screen.option2 = new GameBoardPanel(screen);
      screen.option2.setSpacing(5);
      screen.option2.getStyle().setMargin(5, 5, 0, 0);
      screen.option2.getSelectedStyle().setMargin(5, 5, 0, 0);
      screen.option2.getStyle().setPadding(0, 0, 0, 0);
      screen.option2.getSelectedStyle().setPadding(0, 0, 0, 0);
      screen.option2.getStyle().setTransparency(0);
      screen.option2.getSelectedStyle().setTransparency(0);
      screen.option2.setScrollable(false);
      screen.option2.setScrollVisible(false);
      screen.option2.setFocusable(true);
      screen.option2.setRenderer(new UpdateInviteDescriptionRenderer(screen));
      screen.option2.addActionListener((ActionListener)screen.state);
      screen.option2.addItemListener((ItemListener)screen.state);
    } 
    if (screen.option3 == null) {
      screen.option3 = new GameListPanel(screen);
      screen.option3.setSpacing(5);
      // option3 differs from the other two panels in its first margin value (0 instead of 5) and
      // in not setting transparency.
      screen.option3.getStyle().setMargin(0, 5, 0, 0);
      screen.option3.getSelectedStyle().setMargin(0, 5, 0, 0);
      screen.option3.getStyle().setPadding(0, 0, 0, 0);
      screen.option3.getSelectedStyle().setPadding(0, 0, 0, 0);
      screen.option3.setScrollable(false);
      screen.option3.setScrollVisible(false);
      screen.option3.setFocusable(true);
      screen.option3.setRenderer(new UpdateInviteOutcomeRenderer(screen));
      screen.option3.addActionListener((ActionListener)screen.state);
      screen.option3.addItemListener((ItemListener)screen.state);
    } 
    // The six command buttons are built the same way and differ only in their LocalizedStrings
    // label. The state listener casts follow the same rule as for the option panels.
    if (screen.submitButton == null) {
      screen.submitButton = new Button(LocalizedStrings.labelSubmit);
      screen.submitButton.setTextPosition(2);
      screen.submitButton.setAlignment(4);
      screen.submitButton.setFocusable(true);
      screen.submitButton.addActionListener((ActionListener)screen.state);
      screen.submitButton.addItemListener((ItemListener)screen.state);
    } 
    if (screen.voteButton == null) {
      screen.voteButton = new Button(LocalizedStrings.labelMyChoice);
      screen.voteButton.setTextPosition(2);
      screen.voteButton.setAlignment(4);
      screen.voteButton.setFocusable(true);
      screen.voteButton.addActionListener((ActionListener)screen.state);
      screen.voteButton.addItemListener((ItemListener)screen.state);
    } 
    if (screen.lockButton == null) {
      screen.lockButton = new Button(LocalizedStrings.labelLock);
      screen.lockButton.setTextPosition(2);
      screen.lockButton.setAlignment(4);
      screen.lockButton.setFocusable(true);
      screen.lockButton.addActionListener((ActionListener)screen.state);
      screen.lockButton.addItemListener((ItemListener)screen.state);
    } 
    if (screen.inviteButton == null) {
      screen.inviteButton = new Button(LocalizedStrings.labelAddFriend);
      screen.inviteButton.setTextPosition(2);
      screen.inviteButton.setAlignment(4);
      screen.inviteButton.setFocusable(true);
      screen.inviteButton.addActionListener((ActionListener)screen.state);
      screen.inviteButton.addItemListener((ItemListener)screen.state);
    } 
    if (screen.deleteButton == null) {
      screen.deleteButton = new Button(LocalizedStrings.labelDelete);
      screen.deleteButton.setTextPosition(2);
      screen.deleteButton.setAlignment(4);
      screen.deleteButton.setFocusable(true);
      screen.deleteButton.addActionListener((ActionListener)screen.state);
      screen.deleteButton.addItemListener((ItemListener)screen.state);
    } 
    if (screen.cancelButton == null) {
      screen.cancelButton = new Button(LocalizedStrings.labelCancel);
      screen.cancelButton.setTextPosition(2);
      screen.cancelButton.setAlignment(4);
      screen.cancelButton.setFocusable(true);
      screen.cancelButton.addActionListener((ActionListener)screen.state);
      screen.cancelButton.addItemListener((ItemListener)screen.state);
    } 
    // Built after the option panels so that the three addChild calls receive existing components.
    // The order of those calls sets the order of the children.
    if (screen.contentArea == null) {
      screen.contentArea = new Panel();
      screen.contentArea.setLayout((Layout)new FlowLayout(2));
      screen.contentArea.setFilled(true);
      screen.contentArea.setScrollable(true);
      screen.contentArea.addChild((Component)screen.option1);
      screen.contentArea.addChild((Component)screen.option2);
      screen.contentArea.addChild((Component)screen.option3);
    } 
    // Each button is wrapped in its own ColumnLayout(4) panel with margin 1. The panels are added
    // as submit, vote, invite (panel3), lock (panel2), delete, cancel, so the panel variable
    // numbers do not match grid positions.
    if (screen.statusArea == null) {
      Panel submitPanel = new Panel((Layout)new ColumnLayout(4));
      submitPanel.addChild((Component)screen.submitButton);
      submitPanel.getStyle().setMargin(1, 1, 1, 1);
      submitPanel.getSelectedStyle().setMargin(1, 1, 1, 1);
      Panel panel1 = new Panel((Layout)new ColumnLayout(4));
      panel1.addChild((Component)screen.voteButton);
      panel1.getStyle().setMargin(1, 1, 1, 1);
      panel1.getSelectedStyle().setMargin(1, 1, 1, 1);
      Panel panel2 = new Panel((Layout)new ColumnLayout(4));
      panel2.addChild((Component)screen.lockButton);
      panel2.getStyle().setMargin(1, 1, 1, 1);
      panel2.getSelectedStyle().setMargin(1, 1, 1, 1);
      Panel panel3 = new Panel((Layout)new ColumnLayout(4));
      panel3.addChild((Component)screen.inviteButton);
      panel3.getStyle().setMargin(1, 1, 1, 1);
      panel3.getSelectedStyle().setMargin(1, 1, 1, 1);
      Panel panel4 = new Panel((Layout)new ColumnLayout(4));
      panel4.addChild((Component)screen.deleteButton);
      panel4.getStyle().setMargin(1, 1, 1, 1);
      panel4.getSelectedStyle().setMargin(1, 1, 1, 1);
      Panel panel5 = new Panel((Layout)new ColumnLayout(4));
      panel5.addChild((Component)screen.cancelButton);
      panel5.getStyle().setMargin(1, 1, 1, 1);
      panel5.getSelectedStyle().setMargin(1, 1, 1, 1);
      screen.statusArea = new Panel();
      // One row and six columns, one cell for each of the six wrapper panels added below.
      screen.statusArea.setLayout((Layout)new GridLayout(1, 6));
      screen.statusArea.getStyle().setMargin(0, 0, 0, 0);
      screen.statusArea.getSelectedStyle().setMargin(0, 0, 0, 0);
      // Transparency 255 together with setOpaque(true) makes the row paint its own full background
      // in both styles.
      screen.statusArea.getStyle().setTransparency(255);
      screen.statusArea.getSelectedStyle().setTransparency(255);
      screen.statusArea.setOpaque(true);
      screen.statusArea.addChild((Component)submitPanel);
      screen.statusArea.addChild((Component)panel1);
      screen.statusArea.addChild((Component)panel3);
      screen.statusArea.addChild((Component)panel2);
      screen.statusArea.addChild((Component)panel4);
      screen.statusArea.addChild((Component)panel5);
    } 
    // westButton, eastButton and boxArea are created only inside this block. That is why their
    // styling further down sits inside the boxPanel != null check. boxArea starts with empty
    // text and no scroll bar.
    if (screen.boxPanel == null) {
      // OK on the West and cancel on the East. Unlike the command buttons, these register state
      // only as an ActionListener.
      screen.westButton = new Button(LocalizedStrings.labelOk);
      screen.westButton.getStyle().setMargin(1, 1, 5, 5);
      screen.westButton.getSelectedStyle().setMargin(1, 1, 5, 5);
      screen.westButton.setAlignment(4);
      screen.westButton.setFocusable(true);
      screen.westButton.addActionListener((ActionListener)screen.state);
      screen.eastButton = new Button(LocalizedStrings.labelCancel);
      screen.eastButton.getStyle().setMargin(1, 1, 5, 5);
      screen.eastButton.getSelectedStyle().setMargin(1, 1, 5, 5);
      screen.eastButton.setAlignment(4);
      screen.eastButton.setFocusable(true);
      screen.eastButton.addActionListener((ActionListener)screen.state);
      screen.boxArea = new BoxArea("");
      screen.boxArea.setFocusable(true);
      screen.boxArea.setScrollVisible(false);
      screen.boxArea.setOpaque(false);
      // The two box buttons are pinned to opposite sides of a BorderLayout row.
      Panel buttonRow = new Panel();
      buttonRow.setLayout((Layout)new BorderLayout());
      buttonRow.addConstrained("West", (Component)screen.westButton);
      buttonRow.addConstrained("East", (Component)screen.eastButton);
      // The inner panel is non-scrolling, non-opaque and filled, with boxArea centred. boxPanel
      // then places it in the Center and the button row in the South.
      Panel panel = new Panel();
      panel.setLayout((Layout)new BorderLayout());
      panel.setScrollable(false);
      panel.setOpaque(false);
      panel.setFilled(true);
      panel.addConstrained("Center", (Component)screen.boxArea);
      screen.boxPanel = new BorderPanel();
      screen.boxPanel.setLayout((Layout)new BorderLayout());
      screen.boxPanel.addConstrained("Center", (Component)panel);
      screen.boxPanel.addConstrained("South", (Component)buttonRow);
    } 
    // The screen itself is not scrollable. contentArea fills the Center and statusArea the South,
    // and BorderLayout is set before the constrained adds.
    screen.setTitleComponent(screen.titleLabel);
    screen.setLayout((Layout)new BorderLayout());
    screen.setScrollable(false);
    screen.addConstrained("Center", (Component)screen.contentArea);
    screen.addConstrained("South", (Component)screen.statusArea);
    // Overrides are looked up under toString(), which is "UpdateScreen". The theme must return a
    // non-null table here, because every block below calls get on it.
    Hashtable hashtable = ((Theme)screen.midlet.getModel().getTheme()).getOverrides(screen.toString());
    // Only the normal style takes theme colours, font and border. "titleLabel.bgType" must be
    // present, or unboxing the missing Byte throws NullPointerException.
    if (screen.titleLabel != null) {
      String str = (String)hashtable.get("titleLabel.bgColor");
      screen.titleLabel.getStyle().setBgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("titleLabel.fgColor");
      screen.titleLabel.getStyle().setFgColor(ColorParser.parseColor(str, 16));
      Byte bgType = (Byte)hashtable.get("titleLabel.bgType");
      screen.titleLabel.getStyle().setBgType(bgType.byteValue());
      Font font = (Font)hashtable.get("titleLabel.font");
      screen.titleLabel.getStyle().setFont(font);
      Border border = (Border)hashtable.get("titleLabel.border");
      screen.titleLabel.getStyle().setBorder(border);
      Style style1 = screen.titleLabel.getStyle();
      Style style2 = screen.titleLabel.getSelectedStyle();
      // The title label and the box title use the same gradient pair (16777215 to 21913) with
      // equal 1.0/0.5/0.5 values. The content area differs only in its end colour.
      style1.setGradientStartColor(16777215);
      style1.setGradientEndColor(21913);
      style1.setGradientValue4(1.0F);
      style1.setGradientValue2(0.5F);
      style1.setGradientValue3(0.5F);
      style2.setGradientStartColor(16777215);
      style2.setGradientEndColor(21913);
      style2.setGradientValue4(1.0F);
      style2.setGradientValue2(0.5F);
      style2.setGradientValue3(0.5F);
    } 
    // Plain keys feed the normal style, "sel#" keys the selected style and "press#" keys the
    // pressed style. All six command buttons repeat this block, so a key change has to be made in
    // each of them.
    if (screen.submitButton != null) {
      String str = (String)hashtable.get("commandButton.bgColor");
      screen.submitButton.getStyle().setBgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.sel#bgColor");
      screen.submitButton.getSelectedStyle().setBgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.press#bgColor");
      screen.submitButton.getPressedStyle().setBgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.fgColor");
      screen.submitButton.getStyle().setFgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.sel#fgColor");
      screen.submitButton.getSelectedStyle().setFgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.press#fgColor");
      screen.submitButton.getPressedStyle().setFgColor(ColorParser.parseColor(str, 16));
      Font font = (Font)hashtable.get("commandButton.font");
      screen.submitButton.getStyle().setFont(font);
      font = (Font)hashtable.get("commandButton.sel#font");
      screen.submitButton.getSelectedStyle().setFont(font);
      font = (Font)hashtable.get("commandButton.press#font");
      screen.submitButton.getPressedStyle().setFont(font);
      Border border = (Border)hashtable.get("commandButton.border");
      screen.submitButton.getStyle().setBorder(border);
      border = (Border)hashtable.get("commandButton.sel#border");
      screen.submitButton.getSelectedStyle().setBorder(border);
      border = (Border)hashtable.get("commandButton.press#border");
      screen.submitButton.getPressedStyle().setBorder(border);
    } 
    // Same key set as submitButton, applied to voteButton.
    if (screen.voteButton != null) {
      String str = (String)hashtable.get("commandButton.bgColor");
      screen.voteButton.getStyle().setBgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.sel#bgColor");
      screen.voteButton.getSelectedStyle().setBgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.press#bgColor");
      screen.voteButton.getPressedStyle().setBgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.fgColor");
      screen.voteButton.getStyle().setFgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.sel#fgColor");
      screen.voteButton.getSelectedStyle().setFgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.press#fgColor");
      screen.voteButton.getPressedStyle().setFgColor(ColorParser.parseColor(str, 16));
      Font font = (Font)hashtable.get("commandButton.font");
      screen.voteButton.getStyle().setFont(font);
      font = (Font)hashtable.get("commandButton.sel#font");
      screen.voteButton.getSelectedStyle().setFont(font);
      font = (Font)hashtable.get("commandButton.press#font");
      screen.voteButton.getPressedStyle().setFont(font);
      Border border = (Border)hashtable.get("commandButton.border");
      screen.voteButton.getStyle().setBorder(border);
      border = (Border)hashtable.get("commandButton.sel#border");
      screen.voteButton.getSelectedStyle().setBorder(border);
      border = (Border)hashtable.get("commandButton.press#border");
      screen.voteButton.getPressedStyle().setBorder(border);
    } 
    if (screen.lockButton != null) {
      String str = (String)hashtable.get("commandButton.bgColor");
      screen.lockButton.getStyle().setBgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.sel#bgColor");
      screen.lockButton.getSelectedStyle().setBgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.press#bgColor");
      screen.lockButton.getPressedStyle().setBgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.fgColor");
      screen.lockButton.getStyle().setFgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.sel#fgColor");
      screen.lockButton.getSelectedStyle().setFgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.press#fgColor");
      screen.lockButton.getPressedStyle().setFgColor(ColorParser.parseColor(str, 16));
      Font font = (Font)hashtable.get("commandButton.font");
      screen.lockButton.getStyle().setFont(font);
      font = (Font)hashtable.get("commandButton.sel#font");
      screen.lockButton.getSelectedStyle().setFont(font);
      font = (Font)hashtable.get("commandButton.press#font");
      screen.lockButton.getPressedStyle().setFont(font);
      Border border = (Border)hashtable.get("commandButton.border");
      screen.lockButton.getStyle().setBorder(border);
      border = (Border)hashtable.get("commandButton.sel#border");
      screen.lockButton.getSelectedStyle().setBorder(border);
      border = (Border)hashtable.get("commandButton.press#border");
      screen.lockButton.getPressedStyle().setBorder(border);
    } 
    // Same key set again, applied to inviteButton.
    if (screen.inviteButton != null) {
      String str = (String)hashtable.get("commandButton.bgColor");
      screen.inviteButton.getStyle().setBgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.sel#bgColor");
      screen.inviteButton.getSelectedStyle().setBgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.press#bgColor");
      screen.inviteButton.getPressedStyle().setBgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.fgColor");
      screen.inviteButton.getStyle().setFgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.sel#fgColor");
      screen.inviteButton.getSelectedStyle().setFgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.press#fgColor");
      screen.inviteButton.getPressedStyle().setFgColor(ColorParser.parseColor(str, 16));
      Font font = (Font)hashtable.get("commandButton.font");
      screen.inviteButton.getStyle().setFont(font);
      font = (Font)hashtable.get("commandButton.sel#font");
      screen.inviteButton.getSelectedStyle().setFont(font);
      font = (Font)hashtable.get("commandButton.press#font");
      screen.inviteButton.getPressedStyle().setFont(font);
      Border border = (Border)hashtable.get("commandButton.border");
      screen.inviteButton.getStyle().setBorder(border);
      border = (Border)hashtable.get("commandButton.sel#border");
      screen.inviteButton.getSelectedStyle().setBorder(border);
      border = (Border)hashtable.get("commandButton.press#border");
      screen.inviteButton.getPressedStyle().setBorder(border);
    } 
    if (screen.deleteButton != null) {
      String str = (String)hashtable.get("commandButton.bgColor");
      screen.deleteButton.getStyle().setBgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.sel#bgColor");
      screen.deleteButton.getSelectedStyle().setBgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.press#bgColor");
      screen.deleteButton.getPressedStyle().setBgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.fgColor");
      screen.deleteButton.getStyle().setFgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.sel#fgColor");
      screen.deleteButton.getSelectedStyle().setFgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.press#fgColor");
      screen.deleteButton.getPressedStyle().setFgColor(ColorParser.parseColor(str, 16));
      Font font = (Font)hashtable.get("commandButton.font");
      screen.deleteButton.getStyle().setFont(font);
      font = (Font)hashtable.get("commandButton.sel#font");
      screen.deleteButton.getSelectedStyle().setFont(font);
      font = (Font)hashtable.get("commandButton.press#font");
      screen.deleteButton.getPressedStyle().setFont(font);
      Border border = (Border)hashtable.get("commandButton.border");
      screen.deleteButton.getStyle().setBorder(border);
      border = (Border)hashtable.get("commandButton.sel#border");
      screen.deleteButton.getSelectedStyle().setBorder(border);
      border = (Border)hashtable.get("commandButton.press#border");
      screen.deleteButton.getPressedStyle().setBorder(border);
    } 
    // Last copy of the command-button block, for cancelButton.
    if (screen.cancelButton != null) {
      String str = (String)hashtable.get("commandButton.bgColor");
      screen.cancelButton.getStyle().setBgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.sel#bgColor");
      screen.cancelButton.getSelectedStyle().setBgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.press#bgColor");
      screen.cancelButton.getPressedStyle().setBgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.fgColor");
      screen.cancelButton.getStyle().setFgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.sel#fgColor");
      screen.cancelButton.getSelectedStyle().setFgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("commandButton.press#fgColor");
      screen.cancelButton.getPressedStyle().setFgColor(ColorParser.parseColor(str, 16));
      Font font = (Font)hashtable.get("commandButton.font");
      screen.cancelButton.getStyle().setFont(font);
      font = (Font)hashtable.get("commandButton.sel#font");
      screen.cancelButton.getSelectedStyle().setFont(font);
      font = (Font)hashtable.get("commandButton.press#font");
      screen.cancelButton.getPressedStyle().setFont(font);
      Border border = (Border)hashtable.get("commandButton.border");
      screen.cancelButton.getStyle().setBorder(border);
      border = (Border)hashtable.get("commandButton.sel#border");
      screen.cancelButton.getSelectedStyle().setBorder(border);
      border = (Border)hashtable.get("commandButton.press#border");
      screen.cancelButton.getPressedStyle().setBorder(border);
    } 
    // The selected style reuses the plain bgColor, fgColor, font and border keys. Only
    // transparency and bgType have "sel#" variants, and both bgType keys must be present or
    // unboxing throws NullPointerException.
    if (screen.contentArea != null) {
      String str = (String)hashtable.get("contentArea.bgColor");
      screen.contentArea.getStyle().setBgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("contentArea.bgColor");
      screen.contentArea.getSelectedStyle().setBgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("contentArea.fgColor");
      screen.contentArea.getStyle().setFgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("contentArea.fgColor");
      screen.contentArea.getSelectedStyle().setFgColor(ColorParser.parseColor(str, 16));
      // Transparency strings go through ColorParser.parseAlpha, not parseColor.
      str = (String)hashtable.get("contentArea.transparency");
      screen.contentArea.getStyle().setTransparency(ColorParser.parseAlpha(str));
      str = (String)hashtable.get("contentArea.sel#transparency");
      screen.contentArea.getSelectedStyle().setTransparency(ColorParser.parseAlpha(str));
      Byte bgType = (Byte)hashtable.get("contentArea.bgType");
      screen.contentArea.getStyle().setBgType(bgType.byteValue());
      bgType = (Byte)hashtable.get("contentArea.sel#bgType");
      screen.contentArea.getSelectedStyle().setBgType(bgType.byteValue());
      Font font = (Font)hashtable.get("contentArea.font");
      screen.contentArea.getStyle().setFont(font);
      font = (Font)hashtable.get("contentArea.font");
      screen.contentArea.getSelectedStyle().setFont(font);
      Border border = (Border)hashtable.get("contentArea.border");
      screen.contentArea.getStyle().setBorder(border);
      border = (Border)hashtable.get("contentArea.border");
      screen.contentArea.getSelectedStyle().setBorder(border);
      // Same gradient shape as the title label, but the end colour is 10066329 instead of 21913.
      Style style1 = screen.contentArea.getStyle();
      Style style2 = screen.contentArea.getSelectedStyle();
      style1.setGradientStartColor(16777215);
      style1.setGradientEndColor(10066329);
      style1.setGradientValue4(1.0F);
      style1.setGradientValue2(0.5F);
      style1.setGradientValue3(0.5F);
      style2.setGradientStartColor(16777215);
      style2.setGradientEndColor(10066329);
      style2.setGradientValue4(1.0F);
      style2.setGradientValue2(0.5F);
      style2.setGradientValue3(0.5F);
    } 
    // Only the normal style is set here, with no bgType, no gradient and no "sel#" keys.
    if (screen.statusArea != null) {
      String str = (String)hashtable.get("statusArea.bgColor");
      screen.statusArea.getStyle().setBgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("statusArea.fgColor");
      screen.statusArea.getStyle().setFgColor(ColorParser.parseColor(str, 16));
      Font font = (Font)hashtable.get("statusArea.font");
      screen.statusArea.getStyle().setFont(font);
      Border border = (Border)hashtable.get("statusArea.border");
      screen.statusArea.getStyle().setBorder(border);
    } 
    // boxPanel.getTitleComponent() must return a component, and "boxTitle.bgType" must be present,
    // for this block to complete.
    if (screen.boxPanel != null) {
      String str = (String)hashtable.get("boxTitle.bgColor");
      screen.boxPanel.getTitleComponent().getStyle().setBgColor(ColorParser.parseColor(str, 16));
      str = (String)hashtable.get("boxTitle.fgColor");
      screen.boxPanel.getTitleComponent().getStyle().setFgColor(ColorParser.parseColor(str, 16));
      Byte bgType = (Byte)hashtable.get("boxTitle.bgType");
      screen.boxPanel.getTitleComponent().getStyle().setBgType(bgType.byteValue());
      Font font = (Font)hashtable.get("boxTitle.font");
      screen.boxPanel.getTitleComponent().getStyle().setFont(font);
      Style style1 = screen.boxPanel.getTitleComponent().getStyle();
      Style style2 = screen.boxPanel.getTitleComponent().getSelectedStyle();
      style1.setGradientStartColor(16777215);
      style1.setGradientEndColor(21913);
      style1.setGradientValue4(1.0F);
      style1.setGradientValue2(0.5F);
      style1.setGradientValue3(0.5F);
      style2.setGradientStartColor(16777215);
      style2.setGradientEndColor(21913);
      style2.setGradientValue4(1.0F);
      style2.setGradientValue2(0.5F);
      style2.setGradientValue3(0.5F);
      // One parsed value is written to both the normal and the selected style, so boxArea looks
      // the same whether or not it has focus.
      if (screen.boxArea != null) {
        str = (String)hashtable.get("boxArea.bgColor");
        screen.boxArea.getStyle().setBgColor(ColorParser.parseColor(str, 16));
        screen.boxArea.getSelectedStyle().setBgColor(ColorParser.parseColor(str, 16));
        str = (String)hashtable.get("boxArea.fgColor");
        screen.boxArea.getStyle().setFgColor(ColorParser.parseColor(str, 16));
        screen.boxArea.getSelectedStyle().setFgColor(ColorParser.parseColor(str, 16));
        Font font2 = (Font)hashtable.get("boxArea.font");
        screen.boxArea.getStyle().setFont(font2);
        screen.boxArea.getSelectedStyle().setFont(font2);
        Border border2 = (Border)hashtable.get("boxArea.border");
        screen.boxArea.getStyle().setBorder(border2);
        screen.boxArea.getSelectedStyle().setBorder(border2);
      } 
      // westButton and eastButton read the same "boxButton.*" keys, split into plain, "sel#" and
      // "press#" variants as for the command buttons.
      if (screen.westButton != null) {
        String str1 = (String)hashtable.get("boxButton.bgColor");
        screen.westButton.getStyle().setBgColor(ColorParser.parseColor(str1, 16));
        str1 = (String)hashtable.get("boxButton.sel#bgColor");
        screen.westButton.getSelectedStyle().setBgColor(ColorParser.parseColor(str1, 16));
        str1 = (String)hashtable.get("boxButton.press#bgColor");
        screen.westButton.getPressedStyle().setBgColor(ColorParser.parseColor(str1, 16));
        str1 = (String)hashtable.get("boxButton.fgColor");
        screen.westButton.getStyle().setFgColor(ColorParser.parseColor(str1, 16));
        str1 = (String)hashtable.get("boxButton.sel#fgColor");
        screen.westButton.getSelectedStyle().setFgColor(ColorParser.parseColor(str1, 16));
        str1 = (String)hashtable.get("boxButton.press#fgColor");
        screen.westButton.getPressedStyle().setFgColor(ColorParser.parseColor(str1, 16));
        Font font2 = (Font)hashtable.get("boxButton.font");
        screen.westButton.getStyle().setFont(font2);
        font2 = (Font)hashtable.get("boxButton.sel#font");
        screen.westButton.getSelectedStyle().setFont(font2);
        font2 = (Font)hashtable.get("boxButton.press#font");
        screen.westButton.getPressedStyle().setFont(font2);
        Border border2 = (Border)hashtable.get("boxButton.border");
        screen.westButton.getStyle().setBorder(border2);
        border2 = (Border)hashtable.get("boxButton.sel#border");
        screen.westButton.getSelectedStyle().setBorder(border2);
        border2 = (Border)hashtable.get("boxButton.press#border");
        screen.westButton.getPressedStyle().setBorder(border2);
      } 
      if (screen.eastButton != null) {
        String str1 = (String)hashtable.get("boxButton.bgColor");
        screen.eastButton.getStyle().setBgColor(ColorParser.parseColor(str1, 16));
        str1 = (String)hashtable.get("boxButton.sel#bgColor");
        screen.eastButton.getSelectedStyle().setBgColor(ColorParser.parseColor(str1, 16));
        str1 = (String)hashtable.get("boxButton.press#bgColor");
        screen.eastButton.getPressedStyle().setBgColor(ColorParser.parseColor(str1, 16));
        str1 = (String)hashtable.get("boxButton.fgColor");
        screen.eastButton.getStyle().setFgColor(ColorParser.parseColor(str1, 16));
        str1 = (String)hashtable.get("boxButton.sel#fgColor");
        screen.eastButton.getSelectedStyle().setFgColor(ColorParser.parseColor(str1, 16));
        str1 = (String)hashtable.get("boxButton.press#fgColor");
        screen.eastButton.getPressedStyle().setFgColor(ColorParser.parseColor(str1, 16));
        Font font2 = (Font)hashtable.get("boxButton.font");
        screen.eastButton.getStyle().setFont(font2);
        font2 = (Font)hashtable.get("boxButton.sel#font");
        screen.eastButton.getSelectedStyle().setFont(font2);
        font2 = (Font)hashtable.get("boxButton.press#font");
        screen.eastButton.getPressedStyle().setFont(font2);
        Border border2 = (Border)hashtable.get("boxButton.border");
        screen.eastButton.getStyle().setBorder(border2);
        border2 = (Border)hashtable.get("boxButton.sel#border");
        screen.eastButton.getSelectedStyle().setBorder(border2);
        border2 = (Border)hashtable.get("boxButton.press#border");
        screen.eastButton.getPressedStyle().setBorder(border2);
      } 
    } 
    // The screen's own background and foreground come from the unprefixed "bgColor" and "fgColor"
    // keys, and only the normal style gets them.
    String str = (String)hashtable.get("bgColor");
    screen.getStyle().setBgColor(ColorParser.parseColor(str, 16));
    str = (String)hashtable.get("fgColor");
    screen.getStyle().setFgColor(ColorParser.parseColor(str, 16));
    // Images come from the same theme that supplied the override table, each loaded by name
    // through loadImage.
    Theme theme = (Theme)screen.midlet.getModel().getTheme();
    screen.submitImage = screen.loadImage(theme, "submitImage");
    screen.loadImage(theme, "submitsImage");
    screen.voteImage = screen.loadImage(theme, "voteImage");
    screen.loadImage(theme, "votesImage");
    screen.lockImage = screen.loadImage(theme, "lockImage");
    screen.loadImage(theme, "locksImage");
    screen.inviteImage = screen.loadImage(theme, "inviteImage");
    screen.loadImage(theme, "invitesImage");
    screen.deleteImage = screen.loadImage(theme, "deleteImage");
    screen.loadImage(theme, "deletesImage");
    screen.cancelImage = screen.loadImage(theme, "cancelImage");
    screen.loadImage(theme, "cancelsImage");
    screen.titleImage = screen.loadImage(theme, "titleImage");
    screen.titlesImage = screen.loadImage(theme, "titlesImage");
    screen.descrImage = screen.loadImage(theme, "descrImage");
    screen.arrowImage = screen.loadImage(theme, "arrowImage");
    screen.footballImage = screen.loadImage(theme, "footballImage");
    // The array is sized from FlagIcons.flagIcons. For example, three names give images[0..2],
    // each holding the image named at the same index.
    screen.images = new Image[FlagIcons.flagIcons.length];
    for (int i = 0; i < screen.images.length; i++)
      screen.images[i] = screen.loadImage(theme, FlagIcons.flagIcons[i]); 
    // FlagIcons.flagIcons must have at least one entry, otherwise the index is -1 and this throws
    // ArrayIndexOutOfBoundsException.
    screen.lastImage = screen.images[screen.images.length - 1];
    // Icons are set only after all images are loaded, so each button receives the image stored in
    // its field.
    if (screen.submitButton != null)
      screen.submitButton.setIcon(screen.submitImage); 
    if (screen.voteButton != null)
      screen.voteButton.setIcon(screen.voteImage); 
    if (screen.lockButton != null)
      screen.lockButton.setIcon(screen.lockImage); 
    if (screen.inviteButton != null)
      screen.inviteButton.setIcon(screen.inviteImage); 
    if (screen.deleteButton != null)
      screen.deleteButton.setIcon(screen.deleteImage); 
    if (screen.cancelButton != null)
      screen.cancelButton.setIcon(screen.cancelImage); 
    // Down follows the bottom row left to right (submit, vote, invite, lock, delete, cancel) and
    // Right follows the same chain backwards. The ends point to themselves (submit's Right,
    // cancel's Down), and Up and Left of every button go to option3. For example, from invite Down
    // reaches lock and Right reaches vote.
    if (screen.submitButton != null) {
      screen.submitButton.setDownNeighbor((Component)screen.voteButton);
      screen.submitButton.setRightNeighbor((Component)screen.submitButton);
      screen.submitButton.setUpNeighbor((Component)screen.option3);
      screen.submitButton.setLeftNeighbor((Component)screen.option3);
    } 
    if (screen.voteButton != null) {
      screen.voteButton.setDownNeighbor((Component)screen.inviteButton);
      screen.voteButton.setRightNeighbor((Component)screen.submitButton);
      screen.voteButton.setUpNeighbor((Component)screen.option3);
      screen.voteButton.setLeftNeighbor((Component)screen.option3);
    } 
    if (screen.inviteButton != null) {
      screen.inviteButton.setDownNeighbor((Component)screen.lockButton);
      screen.inviteButton.setRightNeighbor((Component)screen.voteButton);
      screen.inviteButton.setUpNeighbor((Component)screen.option3);
      screen.inviteButton.setLeftNeighbor((Component)screen.option3);
    } 
    if (screen.lockButton != null) {
      screen.lockButton.setDownNeighbor((Component)screen.deleteButton);
      screen.lockButton.setRightNeighbor((Component)screen.inviteButton);
      screen.lockButton.setUpNeighbor((Component)screen.option3);
      screen.lockButton.setLeftNeighbor((Component)screen.option3);
    } 
    if (screen.deleteButton != null) {
      screen.deleteButton.setDownNeighbor((Component)screen.cancelButton);
      screen.deleteButton.setRightNeighbor((Component)screen.lockButton);
      screen.deleteButton.setUpNeighbor((Component)screen.option3);
      screen.deleteButton.setLeftNeighbor((Component)screen.option3);
    } 
    if (screen.cancelButton != null) {
      screen.cancelButton.setDownNeighbor((Component)screen.cancelButton);
      screen.cancelButton.setRightNeighbor((Component)screen.deleteButton);
      screen.cancelButton.setUpNeighbor((Component)screen.option3);
      screen.cancelButton.setLeftNeighbor((Component)screen.option3);
    } 
    // Resets the form and posts GameScreenRefresher, so the lists are refilled once the whole tree
    // is built and themed.
    screen.refresh();
  }
  
  /**
   * Resets the form, queues ShowUpdateInviteTask on the display and then has the controller load the
   * invite named by the form's answer. getAnswer() is read after the form reset, not before.
   * controller must be an UpdateInviteController or the cast fails.
   */
  public final void showConfirm() {
    refresh();
    ShowUpdateInviteTask showTask = new ShowUpdateInviteTask(this);
    this.midlet.getDisplay().post(showTask);
    String str = ((UpdateInviteForm)this.form).getAnswer();
    ((UpdateInviteController)this.controller).fetchInvite(str);
  }
  
  /**
   * Posts the same ShowUpdateInviteTask as showConfirm, but without resetting the form or asking
   * the controller to fetch.
   */
  public final void openMenu() {
    ShowUpdateInviteTask openMenuTask = new ShowUpdateInviteTask(this);
    this.midlet.getDisplay().post(openMenuTask);
  }
  
  /**
   * Posts CancelTask and then interrupts the controller's worker, and sends no form data itself.
   * controller must be an UpdateInviteController or the cast throws ClassCastException.
   */
  public final void submitForm() {
    CancelTask cancelTask = new CancelTask(this);
    this.midlet.getDisplay().post(cancelTask);
    ((UpdateInviteController)this.controller).interruptWorker();
  }
  
  /**
   * The left soft key shows the submit label.
   */
  public final String getLeftLabel() {
    return LocalizedStrings.labelSubmit;
  }
  
  /**
   * The right soft key shows the cancel label.
   */
  public final String getRightLabel() {
    return LocalizedStrings.labelCancel;
  }
  
  /**
   * Returns the stored form, or a new UpdateInviteForm built from params. The new form is not
   * assigned to this.form, so the caller has to store it, or each call made while the field is
   * null builds another form.
   */
  public final LocalizedStrings createForm(Hashtable params) {
    if (this.form == null)
      return new UpdateInviteForm(params); 
    return this.form;
  }
  
  /**
   * Same rule as createForm: a new UpdateInviteController is returned but not stored.
   */
  public final BackgroundWorker createController() {
    if (this.controller == null)
      return new UpdateInviteController(this); 
    return this.controller;
  }
  
  /**
   * If controller is still null, the new UpdateInviteEventForwarder wraps an UpdateInviteController built by
   * createController(), not the one in the field. If this.state is already set, it is returned
   * unchanged.
   */
  public final ListItem createState() {
    if (this.state == null)
      return new UpdateInviteEventForwarder((UpdateInviteController)createController()); 
    return this.state;
  }
  
  /**
   * Only posts GameScreenRefresher and leaves the form alone. refresh() and dispose() pair this
   * with a form reset.
   */
  public final void reset() {
    GameScreenRefresher gameScreenRefresher = new GameScreenRefresher(this);
    this.midlet.getDisplay().post(gameScreenRefresher);
  }
  
  /**
   * Replaces the form's optionList, selectedOption and the first three options entries. options
   * must already be an array of at least three elements. The date/time header is the two labels
   * joined with " / ", and the trailing values 1, 0, 2 of the three entries do not follow the
   * array indexes.
   */
  public final void reload() {
    ((UpdateInviteForm)this.form).optionList = new OptionList(LocalizedStrings.labelStadium, LocalizedStrings.labelResult, LocalizedStrings.labelDate + " / " + LocalizedStrings.labelTime, LocalizedStrings.labelTeam1, LocalizedStrings.labelTeam2, 1, 4);
    ((UpdateInviteForm)this.form).selectedOption = new LinkInfo(LocalizedStrings.hintGameDescription, 3, 4);
    ((UpdateInviteForm)this.form).options[0] = new LinkInfo(LocalizedStrings.labelTeam1Wins, 2, 4, 1);
    ((UpdateInviteForm)this.form).options[1] = new LinkInfo(LocalizedStrings.labelTeam2Wins, 2, 4, 0);
    ((UpdateInviteForm)this.form).options[2] = new LinkInfo(LocalizedStrings.labelNullGame, 2, 4, 2);
  }
  
  /**
   * The form is reset before the refresh task is posted, so the task finds the form already
   * cleared.
   */
  public final void refresh() {
    ((UpdateInviteForm)this.form).reset();
    reset();
  }
  
  /**
   * Runs the same two steps as refresh(): form reset, then a posted GameScreenRefresher.
   */
  public final void dispose() {
    ((UpdateInviteForm)this.form).reset();
    reset();
  }
  
  /**
   * StatusLabelUpdater receives message before title, the reverse of this method's parameter
   * order.
   */
  public final void showMessage(String title, String message) {
    StatusLabelUpdater statusLabelUpdater = new StatusLabelUpdater(this, message, title);
    this.midlet.getDisplay().post(statusLabelUpdater);
  }
  
  /**
   * Posts an ImageSetter that carries the flag and the image, so the image change is handled by
   * the display.
   */
  private void updateImage(boolean enabled, Image image) {
    ImageSetter imageSetter = new ImageSetter(this, enabled, image);
    this.midlet.getDisplay().post(imageSetter);
  }
  
  /**
   * Passes titleImage. toggleTitles below does the same with titlesImage.
   */
  public final void toggleTitle(boolean enabled) {
    updateImage(enabled, this.titleImage);
  }
  
  public final void toggleTitles(boolean enabled) {
    updateImage(enabled, this.titlesImage);
  }
  
  /**
   * Lays out and repaints the refilled lists for GameScreenRefresher, without showing the screen.
   */
  public final void refreshLayout() {
    revalidate();
  }
  
  /**
   * Repaints without a new layout, so a change in size needs refreshLayout instead.
   */
  public final void refreshCommands() {
    repaint();
  }
  
  /**
   * Also the key under which the constructor reads theme overrides. Changing this string changes
   * which overrides the screen receives.
   */
  public final String toString() {
    return "UpdateScreen";
  }

  /**
   * Static accessors for the package classes of this screen.
   */
  static Midlet getMidlet(UpdateInviteScreen screen) {
    return screen.midlet;
  }
  
  /**
   * Returned as LocalizedStrings, so callers cast it to UpdateInviteForm themselves.
   */
  static LocalizedStrings getForm(UpdateInviteScreen screen) {
    return screen.form;
  }
  
  static BasePanel getOption1(UpdateInviteScreen screen) {
    return screen.option1;
  }
  
  static BasePanel getOption2(UpdateInviteScreen screen) {
    return screen.option2;
  }
  
  static BasePanel getOption3(UpdateInviteScreen screen) {
    return screen.option3;
  }
  
  static Button getSubmitButton(UpdateInviteScreen screen) {
    return screen.submitButton;
  }
  
  static Button getVoteButton(UpdateInviteScreen screen) {
    return screen.voteButton;
  }
  
  static Button getLockButton(UpdateInviteScreen screen) {
    return screen.lockButton;
  }
  
  static Button getInviteButton(UpdateInviteScreen screen) {
    return screen.inviteButton;
  }
  
  static Button getDeleteButton(UpdateInviteScreen screen) {
    return screen.deleteButton;
  }
  
  static Button getCancelButton(UpdateInviteScreen screen) {
    return screen.cancelButton;
  }
  
  /**
   * leftCommand and rightCommand are inherited fields that this class never assigns.
   */
  static NamedItem getLeftCommand(UpdateInviteScreen screen) {
    return screen.leftCommand;
  }
  
  static NamedItem getRightCommand(UpdateInviteScreen screen) {
    return screen.rightCommand;
  }
  
  /**
   * westButton, eastButton and boxArea are set only inside the constructor's boxPanel block.
   */
  static Button getWestButton(UpdateInviteScreen screen) {
    return screen.westButton;
  }
  
  static Button getEastButton(UpdateInviteScreen screen) {
    return screen.eastButton;
  }
  
  static BoxArea getBoxArea(UpdateInviteScreen screen) {
    return screen.boxArea;
  }
  
  static BorderPanel getBoxPanel(UpdateInviteScreen screen) {
    return screen.boxPanel;
  }
  
  static ImageLabel getTitleLabel(UpdateInviteScreen screen) {
    return screen.titleLabel;
  }
  
  /**
   * Returns the field itself, so any element a caller replaces changes the images this screen
   * holds.
   */
  static Image[] getImages(UpdateInviteScreen screen) {
    return screen.images;
  }
  
  /**
   * The same object that getImages returns at index length - 1.
   */
  static Image getLastImage(UpdateInviteScreen screen) {
    return screen.lastImage;
  }
  
  static Image getDescrImage(UpdateInviteScreen screen) {
    return screen.descrImage;
  }
  
  static Image getArrowImage(UpdateInviteScreen screen) {
    return screen.arrowImage;
  }
  
  static Image getFootballImage(UpdateInviteScreen screen) {
    return screen.footballImage;
  }
}
