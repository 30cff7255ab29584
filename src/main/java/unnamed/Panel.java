package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Component holding other components, placed by its layout. A child may be added with a
 * constraint (a BorderLayout region).
 */
public class Panel extends Component {
	private final Vector children = new Vector();
	private final Hashtable constraints = new Hashtable();
	private Layout layout;
	private boolean scrollableY;
	private int scrollY;
	private static Vector watchers;

	public Panel() {
		this(new FlowLayout());
	}

	public Panel(Layout l) {
		setUIID("Container");
		setFocusable(false);
		layout = l;
	}

	public void setLayout(Layout l) {
		layout = l;
		revalidate();
	}

	public Layout getLayout() {
		return layout;
	}

	public void addComponent(Component c) {
		addComponent(null, c);
	}

	public void addComponent(Object constraint, Component c) {
		if (c.parent != null) {
			c.parent.removeComponent(c);
		}
		children.addElement(c);
		if (constraint != null) {
			constraints.put(c, constraint);
		}
		c.parent = this;
		c.setCellRenderer(isCellRenderer());
		revalidate();
	}

	public void add(Component c) { addComponent(c); }
	public void addChild(Component c) { addComponent(c); }
	public void add(Object constraint, Component c) { addComponent(constraint, c); }
	public void addAt(Object k, Component c) { addComponent(k, c); }
	public void addConstrained(Object k, Component c) { addComponent(k, c); }

	public void removeComponent(Component c) {
		children.removeElement(c);
		constraints.remove(c);
		c.parent = null;
		BaseForm f = getComponentForm();
		if (f != null) {
			f.componentRemoved(c);
		}
		revalidate();
	}

	public void removeAll() {
		while (!children.isEmpty()) {
			removeComponent((Component) children.lastElement());
		}
	}

	public void clearContent() { removeAll(); }

	/**
	 * The shared list of running ConnectionWatchers; the argument is not used.
	 */
	static Vector getWatchers(Object o) { return watchers; }
	static void setWatchers(Panel p, Vector v) { watchers = v; }
	void setPair(ColorAnswer first, ColorAnswer second) { }

	public int getComponentCount() {
		return children.size();
	}

	public Component getComponentAt(int i) {
		return (Component) children.elementAt(i);
	}

	/**
	 * Whether c is inside this panel, at any depth.
	 */
	public boolean contains(Component c) {
		for (Component p = c.parent; p != null; p = p.parent) {
			if (p == this) {
				return true;
			}
		}
		return false;
	}

	final Object getConstraint(Component c) {
		return constraints.get(c);
	}

	public void setCellRenderer(boolean b) {
		super.setCellRenderer(b);
		for (int i = 0; i < children.size(); i++) {
			getComponentAt(i).setCellRenderer(b);
		}
	}

	public void setScrollable(boolean b) {
		scrollableY = b;
	}

	/**
	 * Layout and scrolling hints that this toolkit does not use; they do nothing.
	 */
	public void setScrollableX(boolean b) { }
	public void setShowScrollbar(boolean b) { }
	public void setScrollEnabled(boolean b) { }
	public void setCycleFocus(boolean b) { }
	public void setExpandable(boolean b) { }
	public void setFillHeight(boolean b) { }
	public void setFillHorizontal(boolean b) { }
	public void setFilled(boolean b) { }
	public void setPacked(boolean b) { }

	protected Dimension calcPreferredSize() {
		return layout.getPreferredSize(this);
	}

	/**
	 * Places the children, then lets each container among them place its own. A scrollable
	 * panel, or one holding the focused selectable text area, whose children reach below it then
	 * moves them up as far as needed to show the focused component.
	 */
	void layoutContainer() {
		layout.layoutContainer(this);
		int bottom = getY();
		for (int i = 0; i < children.size(); i++) {
			Component c = getComponentAt(i);
			if (c instanceof Panel) {
				((Panel) c).layoutContainer();
			}
			bottom = Math.max(bottom, c.getY() + c.getHeight() + c.getStyle().getMargin(2) + getStyle().getPadding(2));
		}
		BaseForm f = getComponentForm();
		Component focus = f == null ? null : f.getFocused();
		if (scrollableY || focus instanceof BoxArea && ((BoxArea) focus).scroll && focus.parent == this) {
			if (focus != null && contains(focus)) {
				scrollY = Math.max(scrollY, focus.getY() + focus.getHeight() - getY() - getHeight());
				scrollY = Math.min(scrollY, focus.getY() - getY());
			}
			scrollY = Math.max(0, Math.min(scrollY, bottom - getY() - getHeight()));
			shift(this, -scrollY);
		}
	}

	private static void shift(Panel p, int dy) {
		for (int i = 0; i < p.getComponentCount(); i++) {
			Component c = p.getComponentAt(i);
			c.setY(c.getY() + dy);
			if (c instanceof Panel) {
				shift((Panel) c, dy);
			}
		}
	}

	/**
	 * Paints the visible children. List rows are painted whatever their visible flag says.
	 */
	public void paint(ColorParser g) {
		for (int i = 0; i < children.size(); i++) {
			Component c = getComponentAt(i);
			if (c.isVisible() || c.isCellRenderer()) {
				c.paintComponent(g);
			}
		}
	}

	/**
	 * The innermost visible component at the point, or null.
	 */
	final Component componentAt(int px, int py) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Component c = getComponentAt(i);
			if (c.isVisible() && px >= c.getX() && py >= c.getY() && px < c.getX() + c.getWidth() && py < c.getY() + c.getHeight()) {
				Component inner = c instanceof Panel ? ((Panel) c).componentAt(px, py) : null;
				return inner != null ? inner : c;
			}
		}
		return null;
	}

	/**
	 * Adds the components arrow keys may stop at, in the order they were added.
	 */
	final void collectFocusable(Vector v) {
		for (int i = 0; i < children.size(); i++) {
			Component c = getComponentAt(i);
			if (c.canFocus()) {
				v.addElement(c);
			}
			if (c instanceof Panel) {
				((Panel) c).collectFocusable(v);
			}
		}
	}
}
