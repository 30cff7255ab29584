package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Graphics handed to the paint methods (it wraps the MIDP Graphics of the canvas), and the
 * number and text helpers the screens use to read theme values and server lines.
 */
public class ColorParser {
	private final Graphics g;
	private Font font;

	ColorParser(Object nativeGraphics) {
		g = (Graphics) nativeGraphics;
	}

	final Object getNativeGraphics() {
		return g;
	}

	public void setColor(int c) {
		g.setColor(c & 0xffffff);
	}

	public int getColor() {
		return g.getColor();
	}

	/**
	 * A font without a native handle, as the default font, draws with the phone's default font.
	 */
	public void setFont(Font f) {
		font = f;
		Object handle = f == null ? null : f.getNativeHandle();
		g.setFont(handle == null ? javax.microedition.lcdui.Font.getDefaultFont() : (javax.microedition.lcdui.Font) handle);
	}

	public Font getFont() {
		return font;
	}

	/**
	 * x and y are the top left corner of the text.
	 */
	public void drawString(String s, int x, int y) {
		g.drawString(s, x, y, Graphics.TOP | Graphics.LEFT);
	}

	public void drawImage(Image i, int x, int y) {
		i.drawImage(this, g, x, y);
	}

	public void drawRGB(int[] rgb, int off, int x, int y, int w, int h, boolean alpha) {
		g.drawRGB(rgb, off, w, x, y, w, h, alpha);
	}

	public void fillRect(int x, int y, int w, int h) {
		g.fillRect(x, y, w, h);
	}

	public void drawRect(int x, int y, int w, int h) {
		g.drawRect(x, y, w, h);
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		g.drawLine(x1, y1, x2, y2);
	}

	public void fillArc(int x, int y, int w, int h, int start, int arc) {
		g.fillArc(x, y, w, h, start, arc);
	}

	public void drawArc(int x, int y, int w, int h, int start, int arc) {
		g.drawArc(x, y, w, h, start, arc);
	}

	public int getClipX() {
		return g.getClipX();
	}

	public int getClipY() {
		return g.getClipY();
	}

	public int getClipWidth() {
		return g.getClipWidth();
	}

	public int getClipHeight() {
		return g.getClipHeight();
	}

	public void setClip(int x, int y, int w, int h) {
		g.setClip(x, y, w, h);
	}

	public void clipRect(int x, int y, int w, int h) {
		g.clipRect(x, y, w, h);
	}

	/**
	 * Fills the rectangle going from startColor to endColor, top to bottom (vertical) or left to
	 * right.
	 */
	public void fillLinearGradient(int startColor, int endColor, int x, int y, int w, int h, boolean horizontal) {
		int steps = horizontal ? w : h;
		for (int i = 0; i < steps; i++) {
			setColor(mix(startColor, endColor, i, steps));
			if (horizontal) {
				g.drawLine(x + i, y, x + i, y + h - 1);
			} else {
				g.drawLine(x, y + i, x + w - 1, y + i);
			}
		}
	}

	/**
	 * Fills the rectangle with endColor and draws rings from startColor at the outside to endColor
	 * at the centre. The centre and size are relative to the rectangle (0.5, 0.5, 1.0 fill it).
	 */
	public void fillRadialGradient(int startColor, int endColor, int x, int y, int w, int h, float relX, float relY, float relSize) {
		setColor(startColor);
		g.fillRect(x, y, w, h);
		int size = (int) (Math.max(w, h) * relSize);
		int cx = x + (int) (w * relX);
		int cy = y + (int) (h * relY);
		for (int r = size / 2; r > 0; r--) {
			setColor(mix(endColor, startColor, r, size / 2));
			g.fillArc(cx - r, cy - r, r * 2, r * 2, 0, 360);
		}
	}

	private static int mix(int from, int to, int step, int steps) {
		int c = 0;
		for (int shift = 0; shift <= 16; shift += 8) {
			int a = (from >> shift) & 0xff;
			int b = (to >> shift) & 0xff;
			c |= (a + (b - a) * step / Math.max(steps, 1)) << shift;
		}
		return c;
	}

	/**
	 * Decimal value of s; an empty or non-numeric s (the draw row's flag number, a record not yet
	 * loaded) gives 0, so callers fall back to their default.
	 */
	public static int parse(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static int parse(String s, int radix) {
		return Integer.parseInt(s, radix);
	}

	public static int parseColor(String s, int radix) {
		return Integer.parseInt(s, radix);
	}

	public static int parseInt(String s) {
		return parse(s);
	}

	public static int parseInt(String s, int radix) {
		return Integer.parseInt(s, radix);
	}

	public static int parseValue(String s) {
		return parse(s);
	}

	public static int parseAlpha(String s) {
		return Integer.parseInt(s);
	}

	/**
	 * Fields between the separators, empty ones kept ("a||b" gives "a", "", "b"). Null for null.
	 */
	public static String[] split(String s, char sep) {
		return split(s, new char[] {sep});
	}

	/**
	 * Splits on each whole occurrence of the character sequence, keeping empty fields.
	 */
	public static String[] split(String s, char[] sep) {
		if (s == null) {
			return null;
		}
		String delimiter = new String(sep);
		Vector parts = new Vector();
		int start = 0;
		int next;
		while ((next = s.indexOf(delimiter, start)) >= 0) {
			parts.addElement(s.substring(start, next));
			start = next + delimiter.length();
		}
		parts.addElement(s.substring(start));
		String[] result = new String[parts.size()];
		parts.copyInto(result);
		return result;
	}

	/**
	 * Splits s on inSep and joins the fields named by order, up to the first -1, with outSep:
	 * ("2010-06-11", {2, 1, -1}, '-', '/') gives "11/06". Fields the text does not have are left
	 * out: ("Date", {2, 1, -1}, '-', '/') gives "".
	 */
	public static String reformat(String s, int[] order, char inSep, char outSep) {
		String[] fields = split(s, inSep);
		StringBuffer out = new StringBuffer();
		for (int i = 0, given = 0; i < order.length && order[i] != -1; i++) {
			if (order[i] >= fields.length) {
				continue;
			}
			if (given++ > 0) {
				out.append(outSep);
			}
			out.append(fields[order[i]]);
		}
		return out.toString();
	}

	public static String reorder(String s, int[] order, char inSep, char outSep) {
		return reformat(s, order, inSep, outSep);
	}

	public static String formatDate(String s, int[] order, char inSep, char outSep) {
		return reformat(s, order, inSep, outSep);
	}

	/**
	 * Vote number both ways: three '0'/'1' characters give the number whose bit i is character i
	 * ("010" gives "2"), and a number gives its three characters back ("2" gives "010"). Anything
	 * else comes back as it is; null gives "".
	 */
	public static String encodeBits(String s) {
		if (s == null) {
			return "";
		}
		int value = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c != '0' && c != '1') {
				value = -1;
				break;
			}
			value |= (c - '0') << i;
		}
		if (s.length() == 3 && value >= 0) {
			return String.valueOf(value);
		}
		try {
			value = Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return s;
		}
		StringBuffer bits = new StringBuffer();
		for (int i = 0; i < 3; i++) {
			bits.append((value >> i & 1) == 1 ? '1' : '0');
		}
		return bits.toString();
	}

	public static String convertBits(String s) {
		return encodeBits(s);
	}
}
