package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * Label that takes the focus and fires its action listeners with a Holder of itself when FIRE is
 * released on it or the pointer is released over it. While FIRE or the pointer is held it paints
 * in its pressed style.
 */
public class Button extends Label {
	private Style pressedStyle;
	private final EventDispatcher actionListeners = new EventDispatcher();
	private boolean held;
	private boolean textVisible = true;

	public Button() {
		this("");
	}

	public Button(String t) {
		this(t, null);
	}

	public Button(Image i) {
		this("", i);
	}

	public Button(String t, Image i) {
		super(t);
		setUIID("Button");
		setFocusable(true);
		setImage(i);
	}

	public Style getPressedStyle() {
		if (pressedStyle == null) {
			pressedStyle = App.getInstance().getComponentStyle(getUIID());
		}
		return pressedStyle;
	}

	Style getCurrentStyle() {
		return held ? getPressedStyle() : super.getCurrentStyle();
	}

	public void addActionListener(ActionListener l) {
		actionListeners.addListener(l);
	}

	public void addCommandListener(ActionListener l) { addActionListener(l); }
	public void setCommandListener(ActionListener l) { addActionListener(l); }

	public void setTextVisible(boolean b) {
		textVisible = b;
		setShouldCalcPreferredSize(true);
	}

	final boolean isTextVisible() {
		return textVisible;
	}

	public boolean hasSelection() {
		return true;
	}

	int computeAvailableWidth() {
		return availableWidth();
	}

	public int getLeftPadding() {
		return getStyle().getPadding(1);
	}

	public void setFocus(boolean f) {
		super.setFocus(f);
		if (!f) {
			held = false;
		}
	}

	public void onKeyPress(int k) {
		if (GraphicsBackend.getInstance().getGameAction(k) == Canvas.FIRE) {
			pressed();
		}
	}

	public void onKeyRelease(int k) {
		if (GraphicsBackend.getInstance().getGameAction(k) == Canvas.FIRE && held) {
			released();
		}
	}

	public void handlePointerPress(int x, int y) {
		pressed();
	}

	/**
	 * Fires only when the pointer is released over the button.
	 */
	public void handleToggle(int x, int y) {
		if (held && x >= getX() && y >= getY() && x < getX() + getWidth() && y < getY() + getHeight()) {
			released();
		}
		held = false;
		repaint();
	}

	private void pressed() {
		held = true;
		repaint();
	}

	private void released() {
		held = false;
		repaint();
		activate();
	}

	/**
	 * The action: activate, then onAction, then fireActionEvent, which fires the listeners. Radio
	 * buttons and check boxes add to these steps.
	 */
	void activate() {
		onAction();
	}

	void onAction() {
		fireActionEvent();
	}

	void fireActionEvent() {
		actionListeners.fireActionEvent(new Holder(this));
	}
}
