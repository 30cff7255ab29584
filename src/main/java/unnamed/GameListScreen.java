/*
 * Builds a themed game-picking screen with a scrollable title label, a central game list drawn row
 * by row by a GameRowRenderer, a status bar with done and back buttons, and a separate box panel
 * with its own ok and cancel buttons and text area. The constructor first creates and lays out the
 * components. It then styles them from theme values fetched under the name that toString returns,
 * loads the icons and wires focus moves between the two status buttons. Later display changes go
 * through small task objects handed to the display's callSerially. Other package classes reach the
 * private parts through the static accessors at the end.
 */
package unnamed;

import com.valrenix.main.AppScreen;
import com.valrenix.main.BackgroundWorker;
import com.valrenix.main.FlagIcons;
import com.valrenix.main.ListItem;
import com.valrenix.main.LocalizedStrings;
import com.valrenix.main.Midlet;

import java.util.Hashtable;

/**
 * Screen listing the games to pick from, with a title, a content area, command buttons and a box.
 */
public final class GameListScreen extends AppScreen {

    /**
     * Title label.
     */
    private ImageLabel titleLabel;

    /**
     * Panel contains ok/back buttons.
     */
    private Panel statusArea;

    /**
     * Text area of the box.
     */
    private BoxArea boxArea;

    /**
     * Content shown in the center of the screen.
     */
    private WrappedText contentPanel;

    /**
     * Ok button from bottom panel.
     */
    private Button okButton;

    /**
     * Back button from bottom panel.
     */
    private Button backButton;

    /**
     * Ok button from box.
     */
    private Button boxOkButton;

    /**
     * Back button from box.
     */
    private Button boxBackButton;

    /**
     * Box.
     */
    private BorderPanel boxPanel;

    /**
     * Ok button image.
     */
    private Image okImage;

    /**
     * Ok button selected image.
     */
    private Image oksImage;

    /**
     * Back button image.
     */
    private Image backImage;

    /**
     * Back button selected image.
     */
    private Image backsImage;

    /**
     * Title image.
     */
    private Image titleImage;

    /**
     * Title selected image.
     */
    private Image titlesImage;

    /**
     * Images loaded from the theme for each name in FlagIcons.flagIcons.
     */
    private Image[] extraImages;

