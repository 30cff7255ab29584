package unnamed;

/**
 * Listener of a text field's changes, told through onPointer(int,int).
 */
public interface InputListener extends PointerListener {
}
