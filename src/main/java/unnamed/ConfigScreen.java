/*
 * Builds and themes a settings screen with a name field, three language radio buttons, two check
 * boxes, Apply and Cancel buttons, and a separate box panel that has its own OK and Cancel
 * buttons. The constructor runs in a fixed order: it creates each widget while its field is still
 * null, wraps the widgets in padded cells and panels, installs the screen layout, styles
 * everything from theme settings keyed by toString(), loads theme images and then links keyboard
 * focus. Widget events go to the inherited state object, which is cast to the listener interfaces.
 * The public show, reset and save methods hand small task objects to the display's callSerially
 * instead of changing widgets directly. Package-private static getters expose the private widgets
 * and images to other classes in the package.
 */
package unnamed;

import com.valrenix.main.AppScreen;
import com.valrenix.main.BackgroundWorker;
import com.valrenix.main.ListItem;
import com.valrenix.main.LocalizedStrings;
import com.valrenix.main.Midlet;

import java.util.Hashtable;

/**
 * Inherits midlet, form, controller, state, leftCommand and rightCommand from AppScreen and reads
 * them directly. The create methods below return values for form, controller and state but never
 * assign these fields themselves.
 */
public final class ConfigScreen extends AppScreen {

	private ImageLabel titleImageLabel;
	private Label titleLabel;
	private Label userLabel;
	private Label languageLabel;
	private Label passwordLabel;
	private FilteredTextField nameField;
	/**
	 * Read-only, unfocusable text area inside boxPanel; styled from the boxArea.* theme keys only
	 * when boxPanel exists.
	 */
	private BoxArea boxArea;
	private RadioButton languageButton0;
	private RadioButton languageButton1;
	private RadioButton languageButton2;
	/**
	 * Holds the three language buttons. Its null check also guards the styling and focus wiring of
	 * all three buttons, so a button is skipped there if the group was never built.
	 */
	private ButtonGroup languageGroup;
	private CheckBoxItem passwordCheckBox;
	private CheckBoxItem inputCheckBox;
	private Panel statusPanel;
	private Panel contentPanel;
	private Button okButton;
	private Button cancelButton;
	private Button boxOkButton;
	private Button boxCancelButton;
	/**
	 * Built by compileBoxPanel around boxArea and the two box buttons. The constructor styles it
	 * but never adds it to this screen's layout, so getBoxPanel is its only way out.
	 */
	private BorderPanel boxPanel;
	/**
	 * The constructor loads all seven images from the theme. okImage, cancelImage and configImage
	 * go on okButton, cancelButton and titleLabel. titleImage and titlesImage are passed to
	 * showTitleImage and showTitlesImage. oksImage and cancelsImage are only handed out through
	 * getters.
	 */
	private Image okImage;
	private Image oksImage;
	private Image cancelImage;
	private Image cancelsImage;
	private Image titleImage;
	private Image titlesImage;
	private Image configImage;