    /**
     * Creates the components and applies the theme attributes to them.
     */
    public GameListScreen(Midlet midlet,
                               Hashtable controllerRegistry) {
        // Hands the midlet and controller registry to AppScreen; every later step reads the
        // inherited midlet and state fields.
        super(midlet, controllerRegistry);
        this.midlet.getDisplay().freezeDisplay();
        this.midlet.getDisplay().thawDisplay();

        // Each component is built inside a null guard. These fields are private and only this
        // constructor assigns them, so each block runs once per screen.
        if (this.titleLabel == null) {
            // The title takes its text from PickGameScreen.titleText. It gets zero margins in both
            // styles and, unlike the other components here, no listener at all.
            this.titleLabel = new ImageLabel(PickGameScreen.titleText);
            this.titleLabel.getNormalStyle().setMargin(0, 0, 0, 0);
            this.titleLabel.getSelectedStyle().setMargin(0, 0, 0, 0);
            this.titleLabel.setAlignment(4);
            this.titleLabel.setTextPosition(1);
            this.titleLabel.setScrollable(true);
            this.titleLabel.setInteractive(false);
        }


        if (this.contentPanel == null) {
            // The list view is kept in a WrappedText field. It is the component getGameList hands
            // out, and it is the left and right focus target of both status buttons.
            this.contentPanel = new GameListView(this);
            this.contentPanel.setTextPosition(0);
            this.contentPanel.getNormalStyle().setMargin(0, 0, 0, 0);
            this.contentPanel.getNormalStyle().setPadding(0, 0, 0, 0);
            this.contentPanel.getSelectedStyle().setMargin(0, 0, 0, 0);
            this.contentPanel.getSelectedStyle().setPadding(0, 0, 0, 0);
            this.contentPanel.setScrollable(false);
            this.contentPanel.setInteractive(true);
            // state is cast to CommandListener2 here and to ItemListener for the buttons below; if
            // it does not implement them, the cast throws ClassCastException.
            this.contentPanel.addCommandListener((CommandListener2) this.state);
            // The rows of the content list are drawn by a GameRowRenderer bound to this screen.
            this.contentPanel.setRenderer(new GameRowRenderer(this));
            // The list starts with PickGameScreen.downloadMessage as its text.
            this.contentPanel.setText(PickGameScreen.downloadMessage);
        }

        // The label labelDone is the same string getLeftLabel returns. Both a command listener and
        // an item listener are registered, as for backButton.
        if (okButton == null) {
            okButton = new Button(LocalizedStrings.labelDone);
            okButton.setTextPosition(2);
            okButton.setAlignment(4);
            okButton.setInteractive(true);
            okButton.addCommandListener((CommandListener2) state);
            okButton.addItemListener((ItemListener) state);
        }

        if (backButton == null) {
            backButton = new Button(LocalizedStrings.labelBack);
            backButton.setTextPosition(2);
            backButton.setAlignment(4);
            backButton.setInteractive(true);
            backButton.addCommandListener((CommandListener2) state);
            backButton.addItemListener((ItemListener) state);
        }

        // Must run after the two button blocks, because it adds okButton and backButton as
        // children. okButton is wrapped in a FlowLayout panel on the West side, while backButton
        // goes directly into East.
        if (statusArea == null) {
            Panel buttons = new Panel();
            buttons.setLayout(new FlowLayout(1));
            buttons.addComponent(okButton);

            statusArea = new Panel();
            statusArea.setLayout(new BorderLayout());
            statusArea.getNormalStyle().setMargin(0, 0, 0, 0);
            statusArea.getSelectedStyle().setMargin(0, 0, 0, 0);
            // Transparency 255 is set on both normal and selected styles, so the bar looks the
            // same whether or not it has focus.
            statusArea.getNormalStyle().setTransparency(255);
            statusArea.getSelectedStyle().setTransparency(255);
            statusArea.add("West", buttons);

            statusArea.add("East", backButton);

        }

        // Builds the box as one unit, so all four of its fields are set together. Unlike okButton
        // and backButton, the box buttons get only a command listener, no item listener.
        if (this.boxPanel == null) {
            this.boxOkButton = new Button(LocalizedStrings.labelOk);
            this.boxOkButton.getNormalStyle().setMargin(1, 1, 5, 5);
            this.boxOkButton.getSelectedStyle().setMargin(1, 1, 5, 5);
            this.boxOkButton.setAlignment(4);
            this.boxOkButton.setInteractive(true);
            this.boxOkButton.addCommandListener((CommandListener2) this.state);

            this.boxBackButton = new Button(LocalizedStrings.labelCancel);
            this.boxBackButton.getNormalStyle().setMargin(1, 1, 5, 5);
            this.boxBackButton.getSelectedStyle().setMargin(1, 1, 5, 5);
            this.boxBackButton.setAlignment(4);
            this.boxBackButton.setInteractive(true);
            this.boxBackButton.addCommandListener((CommandListener2) this.state);

            // The box text area starts empty and is not focusable, so of the box's parts only its
            // two buttons can take focus.
            this.boxArea = new BoxArea("");
            this.boxArea.setInteractive(true);
            this.boxArea.setScrollable(false);
            this.boxArea.setFocusable(false);

            Panel boxButtonArea = new Panel();
            boxButtonArea.setLayout(new BorderLayout());
            boxButtonArea.add("West", this.boxOkButton);
            boxButtonArea.add("East", this.boxBackButton);


            Panel boxCenter = new Panel();
            boxCenter.setLayout(new BorderLayout());
            boxCenter.setOpaque(false);
            boxCenter.setFocusable(false);
            boxCenter.setVisible(true);
            boxCenter.add("Center", this.boxArea);

            // Text area in the center, button row at the bottom. This panel is not added to the
            // screen here; other code reaches it through getBoxPanel.
            this.boxPanel = new BorderPanel();
            this.boxPanel.setLayout(new BorderLayout());
            this.boxPanel.add("Center", boxCenter);
            this.boxPanel.add("South", boxButtonArea);
        }

        // The title goes in the title slot, the list fills the center and the status bar sits at
        // the bottom. The screen itself does not scroll, so the list must handle its own overflow.
        this.setTitleComponent(this.titleLabel);
        this.setLayout(new BorderLayout());
        this.setScrollable(false);
        this.add("Center", this.contentPanel);
        this.add("South", this.statusArea);

        /* Theme */
        Theme theme = (Theme) this.midlet.getModel().getTheme();
        // getValues receives toString(), which is "EventScreen", so every key below, such as
        // "titleLabel.bgColor", is read from the value table of that name. Each value is cast to
        // the type it is used as; a value stored under another type throws ClassCastException.
        Hashtable values = theme.getValues(this.toString());

        if (this.titleLabel != null) {
            String bgColor = (String) values.get("titleLabel.bgColor");
            this.titleLabel.getNormalStyle().setBgColor(
                    ColorParser.parse(bgColor, 16));

            String fgColor = (String) values.get("titleLabel.fgColor");
            this.titleLabel.getNormalStyle().setFgColor(
                    ColorParser.parse(fgColor, 16));

            // bgType is unboxed with byteValue, so a theme without "titleLabel.bgType" throws
            // NullPointerException here. The colors, font and border are only passed on.
            Byte bgType = (Byte) values.get("titleLabel.bgType");
            this.titleLabel.getNormalStyle().setBgType(bgType.byteValue());

            Font font = (Font) values.get("titleLabel.font");
            this.titleLabel.getNormalStyle().setFont(font);

            Border border = (Border) values.get("titleLabel.border");
            this.titleLabel.getNormalStyle().setBorder(border);
            Style normal = this.titleLabel.getNormalStyle();

            Style selected = this.titleLabel.getSelectedStyle();
            // Normal and selected styles get the same fixed gradient settings, so the title's
            // gradient does not change when it is selected. These literals are not read from the
            // theme.
            normal.setGradientStartColor(0xFFFFFF);
            normal.setGradientEndColor(0x5599);
            normal.setGradientValue4(1.0f);
            normal.setGradientValue2(0.5f);
            normal.setGradientValue3(0.5f);

            selected.setGradientStartColor(0xFFFFFF);
            selected.setGradientEndColor(0x5599);
            selected.setGradientValue4(1.0f);
            selected.setGradientValue2(0.5f);
            selected.setGradientValue3(0.5f);
        }

        // Plain keys style the normal state. The "sel#" and "press#" variants style the selected
        // and pressed states; for example, "commandButton.press#font" sets the pressed font.
        if (this.okButton != null) {
            String bgColor = (String) values.get("commandButton.bgColor");
            this.okButton.getNormalStyle().setBgColor(ColorParser.parse(bgColor, 16));
            bgColor = (String) values.get("commandButton.sel#bgColor");
            this.okButton.getSelectedStyle().setBgColor(ColorParser.parse(bgColor, 16));
            bgColor = (String) values.get("commandButton.press#bgColor");
            this.okButton.getPressedStyle().setBgColor(ColorParser.parse(bgColor, 16));

            String fgColor = (String) values.get("commandButton.fgColor");
            this.okButton.getNormalStyle().setFgColor(ColorParser.parse(fgColor, 16));
            fgColor = (String) values.get("commandButton.sel#fgColor");
            this.okButton.getSelectedStyle().setFgColor(ColorParser.parse(fgColor, 16));
            fgColor = (String) values.get("commandButton.press#fgColor");
            this.okButton.getPressedStyle().setFgColor(ColorParser.parse(fgColor, 16));

            Font font = (Font) values.get("commandButton.font");
            this.okButton.getNormalStyle().setFont(font);
            font = (Font) values.get("commandButton.sel#font");
            this.okButton.getSelectedStyle().setFont(font);
            font = (Font) values.get("commandButton.press#font");
            this.okButton.getPressedStyle().setFont(font);

            Border border = (Border) values.get("commandButton.border");
            this.okButton.getNormalStyle().setBorder(border);
            border = (Border) values.get("commandButton.sel#border");
            this.okButton.getSelectedStyle().setBorder(border);
            border = (Border) values.get("commandButton.press#border");
            this.okButton.getPressedStyle().setBorder(border);
        }

        // Reads the very same commandButton keys as okButton, so the two status buttons share one
        // look in all three states.
        if (this.backButton != null) {
            String bgColor = (String) values.get("commandButton.bgColor");
            this.backButton.getNormalStyle().setBgColor(
                    ColorParser.parse(bgColor, 16));
            bgColor = (String) values.get("commandButton.sel#bgColor");
            this.backButton.getSelectedStyle().setBgColor(
                    ColorParser.parse(bgColor, 16));
            bgColor = (String) values.get("commandButton.press#bgColor");
            this.backButton.getPressedStyle().setBgColor(
                    ColorParser.parse(bgColor, 16));

            String fgColor = (String) values.get("commandButton.fgColor");
            this.backButton.getNormalStyle().setFgColor(
                    ColorParser.parse(fgColor, 16));
            fgColor = (String) values.get("commandButton.sel#fgColor");
            this.backButton.getSelectedStyle().setFgColor(
                    ColorParser.parse(fgColor, 16));
            fgColor = (String) values.get("commandButton.press#fgColor");
            this.backButton.getPressedStyle().setFgColor(
                    ColorParser.parse(fgColor, 16));

            Font font = (Font) values.get("commandButton.font");
            this.backButton.getNormalStyle().setFont(font);
            font = (Font) values.get("commandButton.sel#font");
            this.backButton.getSelectedStyle().setFont(font);
            font = (Font) values.get("commandButton.press#font");
            this.backButton.getPressedStyle().setFont(font);

            Border border = (Border) values.get("commandButton.border");
            this.backButton.getNormalStyle().setBorder(border);
            border = (Border) values.get("commandButton.sel#border");
            this.backButton.getSelectedStyle().setBorder(border);
            border = (Border) values.get("commandButton.press#border");
            this.backButton.getPressedStyle().setBorder(border);

        }

        // Only the normal style of the status bar is themed; its selected style keeps only the
        // zero margin and the transparency set earlier.
        if (this.statusArea != null) {
            String bgColor = (String) values.get("statusArea.bgColor");
            this.statusArea.getNormalStyle().setBgColor(
                    ColorParser.parse(bgColor, 16));

            String fgColor = (String) values.get("statusArea.fgColor");
            this.statusArea.getNormalStyle().setFgColor(
                    ColorParser.parse(fgColor, 16));

            Font font = (Font) values.get("statusArea.font");
            this.statusArea.getNormalStyle().setFont(font);

            Border border = (Border) values.get("statusArea.border");
            this.statusArea.getNormalStyle().setBorder(border);
        }

       // The box title is styled through boxPanel.getTitleComponent() with "boxTitle" keys. As
       // with the title label, a missing "boxTitle.bgType" throws NullPointerException when it is
       // unboxed.
       if (this.boxPanel != null) {
            String bgColor = (String) values.get("boxTitle.bgColor");
            this.boxPanel.getTitleComponent().getNormalStyle().setBgColor(
                    ColorParser.parse(bgColor, 16));

            String fgColor = (String) values.get("boxTitle.fgColor");
            this.boxPanel.getTitleComponent().getNormalStyle().setFgColor(
                    ColorParser.parse(fgColor, 16));

            Byte bgType = (Byte) values.get("boxTitle.bgType");
            this.boxPanel.getTitleComponent().getNormalStyle().setBgType(bgType.byteValue());

            Font font = (Font) values.get("boxTitle.font");
            this.boxPanel.getTitleComponent().getNormalStyle().setFont(font);

            Style normal = this.boxPanel.getTitleComponent().getNormalStyle();
            Style selected = this.boxPanel.getTitleComponent().getSelectedStyle();
            // The same fixed gradient as the screen title, applied to both styles of the box
            // title.
            normal.setGradientStartColor(0xFFFFFF);
            normal.setGradientEndColor(0x5599);
            normal.setGradientValue4(1.0f);
            normal.setGradientValue2(0.5f);
            normal.setGradientValue3(0.5f);

            selected.setGradientStartColor(0xFFFFFF);
            selected.setGradientEndColor(0x5599);
            selected.setGradientValue4(1.0f);
            selected.setGradientValue2(0.5f);
            selected.setGradientValue3(0.5f);

            // One value per key is applied to both normal and selected styles, so the box text
            // area looks the same in either state.
            if (this.boxArea != null) {
                String bgColor1 = (String) values.get("boxArea.bgColor");
                this.boxArea.getNormalStyle().setBgColor(
                        ColorParser.parse(bgColor1, 16));
                this.boxArea.getSelectedStyle().setBgColor(
                        ColorParser.parse(bgColor1, 16));

                String fgColor1 = (String) values.get("boxArea.fgColor");
                this.boxArea.getNormalStyle().setFgColor(
                        ColorParser.parse(fgColor1, 16));
                this.boxArea.getSelectedStyle().setFgColor(
                        ColorParser.parse(fgColor1, 16));

                Font font1 = (Font) values.get("boxArea.font");
                this.boxArea.getNormalStyle().setFont(font1);
                this.boxArea.getSelectedStyle().setFont(font1);

                Border border1 = (Border) values.get("boxArea.border");
                this.boxArea.getNormalStyle().setBorder(border1);
                this.boxArea.getSelectedStyle().setBorder(border1);
            }

            // Uses "boxButton" keys with the same plain, "sel#" and "press#" scheme as the status
            // buttons.
            if (this.boxOkButton != null) {
                String bgColor1 = (String) values.get("boxButton.bgColor");
                this.boxOkButton.getNormalStyle().setBgColor(
                        ColorParser.parse(bgColor1, 16));
                bgColor1 = (String) values.get("boxButton.sel#bgColor");
                this.boxOkButton.getSelectedStyle().setBgColor(
                        ColorParser.parse(bgColor1, 16));
                bgColor1 = (String) values.get("boxButton.press#bgColor");
                this.boxOkButton.getPressedStyle().setBgColor(
                        ColorParser.parse(bgColor1, 16));

                String fgColor1 = (String) values.get("boxButton.fgColor");
                this.boxOkButton.getNormalStyle().setFgColor(
                        ColorParser.parse(fgColor1, 16));
                fgColor1 = (String) values.get("boxButton.sel#fgColor");
                this.boxOkButton.getSelectedStyle().setFgColor(
                        ColorParser.parse(fgColor1, 16));
                fgColor1 = (String) values.get("boxButton.press#fgColor");
                this.boxOkButton.getPressedStyle().setFgColor(
                        ColorParser.parse(fgColor1, 16));

                Font font1 = (Font) values.get("boxButton.font");
                this.boxOkButton.getNormalStyle().setFont(font1);
                font1 = (Font) values.get("boxButton.sel#font");
                this.boxOkButton.getSelectedStyle().setFont(font1);
                font1 = (Font) values.get("boxButton.press#font");
                this.boxOkButton.getPressedStyle().setFont(font1);

                Border border1 = (Border) values.get("boxButton.border");
                this.boxOkButton.getNormalStyle().setBorder(border1);
                border1 = (Border) values.get("boxButton.sel#border");
                this.boxOkButton.getSelectedStyle().setBorder(border1);
                border1 = (Border) values.get("boxButton.press#border");
                this.boxOkButton.getPressedStyle().setBorder(border1);
            }

            // Reads the same boxButton keys as boxOkButton, so the two box buttons match.
            if (this.boxBackButton != null) {
                String bgColor1 = (String) values.get("boxButton.bgColor");
                this.boxBackButton.getNormalStyle().setBgColor(
                        ColorParser.parse(bgColor1, 16));
                bgColor1 = (String) values.get("boxButton.sel#bgColor");
                this.boxBackButton.getSelectedStyle().setBgColor(
                        ColorParser.parse(bgColor1, 16));
                bgColor1 = (String) values.get("boxButton.press#bgColor");
                this.boxBackButton.getPressedStyle().setBgColor(
                        ColorParser.parse(bgColor1, 16));

                String fgColor1 = (String) values.get("boxButton.fgColor");
                this.boxBackButton.getNormalStyle().setFgColor(
                        ColorParser.parse(fgColor1, 16));
                fgColor1 = (String) values.get("boxButton.sel#fgColor");
                this.boxBackButton.getSelectedStyle().setFgColor(
                        ColorParser.parse(fgColor1, 16));
                fgColor1 = (String) values.get("boxButton.press#fgColor");
                this.boxBackButton.getPressedStyle().setFgColor(
                        ColorParser.parse(fgColor1, 16));

                Font font1 = (Font) values.get("boxButton.font");
                this.boxBackButton.getNormalStyle().setFont(font1);
                font1 = (Font) values.get("boxButton.sel#font");
                this.boxBackButton.getSelectedStyle().setFont(font1);
                font1 = (Font) values.get("boxButton.press#font");
                this.boxBackButton.getPressedStyle().setFont(font1);

                Border border1 = (Border) values.get("boxButton.border");
                this.boxBackButton.getNormalStyle().setBorder(border1);
                border1 = (Border) values.get("boxButton.sel#border");
                this.boxBackButton.getSelectedStyle().setBorder(border1);
                border1 = (Border) values.get("boxButton.press#border");
                this.boxBackButton.getPressedStyle().setBorder(border1);
            }
        }

        // The screen's own colors come from the unprefixed keys "bgColor" and "fgColor" and apply
        // to its normal style only.
        String bgColor = (String) values.get("bgColor");
        this.getNormalStyle().setBgColor(ColorParser.parse(bgColor, 16));

        String fgColor = (String) values.get("fgColor");
        this.getNormalStyle().setFgColor(ColorParser.parse(fgColor, 16));


        /* Icons */
        this.okImage = loadImage(theme, "okImage");
        // Together with okImage, each icon is loaded by its theme key name. The "s" variants
        // (oksImage, backsImage, titlesImage) are paired with the plain images and are reached
        // later through the accessors and the title image methods.
        this.oksImage = loadImage(theme, "oksImage");
        this.backImage = loadImage(theme, "backImage");
        this.backsImage = loadImage(theme, "backsImage");
        this.titleImage = loadImage(theme, "titleImage");
        this.titlesImage = loadImage(theme, "titlesImage");
        // There is one slot per name in FlagIcons.flagIcons, with index i loaded from
        // flagIcons[i]. For example, if that array holds three names, extraImages[2] is the image
        // for the third name. An empty array gives an empty extraImages.
        this.extraImages =
              new Image[FlagIcons.flagIcons.length];
        for (int i = 0; i < this.extraImages.length; i++) {
            this.extraImages[i] =
                loadImage(theme, FlagIcons.flagIcons[i]);
        }

        // Only the plain images become button icons here. The selected variants stay in fields for
        // code that swaps icons later.
        if (this.okButton != null) {
            this.okButton.setIcon(this.okImage);
        }
        if (this.backButton != null) {
            this.backButton.setIcon(this.backImage);
        }

        // Up and down move between the two status buttons: from okButton, up goes to backButton.
        // From backButton, up stays put and down returns to okButton. From okButton, down stays
        // put. Left and right from either button go to the list.
        if (this.okButton != null) {
            this.okButton.setNextUp(this.backButton);
            this.okButton.setNextDown(this.okButton);
            this.okButton.setNextLeft(this.contentPanel);
            this.okButton.setNextRight(this.contentPanel);
        }
        if (this.backButton != null) {
            this.backButton.setNextUp(this.backButton);
            this.backButton.setNextDown(this.okButton);
            this.backButton.setNextLeft(this.contentPanel);
            this.backButton.setNextRight(this.contentPanel);
        }
    }

