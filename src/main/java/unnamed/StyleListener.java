package unnamed;

/**
 * Told when an attribute of a style changes.
 */
public interface StyleListener {
	void onMessage(String attribute, Style s);
}
