package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;
import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Canvas;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The toolkit on its own in the MIDP host: a form with a title, a label and two buttons, and a
 * dialog, driven by the phone's keys.
 */
public class ToolkitTest {
	private static Phone phone;
	private final Vector events = new Vector();
	private BaseForm form;
	private Button first;
	private Button second;
	private NamedItem ok;

	/**
	 * Records what the toolkit reports, as the screens' ListItem does.
	 */
	private final class Recorder implements CommandListener2, ItemListener {
		public void actionPerformed(Holder h) {
			events.addElement(h.asEvent() != null ? "command " + h.asEvent().getLabel() : "action " + ((Label) h.getValue()).getText());
		}

		public void onShow(Component c) {
			events.addElement("show " + ((Label) c).getText());
		}

		public void onHide(Component c) {
			events.addElement("hide " + ((Label) c).getText());
		}
	}

	@BeforeClass
	public static void startPhone() {
		phone = Phone.startBare();
	}

	@AfterClass
	public static void stopPhone() {
		phone.stop();
	}

	@Before
	public void showForm() {
		phone.onEdt(() -> {
			Recorder recorder = new Recorder();
			form = new BaseForm();
			form.setTitleComponent(new Label("Title"));
			form.setLayout(new BorderLayout());
			form.addComponent("North", new Label("Text"));
			Panel buttons = new Panel(new GridLayout(2, 1));
			first = new Button("First");
			second = new Button("Second");
			for (Button b : new Button[] {first, second}) {
				b.getSelectedStyle().setBgColor(0xff0000);
				b.addCommandListener(recorder);
				b.addItemListener(recorder);
				buttons.addComponent(b);
			}
			form.addComponent("Center", buttons);
			ok = new NamedItem("OK");
			form.addComponent(ok);
			form.addComponent(new NamedItem("Back"));
			form.addCommandListener(recorder);
			form.show();
		});
		events.removeAllElements();
	}

	@Test
	public void arrowKeysMoveTheFocusAndTellTheFocusListeners() {
		assertTrue(first.hasFocus());
		phone.key(Canvas.DOWN);
		assertTrue(second.hasFocus());
		assertFalse(first.hasFocus());
		assertSame(second.getSelectedStyle(), second.getCurrentStyle());
		assertSame(first.getStyle(), first.getCurrentStyle());
		assertEquals("[hide First, show Second]", events.toString());
		phone.key(Canvas.DOWN);
		assertTrue(first.hasFocus());
	}

	@Test
	public void nextFocusLinksOverrideTheOrder() {
		phone.onEdt(() -> first.setUpTarget(second));
		phone.key(Canvas.UP);
		assertTrue(second.hasFocus());
	}

	@Test
	public void fireOnTheFocusedButtonFiresItsListenerAfterThePressedLook() {
		phone.key(Canvas.DOWN);
		events.removeAllElements();
		phone.press(Canvas.FIRE);
		assertSame(second.getPressedStyle(), second.getCurrentStyle());
		assertEquals("[]", events.toString());
		phone.release(Canvas.FIRE);
		assertEquals("[action Second]", events.toString());
		assertSame(second.getSelectedStyle(), second.getCurrentStyle());
	}

	@Test
	public void softKeysFireTheFormsCommands() {
		phone.releaseCode(-7);
		assertEquals("[]", events.toString());
		phone.softLeft();
		phone.softRight();
		assertEquals("[command OK, command Back]", events.toString());
	}

	@Test
	public void dialogShowsOverTheFormAndClosesBackToIt() {
		BorderPanel dialog = new BorderPanel();
		Button yes = new Button("Yes");
		phone.onEdt(() -> {
			dialog.setText("Question");
			dialog.addComponent("South", yes);
			dialog.show(40, 40, 10, 10, true);
		});
		assertSame(dialog, phone.current());
		assertTrue(yes.hasFocus());
		assertTrue(yes.getY() >= 40);
		phone.onEdt(dialog::dismiss);
		assertSame(form, phone.current());
		assertTrue(first.hasFocus());
	}

