package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import com.valrenix.main.Midlet;

/** Job 3: the main menu after registration. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainMenuTest {
	private static Phone phone;
	/**
	 * Captured once after registration, so that every test checks the same instance.
	 */
	private static MainScreen main;

	@BeforeClass
	public static void start() {
		phone = Phone.start();
		RegisterTest.register(phone, "anna");
		phone.waitFor(MainScreen.class, 10000);
		main = (MainScreen) phone.current();
	}

	@AfterClass
	public static void stop() {
		phone.stop();
	}

	/** The news area shows the server's advertisement; the focused button has its "s" image. */
	@Test
	public void a_newsAndFocusImages() {
		assertTrue(phone.waitUntil(() -> MainScreen.getTextArea(main).getText().startsWith("Hello anna\n"), 5000));
		assertNotNull(MainScreen.getTextLabel(main).getImage());
		assertSame(MainScreen.getEventsImage(main), MainScreen.getMenuButton1(main).getImage());
		// DOWN moves the focus from button 1 to button 2. Button 1 then shows its plain image and
		// button 2 its focused "s" image.
		phone.key(Canvas.DOWN);
		assertSame(MainScreen.getEventImage(main), MainScreen.getMenuButton1(main).getImage());
		assertSame(MainScreen.getJoinussImage(main), MainScreen.getMenuButton2(main).getImage());
	}

	/** Join us, Configuration, About and My Matches open their screens, and each comes back. */
	@Test
	public void b_buttonsOpenTheirScreens() {
		// The order follows the buttons reached by DOWN. The first FIRE lands on button 2 because
		// a_ left the focus there.
		Class[] screens = {InviteScreen.class, ConfigScreen.class, AboutScreen.class, EventScreen.class};
		for (int i = 0; i < screens.length; i++) {
			phone.key(Canvas.FIRE);
			assertTrue(phone.waitFor(screens[i], 5000));
			// The About screen is closed with FIRE; the others are closed with the right soft key.
			if (screens[i] == AboutScreen.class) {
				phone.key(Canvas.FIRE);
			} else {
				phone.softRight();
			}
			assertTrue(phone.waitFor(MainScreen.class, 5000));
			phone.key(Canvas.DOWN);
		}
	}

	/** Close ends the MIDlet. */
	@Test
	public void c_closeEndsTheApp() {
		phone.key(Canvas.RIGHT);
		assertSame(MainScreen.getCommandButton(main), GraphicsBackend.getInstance().getFocused());
		// The key is pressed without Phone's sync. The test then polls until the current MIDlet is
		// no longer the program's Midlet.
		StartTest.pressUnsynced(StartTest.keyCode(Canvas.FIRE));
		assertTrue(phone.waitUntil(() -> !(MIDletBridge.getCurrentMIDlet() instanceof Midlet), 5000));
	}
}
