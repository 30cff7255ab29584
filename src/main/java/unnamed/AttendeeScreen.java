/*
 * Builds and themes the attendee event screen: a title label on top, an AttendeeListView in the
 * centre that shows the download label until rows arrive, and a status bar at the bottom holding a
 * single back button. A second group, a box area with OK and Cancel buttons inside a BorderPanel,
 * is built and themed too but is not placed in this screen's layout; package classes reach it and
 * the other widgets through the static accessors. The list's and buttons' events go to the
 * inherited state object. The public methods that change the view post tasks to the display rather
 * than changing widgets inline. Loading goes through the AttendeesController: showAttendees starts
 * it and endLoad stops its worker.
 */
package unnamed;

import com.valrenix.main.AppScreen;
import com.valrenix.main.BackgroundWorker;
import com.valrenix.main.ListItem;
import com.valrenix.main.LocalizedStrings;
import com.valrenix.main.Midlet;

import java.util.Hashtable;

/**
 * The fields midlet, form, controller, state and rightCommand used below are not declared in this
 * class and come from AppScreen or its ancestors.
 */
public final class AttendeeScreen extends AppScreen {

	/**
	 * Built and themed in the constructor but not added to this screen's layout; package classes
	 * reach it through getBoxContainer.
	 */
	private BorderPanel boxContainer;
	private BoxArea boxArea;
	/**
	 * Both buttons read the same boxButton.* theme entries and report to the same state object, so
	 * a listener tells them apart by reference.
	 */
	private Button boxButtonWest, boxButtonEast;
	private ImageLabel titleLabel;
	private WrappedText eventText;
	private Panel statusArea;
	private Button commandButton;
	/**
	 * All five are loaded from the theme at the end of the constructor. backImage goes on the back
	 * button, and titleImage and titlesImage are the two pictures the title can show. In this
	 * class the rest are only returned by getters.
	 */
	private Image backImage, backsImage, titleImage, titlesImage, guestImage;
	
