package unnamed;

/**
 * Told when a list moves its selection.
 */
public interface PointerListener {
	void onPointer(int oldIndex, int newIndex);
}
