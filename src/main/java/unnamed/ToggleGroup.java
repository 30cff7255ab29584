package unnamed;

/**
 * The look and feel App uses.
 */
public class ToggleGroup extends Target {
	public void focusGained(Label l) {
	}
}
