package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Job 5: the About screen. */
public class AboutTest {
	private static Phone phone;

	@BeforeClass
	public static void start() {
		phone = Phone.start();
		RegisterTest.register(phone, "anna");
		phone.waitFor(MainScreen.class, 10000);
	}

	@AfterClass
	public static void stop() {
		phone.stop();
	}

	/** About shows its texts and the logo with OK focused; OK goes back to the menu. */
	@Test
	public void aboutShowsTextsAndReturns() {
		MainScreen main = (MainScreen) phone.current();
		for (int i = 0; i < 4 && GraphicsBackend.getInstance().getFocused() != MainScreen.getMenuButton4(main); i++) {
			phone.key(Canvas.DOWN);
		}
		phone.key(Canvas.FIRE);
		assertTrue(phone.waitFor(AboutScreen.class, 5000));
		AboutScreen about = (AboutScreen) phone.current();
		Panel texts = AboutScreen.getCenterPanel(about);
		assertTrue(about.isVisible() && texts.isVisible());
		assertEquals(AboutResources.websiteText, ((Label) texts.getComponentAt(0)).getText());
		assertEquals(AboutResources.appName, ((BoxArea) texts.getComponentAt(1)).getText());
		assertNotNull(((Label) about.getComponentAt(0)).getImage());
		Button ok = AboutScreen.getCommandButton(about);
		assertSame(ok, GraphicsBackend.getInstance().getFocused());
		assertSame(AboutScreen.getOksImage(about), ok.getImage());
		// UP twice reaches the description; DOWN brings each of its lines into view, then leaves it
		BoxArea text = (BoxArea) texts.getComponentAt(2);
		phone.key(Canvas.UP);
		phone.key(Canvas.UP);
		assertSame(text, GraphicsBackend.getInstance().getFocused());
		// Read on the event thread: a paint there lays the panel out anew.
		boolean[] inView = new boolean[1];
		phone.onEdt(() -> inView[0] = text.getY() + text.getHeight() <= texts.getY() + texts.getHeight());
		assertTrue(inView[0]);
		Style s = text.getStyle();
		int last = text.getLines(s.getFont(), text.getWidth() - s.getPadding(1) - s.getPadding(3)).size() - 1;
		for (int i = 1; i <= last; i++) {
			phone.key(Canvas.DOWN);
			assertEquals(i, text.top);
		}
		phone.key(Canvas.DOWN);
		assertSame(texts.getComponentAt(1), GraphicsBackend.getInstance().getFocused());
		phone.key(Canvas.LEFT);
		phone.key(Canvas.FIRE);
		assertTrue(phone.waitFor(MainScreen.class, 5000));
	}
}
