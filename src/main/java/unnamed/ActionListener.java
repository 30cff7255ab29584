package unnamed;

/**
 * Receives the action of a button, list or command.
 */
public interface ActionListener {
	void actionPerformed(Holder h);
}