	public ConfigScreen(Midlet midlet, Hashtable list) {
		super(midlet, list);

		// The screen width becomes componentWidth. Every form item's preferred width is then four
		// fifths of it: with a width of 240, 240 * 4 / 5 = 192.
		int sw = this.midlet.getDisplay().getWidth();

		int componentWidth;
		Style style;

		this.midlet.getDisplay().refreshDisplay();

		componentWidth = sw;

//**************************************************
//      		form initializing
//**************************************************
		if ( titleImageLabel == null )
		{
			// Every compile step must run before the cell panels below, which add these fields
			// directly. A field left null here would be passed to add as null.
			compileTitleImageLabel();
		}

		if ( titleLabel == null )
		{
			compileTitleLabel();
		}

		if ( userLabel == null )
		{
			compileUserLabel(componentWidth);
		}

		if ( languageLabel == null )
		{
			compileLanguageLabel(componentWidth);
		}

		if ( passwordLabel == null )
		{
			compilePasswordLabel(componentWidth);
		}

		if ( nameField == null )
		{
			compileNameField(componentWidth);
		}

		if ( languageGroup == null )
		{
			// Creates languageButton0 to 2 as well as the group. The radio cells further down
			// depend on all three buttons.
			compileLanguageGroup(componentWidth);
		}

		if ( passwordCheckBox == null )
		{
			compilePasswordCheckBox(componentWidth);
		}

		if ( inputCheckBox == null )
		{
			compileInputCheckBox(componentWidth);
		}

		if ( okButton == null )
		{
			compileOkButton();
		}

		if ( cancelButton == null )
		{
			compileCancelButton();
		}

		// Each cell wraps one widget in a ColumnLayout(4) panel. The normal and selected styles
		// get identical padding, so the cell keeps its size when focus enters or leaves it. The
		// same pattern repeats for all eight cells.
		Panel userLabelCell = new Panel( new ColumnLayout(4) );
		style = userLabelCell.getStyle();
		style.setPadding(0, 1, 2, 2);
		style = userLabelCell.getSelectedStyle();
		style.setPadding(0, 1, 2, 2);
		userLabelCell.add(userLabel);

		Panel languageLabelCell = new Panel( new ColumnLayout(4) );
		style = languageLabelCell.getStyle();
		style.setPadding(0, 1, 2, 2);
		style = languageLabelCell.getSelectedStyle();
		style.setPadding(0, 1, 2, 2);
		languageLabelCell.add(languageLabel);

		Panel nameFieldCell = new Panel( new ColumnLayout(4) );
		style = nameFieldCell.getStyle();
		style.setPadding(0, 1, 2, 2);
		style = nameFieldCell.getSelectedStyle();
		style.setPadding(0, 1, 2, 2);
		nameFieldCell.add(nameField);

		Panel radioCell0 = new Panel( new ColumnLayout(4) );
		style = radioCell0.getStyle();
		style.setPadding(0, 1, 2, 2);
		style = radioCell0.getSelectedStyle();
		style.setPadding(0, 1, 2, 2);
		radioCell0.add(languageButton0);

		Panel radioCell1 = new Panel( new ColumnLayout(4) );
		style = radioCell1.getStyle();
		style.setPadding(0, 1, 2, 2);
		style = radioCell1.getSelectedStyle();
		style.setPadding(0, 1, 2, 2);
		radioCell1.add(languageButton1);

		Panel radioCell2 = new Panel( new ColumnLayout(4) );
		style = radioCell2.getStyle();
		style.setPadding(0, 1, 2, 2);
		style = radioCell2.getSelectedStyle();
		style.setPadding(0, 1, 2, 2);
		radioCell2.add(languageButton2);

		Panel passwordCell = new Panel( new ColumnLayout(4) );
		style = passwordCell.getStyle();
		style.setPadding(0, 1, 2, 2);
		style = passwordCell.getSelectedStyle();
		style.setPadding(0, 1, 2, 2);
		passwordCell.add(passwordCheckBox);

		Panel inputCell = new Panel( new ColumnLayout(4) );
		style = inputCell.getStyle();
		style.setPadding(0, 1, 2, 2);
		style = inputCell.getSelectedStyle();
		style.setPadding(0, 1, 2, 2);
		inputCell.add(inputCheckBox);

		// The three radio cells stacked in a GridLayout(3, 1) with no padding of its own.
		Panel radioColumn = new Panel( new GridLayout(3, 1) );
		style = radioColumn.getStyle();
		style.setPadding(0, 0, 0, 0);
		style = radioColumn.getSelectedStyle();
		style.setPadding(0, 0, 0, 0);
		radioColumn.add(radioCell0);
		radioColumn.add(radioCell1);
		radioColumn.add(radioCell2);

		// The two check box cells in a GridLayout(2, 1). Password comes first, then input.
		Panel checkBoxColumn = new Panel( new GridLayout(2, 1) );
		style = checkBoxColumn.getStyle();
		style.setPadding(0, 0, 0, 0);
		style = checkBoxColumn.getSelectedStyle();
		style.setPadding(0, 0, 0, 0);
		checkBoxColumn.add(passwordCell);
		checkBoxColumn.add(inputCell);

		// The adding order sets the order of items on screen: user label, name field, language
		// label, radios, then check boxes. passwordLabel is never added to any panel, although it
		// is built and styled.
		if ( contentPanel == null ) {
			contentPanel = new Panel();
			contentPanel.setLayout(new FlowLayout(2));
			contentPanel.setScrollable(true);
			contentPanel.setCycleFocus(false);
			style = contentPanel.getStyle();
			style.setTransparency(255);
			style = contentPanel.getSelectedStyle();
			style.setTransparency(255);
			contentPanel.add(userLabelCell);
			contentPanel.add(nameFieldCell);
			contentPanel.add(languageLabelCell);
			contentPanel.add(radioColumn);
			contentPanel.add(checkBoxColumn);
		}

		// Margin and transparency are set the same on the normal and selected styles, so focus
		// changes leave the bar looking the same.
		if ( statusPanel == null ) {
			statusPanel = new Panel();
			statusPanel.setLayout(new BorderLayout());
			style = statusPanel.getStyle();
			style.setMargin(0, 0, 0, 0);
			style = statusPanel.getSelectedStyle();
			style.setMargin(0, 0, 0, 0);
			style = statusPanel.getStyle();
			style.setTransparency(255);
			style = statusPanel.getSelectedStyle();
			style.setTransparency(255);
			// Apply sits West and Cancel East, matching getLeftLabel and getRightLabel.
			statusPanel.add("West", okButton);
			statusPanel.add("East", cancelButton);
		}

		if ( boxPanel == null )
		{
			compileBoxPanel();
		}

		// titleImageLabel becomes the title component while titleLabel sits North. Both were
		// created invisible and stay so unless other code shows them.
		setTitleComponent(titleImageLabel);
		this.setLayout(new BorderLayout());
		this.setScrollable(false);
		this.setCycleFocus(false);

		this.add("North", titleLabel);
		this.add("Center", contentPanel);
		this.add("South", statusPanel);

//**************************************************
//	    	form styling
//**************************************************
		Theme theme = (Theme) this.midlet.getModel().getTheme();
		// Because the theme settings are looked up under toString(), renaming what toString
		// returns changes which settings table every style below reads.
		String screenName = this.toString();
		Hashtable cmpSettings = theme.getSettings(screenName);

		String aux;

		if ( titleImageLabel != null )
		{
			style = titleImageLabel.getStyle();
			aux = (String) cmpSettings.get("titleLabel.bgColor");
			style.setBgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("titleLabel.fgColor");
			style.setFgColor(ColorParser.parse(aux, 16));
			// The Byte cast is unboxed right away. If the theme table has no titleLabel.bgType
			// entry, Hashtable.get returns null and byteValue throws NullPointerException. The
			// boxTitle.bgType lookup further down has the same precondition.
			style.setBgType(((Byte) cmpSettings.get("titleLabel.bgType")).byteValue());
			style.setFont((Font) cmpSettings.get("titleLabel.font"));
			style.setBorder((Border) cmpSettings.get("titleLabel.border"));

			// background gradient of the title
			style = titleImageLabel.getStyle();
			// The gradient values go on both the normal and the selected style, so focusing the
			// title label does not change its background.
			Style selectedStyle = titleImageLabel.getSelectedStyle();
			style.setGradientStartColor(16777215);
			style.setGradientEndColor(21913);
			style.setGradientSize(1.0F);
			style.setGradientX(0.5F);
			style.setGradientY(0.5F);
			selectedStyle.setGradientStartColor(16777215);
			selectedStyle.setGradientEndColor(21913);
			selectedStyle.setGradientSize(1.0F);
			selectedStyle.setGradientX(0.5F);
			selectedStyle.setGradientY(0.5F);
		}

		// The two section labels take their font from inputLabel.font and their colours and border
		// from the itemLabel keys. The passwordLabel block below uses itemLabel.font.
		if ( userLabel != null )
		{
			style = userLabel.getStyle();
			aux = (String) cmpSettings.get("itemLabel.bgColor");
			style.setBgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("itemLabel.fgColor");
			style.setFgColor(ColorParser.parse(aux, 16));
			style.setFont((Font) cmpSettings.get("inputLabel.font"));
			style.setBorder((Border) cmpSettings.get("itemLabel.border"));
		}

		if ( languageLabel != null )
		{
			style = languageLabel.getStyle();
			aux = (String) cmpSettings.get("itemLabel.bgColor");
			style.setBgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("itemLabel.fgColor");
			style.setFgColor(ColorParser.parse(aux, 16));
			style.setFont((Font) cmpSettings.get("inputLabel.font"));
			style.setBorder((Border) cmpSettings.get("itemLabel.border"));
		}

		if ( passwordLabel != null )
		{
			style = passwordLabel.getStyle();
			aux = (String) cmpSettings.get("itemLabel.bgColor");
			style.setBgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("itemLabel.fgColor");
			style.setFgColor(ColorParser.parse(aux, 16));
			style.setFont((Font) cmpSettings.get("itemLabel.font"));
			style.setBorder((Border) cmpSettings.get("itemLabel.border"));
		}

		if ( nameField != null )
		{
			// Input styling reads plain keys for the normal style and "sel#" keys for the selected
			// style. The two styles can therefore differ in colour, font and border.
			aux = (String) cmpSettings.get("inputLabel.bgColor");
			nameField.getStyle().setBgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("inputLabel.sel#bgColor");
			nameField.getSelectedStyle().setBgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("inputLabel.fgColor");
			nameField.getStyle().setFgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("inputLabel.sel#fgColor");
			nameField.getSelectedStyle().setFgColor(ColorParser.parse(aux, 16));
			nameField.getStyle().setFont((Font) cmpSettings.get("inputLabel.font"));
			nameField.getSelectedStyle().setFont((Font) cmpSettings.get("inputLabel.sel#font"));
			nameField.getStyle().setBorder((Border) cmpSettings.get("inputLabel.border"));
			nameField.getSelectedStyle().setBorder((Border) cmpSettings.get("inputLabel.sel#border"));
		}

		if ( languageGroup != null )
		{
			if ( languageButton0 != null )
			{
				aux = (String) cmpSettings.get("itemLabel.bgColor");
				languageButton0.getStyle().setBgColor(ColorParser.parse(aux, 16));
				// aux still holds the sel#bgColor value when the pressed style is set on the next
				// line. A pressed radio button therefore looks like a selected one, because item
				// keys have no press# variant. The same applies to the foreground colour, font and
				// border below, and to the other buttons and check boxes.
				aux = (String) cmpSettings.get("itemLabel.sel#bgColor");
				languageButton0.getSelectedStyle().setBgColor(ColorParser.parse(aux, 16));
				languageButton0.getPressedStyle().setBgColor(ColorParser.parse(aux, 16));
				aux = (String) cmpSettings.get("itemLabel.fgColor");
				languageButton0.getStyle().setFgColor(ColorParser.parse(aux, 16));
				aux = (String) cmpSettings.get("itemLabel.sel#fgColor");
				languageButton0.getSelectedStyle().setFgColor(ColorParser.parse(aux, 16));
				languageButton0.getPressedStyle().setFgColor(ColorParser.parse(aux, 16));
				languageButton0.getStyle().setFont((Font) cmpSettings.get("itemLabel.font"));
				Font selectedFont = (Font) cmpSettings.get("itemLabel.sel#font");
				languageButton0.getSelectedStyle().setFont(selectedFont);
				languageButton0.getPressedStyle().setFont(selectedFont);
				languageButton0.getStyle().setBorder((Border) cmpSettings.get("itemLabel.border"));
				Border selectedBorder = (Border) cmpSettings.get("itemLabel.sel#border");
				languageButton0.getSelectedStyle().setBorder(selectedBorder);
				languageButton0.getPressedStyle().setBorder(selectedBorder);
			}

			if ( languageButton1 != null )
			{
				aux = (String) cmpSettings.get("itemLabel.bgColor");
				languageButton1.getStyle().setBgColor(ColorParser.parse(aux, 16));
				aux = (String) cmpSettings.get("itemLabel.sel#bgColor");
				languageButton1.getSelectedStyle().setBgColor(ColorParser.parse(aux, 16));
				languageButton1.getPressedStyle().setBgColor(ColorParser.parse(aux, 16));
				aux = (String) cmpSettings.get("itemLabel.fgColor");
				languageButton1.getStyle().setFgColor(ColorParser.parse(aux, 16));
				aux = (String) cmpSettings.get("itemLabel.sel#fgColor");
				languageButton1.getSelectedStyle().setFgColor(ColorParser.parse(aux, 16));
				languageButton1.getPressedStyle().setFgColor(ColorParser.parse(aux, 16));
				languageButton1.getStyle().setFont((Font) cmpSettings.get("itemLabel.font"));
				Font selectedFont = (Font) cmpSettings.get("itemLabel.sel#font");
				languageButton1.getSelectedStyle().setFont(selectedFont);
				languageButton1.getPressedStyle().setFont(selectedFont);
				languageButton1.getStyle().setBorder((Border) cmpSettings.get("itemLabel.border"));
				Border selectedBorder = (Border) cmpSettings.get("itemLabel.sel#border");
				languageButton1.getSelectedStyle().setBorder(selectedBorder);
				languageButton1.getPressedStyle().setBorder(selectedBorder);
			}

			if ( languageButton2 != null )
			{
				aux = (String) cmpSettings.get("itemLabel.bgColor");
				languageButton2.getStyle().setBgColor(ColorParser.parse(aux, 16));
				aux = (String) cmpSettings.get("itemLabel.sel#bgColor");
				languageButton2.getSelectedStyle().setBgColor(ColorParser.parse(aux, 16));
				languageButton2.getPressedStyle().setBgColor(ColorParser.parse(aux, 16));
				aux = (String) cmpSettings.get("itemLabel.fgColor");
				languageButton2.getStyle().setFgColor(ColorParser.parse(aux, 16));
				aux = (String) cmpSettings.get("itemLabel.sel#fgColor");
				languageButton2.getSelectedStyle().setFgColor(ColorParser.parse(aux, 16));
				languageButton2.getPressedStyle().setFgColor(ColorParser.parse(aux, 16));
				languageButton2.getStyle().setFont((Font) cmpSettings.get("itemLabel.font"));
				Font selectedFont = (Font) cmpSettings.get("itemLabel.sel#font");
				languageButton2.getSelectedStyle().setFont(selectedFont);
				languageButton2.getPressedStyle().setFont(selectedFont);
				languageButton2.getStyle().setBorder((Border) cmpSettings.get("itemLabel.border"));
				Border selectedBorder = (Border) cmpSettings.get("itemLabel.sel#border");
				languageButton2.getSelectedStyle().setBorder(selectedBorder);
				languageButton2.getPressedStyle().setBorder(selectedBorder);
			}
		}

		if ( passwordCheckBox != null )
		{
			// The check boxes get colours and fonts but no border from the theme. Their pressed
			// style copies the selected values, as the radio buttons' does.
			aux = (String) cmpSettings.get("itemLabel.bgColor");
			passwordCheckBox.getStyle().setBgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("itemLabel.sel#bgColor");
			passwordCheckBox.getSelectedStyle().setBgColor(ColorParser.parse(aux, 16));
			passwordCheckBox.getPressedStyle().setBgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("itemLabel.fgColor");
			passwordCheckBox.getStyle().setFgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("itemLabel.sel#fgColor");
			passwordCheckBox.getSelectedStyle().setFgColor(ColorParser.parse(aux, 16));
			passwordCheckBox.getPressedStyle().setFgColor(ColorParser.parse(aux, 16));
			passwordCheckBox.getStyle().setFont((Font) cmpSettings.get("itemLabel.font"));
			Font selectedFont = (Font) cmpSettings.get("itemLabel.sel#font");
			passwordCheckBox.getSelectedStyle().setFont(selectedFont);
			passwordCheckBox.getPressedStyle().setFont(selectedFont);
		}

		if ( inputCheckBox != null )
		{
			aux = (String) cmpSettings.get("itemLabel.bgColor");
			inputCheckBox.getStyle().setBgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("itemLabel.sel#bgColor");
			inputCheckBox.getSelectedStyle().setBgColor(ColorParser.parse(aux, 16));
			inputCheckBox.getPressedStyle().setBgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("itemLabel.fgColor");
			inputCheckBox.getStyle().setFgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("itemLabel.sel#fgColor");
			inputCheckBox.getSelectedStyle().setFgColor(ColorParser.parse(aux, 16));
			inputCheckBox.getPressedStyle().setFgColor(ColorParser.parse(aux, 16));
			inputCheckBox.getStyle().setFont((Font) cmpSettings.get("itemLabel.font"));
			Font selectedFont = (Font) cmpSettings.get("itemLabel.sel#font");
			inputCheckBox.getSelectedStyle().setFont(selectedFont);
			inputCheckBox.getPressedStyle().setFont(selectedFont);
		}

		if ( okButton != null )
		{
			// Command buttons use three key sets, plain, sel# and press#, one for each style. Each
			// is read separately rather than reused.
			aux = (String) cmpSettings.get("commandButton.bgColor");
			okButton.getStyle().setBgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("commandButton.sel#bgColor");
			okButton.getSelectedStyle().setBgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("commandButton.press#bgColor");
			okButton.getPressedStyle().setBgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("commandButton.fgColor");
			okButton.getStyle().setFgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("commandButton.sel#fgColor");
			okButton.getSelectedStyle().setFgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("commandButton.press#fgColor");
			okButton.getPressedStyle().setFgColor(ColorParser.parse(aux, 16));
			okButton.getStyle().setFont((Font) cmpSettings.get("commandButton.font"));
			okButton.getSelectedStyle().setFont((Font) cmpSettings.get("commandButton.sel#font"));
			okButton.getPressedStyle().setFont((Font) cmpSettings.get("commandButton.press#font"));
			okButton.getStyle().setBorder((Border) cmpSettings.get("commandButton.border"));
			okButton.getSelectedStyle().setBorder((Border) cmpSettings.get("commandButton.sel#border"));
			okButton.getPressedStyle().setBorder((Border) cmpSettings.get("commandButton.press#border"));
		}

		if ( cancelButton != null )
		{
			aux = (String) cmpSettings.get("commandButton.bgColor");
			cancelButton.getStyle().setBgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("commandButton.sel#bgColor");
			cancelButton.getSelectedStyle().setBgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("commandButton.press#bgColor");
			cancelButton.getPressedStyle().setBgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("commandButton.fgColor");
			cancelButton.getStyle().setFgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("commandButton.sel#fgColor");
			cancelButton.getSelectedStyle().setFgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("commandButton.press#fgColor");
			cancelButton.getPressedStyle().setFgColor(ColorParser.parse(aux, 16));
			cancelButton.getStyle().setFont((Font) cmpSettings.get("commandButton.font"));
			cancelButton.getSelectedStyle().setFont((Font) cmpSettings.get("commandButton.sel#font"));
			cancelButton.getPressedStyle().setFont((Font) cmpSettings.get("commandButton.press#font"));
			cancelButton.getStyle().setBorder((Border) cmpSettings.get("commandButton.border"));
			cancelButton.getSelectedStyle().setBorder((Border) cmpSettings.get("commandButton.sel#border"));
			cancelButton.getPressedStyle().setBorder((Border) cmpSettings.get("commandButton.press#border"));
		}

		if ( statusPanel != null )
		{
			style = statusPanel.getStyle();
			aux = (String) cmpSettings.get("statusArea.bgColor");
			style.setBgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("statusArea.fgColor");
			style.setFgColor(ColorParser.parse(aux, 16));
			style.setFont((Font) cmpSettings.get("statusArea.font"));
			style.setBorder((Border) cmpSettings.get("statusArea.border"));
		} // statusArea

		if ( boxPanel != null )
		{
			// Styles the box panel's title component. The box styling stays nested under the
			// boxPanel null check because the box buttons and area only exist when compileBoxPanel
			// ran.
			style = boxPanel.getTitleComponent().getStyle();
			aux = (String) cmpSettings.get("boxTitle.bgColor");
			style.setBgColor(ColorParser.parse(aux, 16));
			aux = (String) cmpSettings.get("boxTitle.fgColor");
			style.setFgColor(ColorParser.parse(aux, 16));
			style.setBgType(((Byte) cmpSettings.get("boxTitle.bgType")).byteValue());
			style.setFont((Font) cmpSettings.get("boxTitle.font"));

			// background gradient of the box title
			style = boxPanel.getTitleComponent().getStyle();
			Style selectedStyle = boxPanel.getTitleComponent().getSelectedStyle();
			style.setGradientStartColor(16777215);
			style.setGradientEndColor(21913);
			style.setGradientSize(1.0F);
			style.setGradientX(0.5F);
			style.setGradientY(0.5F);
			selectedStyle.setGradientStartColor(16777215);
			selectedStyle.setGradientEndColor(21913);
			selectedStyle.setGradientSize(1.0F);
			selectedStyle.setGradientX(0.5F);
			selectedStyle.setGradientY(0.5F);

			if ( boxArea != null )
			{
				aux = (String) cmpSettings.get("boxArea.bgColor");
				boxArea.getStyle().setBgColor(ColorParser.parse(aux, 16));
				boxArea.getSelectedStyle().setBgColor(ColorParser.parse(aux, 16));
				aux = (String) cmpSettings.get("boxArea.fgColor");
				boxArea.getStyle().setFgColor(ColorParser.parse(aux, 16));
				boxArea.getSelectedStyle().setFgColor(ColorParser.parse(aux, 16));
				Font boxFont = (Font) cmpSettings.get("boxArea.font");
				boxArea.getStyle().setFont(boxFont);
				boxArea.getSelectedStyle().setFont(boxFont);
				Border boxBorder = (Border) cmpSettings.get("boxArea.border");
				boxArea.getStyle().setBorder(boxBorder);
				boxArea.getSelectedStyle().setBorder(boxBorder);
			} // boxArea

			if ( boxOkButton != null )
			{
				aux = (String) cmpSettings.get("boxButton.bgColor");
				boxOkButton.getStyle().setBgColor(ColorParser.parse(aux, 16));
				aux = (String) cmpSettings.get("boxButton.sel#bgColor");
				boxOkButton.getSelectedStyle().setBgColor(ColorParser.parse(aux, 16));
				aux = (String) cmpSettings.get("boxButton.press#bgColor");
				boxOkButton.getPressedStyle().setBgColor(ColorParser.parse(aux, 16));
				aux = (String) cmpSettings.get("boxButton.fgColor");
				boxOkButton.getStyle().setFgColor(ColorParser.parse(aux, 16));
				aux = (String) cmpSettings.get("boxButton.sel#fgColor");
				boxOkButton.getSelectedStyle().setFgColor(ColorParser.parse(aux, 16));
				aux = (String) cmpSettings.get("boxButton.press#fgColor");
				boxOkButton.getPressedStyle().setFgColor(ColorParser.parse(aux, 16));
				boxOkButton.getStyle().setFont((Font) cmpSettings.get("boxButton.font"));
				boxOkButton.getSelectedStyle().setFont((Font) cmpSettings.get("boxButton.sel#font"));
				boxOkButton.getPressedStyle().setFont((Font) cmpSettings.get("boxButton.press#font"));
				boxOkButton.getStyle().setBorder((Border) cmpSettings.get("boxButton.border"));
				boxOkButton.getSelectedStyle().setBorder((Border) cmpSettings.get("boxButton.sel#border"));
				boxOkButton.getPressedStyle().setBorder((Border) cmpSettings.get("boxButton.press#border"));
			}

			if ( boxCancelButton != null )
			{
				aux = (String) cmpSettings.get("boxButton.bgColor");
				boxCancelButton.getStyle().setBgColor(ColorParser.parse(aux, 16));
				aux = (String) cmpSettings.get("boxButton.sel#bgColor");
				boxCancelButton.getSelectedStyle().setBgColor(ColorParser.parse(aux, 16));
				aux = (String) cmpSettings.get("boxButton.press#bgColor");
				boxCancelButton.getPressedStyle().setBgColor(ColorParser.parse(aux, 16));
				aux = (String) cmpSettings.get("boxButton.fgColor");
				boxCancelButton.getStyle().setFgColor(ColorParser.parse(aux, 16));
				aux = (String) cmpSettings.get("boxButton.sel#fgColor");
				boxCancelButton.getSelectedStyle().setFgColor(ColorParser.parse(aux, 16));
				aux = (String) cmpSettings.get("boxButton.press#fgColor");
				boxCancelButton.getPressedStyle().setFgColor(ColorParser.parse(aux, 16));
				boxCancelButton.getStyle().setFont((Font) cmpSettings.get("boxButton.font"));
				boxCancelButton.getSelectedStyle().setFont((Font) cmpSettings.get("boxButton.sel#font"));
				boxCancelButton.getPressedStyle().setFont((Font) cmpSettings.get("boxButton.press#font"));
				boxCancelButton.getStyle().setBorder((Border) cmpSettings.get("boxButton.border"));
				boxCancelButton.getSelectedStyle().setBorder((Border) cmpSettings.get("boxButton.sel#border"));
				boxCancelButton.getPressedStyle().setBorder((Border) cmpSettings.get("boxButton.press#border"));
			}
		}

		// The screen's own background and foreground colours come from the welcomeArea keys, not
		// from a key named after this screen.
		aux = (String) cmpSettings.get("welcomeArea.bgColor");
		getStyle().setBgColor(ColorParser.parse(aux, 16));
		aux = (String) cmpSettings.get("welcomeArea.fgColor");
		getStyle().setFgColor(ColorParser.parse(aux, 16));

		// images
		Theme imageTheme = (Theme) this.midlet.getModel().getTheme();
		okImage = loadImage(imageTheme, "okImage");
		oksImage = loadImage(imageTheme, "oksImage");
		cancelImage = loadImage(imageTheme, "cancelImage");
		cancelsImage = loadImage(imageTheme, "cancelsImage");
		titleImage = loadImage(imageTheme, "titleImage");
		titlesImage = loadImage(imageTheme, "titlesImage");
		configImage = loadImage(imageTheme, "configImage");

		if ( okButton != null )
		{
			okButton.setImage(okImage);
		}

		if ( cancelButton != null )
		{
			cancelButton.setImage(cancelImage);
		}

		if ( titleLabel != null )
		{
			titleLabel.setImage(configImage);
		}

		// navigation section
		if (okButton != null) {
			okButton.setNextFocusRight(cancelButton);
			// Left from Apply stays on Apply, and right from Cancel stays on Cancel. Up or down
			// from either bar button moves focus to nameField.
			okButton.setNextFocusLeft(okButton);
			okButton.setNextFocusUp(nameField);
			okButton.setNextFocusDown(nameField);
		}

		if (cancelButton != null) {
			cancelButton.setNextFocusRight(cancelButton);
			cancelButton.setNextFocusLeft(okButton);
			cancelButton.setNextFocusUp(nameField);
			cancelButton.setNextFocusDown(nameField);
		}

		// Left and Right from any form item go to cancelButton. Down walks the chain nameField,
		// language buttons 0 to 2, passwordCheckBox, inputCheckBox. Each end of the chain points
		// back to itself.
		if (nameField != null) {
			nameField.setNextFocusRight(cancelButton);
			nameField.setNextFocusLeft(cancelButton);
			nameField.setNextFocusUp(nameField);
			// This link is set even when the language group was not built, in which case the
			// target is null.
			nameField.setNextFocusDown(languageButton0);
		}

		if (languageGroup != null) {
			if (languageButton0 != null) {
				languageButton0.setNextFocusRight(cancelButton);
				languageButton0.setNextFocusLeft(cancelButton);
				languageButton0.setNextFocusUp(nameField);
				languageButton0.setNextFocusDown(languageButton1);
			}
			if (languageButton1 != null) {
				languageButton1.setNextFocusRight(cancelButton);
				languageButton1.setNextFocusLeft(cancelButton);
				languageButton1.setNextFocusUp(languageButton0);
				languageButton1.setNextFocusDown(languageButton2);
			}
			if (languageButton2 != null) {
				languageButton2.setNextFocusRight(cancelButton);
				languageButton2.setNextFocusLeft(cancelButton);
				languageButton2.setNextFocusUp(languageButton1);
				languageButton2.setNextFocusDown(passwordCheckBox);
			}
		}

		if (passwordCheckBox != null) {
			passwordCheckBox.setNextFocusRight(cancelButton);
			passwordCheckBox.setNextFocusLeft(cancelButton);
			passwordCheckBox.setNextFocusUp(languageButton2);
			passwordCheckBox.setNextFocusDown(inputCheckBox);
		}

		if (inputCheckBox != null) {
			inputCheckBox.setNextFocusRight(cancelButton);
			inputCheckBox.setNextFocusLeft(cancelButton);
			inputCheckBox.setNextFocusUp(passwordCheckBox);
			inputCheckBox.setNextFocusDown(inputCheckBox);
		}
	}

