package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * Base of everything drawn on a form: bounds, a normal and a selected style, flags, the links
 * focus follows on the arrow keys, and the key and pointer hooks.
 * <p>
 * Each hook is known under several names. They form one chain, so a subclass overriding any name
 * is reached, and its super call goes on to the next name: keys pressed keyPressed, handleKey,
 * handleKeyPress, onKeyPressed, onKeyDown, onKeyPress; keys released keyReleased,
 * handleKeyRelease, onKeyUp, onKeyRelease; repeated keyRepeated, handleKeyHold; pointer
 * pressed pointerPressed, handlePointerPress; dragged pointerDragged, handlePointerDrag,
 * onTouchMove, onSizeChanged; released pointerReleased, handlePointerRelease, onClick,
 * handleToggle. The last name of each chain is where a component does its own work.
 */
public class Component {
	private int x;
	private int y;
	private int width;
	private int height;
	private int preferredWidth = -1;
	private int preferredHeight = -1;
	private Dimension preferredSize;
	private boolean shouldCalcPreferredSize = true;
	private Style style;
	private Style selectedStyle;
	private String uiid;
	private boolean visible = true;
	private boolean focusable = true;
	private boolean enabled = true;
	private boolean focus;
	private boolean cellRenderer;
	private Component nextUp;
	private Component nextDown;
	private Component nextLeft;
	private Component nextRight;
	private EventDispatcher itemListeners;
	Panel parent;

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setWidth(int w) {
		width = w;
	}

	public void setHeight(int h) {
		height = h;
	}

	final void setBounds(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		width = Math.max(w, 0);
		height = Math.max(h, 0);
	}

	int getPreferredWidth() {
		return getPreferredSize().getWidth();
	}

	public int getPreferredHeight() {
		return getPreferredSize().getHeight();
	}

	public void setPreferredWidth(int w) {
		preferredWidth = w;
	}

	public void setPreferredHeight(int h) {
		preferredHeight = h;
	}

	/**
	 * Containers measure their children each time; other components keep the size until
	 * setShouldCalcPreferredSize(true). A fixed preferred width or height replaces the measured
	 * one.
	 */
	public Dimension getPreferredSize() {
		if (preferredSize == null || shouldCalcPreferredSize || this instanceof Panel) {
			Dimension d = calcPreferredSize();
			preferredSize = new Dimension(preferredWidth >= 0 ? preferredWidth : d.getWidth(),
					preferredHeight >= 0 ? preferredHeight : d.getHeight());
			shouldCalcPreferredSize = false;
		}
		return preferredSize;
	}

	protected Dimension calcPreferredSize() {
		Style s = getStyle();
		return new Dimension(s.getPadding(1) + s.getPadding(3), s.getPadding(0) + s.getPadding(2));
	}

	public void setShouldCalcPreferredSize(boolean b) {
		shouldCalcPreferredSize = b;
	}

	public int getTextHeight() {
		return getPreferredHeight();
	}

	public void prepare() {
	}

	public Style getStyle() {
		if (style == null) {
			style = App.getInstance().getComponentStyle(uiid);
		}
		return style;
	}

	public Style getNormalStyle() {
		return getStyle();
	}

	public Style getSelectedStyle() {
		if (selectedStyle == null) {
			selectedStyle = App.getInstance().getComponentStyle(uiid);
		}
		return selectedStyle;
	}

	public Style getFocusedStyle() {
		return getSelectedStyle();
	}

	/**
	 * The style painted now: the selected one while focused. The list renderers mark their
	 * focused row with setFocus.
	 */
	Style getCurrentStyle() {
		return focus ? getSelectedStyle() : getStyle();
	}

	public void setUIID(String id) {
		uiid = id;
	}

	public String getUIID() {
		return uiid;
	}

	public void setName(String n) {
	}

	public void setVisible(boolean v) {
		visible = v;
		repaint();
	}

	public boolean isVisible() {
		return visible;
	}

