package unnamed;

/**
 * The same as GridLayout: rows and columns of equal cells.
 */
public class BoxLayout extends GridLayout {
	public BoxLayout(int rows, int cols) {
		super(rows, cols);
	}
}