	private void compileTitleImageLabel() {

		// Starts hidden but focusable. The gradient and theme colours are applied later in the
		// constructor, once cmpSettings is available.
		titleImageLabel = new ImageLabel( ConfigSettings.configTitle );
		Style style = titleImageLabel.getStyle();
		style.setMargin(0, 0, 0, 0);
		style = titleImageLabel.getSelectedStyle();
		style.setMargin(0, 0, 0, 0);
		titleImageLabel.setAlignment(4);
		titleImageLabel.setTextPosition(1);
		titleImageLabel.setFocusable(true);
		titleImageLabel.setVisible(false);
	}

	private void compileTitleLabel() {

		// Created with empty text; the constructor later gives it configImage as its image.
		titleLabel = new Label( "" );
		Style style = titleLabel.getStyle();
		style.setPadding(2, 2, 2, 2);
		style = titleLabel.getSelectedStyle();
		style.setPadding(2, 2, 2, 2);
		style = titleLabel.getStyle();
		style.setMargin(0, 0, 0, 0);
		style = titleLabel.getSelectedStyle();
		style.setMargin(0, 0, 0, 0);
		titleLabel.setAlignment(4);
		titleLabel.setVisible(false);
	}

	private void compileUserLabel(int componentWidth) {

		// The three label builders differ only in text and field. Each centres nothing itself and
		// takes 4/5 of componentWidth: with a width of 239, the result is 956 / 5 = 191, since the
		// multiplication comes before the integer division.
		userLabel = new Label( ConfigSettings.userLabel );
		userLabel.setAlignment(1);
		Style style = userLabel.getStyle();
		style.setMargin(0, 0, 0, 0);
		style = userLabel.getSelectedStyle();
		style.setMargin(0, 0, 0, 0);
		userLabel.setPreferredWidth(componentWidth * 4 / 5);
		userLabel.setVisible(false);
	}

