package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

import com.valrenix.main.Midlet;

/** A list whose rows are drawn by the program's own renderer (AnswerInviteOutcomeRenderer), driven by keys. */
public class ListTest {
	private static Phone phone;

	@BeforeClass
	public static void start() {
		phone = Phone.start();
		// After the splash the program waits on its welcome screen; the test's form replaces it.
		phone.waitFor(WelcomeScreen.class, 20000);
	}

	@AfterClass
	public static void stop() {
		phone.stop();
	}

	/** The selected row alone is drawn focused; UP/DOWN move it, FIRE tells the listeners. */
	@Test
	public void rowsFocusMoveAndFire() {
		final ListView list = new ListView();
		final boolean[] focused = new boolean[3];
		final Object[] fired = new Object[1];
		phone.onEdt(() -> {
			final AnswerInviteOutcomeRenderer rows = new AnswerInviteOutcomeRenderer(new UpdateScreen3((Midlet) MIDletBridge.getCurrentMIDlet(), new Hashtable()));
			list.setRenderer(new ListCellRenderer() {
				public Component createComponent(ListView l, Object item, int i, boolean selected) {
					Component c = rows.createComponent(l, item, i, selected);
					focused[i] = c.hasFocus();
					return c;
				}

				public Component createEmptyComponent() {
					return rows.createEmptyComponent();
				}
			});
			for (int i = 0; i < focused.length; i++) {
				ListEntry2 entry = new ListEntry2("", 3, 4, 1);
				entry.applyRecord(new String[] {"", "", "", "1", "", "", ""});
				entry.setLabel("Row " + i);
				list.addItem(entry);
			}
			list.addActionListener(new CommandListener2() {
				public void actionPerformed(Holder h) {
					fired[0] = h.getValue();
				}
			});
			BaseForm form = new BaseForm();
			form.addComponent(list);
			form.show();
		});
		assertArrayEquals(new boolean[] {true, false, false}, focused);
		phone.key(Canvas.DOWN);
		phone.key(Canvas.DOWN);
		assertArrayEquals(new boolean[] {false, false, true}, focused);
		phone.key(Canvas.UP);
		assertEquals(1, list.getSelectedIndex());
		assertArrayEquals(new boolean[] {false, true, false}, focused);
		phone.key(Canvas.FIRE);
		assertSame(list, fired[0]);
	}
}
