package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

import com.valrenix.main.AppScreen;
import com.valrenix.main.LocalizedStrings;
import com.valrenix.main.Midlet;

public class StartupTest {

	private static Phone phone;

	@BeforeClass
	public static void start() {
		phone = Phone.start();
	}

	@AfterClass
	public static void stop() {
		phone.stop();
	}

	/** Start loads the settings file, the theme and the records, and shows the stored language's texts. */
	@Test
	public void startLoadsSettingsThemeAndRecords() {
		assertTrue(phone.waitUntil(() -> phone.current() instanceof AppScreen, 10000));
		Midlet midlet = (Midlet) MIDletBridge.getCurrentMIDlet();
		assertEquals("manageinvite", midlet.getModel().getProperty("MANAGEINVITE_DELIVER"));
		assertEquals(2, midlet.getLanguageRecord().length());
		assertEquals(midlet.getLang(midlet.getLanguageRecord(), "CMD_CANCEL"), LocalizedStrings.labelCancel);
		assertEquals("Retour", midlet.getLang("fr", "CMD_BACK"));
	}
}
