package unnamed;

/**
 * The look and feel App uses.
 */
public class DefaultLookAndFeel extends LookAndFeel {
	public void focusGained(Label l) {
	}
}