	private void compileLanguageLabel(int componentWidth) {

		languageLabel = new Label( ConfigSettings.languageLabel );
		languageLabel.setAlignment(1);
		Style style = languageLabel.getStyle();
		style.setMargin(0, 0, 0, 0);
		style = languageLabel.getSelectedStyle();
		style.setMargin(0, 0, 0, 0);
		languageLabel.setPreferredWidth(componentWidth * 4 / 5);
		languageLabel.setVisible(false);
	}

	private void compilePasswordLabel(int componentWidth) {

		passwordLabel = new Label( ConfigSettings.passwordLabel );
		passwordLabel.setAlignment(1);
		Style style = passwordLabel.getStyle();
		style.setMargin(0, 0, 0, 0);
		style = passwordLabel.getSelectedStyle();
		style.setMargin(0, 0, 0, 0);
		passwordLabel.setPreferredWidth(componentWidth * 4 / 5);
		passwordLabel.setVisible(false);
	}

	private void compileNameField(int componentWidth) {

		// Both calls are static, so they act at class level on FilteredTextField rather than on
		// the instance built next.
		FilteredTextField.disableSaveFirst(false);
		FilteredTextField.disableSaveSecond(false);

		nameField = new FilteredTextField( ConfigSettings.nameLabel );
		// The field starts with the same string it was constructed with, so the name field opens
		// already filled with that text.
		nameField.setText(ConfigSettings.nameLabel);
		Style style = nameField.getStyle();
		style.setMargin(0, 0, 0, 0);
		style = nameField.getSelectedStyle();
		style.setMargin(0, 0, 0, 0);
		nameField.setPreferredWidth(componentWidth * 4 / 5);
		nameField.setFocusable(true);
		nameField.setVisible(true);
	}