	@Test
	public void fireOnATextFieldEditsItInThePhonesEditor() {
		TextInputBase field = new TextInputBase("old");
		phone.onEdt(() -> {
			form.addComponent("South", field);
			field.requestFocus();
		});
		phone.key(Canvas.FIRE);
		phone.type("new text");
		assertEquals("new text", field.getText());
		assertNull(phone.editor());
	}

	@Test
	public void aScrollablePanelScrollsTheFocusedComponentIntoView() {
		Button last = new Button("Last");
		phone.onEdt(() -> {
			Panel list = new Panel(new FlowLayout());
			list.setScrollable(true);
			for (int i = 0; i < 20; i++) {
				list.addComponent(new Label("Row " + i));
			}
			list.addComponent(last);
			form.removeAll();
			form.addComponent("Center", list);
			last.requestFocus();
		});
		int height = GraphicsBackend.getInstance().getHeight();
		assertTrue(last.getY() > 0 && last.getY() + last.getHeight() <= height);
	}

	@Test
	public void flowLayoutTwoStacksItsChildrenAtFullWidth() {
		Label a = new Label("A");
		Label b = new Label("B");
		phone.onEdt(() -> {
			Panel column = new Panel(new FlowLayout(2));
			column.addComponent(a);
			column.addComponent(b);
			form.removeAll();
			form.addComponent("Center", column);
		});
		assertTrue(b.getY() >= a.getY() + a.getHeight());
		assertEquals(form.getWidth(), b.getWidth() + b.getStyle().getMargin(1) + b.getStyle().getMargin(3));
	}

	@Test
	public void aListFilledAfterItsFirstPaintGivesAWrappingRowItsRoom() {
		ListView list = new ListView();
		Panel row = new Panel(new FlowLayout());
		Label second = new Label("Second");
		phone.onEdt(() -> {
			Label first = new Label("First");
			first.setPreferredWidth(form.getWidth() * 2 / 3);
			second.setPreferredWidth(form.getWidth() * 2 / 3);
			row.addComponent(first);
			row.addComponent(second);
			list.setRenderer(new ListCellRenderer() {
				public Component createComponent(ListView l, Object item, int i, boolean focused) {
					return row;
				}

				public Component createEmptyComponent() {
					return null;
				}
			});
			form.removeAll();
			form.addComponent("North", list);
		});
		phone.onEdt(() -> list.addItem("Row"));
		assertTrue(second.getY() > row.getY() && second.getY() + second.getHeight() <= list.getY() + list.getHeight());
	}

	@Test
	public void callSeriallyRunsTasksInOrderOnTheEventThreadLater() throws Exception {
		Vector order = new Vector();
		GraphicsBackend display = GraphicsBackend.getInstance();
		phone.onEdt(() -> {
			display.callSerially(() -> order.addElement("posted " + display.isDispatching()));
			display.post(() -> order.addElement("second"));
			order.addElement("caller");
		});
		Thread worker = new Thread(() -> display.invokeLater(() -> order.addElement("worker " + display.isEventThread())));
		worker.start();
		worker.join();
		phone.sync();
		assertEquals("[caller, posted true, second, worker true]", order.toString());
	}

	@Test
	public void eventsFiredOffTheEventThreadAreEachDeliveredOnce() {
		EventDispatcher dispatcher = new EventDispatcher();
		dispatcher.addListener(new Recorder());
		CountDownLatch busy = new CountDownLatch(1);
		GraphicsBackend.getInstance().callSerially(() -> {
			try {
				busy.await();
			} catch (InterruptedException e) {
			}
		});
		dispatcher.fireActionEvent(new Holder(first));
		dispatcher.fireActionEvent(new Holder(second));
		busy.countDown();
		phone.sync();
		assertEquals("[action First, action Second]", events.toString());
	}
}
