package unnamed;

/**
 * Action listener of the screens; the same as ActionListener.
 */
public interface CommandListener extends ActionListener {
}