	/**
	 * Widget creation, layout and theming must run in this order, because the theming blocks style
	 * widgets that must already exist. Each listener cast needs the inherited state to implement
	 * CommandListener2 or ItemListener, or a ClassCastException is thrown; a null state passes
	 * through the casts unchanged.
	 */
	public AttendeeScreen(Midlet midlet, Hashtable child) {
		super(midlet, child);
		midlet.getDisplay().beginUpdate();
		midlet.getDisplay().endUpdate();
		if (titleLabel == null) {
			// The title text comes from the static AttendeeList.titleLabel. Margins are zeroed in
			// both the normal and focused styles, and the label is not focusable, so focus never
			// lands on the title.
			titleLabel = new ImageLabel(AttendeeList.titleLabel);
			titleLabel.getStyle().setMargin(0, 0, 0, 0);
			titleLabel.getFocusedStyle().setMargin(0, 0, 0, 0);
			titleLabel.setAlignment(4);
			titleLabel.setTextPosition(1);
			titleLabel.setFocusable(false);
		}
		if (eventText == null) {
			// The field is typed WrappedText, whose final paintText draws the set text only while
			// the list has no items, so the download label shows until rows arrive. Rows are drawn
			// by an AttendeeRowRenderer given this screen. The list is read-only but focusable,
			// and the back button's up and down focus both lead here.
			eventText = new AttendeeListView(this);
			eventText.setTextPosition(0);
			eventText.getStyle().setMargin(0, 0, 0, 0);
			eventText.getStyle().setPadding(0, 0, 0, 0);
			eventText.getFocusedStyle().setMargin(0, 0, 0, 0);
			eventText.getFocusedStyle().setPadding(0, 0, 0, 0);
			eventText.setEditable(false);
			eventText.setFocusable(true);
			eventText.addCommandListener((CommandListener2) state);
			eventText.setRenderer(new AttendeeRowRenderer(this));
			eventText.setText(AttendeeList.downloadLabel);
		}
		if (commandButton == null) {
			// The back button reports both commands and item events to the state. Its image is set
			// to backImage only after the theme has been read further down.
			commandButton = new Button(LocalizedStrings.labelBack);
			commandButton.setTextPosition(2);
			commandButton.setAlignment(4);
			commandButton.setFocusable(true);
			commandButton.addCommandListener((CommandListener2) state);
			commandButton.addItemListener((ItemListener) state);
		}
		if (statusArea == null) {
			statusArea = new Panel();
			statusArea.setLayout(new BorderLayout());
			statusArea.getStyle().setMargin(0, 0, 0, 0);
			statusArea.getFocusedStyle().setMargin(0, 0, 0, 0);
			statusArea.getStyle().setTransparency(255);
			statusArea.getFocusedStyle().setTransparency(255);
			// The status bar holds nothing but the back button, on its East side.
			statusArea.addComponent("East", commandButton); //$NON-NLS-1$
		}
		if (boxContainer == null) {
			// The OK button goes West and the Cancel button East in the button row. Both get the
			// same margins and the same listener.
			boxButtonWest = new Button(LocalizedStrings.labelOk);
			boxButtonWest.getStyle().setMargin(1, 1, 5, 5);
			boxButtonWest.getFocusedStyle().setMargin(1, 1, 5, 5);
			boxButtonWest.setAlignment(4);
			boxButtonWest.setFocusable(true);
			boxButtonWest.addCommandListener((CommandListener2) state);

			boxButtonEast = new Button(LocalizedStrings.labelCancel);
			boxButtonEast.getStyle().setMargin(1, 1, 5, 5);
			boxButtonEast.getFocusedStyle().setMargin(1, 1, 5, 5);
			boxButtonEast.setAlignment(4);
			boxButtonEast.setFocusable(true);
			boxButtonEast.addCommandListener((CommandListener2) state);

			// The box area starts with empty text. It is disabled and read-only but still
			// focusable.
			boxArea = new BoxArea(""); //$NON-NLS-1$
			boxArea.setFocusable(true);
			boxArea.setEditable(false);
			boxArea.setEnabled(false);
			
			Panel boxButtons = new Panel();
			boxButtons.setLayout(new BorderLayout());
			boxButtons.addComponent("West", boxButtonWest); //$NON-NLS-1$
			boxButtons.addComponent("East", boxButtonEast); //$NON-NLS-1$
			
			// This transparent, disabled panel stretches horizontally and wraps the box area. The
			// container puts it in its centre and the button row to the south.
			Panel boxScreen = new Panel();
			boxScreen.setLayout(new BorderLayout());
			boxScreen.setOpaque(false);
			boxScreen.setEnabled(false);
	    	boxScreen.setFillHorizontal(true);
	    	boxScreen.addComponent("Center", boxArea); //$NON-NLS-1$
			
			boxContainer = new BorderPanel();
			boxContainer.setLayout(new BorderLayout());
			boxContainer.addComponent("Center", boxScreen); //$NON-NLS-1$
			boxContainer.addComponent("South", boxButtons); //$NON-NLS-1$
		}
		// Only the title, the event list and the status bar are placed on the screen, and the
		// screen itself does not scroll.
		setTitleComponent(titleLabel);
		setLayout(new BorderLayout());
		setScrollable(false);
		addComponent("Center", eventText); //$NON-NLS-1$
		addComponent("South", statusArea); //$NON-NLS-1$
		// Entries come from the table keyed by toString(), which is the fixed name EventScreen.
		// Renaming toString would make every lookup below read a different table. The model's
		// theme must be a Theme for this cast to succeed.
		Theme theme = (Theme) midlet.getModel().getTheme();
		Hashtable properties = theme.getProperties(toString());
		if (titleLabel != null) {
			// Colours are stored as strings and turned into ints by ColorParser.parse. The bgType
			// entry must be present and hold a Byte, because a missing entry makes byteValue throw
			// a NullPointerException.
			int valueInteger = ColorParser.parse((String) properties.get("titleLabel.bgColor"), 16); //$NON-NLS-1$
			titleLabel.getStyle().setBgColor(valueInteger);
			valueInteger = ColorParser.parse((String) properties.get("titleLabel.fgColor"), 16); //$NON-NLS-1$
			titleLabel.getStyle().setFgColor(valueInteger);
			valueInteger = (((Byte) properties.get("titleLabel.bgType")).byteValue()); //$NON-NLS-1$
			titleLabel.getStyle().setBgType((byte) valueInteger);
			// Fonts and borders are stored as ready objects and set without conversion.
			Font valueFont = (Font) properties.get("titleLabel.font"); //$NON-NLS-1$
			titleLabel.getStyle().setFont(valueFont);
			Border border = (Border) properties.get("titleLabel.border"); //$NON-NLS-1$
			titleLabel.getStyle().setBorder(border);
			Style titleStyle = titleLabel.getStyle();
			Style titleSelStyle = titleLabel.getFocusedStyle();
			// The title's normal and focused styles get identical gradient settings, and the box
			// centre below repeats the same values.
			titleStyle.setGradientStartColor(0xffffff);
			titleStyle.setGradientEndColor(0x005599);
			titleStyle.setGradientValue4(1.0f);
			titleStyle.setGradientValue2(0.5f);
			titleStyle.setGradientValue3(0.5f);
			titleSelStyle.setGradientStartColor(0xffffff);
			titleSelStyle.setGradientEndColor(0x005599);
			titleSelStyle.setGradientValue4(1.0f);
			titleSelStyle.setGradientValue2(0.5f);
			titleSelStyle.setGradientValue3(0.5f);
		}
		if (commandButton != null) {
			// Each button state has its own keys: plain names style the normal look, sel# the
			// focused look and press# the pressed look.
			int valueInteger = ColorParser.parse((String) properties.get("commandButton.bgColor"), 16); //$NON-NLS-1$
			commandButton.getStyle().setBgColor(valueInteger);
			valueInteger = ColorParser.parse((String) properties.get("commandButton.sel#bgColor"), 16); //$NON-NLS-1$
			commandButton.getFocusedStyle().setBgColor(valueInteger);
			valueInteger = ColorParser.parse((String) properties.get("commandButton.press#bgColor"), 16); //$NON-NLS-1$
			commandButton.getPressedStyle().setBgColor(valueInteger);
			valueInteger = ColorParser.parse((String) properties.get("commandButton.fgColor"), 16); //$NON-NLS-1$
			commandButton.getStyle().setFgColor(valueInteger);
			valueInteger = ColorParser.parse((String) properties.get("commandButton.sel#fgColor"), 16); //$NON-NLS-1$
			commandButton.getFocusedStyle().setFgColor(valueInteger);
			valueInteger = ColorParser.parse((String) properties.get("commandButton.press#fgColor"), 16); //$NON-NLS-1$
			commandButton.getPressedStyle().setFgColor(valueInteger);
			Font valueFont = (Font) properties.get("commandButton.font"); //$NON-NLS-1$
			commandButton.getStyle().setFont(valueFont);
			valueFont = (Font) properties.get("commandButton.sel#font"); //$NON-NLS-1$
			commandButton.getFocusedStyle().setFont(valueFont);
			valueFont = (Font) properties.get("commandButton.press#font"); //$NON-NLS-1$
			commandButton.getPressedStyle().setFont(valueFont);
			Border border = (Border) properties.get("commandButton.border"); //$NON-NLS-1$
			commandButton.getStyle().setBorder(border);
			border = (Border) properties.get("commandButton.sel#border"); //$NON-NLS-1$
			commandButton.getFocusedStyle().setBorder(border);
			border = (Border) properties.get("commandButton.press#border"); //$NON-NLS-1$
			commandButton.getPressedStyle().setBorder(border);
		}
		if (statusArea != null) {
			// Only the status bar's normal style is themed, so its focused style keeps whatever it
			// had before.
			int valueInteger = ColorParser.parse((String) properties.get("statusArea.bgColor"), 16); //$NON-NLS-1$
			statusArea.getStyle().setBgColor(valueInteger);
			valueInteger = ColorParser.parse((String) properties.get("statusArea.fgColor"), 16); //$NON-NLS-1$
			statusArea.getStyle().setFgColor(valueInteger);
			Font valueFont = (Font) properties.get("statusArea.font"); //$NON-NLS-1$
			statusArea.getStyle().setFont(valueFont);
			Border border = (Border) properties.get("statusArea.border"); //$NON-NLS-1$
			statusArea.getStyle().setBorder(border);
		}
		if (boxContainer != null) {
			// The boxTitle.* entries style the component that getCenter returns. Its focused style
			// receives only the gradient.
			int valueInteger = ColorParser.parse((String) properties.get("boxTitle.bgColor"), 16); //$NON-NLS-1$
			boxContainer.getCenter().getStyle().setBgColor(valueInteger);
			valueInteger = ColorParser.parse((String) properties.get("boxTitle.fgColor"), 16); //$NON-NLS-1$
			boxContainer.getCenter().getStyle().setFgColor(valueInteger);
			valueInteger = (((Byte) properties.get("boxTitle.bgType")).byteValue()); //$NON-NLS-1$
			boxContainer.getCenter().getStyle().setBgType((byte) valueInteger);
			Font valueFont = (Font) properties.get("boxTitle.font"); //$NON-NLS-1$
			boxContainer.getCenter().getStyle().setFont(valueFont);
			Style boxStyle = boxContainer.getCenter().getStyle();
			Style boxSelStyle = boxContainer.getCenter().getFocusedStyle();
			boxStyle.setGradientStartColor(0xffffff);
			boxStyle.setGradientEndColor(0x005599);
			boxStyle.setGradientValue4(1.0f);
			boxStyle.setGradientValue2(0.5f);
			boxStyle.setGradientValue3(0.5f);
			boxSelStyle.setGradientStartColor(0xffffff);
			boxSelStyle.setGradientEndColor(0x005599);
			boxSelStyle.setGradientValue4(1.0f);
			boxSelStyle.setGradientValue2(0.5f);
			boxSelStyle.setGradientValue3(0.5f);
			if (boxArea != null) {
				// The box area uses one value for both its normal and focused styles, so focusing
				// it does not change its look.
				valueInteger = ColorParser.parse((String) properties.get("boxArea.bgColor"), 16); //$NON-NLS-1$
				boxArea.getStyle().setBgColor(valueInteger);
				boxArea.getFocusedStyle().setBgColor(valueInteger);
				valueInteger = ColorParser.parse((String) properties.get("boxArea.fgColor"), 16); //$NON-NLS-1$
				boxArea.getStyle().setFgColor(valueInteger);
				boxArea.getFocusedStyle().setFgColor(valueInteger);
				valueFont = (Font) properties.get("boxArea.font"); //$NON-NLS-1$
				boxArea.getStyle().setFont(valueFont);
				boxArea.getFocusedStyle().setFont(valueFont);
				Border border = (Border) properties.get("boxArea.border"); //$NON-NLS-1$
				boxArea.getStyle().setBorder(border);
				boxArea.getFocusedStyle().setBorder(border);
			}
			if (boxButtonWest != null) {
		    	// Both box buttons read the same boxButton.* keys, so they always look alike. This
		    	// block and the next differ only in the button they style.
		    	valueInteger = ColorParser.parse((String) properties.get("boxButton.bgColor"), 16); //$NON-NLS-1$
				boxButtonWest.getStyle().setBgColor(valueInteger);
				valueInteger = ColorParser.parse((String) properties.get("boxButton.sel#bgColor"), 16); //$NON-NLS-1$
				boxButtonWest.getFocusedStyle().setBgColor(valueInteger);
				valueInteger = ColorParser.parse((String) properties.get("boxButton.press#bgColor"), 16); //$NON-NLS-1$
				boxButtonWest.getPressedStyle().setBgColor(valueInteger);
				valueInteger = ColorParser.parse((String) properties.get("boxButton.fgColor"), 16); //$NON-NLS-1$
				boxButtonWest.getStyle().setFgColor(valueInteger);
				valueInteger = ColorParser.parse((String) properties.get("boxButton.sel#fgColor"), 16); //$NON-NLS-1$
				boxButtonWest.getFocusedStyle().setFgColor(valueInteger);
				valueInteger = ColorParser.parse((String) properties.get("boxButton.press#fgColor"), 16); //$NON-NLS-1$
				boxButtonWest.getPressedStyle().setFgColor(valueInteger);
				valueFont = (Font) properties.get("boxButton.font"); //$NON-NLS-1$
				boxButtonWest.getStyle().setFont(valueFont);
				valueFont = (Font) properties.get("boxButton.sel#font"); //$NON-NLS-1$
				boxButtonWest.getFocusedStyle().setFont(valueFont);
				valueFont = (Font) properties.get("boxButton.press#font"); //$NON-NLS-1$
				boxButtonWest.getPressedStyle().setFont(valueFont);
				Border border = (Border) properties.get("boxButton.border"); //$NON-NLS-1$
				boxButtonWest.getStyle().setBorder(border);
				border = (Border) properties.get("boxButton.sel#border"); //$NON-NLS-1$
				boxButtonWest.getFocusedStyle().setBorder(border);
				border = (Border) properties.get("boxButton.press#border"); //$NON-NLS-1$
				boxButtonWest.getPressedStyle().setBorder(border);
			}
			if (boxButtonEast != null) {
		    	valueInteger = ColorParser.parse((String) properties.get("boxButton.bgColor"), 16); //$NON-NLS-1$
				boxButtonEast.getStyle().setBgColor(valueInteger);
				valueInteger = ColorParser.parse((String) properties.get("boxButton.sel#bgColor"), 16); //$NON-NLS-1$
				boxButtonEast.getFocusedStyle().setBgColor(valueInteger);
				valueInteger = ColorParser.parse((String) properties.get("boxButton.press#bgColor"), 16); //$NON-NLS-1$
				boxButtonEast.getPressedStyle().setBgColor(valueInteger);
				valueInteger = ColorParser.parse((String) properties.get("boxButton.fgColor"), 16); //$NON-NLS-1$
				boxButtonEast.getStyle().setFgColor(valueInteger);
				valueInteger = ColorParser.parse((String) properties.get("boxButton.sel#fgColor"), 16); //$NON-NLS-1$
				boxButtonEast.getFocusedStyle().setFgColor(valueInteger);
				valueInteger = ColorParser.parse((String) properties.get("boxButton.press#fgColor"), 16); //$NON-NLS-1$
				boxButtonEast.getPressedStyle().setFgColor(valueInteger);
				valueFont = (Font) properties.get("boxButton.font"); //$NON-NLS-1$
				boxButtonEast.getStyle().setFont(valueFont);
				valueFont = (Font) properties.get("boxButton.sel#font"); //$NON-NLS-1$
				boxButtonEast.getFocusedStyle().setFont(valueFont);
				valueFont = (Font) properties.get("boxButton.press#font"); //$NON-NLS-1$
				boxButtonEast.getPressedStyle().setFont(valueFont);
				Border border = (Border) properties.get("boxButton.border"); //$NON-NLS-1$
				boxButtonEast.getStyle().setBorder(border);
				border = (Border) properties.get("boxButton.sel#border"); //$NON-NLS-1$
				boxButtonEast.getFocusedStyle().setBorder(border);
				border = (Border) properties.get("boxButton.press#border"); //$NON-NLS-1$
				boxButtonEast.getPressedStyle().setBorder(border);
			}
		}
		// The screen's own colours come from the bare bgColor and fgColor keys of the same table.
		int valueInteger = ColorParser.parse((String) properties.get("bgColor"), 16); //$NON-NLS-1$
		getStyle().setBgColor(valueInteger);
		valueInteger = ColorParser.parse((String) properties.get("fgColor"), 16); //$NON-NLS-1$
		getStyle().setFgColor(valueInteger);
		// Images are loaded by name from the theme object, not from the properties table.
		theme = (Theme) midlet.getModel().getTheme();
		backImage = loadImage(theme, "backImage"); //$NON-NLS-1$
		backsImage = loadImage(theme, "backsImage"); //$NON-NLS-1$
		titleImage = loadImage(theme, "titleImage"); //$NON-NLS-1$
		titlesImage = loadImage(theme, "titlesImage"); //$NON-NLS-1$
		guestImage = loadImage(theme, "guestImage"); //$NON-NLS-1$
		if (commandButton != null) {
			commandButton.setImage(backImage);
		}
		if (commandButton != null) {
			// Right and left lead back to the button itself, and up and down lead to the event
			// text. Focus therefore moves only between these two.
			commandButton.setNextFocusRight(commandButton);
			commandButton.setNextFocusLeft(commandButton);
			commandButton.setNextFocusUp(eventText);
			commandButton.setNextFocusDown(eventText);
		}
	}

