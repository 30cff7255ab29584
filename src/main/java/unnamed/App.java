package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds the look and feel, the text bundle, the theme properties and the default styles of new
 * components.
 */
public class App {
	private static final App instance = new App();
	private final LookAndFeel lookAndFeel = new DefaultLookAndFeel();
	private final Hashtable bundle = new Hashtable();
	private final Vector registered = new Vector();
	private Hashtable themeProps = new Hashtable();

	public static App getInstance() {
		return instance;
	}

	/**
	 * Texts of labels are looked up here; it is empty, so they show as given.
	 */
	public Hashtable getResourceBundle() {
		return bundle;
	}

	public LookAndFeel getLookAndFeel() {
		return lookAndFeel;
	}

	public void register(Object l) {
		registered.addElement(l);
	}

	public void setThemeProps(Hashtable h) {
		themeProps = h;
	}

	/**
	 * A new style for a component of the given UIID: black on white; containers and labels have
	 * no background of their own, and containers, forms and dialogs no padding or margin.
	 */
	Style getComponentStyle(String uiid) {
		Style s = new Style();
		if (uiid == null || "Container".equals(uiid) || "Label".equals(uiid)) {
			s.setTransparency(0);
		}
		if ("Container".equals(uiid) || "Form".equals(uiid) || "Dialog".equals(uiid)) {
			s.setPadding(0, 0, 0, 0);
			s.setMargin(0, 0, 0, 0);
		}
		return s;
	}
}