    /**
     * Posts a ShowGameListTask and starts the controller's worker.
     */
    public final void showOptions() {
        // The show task goes to the display's callSerially, and the worker is started in the same
        // call without waiting for that task to run.
        ShowGameListTask task = new ShowGameListTask(this);
        midlet.getDisplay().callSerially(task);

        // The controller must be a GameListController, or this cast throws ClassCastException.
        GameListController menuHandler = (GameListController) super.controller;
        menuHandler.startWorker();
    }

    /**
     * Posts a GameListHideTask and interrupts the controller's worker.
     */
    public final void closeOptions() {
        // The ordering matches showOptions: the reset is queued and the worker is
        // interrupted right away, without waiting for it.
        GameListHideTask task = new GameListHideTask(this);
        midlet.getDisplay().callSerially(task);

        GameListController menuHandler = (GameListController) super.controller;
        menuHandler.interruptWorker();
    }

    /**
     * Returns OK key.
     */
    public final String getLeftLabel() {
        // Matches the text the constructor gives okButton, so the left soft label and the
        // on-screen button agree.
        return LocalizedStrings.labelDone;
    }

    /**
     * Returns back key.
     */
    public final String getRightLabel() {
        // Matches the text of backButton.
        return LocalizedStrings.labelBack;
    }

    /**
     * Factory method for components.
     */
    public final LocalizedStrings createForm(
           Hashtable controllerRegistry) {
        // Returns the stored form if there is one. Otherwise it builds a PickGameScreen from the
        // registry; this method does not assign form.
        if (form == null) {
            return new PickGameScreen(controllerRegistry);
        }
        return form;
    }