	private void compileLanguageGroup(int componentWidth) {

		// Reads indexes 0 to 2 of ConfigSettings.languageNames. If the array has fewer than three
		// entries, an ArrayIndexOutOfBoundsException is thrown.
		languageButton0 = new RadioButton( ConfigSettings.languageNames[0] );
		Style style;

		style = languageButton0.getStyle();
		style.setMargin(0, 0, 0, 0);
		style = languageButton0.getSelectedStyle();
		style.setMargin(0, 0, 0, 0);
		languageButton0.setPreferredWidth(componentWidth * 4 / 5);
		languageButton0.setVisible(true);
		// Only button 0 is marked selected, and it is marked before the group exists. Buttons 1
		// and 2 start unselected.
		languageButton0.setSelected(true);
		// this.state must already hold a CommandListener when construction reaches this point.
		// Otherwise the cast throws ClassCastException. Every listener registration in this class
		// depends on the same precondition.
		languageButton0.addCommandListener((CommandListener) this.state);

		languageButton1 = new RadioButton( ConfigSettings.languageNames[1] );
		style = languageButton1.getStyle();
		style.setMargin(0, 0, 0, 0);
		style = languageButton1.getSelectedStyle();
		style.setMargin(0, 0, 0, 0);
		languageButton1.setPreferredWidth(componentWidth * 4 / 5);
		languageButton1.setVisible(true);
		languageButton1.addCommandListener((CommandListener) this.state);

		languageButton2 = new RadioButton( ConfigSettings.languageNames[2] );
		style = languageButton2.getStyle();
		style.setMargin(0, 0, 0, 0);
		style = languageButton2.getSelectedStyle();
		style.setMargin(0, 0, 0, 0);
		languageButton2.setPreferredWidth(componentWidth * 4 / 5);
		languageButton2.setVisible(true);
		languageButton2.addCommandListener((CommandListener) this.state);

		// The group is created after all three buttons so it can take them in index order.
		languageGroup = new ButtonGroup();
		languageGroup.add(languageButton0);
		languageGroup.add(languageButton1);
		languageGroup.add(languageButton2);
	}

