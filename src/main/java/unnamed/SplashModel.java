package unnamed;

import com.valrenix.main.LocalizedStrings;

import java.util.Hashtable;

/**
 * Splash screen model: how many seconds the splash stays before the app moves on.
 */
public final class SplashModel extends LocalizedStrings {

	private static final int DELAY_SECONDS = 2;

	public SplashModel(Hashtable config) {
		super(config);
	}

	public final int getDelaySeconds() {
		return DELAY_SECONDS;
	}

	/**
	 * The splash has no labels of its own.
	 */
	protected final void applyOverrides(Hashtable config) {
	}
}