    public final BackgroundWorker createController() {
        // Returns the stored controller if set. Otherwise it builds a GameListController bound to
        // this screen; the result is not stored here.
        if (super.controller == null) {
            return new GameListController(this);
        }
        return super.controller;
    }

    public final ListItem createState() {
        // Returns the stored state if set. Otherwise it wraps whatever createController returns.
        // When a controller already exists, the new state wraps that same instance.
        if (state == null) {
            // The state wraps the controller createController returned.
            return new GameListEventForwarder((GameListController) createController());
        }
        return state;
    }

    /**
     * Resets screen.
     */
    public final void reset() {
        // The reset only queues a CategoryReloadTask on the display; nothing on the screen changes
        // during this call.
        CategoryReloadTask task = new CategoryReloadTask(this);
        midlet.getDisplay().callSerially(task);
    }

    /**
     * Empty body, so calling it has no effect on this screen.
     */
    public final void reload() {
    }

    /**
     * Empty body, so calling it has no effect.
     */
    public final void refresh() {
    }

    /**
     * Empty body: nothing is released here, and the fields keep their components and images.
     */
    public final void dispose() {
    }

    /**
     * Posts a StatusTextUpdater for the given texts.
     *
     * @param message the text which is to be shown
     * @param exMessage the exception message
     */
    public final void showMessage(final String message, final String exMessage) {
        // Note the order: StatusTextUpdater receives exMessage before message, the reverse of this
        // method's parameters.
        StatusTextUpdater task = new StatusTextUpdater(this, exMessage, message);
        midlet.getDisplay().callSerially(task);
    }

