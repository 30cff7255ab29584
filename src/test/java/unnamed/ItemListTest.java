/*
 * Writes values through an ItemList, swaps in a fresh record store manager on the same temporary
 * folder, and reads them back through a new ItemList with the same name. The test passes only if
 * the values were written to files in that folder. Each start builds a new stub emulator around a
 * FileRecordStoreManager rooted in the folder and installs it in MIDletBridge, so the list created
 * after it uses that manager.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.io.InputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.MicroEmulator;
import org.microemu.RecordStoreManager;
import org.microemu.app.launcher.Launcher;
import org.microemu.app.util.FileRecordStoreManager;

public class ItemListTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** The record slots written in one run are read back by the next run's list. */
	@Test
	public void recordsSurviveRestart() throws Exception {
		// The manager must be installed before the first ItemList is built, so the list opens its
		// store through it.
		start(folder.getRoot());
		ItemList list = new ItemList("worldcup100");
		list.addElement("en");
		// A null slot is added and then overwritten at index 1, so the read-back checks that
		// setElementAt persisted, not only addElement.
		list.addElement(null);
		list.addElement("42");
		list.setElementAt("anna", 1);
		// Second start: the new manager has nothing in memory, so the expected array can only come
		// from the folder's files.
		start(folder.getRoot());
		assertArrayEquals(new Object[] {"en", "anna", "42"}, new ItemList("worldcup100").toArray());
	}

	/** A fresh record store manager on the folder, as a restarted emulator has. */
	private static void start(final File dir) {
		// getSuiteFolder is overridden so the store files go to the test's temporary folder.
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
		// The manager is initialised with the stub before the bridge is pointed at the stub.
		manager.init(emulator);
		MIDletBridge.setMicroEmulator(emulator);
	}
}