	private void compilePasswordCheckBox(int componentWidth) {

		// Uses the same text as passwordLabel and starts ticked. Unlike inputCheckBox, it
		// registers no command listener.
		passwordCheckBox = new CheckBoxItem( ConfigSettings.passwordLabel );
		Style style = passwordCheckBox.getStyle();
		style.setMargin(0, 0, 0, 0);
		style = passwordCheckBox.getSelectedStyle();
		style.setMargin(0, 0, 0, 0);
		passwordCheckBox.setPreferredWidth(componentWidth * 4 / 5);
		passwordCheckBox.setSelected(true);
		passwordCheckBox.setVisible(true);
	}

	private void compileInputCheckBox(int componentWidth) {

		// The initial tick mirrors the static FilteredTextField.isBlocked() flag at build time.
		// It is read once and not tracked afterwards.
		boolean initialValue = FilteredTextField.isBlocked();
		inputCheckBox = new CheckBoxItem( ConfigSettings.inputLabel );
		Style style = inputCheckBox.getStyle();
		style.setMargin(0, 0, 0, 0);
		style = inputCheckBox.getSelectedStyle();
		style.setMargin(0, 0, 0, 0);
		inputCheckBox.setPreferredWidth(componentWidth * 4 / 5);
		inputCheckBox.setSelected(initialValue);
		inputCheckBox.setVisible(true);
		inputCheckBox.addCommandListener((CommandListener) this.state);
	}

