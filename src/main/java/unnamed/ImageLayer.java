package unnamed;

/**
 * Size of a check box view; the same as a Dimension.
 */
public class ImageLayer extends Dimension {
	public ImageLayer(int width, int height) {
		super(width, height);
	}
}
