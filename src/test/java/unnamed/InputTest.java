package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Text field, radio buttons and check box on a bare toolkit form, driven by keys. */
public class InputTest {
	private static Phone phone;

	@BeforeClass
	public static void start() {
		phone = Phone.startBare();
	}

	@AfterClass
	public static void stop() {
		phone.stop();
	}

	private static void show(final Component[] items) {
		phone.onEdt(() -> {
			BaseForm form = new BaseForm();
			for (Component c : items) {
				form.addComponent(c);
			}
			form.show();
		});
	}

	/** FIRE opens the phone's editor on the field; OK puts the typed text in it, the hint stays. */
	@Test
	public void textFieldTakesTextFromEditor() {
		FilteredTextField[] field = new FilteredTextField[1];
		phone.onEdt(() -> field[0] = new FilteredTextField("Name"));
		show(new Component[] {field[0]});
		assertEquals("", field[0].getText());
		phone.key(Canvas.FIRE);
		assertEquals("", phone.editor().getString());
		phone.type("Bob");
		assertNull(phone.editor());
		assertEquals("Bob", field[0].getText());
		assertEquals("Bob", field[0].getVisibleText());
	}

	/** FIRE on a radio button selects it and deselects the others of its group. */
	@Test
	public void radioButtonsKeepOneSelected() {
		RadioButton[] b = new RadioButton[3];
		phone.onEdt(() -> {
			ButtonGroup group = new ButtonGroup();
			for (int i = 0; i < b.length; i++) {
				b[i] = new RadioButton("R" + i);
				group.add(b[i]);
			}
		});
		show(b);
		phone.key(Canvas.FIRE);
		phone.key(Canvas.DOWN);
		phone.key(Canvas.DOWN);
		phone.key(Canvas.FIRE);
		assertFalse(b[0].isSelected());
		assertFalse(b[1].isSelected());
		assertTrue(b[2].isSelected());
	}

	/** Each FIRE on a check box turns it over. */
	@Test
	public void checkBoxToggles() {
		CheckBoxItem[] box = new CheckBoxItem[1];
		phone.onEdt(() -> box[0] = new CheckBoxItem("C"));
		show(box);
		phone.key(Canvas.FIRE);
		assertTrue(box[0].isSelected());
		phone.key(Canvas.FIRE);
		assertFalse(box[0].isSelected());
	}
}