	public void setFocusable(boolean f) {
		focusable = f;
	}

	public boolean isFocusable() {
		return focusable;
	}

	/**
	 * Whether arrow keys may stop here: it and its containers below the form are visible. Labels
	 * answer isFocusable() from a flag of their own, so for them the flag set through
	 * setFocusable counts.
	 */
	final boolean canFocus() {
		for (Component c = this; c != null && !(c instanceof BaseForm); c = c.parent) {
			if (!c.visible) {
				return false;
			}
		}
		return this instanceof Label ? focusable : isFocusable();
	}

	public void setEnabled(boolean e) {
		enabled = e;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Sets the focus flag only; requestFocus moves the form's focus.
	 */
	public void setFocus(boolean f) {
		focus = f;
	}

	public boolean hasFocus() {
		return focus;
	}

	public boolean isAlwaysActive() {
		return hasFocus();
	}

	/**
	 * The focus listeners are told onShow when this is focused and onHide otherwise.
	 */
	public boolean isShown() {
		return hasFocus();
	}

	public void requestFocus() {
		BaseForm f = getComponentForm();
		if (f != null) {
			f.setFocused(this);
		}
	}

	public void addItemListener(ItemListener l) {
		if (itemListeners == null) {
			itemListeners = new EventDispatcher();
		}
		itemListeners.addListener(l);
	}

	public void removeItemListener(ItemListener l) {
		if (itemListeners != null) {
			itemListeners.removeListener(l);
		}
	}

	final void fireFocusChanged() {
		if (itemListeners != null) {
			itemListeners.fireVisibilityChanged(this);
		}
	}

	/**
	 * Hints that do nothing here; only panels act on setScrollable and text areas on
	 * setSelectable.
	 */
	public void setScrollable(boolean s) {
	}

	public void setScrollVisible(boolean s) {
	}

	public void setOpaque(boolean b) {
	}

	public void setSelectable(boolean b) {
	}

	public void setInteractive(boolean b) {
	}

	public void setEditable(boolean b) {
	}

	public void setFillWidth(boolean b) {
	}

	public void setCellRenderer(boolean b) {
		cellRenderer = b;
	}

	public boolean isCellRenderer() {
		return cellRenderer;
	}

	public boolean isRTL() {
		return false;
	}

	/**
	 * Draws the content; background and border are drawn around it by the toolkit.
	 */
	public void paint(ColorParser g) {
	}

	/**
	 * Background, content and border, clipped to the bounds.
	 */
	void paintComponent(ColorParser g) {
		if (width <= 0 || height <= 0) {
			return;
		}
		int cx = g.getClipX();
		int cy = g.getClipY();
		int cw = g.getClipWidth();
		int ch = g.getClipHeight();
		g.clipRect(x, y, width, height);
		Style s = getCurrentStyle();
		int alpha = s.getEffectiveTransparency() & 0xff;
		byte type = s.getBgType();
		if (type == 6 || type == 7) {
			g.fillLinearGradient(s.getGradientStartColor(), s.getGradientEndColor(), x, y, width, height, type == 7);
		} else if (type == 8) {
			g.fillRadialGradient(s.getGradientStartColor(), s.getGradientEndColor(), x, y, width, height,
					s.getGradientValue2(), s.getGradientValue3(), s.getGradientValue4());
		} else if (alpha != 0) {
			g.setColor(s.getBgColor());
			g.fillRect(x, y, width, height);
		}
		paint(g);
		if (s.getBorder() != null) {
			s.getBorder().paint(g, this);
		}
		g.setClip(cx, cy, cw, ch);
	}

	public void repaint() {
		GraphicsBackend.getInstance().repaint();
	}

	public void invalidate() {
		setShouldCalcPreferredSize(true);
		repaint();
	}

	public void revalidate() {
		invalidate();
	}

	public void relayout() {
		invalidate();
	}

	public void updateLayout() {
		invalidate();
	}

	public void updateView() {
		invalidate();
	}

	public void refreshDisplay() {
		invalidate();
	}

	public BaseForm getComponentForm() {
		Component c = this;
		while (c != null && !(c instanceof BaseForm)) {
			c = c.parent;
		}
		return (BaseForm) c;
	}

	void initComponent() {
	}

	void checkAnimation() {
	}

	void deregisterAnimatedInternal() {
	}

	public boolean animate() {
		return false;
	}

	protected String paramString() {
		return "x=" + x + " y=" + y + " width=" + width + " height=" + height;
	}

	final Component getNextFocus(int action) {
		return action == Canvas.UP ? nextUp : action == Canvas.DOWN ? nextDown : action == Canvas.LEFT ? nextLeft : action == Canvas.RIGHT ? nextRight : null;
	}

	public void setNextFocusUp(Component c) {
		nextUp = c;
	}

	public void setNextFocusDown(Component c) {
		nextDown = c;
	}

	public void setNextFocusLeft(Component c) {
		nextLeft = c;
	}

	public void setNextFocusRight(Component c) {
		nextRight = c;
	}

	public void setUpNavigation(Component c) { setNextFocusUp(c); }
	public void setDownNavigation(Component c) { setNextFocusDown(c); }
	public void setLeftNavigation(Component c) { setNextFocusLeft(c); }
	public void setRightNavigation(Component c) { setNextFocusRight(c); }
	public void setUpNeighbor(Component c) { setNextFocusUp(c); }
	public void setDownNeighbor(Component c) { setNextFocusDown(c); }
	public void setLeftNeighbor(Component c) { setNextFocusLeft(c); }
	public void setRightNeighbor(Component c) { setNextFocusRight(c); }
	public void setUpTarget(Component c) { setNextFocusUp(c); }
	public void setDownTarget(Component c) { setNextFocusDown(c); }
	public void setLeftTarget(Component c) { setNextFocusLeft(c); }
	public void setRightTarget(Component c) { setNextFocusRight(c); }
	public void setNeighborUp(Component c) { setNextFocusUp(c); }
	public void setNeighborDown(Component c) { setNextFocusDown(c); }
	public void setNeighborLeft(Component c) { setNextFocusLeft(c); }
	public void setNeighborRight(Component c) { setNextFocusRight(c); }
	public void setNextUp(Component c) { setNextFocusUp(c); }
	public void setNextDown(Component c) { setNextFocusDown(c); }
	public void setNextLeft(Component c) { setNextFocusLeft(c); }
	public void setNextRight(Component c) { setNextFocusRight(c); }

	public void keyPressed(int k) { handleKey(k); }
	public void handleKey(int k) { handleKeyPress(k); }
	public void handleKeyPress(int k) { onKeyPressed(k); }
	public void onKeyPressed(int k) { onKeyDown(k); }
	public void onKeyDown(int k) { onKeyPress(k); }
	public void onKeyPress(int k) { }

	public void keyReleased(int k) { handleKeyRelease(k); }
	public void handleKeyRelease(int k) { onKeyUp(k); }
	public void onKeyUp(int k) { onKeyRelease(k); }
	public void onKeyRelease(int k) { }

	public void keyRepeated(int k) { handleKeyHold(k); }
	public void handleKeyHold(int k) { }

	public void pointerPressed(int x, int y) { handlePointerPress(x, y); }
	public void handlePointerPress(int x, int y) { }

	public void pointerDragged(int x, int y) { handlePointerDrag(x, y); }
	public void handlePointerDrag(int x, int y) { onTouchMove(x, y); }
	public void onTouchMove(int x, int y) { onSizeChanged(x, y); }
	public void onSizeChanged(int x, int y) { }

	public void pointerReleased(int x, int y) { handlePointerRelease(x, y); }
	public void handlePointerRelease(int x, int y) { onClick(x, y); }
	public void onClick(int x, int y) { handleToggle(x, y); }
	public void handleToggle(int x, int y) { }
}
