/*
 * A text-and-image component that is not focusable by default. Whenever its text is set, the text
 * is swapped for a translation from the app's resource bundle. Painting and preferred size come
 * from the current look and feel, which reads the alignment, text position, gap and vertical
 * alignment stored here. press and release drive a sliding offset: a pressed, enabled label
 * registers with its form for animation, and animate shifts offset by 2 each time the repeat delay
 * passes, in the opposite direction for right-to-left. animate also reports animated images and
 * the base class's own animation.
 */
package unnamed;

import java.util.Hashtable;

public class Label extends Component {
	private String text = "";
	private Image image;
	private int alignment = 1;
	private int defaultAlignment = 2;
	private int textPosition = 3;
	private int gap = 2;
	private int offset = 0;
	private boolean pressed = false;
	private boolean enabled = true;
	private long pressTime;
	private long repeatDelay;
	private boolean increasing;
	private boolean focusable = true;
	private int verticalAlignment = 4;

	public Label(String s) {
		setUIID("Label");
		text = s;
		loadTranslation();
		setFocusable(false);
	}

	/**
	 * Unlike the public String constructor, this one sets alignment 4 and the caller's UIID, both
	 * after the text is translated.
	 */
	Label(String text, String id) {
		this.text = text;
		loadTranslation();
		setFocusable(false);
		setAlignment(4);
		setUIID(id);
	}

	public Label() {
		this("");
	}

	/**
	 * The image is assigned directly rather than through setImage, so no size recalculation,
	 * animation check or repaint happens here.
	 */
	public Label(Image i) {
		this("");
		image = i;
	}

	public void setText(String t) {
		text = t;
		loadTranslation();
		setShouldCalcPreferredSize(true);
		repaint();
	}

	/**
	 * The current text is used as the lookup key and is replaced only when the bundle exists, the
	 * text is non-null and a translation is found. For example, a bundle mapping "OK" to "Ja"
	 * turns "OK" into "Ja", while unmapped text is kept as is.
	 */
	private void loadTranslation() {
		Hashtable textTranslations;
		String translatedText;
		if((textTranslations = App.getInstance().getResourceBundle()) != null)
		{
			if(text != null)
			{
				if((translatedText = (String)textTranslations.get(text)) != null)
					text = translatedText;
			}
		}
	}

	final void initComponent() {
		super.initComponent();
		LookAndFeel lookAndFeel;
		// A label that already has focus tells the default look and feel on init. A label that is
		// still pressed re-registers for animation, so its offset keeps sliding.
		if(hasFocus() && (lookAndFeel = App.getInstance().getLookAndFeel()) instanceof DefaultLookAndFeel) {
			((DefaultLookAndFeel)lookAndFeel).focusGained(this);
		}
		if(enabled && pressed && !isCellRenderer())
			getComponentForm().registerAnimatedInternal(this);
	}

	public final String getText() {
		return text;
	}

	public void setImage(Image i) {
		// The identity check skips the size recalculation and repaint when the same image is set
		// again.
		if(image == i) {
			return;
		}
		image = i;
		setShouldCalcPreferredSize(true);
		checkAnimation();
		repaint();
	}

	void checkAnimation() {
		super.checkAnimation();
		// Animated images rely on the form's animation loop. A label not yet on a form skips
		// registration, and initComponent's path through the base class can register later.
		if(image != null && image.isAnimation()) {
			BaseForm p = getComponentForm();
			if(p != null)
				p.registerAnimated((Callback)this);
		}
	}

	public Image getImage() {
		return image;
	}

	public final void setAlignment(int a) {
		// Only 1, 3 and 4 are accepted. Any other value throws and leaves the current alignment
		// unchanged.
		if(a != 4 && a != 3 && a != 1) {
			throw new IllegalArgumentException("Alignment can't be set to " + a);
		}
		alignment = a;
	}

	public final int getDefaultAlignment() {
		return defaultAlignment;
	}

	public final int getAlignment() {
		return alignment;
	}

	public final void setTextPosition(int p) {
		// Accepts 0 through 3. It throws for anything else.
		if(p != 1 && p != 3 && p != 2 && p != 0) {
			throw new IllegalArgumentException("Text position can't be set to " + p);
		}
		textPosition = p;
	}

