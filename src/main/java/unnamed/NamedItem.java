package unnamed;

/**
 * Soft-key command of a form. Its label is the action name the listeners read.
 */
public class NamedItem {
	private String label;

	public NamedItem(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public String toString() {
		return label;
	}
}
