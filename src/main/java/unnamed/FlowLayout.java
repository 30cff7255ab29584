package unnamed;

/**
 * Children side by side in rows, a new row when the width is used up. Alignment 3 is right, 4
 * centre, 2 a column (each child on a row of its own, as wide as the panel), any other left.
 */
public class FlowLayout extends Layout {
	private final int align;

	public FlowLayout() {
		this(1);
	}

	public FlowLayout(int align) {
		this.align = align;
	}

	/**
	 * Places the rows when place is true; returns the width and height taken. A panel that has no
	 * width yet keeps all children in one row.
	 */
	private Dimension flow(Panel p, boolean place) {
		Style s = p.getStyle();
		int avail = p.getWidth() - s.getPadding(1) - s.getPadding(3);
		int y = 0;
		int maxW = 0;
		int i = 0;
		int n = p.getComponentCount();
		while (i < n) {
			int rowW = 0;
			int rowH = 0;
			int end = i;
			while (end < n && (end == i || align != 2 && (p.getWidth() <= 0 || rowW + outerWidth(p.getComponentAt(end)) <= avail))) {
				rowW += outerWidth(p.getComponentAt(end));
				rowH = Math.max(rowH, outerHeight(p.getComponentAt(end)));
				end++;
			}
			if (place) {
				int x = p.getX() + s.getPadding(1) + (align == 3 ? avail - rowW : align == 4 ? (avail - rowW) / 2 : 0);
				for (; i < end; i++) {
					Component c = p.getComponentAt(i);
					place(c, x, p.getY() + s.getPadding(0) + y, align == 2 ? avail : Math.min(outerWidth(c), avail), outerHeight(c));
					x += outerWidth(c);
				}
			}
			i = end;
			y += rowH;
			maxW = Math.max(maxW, rowW);
		}
		return new Dimension(maxW, y);
	}

	void layoutContainer(Panel p) {
		flow(p, true);
	}

	Dimension getPreferredSize(Panel p) {
		Dimension d = flow(p, false);
		return withPadding(p, d.getWidth(), d.getHeight());
	}
}
