package unnamed;

/**
 * Places the children of a panel inside its padding. Sizes include each child's margins.
 */
public abstract class Layout {
	abstract void layoutContainer(Panel p);

	abstract Dimension getPreferredSize(Panel p);

	static int outerWidth(Component c) {
		Style s = c.getStyle();
		return c.getPreferredSize().getWidth() + s.getMargin(1) + s.getMargin(3);
	}

	static int outerHeight(Component c) {
		Style s = c.getStyle();
		return c.getPreferredSize().getHeight() + s.getMargin(0) + s.getMargin(2);
	}

	/**
	 * Gives the child the rectangle less its margins.
	 */
	static void place(Component c, int x, int y, int w, int h) {
		Style s = c.getStyle();
		c.setBounds(x + s.getMargin(1), y + s.getMargin(0), w - s.getMargin(1) - s.getMargin(3), h - s.getMargin(0) - s.getMargin(2));
	}

	static Dimension withPadding(Panel p, int w, int h) {
		Style s = p.getStyle();
		return new Dimension(w + s.getPadding(1) + s.getPadding(3), h + s.getPadding(0) + s.getPadding(2));
	}
}