    /**
     * Sets the icon for the title label.
     */
    private void postImage(final boolean showNormalImage,
                           final Image image) {

        // The flag and image are passed on unchanged. The label is only touched when the queued
        // task runs, not during this call.
        ImageUpdateTask task =
                new ImageUpdateTask(this, showNormalImage, image);
        midlet.getDisplay().callSerially(task);
    }

    /**
     * Sets the normal icon for the title label.
     */
    public final void showTitleImage(final boolean showNormalImage) {
        // Posts the plain titleImage loaded from the theme in the constructor.
        this.postImage(showNormalImage, this.titleImage);
    }

    /**
     * Sets the pressed icon for the title label.
     */
    public final void showTitlesImage(final boolean showNormalImage) {
        // Posts the titlesImage variant loaded from the theme in the constructor.
        this.postImage(showNormalImage, this.titlesImage);
    }

    /**
     * Returns the name of this screen which is used to load
     * resource properties with a known prefix.
     *
     * @return The name of this screen.
     */
    public final String toString() {
        // This name is the key the constructor passes to theme.getValues. Changing it makes the
        // screen read a different value table, and the casts there fail if that table lacks the
        // expected keys.
        return "EventScreen";
    }

    public final ImageLabel getTitleLabel() {
        // Returns the label built in the constructor, the same one used as this screen's title
        // component.
        return this.titleLabel;
    }

