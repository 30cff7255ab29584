package unnamed;

/**
 * What the toolkit needs from the phone: fonts and their metrics, the graphics of the screen,
 * its size, key codes and the native text editor. BaseRenderer is the MIDP one.
 */
public abstract class Renderer {
	public void onInit(Object midlet) {
	}

	public abstract Object createFont(int face, int style, int size);

	/**
	 * A null font is the phone's default font.
	 */
	public abstract int measureString(Object f, String s);

	public abstract int measureChar(Object f, char c);

	public abstract int measureChars(Object f, char[] c, int o, int l);

	public abstract int getHeight(Object f);

	public abstract int getAscent(Object f);

	public abstract int getDescent(Object f);

	public abstract int getBaseline(Object f);

	public static int parseInt(String s, int radix) {
		return ColorParser.parseInt(s, radix);
	}

	abstract ColorParser getGraphics();

	abstract void flushGraphics();

	abstract int getDisplayWidth();

	abstract int getDisplayHeight();

	abstract int getGameAction(int k);

	abstract boolean isShown();

	abstract void editString(TextInputBase c, int max, String mode, String text);

	public void drawImage(Image i, int x, int y) {
		getGraphics().drawImage(i, x, y);
	}

	/**
	 * Gradient from a to b over the rectangle, horizontal or vertical.
	 */
	public void fillBackground(int a, int b, int x, int y, int w, int h, boolean horizontal) {
		getGraphics().fillLinearGradient(a, b, x, y, w, h, horizontal);
	}

	public void fillGradient(int a, int b, int x, int y, int w, int h, float relX, float relY, float relSize) {
		getGraphics().fillRadialGradient(a, b, x, y, w, h, relX, relY, relSize);
	}

	/**
	 * Fills in the current colour unless alpha is 0.
	 */
	public void fillRect(int x, int y, int w, int h, byte alpha) {
		if (alpha != 0) {
			getGraphics().fillRect(x, y, w, h);
		}
	}

	public void setFont(Font f) {
		getGraphics().setFont(f);
	}
}
