/*
 * Connects MIDP to the toolkit's GraphicsBackend. onInit must run before any other member, since
 * display, canvas and okCommand stay null until it does. GameScreen calls the static hooks with
 * this renderer, and each hook queues an event with a type code (key press 0, key release 1,
 * pointer press 2, drag 3, pointer release 4) plus the key or the coordinates, while size and
 * visibility changes only ask for a repaint. Font metrics come from the MIDP Font, with the
 * default font standing in for a null handle.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * MIDP renderer: forms are painted on one full-screen GameScreen, whose key, pointer and size
 * events go to the display's event thread. Text is edited in a MIDP TextBox.
 */
public class BaseRenderer extends Renderer {
	/**
	 * Handed out by getLock as one monitor shared across all renderers.
	 */
	private static final Object lock = new Object();
	static Display display;
	/**
	 * Created once in onInit and added to every TextBox that editString builds, while a new Cancel
	 * command is made for each box.
	 */
	static Command okCommand;
	TextBox textBox;
	/**
	 * Set by editString to the component whose text the open TextBox holds.
	 */
	TextInputBase textTarget;
	private GameScreen canvas;

	public BaseRenderer() {
	}

	public void onInit(Object midlet) {
		display = Display.getDisplay((MIDlet) midlet);
		canvas = new GameScreen(this);
		canvas.setFullScreenMode(true);
		okCommand = new Command("OK", Command.OK, 1);
		display.setCurrent(canvas);
	}

	public static Object getLock() {
		return lock;
	}

	static Displayable getDisplayable(BaseRenderer r) {
		return r.canvas;
	}

	public GraphicsBackend getDisplay() {
		return GraphicsBackend.getInstance();
	}

	static void keyPressed(BaseRenderer r, int k) {
		GraphicsBackend.getInstance().addEvent(0, k, 0);
	}

	static void keyReleased(BaseRenderer r, int k) {
		GraphicsBackend.getInstance().addEvent(1, k, 0);
	}

	static void pointerPressed(BaseRenderer r, int x, int y) {
		GraphicsBackend.getInstance().addEvent(2, x, y);
	}

	static void pointerDragged(BaseRenderer r, int x, int y) {
		GraphicsBackend.getInstance().addEvent(3, x, y);
	}

	static void pointerReleased(BaseRenderer r, int x, int y) {
		GraphicsBackend.getInstance().addEvent(4, x, y);
	}

	static void sizeChanged(BaseRenderer r, int w, int h) {
		GraphicsBackend.getInstance().repaint();
	}

	static void showNotify(BaseRenderer r) {
		GraphicsBackend.getInstance().repaint();
	}

	static void hideNotify(BaseRenderer r) {
	}

	private static javax.microedition.lcdui.Font font(Object f) {
		return f == null ? javax.microedition.lcdui.Font.getDefaultFont() : (javax.microedition.lcdui.Font) f;
	}

	public Object createFont(int face, int style, int size) {
		return javax.microedition.lcdui.Font.getFont(face, style, size);
	}

	public int measureString(Object f, String s) {
		return font(f).stringWidth(s);
	}

	public int measureChar(Object f, char c) {
		return font(f).charWidth(c);
	}

	public int measureChars(Object f, char[] c, int o, int l) {
		return font(f).charsWidth(c, o, l);
	}

	public int getHeight(Object f) {
		return font(f).getHeight();
	}

	public int getAscent(Object f) {
		return font(f).getBaselinePosition();
	}

	public int getDescent(Object f) {
		// The part of the font height below the baseline, so ascent plus descent equals getHeight:
		// a height of 16 with a baseline of 12 gives 4.
		return font(f).getHeight() - font(f).getBaselinePosition();
	}

	public int getBaseline(Object f) {
		return font(f).getBaselinePosition();
	}

	ColorParser getGraphics() {
		return new ColorParser(canvas.getGraphics());
	}

	void flushGraphics() {
		canvas.flushGraphics();
	}

	int getDisplayWidth() {
		return canvas.getWidth();
	}

	int getDisplayHeight() {
		return canvas.getHeight();
	}

	/**
	 * MIDP throws IllegalArgumentException for key codes it does not know, and these map to 0,
	 * which BaseForm.moveFocus ignores.
	 */
	int getGameAction(int k) {
		try {
			return canvas.getGameAction(k);
		} catch (IllegalArgumentException e) {
			return 0;
		}
	}

	boolean isShown() {
		return canvas.isShown();
	}

	/**
	 * Shows a TextBox with OK and Cancel; mode "123" allows digits only. Text the box cannot take
	 * is cut to its size, or left out when it does not suit the mode.
	 */
	void editString(TextInputBase c, int max, String mode, String text) {
		textTarget = c;
		// A max of zero or less asks for 1024 characters, and the device may grant fewer, which is
		// why the text is cut against getMaxSize below rather than against max.
		textBox = new TextBox("", "", max > 0 ? max : 1024, "123".equals(mode) ? TextField.NUMERIC : TextField.ANY);
		if (text != null) {
			try {
				textBox.setString(text.length() > textBox.getMaxSize() ? text.substring(0, textBox.getMaxSize()) : text);
			} catch (IllegalArgumentException e) {
			}
		}
		textBox.addCommand(okCommand);
		textBox.addCommand(new Command("Cancel", Command.CANCEL, 1));
		// The canvas receives OK and Cancel, so GameScreen decides what happens to the typed text
		// and to textTarget.
		textBox.setCommandListener(canvas);
		display.setCurrent(textBox);
	}
}
