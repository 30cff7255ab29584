package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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

/** Job 4: the settings screen, filled from and stored to the record slots 0, 1 and 4. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SettingsTest {
	private static Phone phone;
	private static MainScreen main;
	private static ConfigScreen screen;
	private static Midlet midlet;

	@BeforeClass
	public static void start() {
		phone = Phone.start();
		midlet = (Midlet) MIDletBridge.getCurrentMIDlet();
		RegisterTest.register(phone, "anna");
		phone.waitFor(MainScreen.class, 10000);
		main = (MainScreen) phone.current();
	}

	@AfterClass
	public static void stop() {
		phone.stop();
	}

	private static void open() {
		assertTrue(phone.waitFor(MainScreen.class, 5000));
		for (int i = 0; i < 4 && GraphicsBackend.getInstance().getFocused() != MainScreen.getMenuButton3(main); i++) {
			phone.key(Canvas.DOWN);
		}
		phone.key(Canvas.FIRE);
		assertTrue(phone.waitFor(ConfigScreen.class, 5000));
		screen = (ConfigScreen) phone.current();
		for (int i = 0; i < 6 && GraphicsBackend.getInstance().getFocused() != ConfigScreen.getNameField(screen); i++) {
			phone.key(Canvas.UP);
		}
	}

	private static Object[] records(int... slots) {
		Object[] all = midlet.getModel().getItems();
		Object[] some = new Object[slots.length];
		for (int i = 0; i < slots.length; i++) {
			some[i] = all[slots[i]];
		}
		return some;
	}

	/** The name (once the field is left), the language and both boxes come from the records. */
	@Test
	public void a_filledFromRecords() {
		open();
		phone.key(Canvas.DOWN);
		assertSame(ConfigScreen.getLanguageButton0(screen), GraphicsBackend.getInstance().getFocused());
		assertEquals("anna", ConfigScreen.getNameField(screen).getText());
		assertTrue(ConfigScreen.getLanguageButton0(screen).isSelected());
		assertTrue(ConfigScreen.getPasswordCheckBox(screen).isSelected());
		assertEquals(FilteredTextField.isBlocked(), ConfigScreen.getInputCheckBox(screen).isSelected());
	}

	/** Cancel goes back to the menu and stores nothing. */
	@Test
	public void b_cancelStoresNothing() {
		phone.key(Canvas.DOWN);
		phone.key(Canvas.FIRE);
		assertTrue(ConfigScreen.getLanguageButton1(screen).isSelected());
		phone.softRight();
		assertTrue(phone.waitFor(MainScreen.class, 5000));
		assertArrayEquals(new Object[] {"en", "anna", "1"}, records(0, 1, 4));
	}

	/** Apply with the focused name field untouched stores the language and sends no rename. */
	@Test
	public void bb_applyKeepsUntouchedName() {
		open();
		for (int i = 0; i < 3; i++) {
			phone.key(Canvas.DOWN);
		}
		phone.key(Canvas.FIRE);
		for (int i = 0; i < 3; i++) {
			phone.key(Canvas.UP);
		}
		assertSame(ConfigScreen.getNameField(screen), GraphicsBackend.getInstance().getFocused());
		phone.softLeft();
		assertTrue(phone.waitFor(MainScreen.class, 5000));
		assertArrayEquals(new Object[] {"fr", "anna", "1"}, records(0, 1, 4));
	}

	/** Apply (here the left soft key) renames the user on the server and stores slots 0, 1, 4. */
	@Test
	public void c_applyStoresAndRenames() throws Exception {
		open();
		phone.key(Canvas.FIRE);
		phone.type("bert");
		phone.key(Canvas.DOWN);
		phone.key(Canvas.DOWN);
		phone.key(Canvas.FIRE);
		phone.key(Canvas.DOWN);
		phone.key(Canvas.DOWN);
		phone.key(Canvas.FIRE);
		// up from the remember-login box is the last language button
		phone.key(Canvas.UP);
		assertSame(ConfigScreen.getLanguageButton2(screen), GraphicsBackend.getInstance().getFocused());
		phone.softLeft();
		assertTrue(phone.waitFor(MainScreen.class, 5000));
		assertArrayEquals(new Object[] {"de", "bert", "0"}, records(0, 1, 4));
		assertTrue(Phone.post("advertisement", "user_id=1&user_pwd=" + records(3)[0] + "&res_id=1").startsWith("OK|Hello bert|"));
	}

	/** A server error shows in the box; the box's OK stores the settings and ends the MIDlet. */
	@Test
	public void d_boxOkStoresAndExits() {
		open();
		phone.key(Canvas.FIRE);
		phone.type("&");
		phone.key(Canvas.DOWN);
		phone.key(Canvas.FIRE);
		phone.key(Canvas.RIGHT);
		phone.key(Canvas.LEFT);
		assertSame(ConfigScreen.getOkButton(screen), GraphicsBackend.getInstance().getFocused());
		phone.key(Canvas.FIRE);
		assertTrue(phone.waitFor(BorderPanel.class, 5000));
		assertSame(ConfigScreen.getBoxPanel(screen), phone.current());
		assertEquals("Missing username", ConfigScreen.getBoxArea(screen).getText());
		StartTest.pressUnsynced(StartTest.keyCode(Canvas.FIRE));
		assertTrue(phone.waitUntil(() -> !(MIDletBridge.getCurrentMIDlet() instanceof Midlet), 5000));
		assertArrayEquals(new Object[] {"en", "bert", "0"}, records(0, 1, 4));
	}

}
