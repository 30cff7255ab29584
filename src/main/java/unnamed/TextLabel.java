package unnamed;

/**
 * The same as Label.
 */
public class TextLabel extends Label {
	public TextLabel(String t) {
		super(t);
	}
}
