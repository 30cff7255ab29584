package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ThemeTest {

	private static Phone phone;

	@BeforeClass
	public static void start() {
		phone = Phone.startBare();
	}

	@AfterClass
	public static void stop() {
		phone.stop();
	}

	/**
	 * A screen's section gives the types the screen casts to, focus differs from normal; images
	 * exist, each an opaque box with an outline one pixel wide.
	 */
	@Test
	public void sectionValuesAndImages() {
		Theme theme = Theme.load("/res/lwuit.res");
		Hashtable main = theme.getStyleSettings("MainScreen");
		assertEquals("ffffff", main.get("commandButton.fgColor"));
		assertFalse(main.get("commandButton.bgColor").equals(main.get("commandButton.sel#bgColor")));
		assertEquals(8, ((Byte) main.get("titleLabel.bgType")).byteValue());
		assertTrue(main.get("boxArea.border") instanceof Border);
		assertNull(main.get("titleLabel.border"));
		assertTrue(((Font) main.get("menuButton.sel#font")).getHeight() > 0);
		assertEquals("ffeeaa", theme.getStyles("InviteScreen").get("contentArea.sel#lbgColor"));
		assertEquals("255", theme.getOverrides("UpdateScreen").get("textArea.transparency"));
		assertEquals(11, theme.getImage("Ico_Flg_Bra").getHeight());
		assertEquals(120, theme.getImage("splashImage").getWidth());
		assertEquals(16, theme.getImage("unknownImage").getWidth());
		int[] ball = theme.getImage("footballImage").getRGB();
		assertEquals(0xff, ball[0] >>> 24);
		assertEquals(0xff, ball[17] >>> 24);
		assertEquals(ball[1], ball[16]);
		assertFalse(ball[0] == ball[17]);
	}
}
