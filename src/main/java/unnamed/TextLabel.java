package unnamed;

/**
 * The same as Label, measured no wider than its column count.
 */
public class TextLabel extends Label {
	private int columns;

	public TextLabel(String t) {
		super(t);
	}

	/**
	 * Room for the text in widths of Field.separator(); 0 leaves the text's own width.
	 */
	public void setColumns(int c) {
		columns = c;
		setShouldCalcPreferredSize(true);
	}

	protected Dimension calcPreferredSize() {
		Dimension d = super.calcPreferredSize();
		int w = columns * getStyle().getFont().charWidth(Field.separator());
		return columns > 0 && d.getWidth() > w ? new Dimension(w, d.getHeight()) : d;
	}
}