	public final int getTextPosition() {
		return textPosition;
	}

	public final int getGap() {
		return gap;
	}

	protected String paramString() {
		return super.paramString() + ", text = " + text + ", gap = " + gap;
	}

	public void paint(ColorParser g) {
		App.getInstance().getLookAndFeel().drawLabel(g, this);
	}

	protected Dimension calcPreferredSize() {
		return App.getInstance().getLookAndFeel().getLabelPreferredSize(this);
	}

	public final int getOffset() {
		return offset;
	}

	public final void setOffset(int o) {
		offset = o;
	}

	public final boolean isTextOverflowing() {
		Style s = getStyle();
		Font f = s.getFont();
		int textWidth = f.stringWidth(text);
		int availableWidth = availableWidth();
		// The positive-width test means a label not yet laid out, with width 0, never reports
		// overflow.
		if(textWidth > availableWidth && availableWidth > 0) {
			return true;
		}
		return false;
	}

	Image currentImage() {
		return getImage();
	}

	int availableWidth() {
		Style style = getStyle();
		// The available width is the width minus the padding on sides 3 and 1, minus the image
		// width when text position is 1 or 3. Positions 0 and 2 keep the full inner width.
		// Example: width 100, paddings 4 and 4, an image 20 wide and position 3 give 72.
		int ret = getWidth() - style.resolvePadding(isRTL(), 3) - style.resolvePadding(isRTL(), 1);
		Image lastImage = currentImage();
		if(lastImage != null) {
			if(textPosition == 3) {
				ret -= lastImage.getWidth();
			} else if(textPosition == 1) {
				ret -= lastImage.getWidth();
			}
		}
		return ret;
	}

	public final void press(long initialDelay, boolean reverse) {
		if(!enabled) {
			return;
		}
		// Cell renderers are not registered, so they never slide on their own.
		if(!isCellRenderer()) {
			BaseForm p = getComponentForm();
			if(p != null)
				p.registerAnimatedInternal(this);
		}
		pressTime = System.currentTimeMillis();
		repeatDelay = initialDelay;
		pressed = true;
		increasing = true;
		// increasing starts true and is flipped for right-to-left, which reverses the direction
		// animate moves offset.
		if(isRTL()) {
			increasing = !increasing;
		}
	}

	public final void release() {
		pressed = false;
		// offset returns to 0 on release, so the next press starts from the unslid position.
		offset = 0;
		deregisterAnimatedInternal();
	}

	public final boolean isPressed() {
		return pressed;
	}

	public final void enable(boolean f) {
		enabled = f;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void disableFocus(boolean i) {
		focusable = false;
	}

	public final boolean isFocusable() {
		return focusable;
	}

	public final boolean animate() {
		boolean ret = false;
		// Example: with repeatDelay 100, pressTime 0 and increasing true, a call at 150 ms moves
		// offset from 0 to -2 and sets pressTime to 150. The next step needs another 100 ms.
		if(pressed && pressTime + repeatDelay < System.currentTimeMillis()) {
			pressTime = System.currentTimeMillis();
			if(increasing) {
				offset -= 2;
			} else {
				offset += 2;
			}
			ret = true;
		}
		// The image is cast to Callback only after isAnimation returns true. The base animate is
		// still called when a step already happened, so its own animation keeps advancing.
		boolean imageAnimated = image != null && image.isAnimation() && ((Callback)image).animate();
		boolean baseret = super.animate();
		if(imageAnimated || baseret || ret) {
			return true;
		}
		return false;
	}

	public void setIcon(Image i) { setImage(i); }

	/**
	 * Gap between image and text.
	 */
	public void setSpacing(int s) {
		gap = s;
		setShouldCalcPreferredSize(true);
	}

	/**
	 * 0 puts the content at the top, 2 at the bottom, any other value centres it.
	 */
	public void setVerticalAlignment(int a) {
		verticalAlignment = a;
	}

	final int getVerticalAlignment() {
		return verticalAlignment;
	}
}
