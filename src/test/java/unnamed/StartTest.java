package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import com.valrenix.main.LocalizedStrings;
import com.valrenix.main.Midlet;

/** Job 1 from an empty record store, and the registration screen's Cancel (job 2). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {
	private static Phone phone;

	@BeforeClass
	public static void start() {
		phone = Phone.start();
	}

	@AfterClass
	public static void stop() {
		phone.stop();
	}

	/** The splash comes first; with no user name stored, registration follows. */
	@Test
	public void a_splashThenRegistration() {
		assertTrue(phone.current() instanceof SplashScreen);
		assertTrue(phone.waitFor(WelcomeScreen.class, 10000));
		assertEquals(LocalizedStrings.labelOk, WelcomeScreen.getOkButton((WelcomeScreen) phone.current()).getText());
	}

	/** Start loads the settings file, the theme and the records, and shows the stored language's texts. */
	@Test
	public void a_startLoadsSettingsThemeAndRecords() {
		Midlet midlet = (Midlet) MIDletBridge.getCurrentMIDlet();
		assertEquals("manageinvite", midlet.getModel().getProperty("MANAGEINVITE_DELIVER"));
		assertEquals(2, midlet.getLanguageRecord().length());
		assertEquals(midlet.getLang(midlet.getLanguageRecord(), "CMD_CANCEL"), LocalizedStrings.labelCancel);
		assertEquals("Retour", midlet.getLang("fr", "CMD_BACK"));
	}

	/** The right soft key (Cancel) ends the MIDlet. */
	@Test
	public void b_cancelEndsTheApp() {
		pressUnsynced(-7);
		assertTrue(phone.waitUntil(() -> !(MIDletBridge.getCurrentMIDlet() instanceof Midlet), 5000));
	}

	/** Presses a key without waiting for the MIDlet's event threads, which end with it. */
	static void pressUnsynced(int keyCode) {
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(keyCode);
	}

	/** Key code of a game action on the program's canvas. */
	static int keyCode(int gameAction) {
		return ((Canvas) BaseRenderer.getDisplayable((BaseRenderer) GraphicsBackend.getInstance().getRenderer())).getKeyCode(gameAction);
	}
}
