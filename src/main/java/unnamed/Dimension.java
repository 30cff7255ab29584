/*
 * Mutable width and height pair; Component.getPreferredSize builds one from the measured size,
 * with any fixed preferred width or height taking its place.
 */
package unnamed;

/**
 * Width and height of a component or image.
 */
public class Dimension {
	private int width;
	private int height;

	/**
	 * Both width and height start at zero here.
	 */
	public Dimension() {
	}

	public Dimension(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
