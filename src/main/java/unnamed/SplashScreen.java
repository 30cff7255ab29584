/*
 * Splash screen: the constructor builds a borderless image label inside a scrollable panel,
 * colours the screen from its theme section and puts the splash image on the label.
 * startMainScreen queues the show task and restarts the controller with the model's delay. The
 * create methods return existing parts or build new ones, and the lifecycle hooks do nothing.
 */
package unnamed;

import com.valrenix.main.AppScreen;
import com.valrenix.main.BackgroundWorker;
import com.valrenix.main.ListItem;
import com.valrenix.main.LocalizedStrings;
import com.valrenix.main.Midlet;

import java.util.Hashtable;

public final class SplashScreen extends AppScreen {

    private Label topBar;
    private ImageLabel bottomBar;
    private Panel logoPanel;
    private Panel mainPanel;

    public SplashScreen(Midlet midlet, Hashtable config) {
        super(midlet, config);
        Theme model;
        String bgColor;
        this.midlet.getDisplay().getWidth();
        this.midlet.getDisplay().getHeight();
        // These fields are null on a new instance, so each part is built once here.
        if (topBar == null) {
            topBar = new Label();
            topBar.getStyle().setPadding(0, 0, 0, 0);
            topBar.getSelectedStyle().setPadding(0, 0, 0, 0);
            topBar.setAlignment(4);
            topBar.setVerticalAlignment(1);
            topBar.setFocusable(false);
        }
        if (bottomBar == null) {
            bottomBar = new ImageLabel();
            bottomBar.getStyle().setPadding(0, 0, 0, 0);
            bottomBar.getSelectedStyle().setPadding(0, 0, 0, 0);
            bottomBar.setAlignment(4);
            bottomBar.setVerticalAlignment(1);
            bottomBar.setFocusable(false);
        }
        if (mainPanel == null) {
            mainPanel = new Panel();
            mainPanel.setLayout(new BorderLayout());
            mainPanel.setScrollable(true);
            mainPanel.setScrollVisible(false);
            mainPanel.getStyle().setTransparency(255);
            mainPanel.getSelectedStyle().setTransparency(255);
            // The image label fills the centre of the main panel, which in turn fills the screen
            // centre.
            mainPanel.add("Center", bottomBar);
        }
        if (logoPanel == null) {
            logoPanel = new Panel();
            logoPanel.setLayout(new BorderLayout());
            logoPanel.getStyle().setPadding(0, 0, 0, 0);
            logoPanel.getSelectedStyle().setPadding(0, 0, 0, 0);
            logoPanel.getStyle().setTransparency(255);
            logoPanel.getSelectedStyle().setTransparency(255);
        }
        this.setLayout(new BorderLayout());
        setScrollVisible(false);
        add("Center", mainPanel);

        // The theme section is looked up by toString(), so renaming that string changes which
        // colours are read.
        Hashtable colors = (model = (Theme) this.midlet.getModel().getState()).getSection(toString());
        bgColor = (String) colors.get("bgColor");
        // Colours are stored in the theme as hex text and parsed with radix 16.
        getStyle().setBgColor(Renderer.parseInt(bgColor, 16));
        String fgColor = (String) colors.get("fgColor");
        getStyle().setFgColor(Renderer.parseInt(fgColor, 16));
        Image logoImage = ((Theme) this.midlet.getModel().getState()).getImage("splashImage");

        // bottomBar is always non-null here, so the splash image is always applied.
        if (bottomBar != null) {
            bottomBar.setImage(logoImage);
        }

    }

    static Midlet getMidlet(SplashScreen screen) {
        // Static accessor that gives other classes the screen's midlet.
        return screen.midlet;
    }

    /**
     * The show task is queued with callSerially to run on the display's event thread. Polling
     * starts on the model's target without waiting for it.
     */
    public final void startMainScreen() {
        ShowSplashTask task = new ShowSplashTask(this);
        midlet.getDisplay().callSerially(task);
        ((SplashController) super.controller).restart(((SplashModel) form).getDelaySeconds());
    }

    @Override
    public final LocalizedStrings createForm(Hashtable config) {
        // Returns the existing form, or builds a new one from the configuration table.
        return form == null ? new SplashModel(config) : form;
    }

    @Override
    public final BackgroundWorker createController() {
        // When no controller is stored yet, each call builds a new one.
        return super.controller == null ? new SplashController(this) : super.controller;
    }

    @Override
    public final ListItem createState() {
        // Builds the state around the controller returned by createController.
        return state == null ? new SplashState((SplashController) createController()) : state;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void reload() {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void dispose() {
    }

    public final String toString() {
        // Also serves as the theme section key used in the constructor.
        return "SplashScreen";
    }
}
