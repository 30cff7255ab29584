/*
 * Places a panel's children in equal cells, filling each row left to right, and sizes the grid
 * from its largest child's outer size times columns and rows, plus padding.
 */
package unnamed;

/**
 * Children in equal cells, row by row. More children than cells add rows.
 */
public class GridLayout extends Layout {
	private final int rows;
	private final int cols;

	public GridLayout(int rows, int cols) {
		this.rows = rows;
		this.cols = cols;
	}

	private int rowCount(Panel p) {
		// Rounds the child count up to whole rows; for example 7 children in 3 columns with rows 2
		// gives max(2, 3) = 3.
		return Math.max(rows, (p.getComponentCount() + cols - 1) / cols);
	}

	void layoutContainer(Panel p) {
		Style s = p.getStyle();
		int w = (p.getWidth() - s.getPadding(1) - s.getPadding(3)) / cols;
		int h = (p.getHeight() - s.getPadding(0) - s.getPadding(2)) / rowCount(p);
		for (int i = 0; i < p.getComponentCount(); i++) {
			// Child 4 of 3 columns lands in column 1, row 1.
			place(p.getComponentAt(i), p.getX() + s.getPadding(1) + i % cols * w, p.getY() + s.getPadding(0) + i / cols * h, w, h);
		}
	}

	Dimension getPreferredSize(Panel p) {
		int w = 0;
		int h = 0;
		for (int i = 0; i < p.getComponentCount(); i++) {
			w = Math.max(w, outerWidth(p.getComponentAt(i)));
			h = Math.max(h, outerHeight(p.getComponentAt(i)));
		}
		return withPadding(p, w * cols, h * rowCount(p));
	}
}
