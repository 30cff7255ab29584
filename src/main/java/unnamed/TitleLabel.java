package unnamed;

/**
 * The same as Label.
 */
public class TitleLabel extends Label {
	public TitleLabel() {
	}

	public TitleLabel(String t) {
		super(t);
	}
}
