package unnamed;

/**
 * The same as Button.
 */
public class CommandButton extends Button {
	public CommandButton(String t) {
		super(t);
	}
}