    // Static accessors used by other classes of the package.
    static Midlet getMidlet(GameListScreen screen) {
        // Returns the inherited midlet, which the tasks need to reach the display.
        return screen.midlet;
    }

    static LocalizedStrings getForm(GameListScreen screen) {
        return screen.form;
    }

    /**
     * The list view is exposed under its WrappedText type, the type its field is declared with.
     */
    static WrappedText getGameList(GameListScreen screen) {
        return screen.contentPanel;
    }

    /**
     * Returns the array itself, so the slot order is the order of FlagIcons.flagIcons.
     */
    static Image[] getExtraImages(GameListScreen screen) {
        return screen.extraImages;
    }

    static Button getOkButton(GameListScreen screen) {
        return screen.okButton;
    }

    static Button getBackButton(GameListScreen screen) {
        return screen.backButton;
    }

    static Image getOkImage(GameListScreen screen) {
        return screen.okImage;
    }

    /**
     * Selected ok icon, kept alongside the plain one set on okButton.
     */
    static Image getOksImage(GameListScreen screen) {
        return screen.oksImage;
    }

    static Image getBackImage(GameListScreen screen) {
        return screen.backImage;
    }

    /**
     * Selected back icon, kept alongside the plain one set on backButton.
     */
    static Image getBacksImage(GameListScreen screen) {
        return screen.backsImage;
    }

    static NamedItem getOkCommand(GameListScreen screen) {
        // Returns the inherited leftCommand field, not a value built by this screen.
        return screen.leftCommand;
    }

    static NamedItem getBackCommand(GameListScreen screen) {
        // Returns the inherited rightCommand field.
        return screen.rightCommand;
    }

    static Button getBoxOkButton(GameListScreen screen) {
        return screen.boxOkButton;
    }

    static Button getBoxBackButton(GameListScreen screen) {
        return screen.boxBackButton;
    }

    static BorderPanel getBoxPanel(GameListScreen screen) {
        // Returns the box panel built in the constructor, which is not part of this screen's own
        // layout.
        return screen.boxPanel;
    }

    static BoxArea getBoxArea(GameListScreen screen) {
        // Returns the box text area that sits in the center of the box panel.
        return screen.boxArea;
    }
}
