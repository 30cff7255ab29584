package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

/**
 * Screen filling the display: a title at the top, its children below, and the soft-key commands.
 * It owns the focus: arrow keys move it along the next-focus links (or the order the children
 * were added), other keys go to the focused component, and the soft keys fire the commands.
 */
public class BaseForm extends Panel {
	private static final int SOFT_LEFT = -6;
	private static final int SOFT_RIGHT = -7;
	private Label title = new Label("", "Title");
	private final Vector commands = new Vector();
	private final Label[] softButtons = {new Label(""), new Label("")};
	private final EventDispatcher commandListeners = new EventDispatcher();
	private Component focused;
	private Component pointed;
	private Component pressed;
	private int softKey;

	public BaseForm() {
		setUIID("Form");
		title.parent = this;
	}

	/**
	 * Puts this form on the display, then calls onShow.
	 */
	public void show() {
		GraphicsBackend.getInstance().setCurrent(this);
		onShow();
	}

	public void onShow() {
	}

	public void setTitle(String t) {
		title.setText(t);
	}

	public void setTitleComponent(Label l) {
		title = l;
		l.parent = this;
		repaint();
	}

	final Label getTitle() {
		return title;
	}

	/**
	 * Soft button 0 (left) or 1 (right).
	 */
	public Label getComponent(int i) {
		return softButtons[i];
	}

	/**
	 * The first command goes on the left soft key, the second on the right one.
	 */
	public void addCommand(NamedItem c) {
		if (commands.size() < softButtons.length) {
			softButtons[commands.size()].setText(c.getLabel());
		}
		commands.addElement(c);
	}

	public void addComponent(NamedItem c) {
		addCommand(c);
	}

	public void addCommandListener(ActionListener l) {
		commandListeners.addListener(l);
	}

	public void setTraversable(boolean b) {
	}

	public void registerAnimated(Callback a) {
	}

	void registerAnimatedInternal(Component c) {
	}

	public void handleKeyPress(int k) {
		if (k == SOFT_LEFT || k == SOFT_RIGHT) {
			softKey = k;
			return;
		}
		Component f = focused;
		pressed = f;
		if (f != null) {
			int selection = position(f);
			f.keyPressed(k);
			// A component that moved the focus, its list selection or its lines has used the key.
			if (focused != f || position(f) != selection) {
				return;
			}
		}
		moveFocus(GraphicsBackend.getInstance().getGameAction(k));
	}

	/**
	 * The selected row of a list, the first line shown of a text area.
	 */
	private static int position(Component f) {
		return f instanceof ListView ? ((ListView) f).getSelectedIndex() : f instanceof BoxArea ? ((BoxArea) f).top : 0;
	}

	/**
	 * A soft key fires its command when released, if it was pressed on this form (and not, say,
	 * in the phone's text editor). Other keys go back to the component the press went to, even if
	 * the press moved the focus: the app's lists move the focus themselves on release.
	 */
	public void handleKeyRelease(int k) {
		if (k == SOFT_LEFT || k == SOFT_RIGHT) {
			int i = k == SOFT_LEFT ? 0 : 1;
			if (k == softKey && i < commands.size()) {
				commandListeners.fireActionEvent(new Holder(commands.elementAt(i)));
			}
			softKey = 0;
		} else if (pressed != null || focused != null) {
			Component f = pressed != null ? pressed : focused;
			pressed = null;
			f.keyReleased(k);
		}
	}

	/**
	 * UP (1), LEFT (2), RIGHT (5) and DOWN (6) follow the focused component's link for that
	 * direction, or else go back or on in the order of the children, round the ends.
	 */
	private void moveFocus(int action) {
		if (action != Canvas.UP && action != Canvas.LEFT && action != Canvas.RIGHT && action != Canvas.DOWN) {
			return;
		}
		Component next = focused == null ? null : focused.getNextFocus(action);
		if (next == null || !next.canFocus() || next.getComponentForm() != this) {
			Vector v = new Vector();
			collectFocusable(v);
			if (v.isEmpty()) {
				return;
			}
			int i = v.indexOf(focused);
			next = (Component) v.elementAt(i < 0 ? 0 : (i + (action == Canvas.UP || action == Canvas.LEFT ? v.size() - 1 : 1)) % v.size());
		}
		setFocused(next);
	}

	Component getFocused() {
		return focused;
	}

	/**
	 * The old component is told it lost the focus (onHide), the new one that it gained it
	 * (onShow).
	 */
	void setFocused(Component c) {
		if (focused == c) {
			return;
		}
		Component old = focused;
		focused = c;
		if (old != null) {
			old.setFocus(false);
			old.fireFocusChanged();
		}
		if (c != null) {
			c.setFocus(true);
			c.fireFocusChanged();
		}
		repaint();
	}

	/**
	 * Focuses the first component arrow keys may stop at, unless one is focused already.
	 */
	void initFocus() {
		if (focused == null || !focused.canFocus()) {
			Vector v = new Vector();
			collectFocusable(v);
			setFocused(v.isEmpty() ? null : (Component) v.elementAt(0));
		}
	}

	void componentRemoved(Component c) {
		for (Component f = focused; f != null; f = f.parent) {
			if (f == c) {
				focused = null;
			}
		}
	}

	/**
	 * Pointer pressed (0), dragged (1) or released (2) at x, y. The press focuses the component
	 * under the pointer; drag and release go to the component the press went to.
	 */
	void pointerEvent(int type, int x, int y) {
		if (type == 0) {
			pointed = componentAt(x, y);
			while (pointed != null && !pointed.canFocus() && pointed.parent != this) {
				pointed = pointed.parent;
			}
			if (pointed != null) {
				if (pointed.canFocus()) {
					setFocused(pointed);
				}
				pointed.pointerPressed(x, y);
			}
		} else if (pointed != null) {
			Component c = pointed;
			if (type == 2) {
				pointed = null;
				c.pointerReleased(x, y);
			} else {
				c.pointerDragged(x, y);
			}
		}
	}

	/**
	 * x, y, width and height of the form on the display.
	 */
	int[] getArea() {
		return new int[] {0, 0, GraphicsBackend.getInstance().getWidth(), GraphicsBackend.getInstance().getHeight()};
	}

	/**
	 * Lays out the title and the children in the area, then paints them over the form's
	 * background colour. A hidden title keeps its place, as hidden children do.
	 */
	void paintForm(ColorParser g) {
		int[] a = getArea();
		int th = Layout.outerHeight(title);
		Layout.place(title, a[0], a[1], a[2], th);
		setBounds(a[0], a[1] + th, a[2], a[3] - th);
		layoutContainer();
		g.setColor(getStyle().getBgColor());
		g.fillRect(a[0], a[1], a[2], a[3]);
		if (title.isVisible()) {
			title.paintComponent(g);
		}
		paintComponent(g);
	}
}