	/**
	 * The reset is posted to the display before loading starts. The form must be an AttendeeList
	 * and the controller an AttendeesController, or the casts fail.
	 */
	public final void showAttendees() {
		midlet.getDisplay().post(new PageTaskReset(this));
		((AttendeesController) controller).load(((AttendeeList)form).getTitle(), ((AttendeeList)form).getNote());
	}
	
	/**
	 * Posts a repaint for this screen and then stops the controller's worker. Like showAttendees,
	 * it needs the controller to be an AttendeesController.
	 */
	public final void endLoad() {
		midlet.getDisplay().post(new RepaintTask(this));
		((AttendeesController) controller).interruptWorker();
	}

	/**
	 * Label for the left soft command. getRightLabel gives the Back label, the same text the back
	 * button carries.
	 */
	public final String getLeftLabel() 
	{
		return LocalizedStrings.labelOk;
	}
	
	public final String getRightLabel() 
	{
		return LocalizedStrings.labelBack;
	}
	
	/**
	 * Returns the existing form, or a new AttendeeList built from data without storing it, so each
	 * call made while form is null builds a fresh one. showAttendees later casts form to
	 * AttendeeList.
	 */
	public final LocalizedStrings createForm(Hashtable data) 
	{
		if (form == null) { return new AttendeeList(data); }
		return form;
	}
	
