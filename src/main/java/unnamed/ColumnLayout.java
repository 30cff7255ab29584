package unnamed;

/**
 * The same as FlowLayout.
 */
public class ColumnLayout extends FlowLayout {
	public ColumnLayout() {
	}

	public ColumnLayout(int align) {
		super(align);
	}
}
