package unnamed;

/**
 * The same as FlowLayout.
 */
public class FlowLayout2 extends FlowLayout {
	public FlowLayout2(int align) {
		super(align);
	}
}
