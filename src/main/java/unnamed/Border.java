package unnamed;

/**
 * Frame drawn around a component after its background. The theme supplies the kinds of border.
 */
public class Border {
	public void paint(ColorParser g, Component c) {
	}
}
