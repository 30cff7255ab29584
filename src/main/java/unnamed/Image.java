package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Image of the toolkit; it wraps a MIDP image.
 */
public class Image {
	private javax.microedition.lcdui.Image image;

	protected Image(Object nativeImage) {
		image = (javax.microedition.lcdui.Image) nativeImage;
	}

	/**
	 * Null when the resource cannot be read.
	 */
	public static Image createImage(String path) {
		try {
			return new Image(javax.microedition.lcdui.Image.createImage(path));
		} catch (IOException e) {
			return null;
		}
	}

	public static Image createImage(byte[] b, int o, int l) {
		return new Image(javax.microedition.lcdui.Image.createImage(b, o, l));
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	public boolean isAnimation() {
		return false;
	}

	public boolean isAnimated() {
		return false;
	}

	public boolean isOpaque() {
		return false;
	}

	public Image scaled(int w, int h) {
		int[] dst = new int[w * h];
		scaleArray(getWidth(), getHeight(), h, w, getRGB(), dst);
		return new Image(javax.microedition.lcdui.Image.createRGBImage(dst, w, h, true));
	}

	public void scale(int w, int h) {
		image = scaled(w, h).image;
	}

	public Image resize(int w, int h) {
		return scaled(w, h);
	}

	/**
	 * Turns the image clockwise by 90, 180 or 270 degrees.
	 */
	public Image rotate(int d) {
		int t = d == 90 ? Sprite.TRANS_ROT90 : d == 180 ? Sprite.TRANS_ROT180 : d == 270 ? Sprite.TRANS_ROT270 : Sprite.TRANS_NONE;
		return new Image(javax.microedition.lcdui.Image.createImage(image, 0, 0, getWidth(), getHeight(), t));
	}

	/**
	 * Graphics drawing into this image; the image must be mutable.
	 */
	public ColorParser getGraphics() {
		return new ColorParser(image.getGraphics());
	}

	public int[] getRGB() {
		int[] rgb = new int[getWidth() * getHeight()];
		image.getRGB(rgb, 0, getWidth(), 0, 0, getWidth(), getHeight());
		return rgb;
	}

	protected void drawImage(ColorParser g, Object nativeGraphics, int x, int y) {
		((Graphics) nativeGraphics).drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Nearest-neighbour copy of src (srcW x srcH) into dst (dstW x dstH).
	 */
	void scaleArray(int srcW, int srcH, int dstH, int dstW, int[] src, int[] dst) {
		for (int y = 0; y < dstH; y++) {
			for (int x = 0; x < dstW; x++) {
				dst[y * dstW + x] = src[(y * srcH / dstH) * srcW + x * srcW / dstW];
			}
		}
	}
}
