/*
 * An image backed by an int pixel array of width by height entries, stored row by row. It is drawn
 * with drawRGB, with transparency on unless setTransparent(false) was called. scaled returns a new
 * image, while scale replaces this one's array and size in place. Both go through scaleArray and
 * both return early when the size is unchanged. Rotation and graphics access throw.
 */
package unnamed;

public final class RgbImage extends Image {
	private int width;
	private int height;
	private int[] data;
	private boolean opaque;

	public RgbImage(int[] dataArray, int w, int h) {
		// null is passed to the base, so width, height and drawing all come from this class's
		// fields and overrides.
		super(null);
		width = w;
		height = h;
		data = dataArray;
	}

	public final Image scaled(int toWidth, int toHeight) {
		int oldWidth = width;
		int oldHeight = height;
		// An unchanged size returns this same instance, so the caller shares its pixel array.
		if (oldWidth == toWidth && oldHeight == toHeight) {
			return this;
		}
		int[] oldData = data;
		int[] newData = new int[toWidth * toHeight];
		scaleArray(oldWidth, oldHeight, toHeight, toWidth, oldData, newData);
		return new RgbImage(newData, toWidth, toHeight);
	}

	public final void scale(int toWidth, int toHeight) {
		int oldWidth = width;
		int oldHeight = height;
		if (oldWidth == toWidth && oldHeight == toHeight) {
			return;
		}
		int[] oldData = data;
		int[] newData = new int[toWidth * toHeight];
		// Nothing here changes until scaleArray has filled the new array, so the width, height and
		// data fields change together.
		scaleArray(oldWidth, oldHeight, toHeight, toWidth, oldData, newData);
		width = toWidth;
		height = toHeight;
		data = newData;
	}

	public final Image rotate(int k) {
		throw new RuntimeException(
				"The rotate method is not supported by RGB images at the moment");
	}

	public final ColorParser getGraphics() {
		throw new RuntimeException(
				"RGBImage objects can't be modified via graphics");
	}

	public final int[] getPixels() {
		return data;
	}

	// copies a toWidth x toHeight block starting at (x1, y1) into dst from index dstOffset
	final void copyRegion(int[] dst, int dstOffset, int x1, int y1, int toWidth, int toHeight) {
		int idx1 = 0;
		int srcOffset1 = y1 * width + x1;
		int j;
		// Source rows advance by the image width and destination rows by toWidth, so the copied
		// block is packed with no gaps. Example: width 10 with a 3x2 block at (2,1) reads indices
		// 12 to 14 and 22 to 24 into dst offsets 0 to 2 and 3 to 5.
		for (int i = 0; i < toHeight; i++) {
			idx1 = i * toWidth;
			for (j = 0; j < toWidth; j++) {
				dst[dstOffset + idx1 + j] = data[srcOffset1 + j];
			}
			srcOffset1 += width;
		}
	}

	protected final void drawImage(ColorParser g, Object obj, int relX, int relY) {
		g.drawRGB(data, 0, relX, relY, width, height, !opaque);
	}

	public final void setTransparent(boolean flag) {
		// opaque starts false, so new images are drawn with transparency until this is called with
		// false.
		opaque = !flag;
	}

	public final boolean isTransparent() {
		return !opaque;
	}

	public final int getWidth() {
		return width;
	}

	public final int getHeight() {
		return height;
	}
}
