package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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

import com.valrenix.main.LocalizedStrings;
import com.valrenix.main.Midlet;

/** Job 2: registration, its checks and its message box (job 6). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RegisterTest {
	private static Phone phone;
	private static WelcomeScreen screen;

	@BeforeClass
	public static void start() {
		phone = Phone.start();
		phone.waitFor(WelcomeScreen.class, 10000);
		screen = (WelcomeScreen) phone.current();
	}

	@AfterClass
	public static void stop() {
		phone.stop();
	}

	static Object[] records() {
		return ((Midlet) MIDletBridge.getCurrentMIDlet()).getModel().getItems();
	}

	/** OK with an empty name sends nothing and stays; the field, left, keeps its line border. */
	@Test
	public void a_emptyNameIsRefused() throws InterruptedException {
		phone.key(Canvas.FIRE);
		phone.type("");
		phone.softLeft();
		Thread.sleep(1000);
		assertSame(screen, phone.current());
		assertArrayEquals(new Object[] {"en"}, records());
		assertSame(WelcomeScreen.getOkButton(screen), GraphicsBackend.getInstance().getFocused());
		assertNotNull(WelcomeScreen.getNameLabel(screen).getCurrentStyle().getBorder());
	}

	/** A server error shows its text in the box; the box's Cancel closes it. */
	@Test
	public void b_serverErrorShowsInTheBox() {
		phone.key(Canvas.UP);
		phone.key(Canvas.FIRE);
		phone.type("&");
		phone.softLeft();
		assertTrue(phone.waitFor(BorderPanel.class, 5000));
		assertSame(WelcomeScreen.getBoxTitle(screen), phone.current());
		assertEquals(LocalizedStrings.labelError, phone.current().getTitle().getText());
		assertEquals("Missing username", WelcomeScreen.getBoxArea(screen).getText());
		phone.key(Canvas.RIGHT);
		phone.key(Canvas.FIRE);
		assertSame(screen, phone.current());
	}

	/** A name is registered on the server, the six slots are stored and the menu opens. */
	@Test
	public void c_nameRegisters() {
		register(phone, "anna");
		assertTrue(phone.waitFor(MainScreen.class, 5000));
		Object[] r = records();
		assertEquals(7, r.length);
		assertArrayEquals(new Object[] {"en", "anna", "1"}, new Object[] {r[0], r[1], r[2]});
		assertEquals(8, r[3].toString().length());
		assertEquals("www.worldcup-server.example/worldcup/", r[5]);
	}

	/** Types the name into the registration screen's field and presses its OK button. */
	static void register(Phone phone, String name) {
		phone.waitFor(WelcomeScreen.class, 10000);
		WelcomeScreen screen = (WelcomeScreen) phone.current();
		for (int i = 0; i < 3 && GraphicsBackend.getInstance().getFocused() != WelcomeScreen.getNameLabel(screen); i++) {
			phone.key(Canvas.UP);
		}
		phone.key(Canvas.FIRE);
		phone.type(name);
		phone.key(Canvas.DOWN);
		phone.key(Canvas.FIRE);
	}
}
