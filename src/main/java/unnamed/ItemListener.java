package unnamed;

/**
 * Told when a component gains (onShow) or loses (onHide) the focus.
 */
public interface ItemListener {
	void onShow(Component c);

	void onHide(Component c);
}
