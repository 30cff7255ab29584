package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.MicroEmulator;
import org.microemu.RecordStoreManager;
import org.microemu.app.launcher.Launcher;
import org.microemu.app.util.FileRecordStoreManager;

/**
 * Job 1 with a user and the language "de" stored by an earlier run (job 4's next start). The
 * fresh stand-in server does not know that user, so its error shows in the main menu's box (job 6).
 */
public class StoredStartTest {
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static Phone phone;

	@BeforeClass
	public static void start() {
		final File dir = new File(folder.getRoot(), ".microemulator/suite-null");
		final FileRecordStoreManager manager = new FileRecordStoreManager() {
			protected File getSuiteFolder() {
				return dir;
			}
		};
		MicroEmulator emulator = new MicroEmulator() {
			public RecordStoreManager getRecordStoreManager() { return manager; }
			public Launcher getLauncher() { return null; }
			public String getAppProperty(String key) { return null; }
			public InputStream getResourceAsStream(String name) { return null; }
			public void notifyDestroyed(MIDletContext context) {}
			public void destroyMIDletContext(MIDletContext context) {}
			public int checkPermission(String permission) { return 1; }
			public boolean platformRequest(String url) { return false; }
		};
		manager.init(emulator);
		MIDletBridge.setMicroEmulator(emulator);
		ItemList records = new ItemList("worldcup100");
		String[] stored = {"de", "anna", "1", "secret", "1", "www.worldcup-server.example/worldcup/", "1.4.0"};
		for (int i = 0; i < stored.length; i++) {
			records.addElement(stored[i]);
		}
		System.setProperty("user.home", folder.getRoot().getPath());
		System.setProperty("phone.rms", "file");
		phone = Phone.start();
	}

	@AfterClass
	public static void stop() {
		phone.stop();
	}

	/** The splash leads to the main menu, in German; the box opens on OK, whose FIRE closes it. */
	@Test
	public void storedUserStartsInMainMenu() {
		assertTrue(phone.waitFor(BorderPanel.class, 10000));
		MainScreen main = (MainScreen) ((BorderPanel) phone.current()).getPrevious();
		assertSame(MainScreen.getBoxTitle(main), phone.current());
		assertEquals("Bad user or password", MainScreen.getBoxArea(main).getText());
		Theme theme = Theme.load("/res/lwuit.res");
		assertEquals(theme.getTable("L10N", "de").get("MAIN_CMD_EVENT"), MainScreen.getMenuButton1(main).getText());
		assertSame(MainScreen.getBoxButtonWest(main), GraphicsBackend.getInstance().getFocused());
		phone.key(Canvas.FIRE);
		assertSame(main, phone.current());
	}
}