	private void compileOkButton() {

		// Apply and Cancel register this.state both as a CommandListener and as an ItemListener,
		// so the state object must implement both interfaces.
		okButton = new Button( LocalizedStrings.labelApply );
		okButton.setTextPosition(2);
		okButton.setAlignment(4);
		okButton.setVisible(true);
		okButton.addCommandListener((CommandListener) this.state);
		okButton.addItemListener((ItemListener) this.state);
	}

	private void compileCancelButton() {

		cancelButton = new Button( LocalizedStrings.labelCancel );
		cancelButton.setTextPosition(2);
		cancelButton.setAlignment(4);
		cancelButton.setVisible(true);
		cancelButton.addCommandListener((CommandListener) this.state);
		cancelButton.addItemListener((ItemListener) this.state);
	}

	private void compileBoxPanel() {

		// The box buttons register only a command listener. Their margins are set equally on the
		// normal and selected styles.
		boxOkButton = new Button(LocalizedStrings.labelOk);
		Style style = boxOkButton.getStyle();
		style.setMargin(1, 1, 5, 5);
		style = boxOkButton.getSelectedStyle();
		style.setMargin(1, 1, 5, 5);
		boxOkButton.setAlignment(4);
		boxOkButton.setVisible(true);
		boxOkButton.addCommandListener((CommandListener) this.state);

		boxCancelButton = new Button(LocalizedStrings.labelCancel);
		style = boxCancelButton.getStyle();
		style.setMargin(1, 1, 5, 5);
		style = boxCancelButton.getSelectedStyle();
		style.setMargin(1, 1, 5, 5);
		boxCancelButton.setAlignment(4);
		boxCancelButton.setVisible(true);
		boxCancelButton.addCommandListener((CommandListener) this.state);

		// The box area is neither focusable nor editable, so focus inside the box can only land on
		// its two buttons.
		boxArea = new BoxArea("");
		boxArea.setVisible(true);
		boxArea.setFocusable(false);
		boxArea.setEditable(false);

		// Places the box buttons West and East, mirroring the screen's Apply and Cancel bar.
		Panel buttPanel = new Panel();
		buttPanel.setLayout(new BorderLayout());
		buttPanel.add("West", boxOkButton);
		buttPanel.add("East", boxCancelButton);

		Panel boxAreaPanel = new Panel();
		boxAreaPanel.setLayout(new BorderLayout());
		boxAreaPanel.setCycleFocus(false);
		boxAreaPanel.setEditable(false);
		boxAreaPanel.setScrollable(true);
		boxAreaPanel.add("Center", boxArea);

		// The scrolling area goes in the Center and the buttons in the South, so the buttons stay
		// put while the text scrolls.
		boxPanel = new BorderPanel();
		boxPanel.setLayout(new BorderLayout());
		boxPanel.add("Center", boxAreaPanel);
		boxPanel.add("South", buttPanel);
	}

