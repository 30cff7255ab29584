package unnamed;

/**
 * Something that moves on its own; returns true when it needs a repaint.
 */
public interface Callback {
	boolean animate();
}