	/**
	 * Same pattern as createForm: returns the existing controller, or an unstored new
	 * AttendeesController bound to this screen.
	 */
	public final BackgroundWorker createController() 
	{
		if (controller == null) { return new AttendeesController(this); }
		return controller;
	}
	
	public final ListItem createState() 
	{
		// The state wraps the controller createController returned.
		if (state == null) { return new AttendeeEventForwarder((AttendeesController) createController()); }
		return state;
	}
	
	/**
	 * The refresh is posted as a ListRefreshTask instead of touching the list directly.
	 */
	public final void reset() 
	{
		midlet.getDisplay().post(new ListRefreshTask(this));
	}
	
	/**
	 * reload, refresh and dispose do nothing on this screen.
	 */
	public final void reload() 
	{}
	
	public final void refresh() 
	{}
	
	public final void dispose() 
	{}

	/**
	 * Passes the title before the message to ResizeLabelsTask, the reverse of this method's
	 * parameter order, so keep both sides matched when changing either one.
	 */
	public final void showAlert(String message, String title) 
	{
		midlet.getDisplay().post(new ResizeLabelsTask(this, title, message));
	}
	
	/**
	 * Shared by both title-image setters. The flag and the image are posted to the display as an
	 * AttendeeTitleImageTask.
	 */
	private void updateImage(boolean show, Image image) 
	{
		midlet.getDisplay().post(new AttendeeTitleImageTask(this, show, image));
	}