	public final void onPause() {
	}

	public final String getLeftLabel() {
		return LocalizedStrings.labelApply;
	}

	public final String getRightLabel() {
		return LocalizedStrings.labelCancel;
	}

	public final LocalizedStrings createForm(Hashtable h) {
		// Builds a new ConfigSettings from h only while this.form is null, and h is ignored
		// otherwise. The method does not store its result in this.form.
		if (this.form == null) return new ConfigSettings(h);
		else return this.form;
	}

	public final BackgroundWorker createController() {
		// Returns a new ConfigController bound to this screen while this.controller is null,
		// without storing it. Each call made while the field is null yields a different
		// controller.
		if (this.controller == null) return new ConfigController(this);
		else return this.controller;
	}

	/**
	 * When this.state is null, this also calls createController(). If the controller is null too, the
	 * relay gets a new controller that nothing else holds.
	 */
	public final ListItem createState() {
		if (this.state == null) return new ChatEventRelay((ConfigController) createController());
		else return this.state;
	}

	public final void showConfig() {
		// Hands a ScreenRefresher for this screen to callSerially instead of changing widgets
		// here. The other show methods below follow the same pattern.
		ScreenRefresher task = new ScreenRefresher(this);
		this.midlet.getDisplay().callSerially(task);
	}

	public final void reset() {
		// Same pattern as showConfig, with a SettingsSaver task.
		SettingsSaver task = new SettingsSaver(this);
		this.midlet.getDisplay().callSerially(task);
	}

	public final void onHide() {
	}

	public final void saveConfig() {
		// The ProgressHider goes to callSerially first, and then save() runs directly on the
		// calling thread. this.controller must be a non-null ConfigController, or the cast or the
		// call throws.
		ProgressHider task = new ProgressHider(this);
		this.midlet.getDisplay().callSerially(task);

		((ConfigController) this.controller).save();
	}

	public final void showMessage(String msg, String title) {
		// The task constructor takes the title before the message, the reverse of this method's
		// parameter order.
		MessageShower task = new MessageShower(this, title, msg);
		this.midlet.getDisplay().callSerially(task);
	}

	public final void showTitleImage(boolean visible) {
		// Passes the titleImage loaded in the constructor. If that image was missing from the
		// theme, the task receives whatever loadImage returned for it.
		ConfigTitleImageTask task = new ConfigTitleImageTask(this, visible, this.titleImage);
		this.midlet.getDisplay().callSerially(task);
	}

	public final void showTitlesImage(boolean visible) {
		// Same as showTitleImage, but passes titlesImage.
		ConfigTitleImageTask task = new ConfigTitleImageTask(this, visible, this.titlesImage);
		this.midlet.getDisplay().callSerially(task);
	}

	public final String toString() {
		// Also serves as the key for theme.getSettings in the constructor, so this string ties the
		// screen to its theme section.
		return "ConfigScreen";
	}

	// static access for the package's tasks, workers and controller
	static Midlet getMidlet(ConfigScreen screen) {
		return screen.midlet;
	}

	/**
	 * The screen's form, a ConfigSettings.
	 */
	static LocalizedStrings getForm(ConfigScreen screen) {
		// Returns the inherited form field as it stands. It stays null unless something assigns
		// it; createForm alone does not.
		return screen.form;
	}

	static ImageLabel getTitleBar(ConfigScreen screen) {
		// Returns the title image label that the constructor set as the title component.
		return screen.titleImageLabel;
	}

	static BoxArea getBoxArea(ConfigScreen screen) {
		return screen.boxArea;
	}

	static BorderPanel getBoxPanel(ConfigScreen screen) {
		return screen.boxPanel;
	}

	static CheckBoxItem getPasswordCheckBox(ConfigScreen screen) {
		return screen.passwordCheckBox;
	}

	static CheckBoxItem getInputCheckBox(ConfigScreen screen) {
		return screen.inputCheckBox;
	}

	static FilteredTextField getNameField(ConfigScreen screen) {
		return screen.nameField;
	}

	static RadioButton getLanguageButton0(ConfigScreen screen) {
		return screen.languageButton0;
	}

	static RadioButton getLanguageButton1(ConfigScreen screen) {
		return screen.languageButton1;
	}

	static RadioButton getLanguageButton2(ConfigScreen screen) {
		return screen.languageButton2;
	}

	static Button getOkButton(ConfigScreen screen) {
		return screen.okButton;
	}

	static Button getCancelButton(ConfigScreen screen) {
		return screen.cancelButton;
	}

	static Button getBoxOkButton(ConfigScreen screen) {
		return screen.boxOkButton;
	}

	static Button getBoxCancelButton(ConfigScreen screen) {
		return screen.boxCancelButton;
	}

	static NamedItem getLeftCommand(ConfigScreen screen) {
		// The left and right commands are inherited fields that this class never assigns. These
		// getters only pass them on.
		return screen.leftCommand;
	}

	static NamedItem getRightCommand(ConfigScreen screen) {
		return screen.rightCommand;
	}

	static Image getOkImage(ConfigScreen screen) {
		return screen.okImage;
	}

	static Image getOksImage(ConfigScreen screen) {
		// oksImage is loaded in the constructor but never applied to a widget here; this getter is
		// its only reader.
		return screen.oksImage;
	}

	static Image getCancelImage(ConfigScreen screen) {
		return screen.cancelImage;
	}

	static Image getCancelsImage(ConfigScreen screen) {
		// Like oksImage, cancelsImage is read only through this getter.
		return screen.cancelsImage;
	}
}