	public final void setTitleImageVisible(boolean show) 
	{
		// Shows or hides titleImage; setTitlesImageVisible does the same with titlesImage.
		updateImage(show, titleImage);
	}

	public final void setTitlesImageVisible(boolean show) 
	{
		updateImage(show, titlesImage);
	}
	
	public final String toString() 
	{
		// This string is also the key for this screen's theme table in the constructor.
		return "EventScreen"; //$NON-NLS-1$
	}

/**
 * @return the boxContainer
 */
public BorderPanel getBoxContainer() {
	return boxContainer;
}

/**
 * @return the boxArea
 */
public BoxArea getBoxArea() {
	return boxArea;
}

/**
 * @return the boxButtonWest
 */
public Button getBoxButtonWest() {
	return boxButtonWest;
}

/**
 * @return the boxButtonEast
 */
public Button getBoxButtonEast() {
	return boxButtonEast;
}

/**
 * @return the titleLabel
 */
public ImageLabel getTitleLabel() {
	return titleLabel;
}

/**
 * @return the eventText
 */
public WrappedText getEventText() {
	return eventText;
}

/**
 * @return the commandButton
 */
public Button getCommandButton() {
	return commandButton;
}

/**
 * @return the backImage
 */
public Image getBackImage() {
	return backImage;
}

/**
 * @return the backsImage
 */
public Image getBacksImage() {
	return backsImage;
}

	/**
	 * @return the guestImage
	 */
	public Image getGuestImage() 
	{
		return guestImage;
	}

	// Static accessors used by other classes of the package.
	static WrappedText getEventText(AttendeeScreen screen) 
	{
		return screen.eventText;
	}

	static ImageLabel getTitleLabel(AttendeeScreen screen) 
	{
		return screen.titleLabel;
	}

	static Button getCommandButton(AttendeeScreen screen) 
	{
		return screen.commandButton;
	}

	static BoxArea getBoxArea(AttendeeScreen screen) 
	{
		return screen.boxArea;
	}

	static BorderPanel getBoxContainer(AttendeeScreen screen) 
	{
		return screen.boxContainer;
	}

	static NamedItem getBackCommand(AttendeeScreen screen) 
	{
		// Returns the inherited rightCommand.
		return screen.rightCommand;
	}

	static LocalizedStrings getForm(AttendeeScreen screen) 
	{
		return screen.form;
	}

	static Midlet getMidlet(AttendeeScreen screen) 
	{
		return screen.midlet;
	}
}
