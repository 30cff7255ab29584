/*
 * Holds one component's look: colors, font, background image, type and alignment, an optional
 * five-part gradient, padding, margin, transparency and border. Each setter acts only when the
 * value really changes; it then records a bit in changes and fires a message naming the property
 * to any StyleListener. inheritFrom uses those bits to copy a parent style's values into only the
 * properties this style never set, and it leaves the bits as they were. The padding and margin
 * arrays are indexed 0 top, 1 left, 2 bottom, 3 right, while setPadding and setMargin take their
 * arguments as top, bottom, left, right.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class Style {
    private int fgColor;
    private int bgColor;
    private Font font;
    private Image bgImage;
    private int[] padding;
    private int[] margin;
    /**
     * Kept as a signed byte, so 255 is stored as -1 and 200 as -56; reading it back as 0 to 255
     * needs & 0xff, as inheritFrom does.
     */
    private byte transparency;
    private StyleOwner parent;
    private byte bgType;
    private byte bgAlign;
    private Object[] gradient;
    private Border border;
    /**
     * Bit set of properties changed locally: 1 fgColor, 2 bgColor, 16 font, 32 bgImage, 128
     * transparency, 256 padding, 512 margin, 1024 border, 2048 bgType, 4096 bgAlign, 8192
     * gradient.
     */
    private short changes;
    private EventDispatcher listeners;
    /**
     * Set to null by every change that goes through fireChanged.
     */
    WeakReference cachedRef;

    public Style() {
        this.fgColor = 0;
        this.bgColor = 16777215;
        this.bgImage = null;
        this.border = null;
        this.padding = new int[4];
        this.margin = new int[4];
        this.font = Font.getDefaultFont();
        this.transparency = -1;
        this.bgType = 1;
        this.bgAlign = -95;
        // These calls move the zeroed arrays to 3 and 2, which sets bits 256 and 512, so changes
        // is reset last to make the defaults count as unchanged.
        this.setPadding(3, 3, 3, 3);
        this.setMargin(2, 2, 2, 2);
        this.changes = 0;
    }

    public Style(Style source) {
        // The effective transparency is copied, so a source with an opaque or animated background
        // image gives this copy 255 even if the source's field held less.
        this(source.fgColor, source.bgColor, source.font, source.getEffectiveTransparency(), source.bgImage);
        // Padding and margin are passed in setter order (top, bottom, left, right), taken from
        // array slots 0, 2, 1 and 3.
        this.setPadding(source.padding[0], source.padding[2],
                source.padding[1], source.padding[3]);
        this.setMargin(source.margin[0], source.margin[2], source.margin[1], source.margin[3]);
        this.setBorder(source.border);
        // changes is zeroed before bgType and bgAlign are assigned directly, so the copy starts
        // with no change bits; listeners and parent are not copied.
        this.changes = 0;
        this.bgType = source.bgType;
        this.bgAlign = source.bgAlign;
        if (source.gradient != null) {
            // A new array is made, so later gradient setters on the copy leave the source's array
            // untouched.
            this.gradient = new Object[source.gradient.length];
            System.arraycopy(source.gradient, 0, this.gradient, 0, gradient.length);
        }
    }

    /**
     * The fields are assigned directly after this(), so they set no change bits and fire no
     * events.
     */
    private Style(int fgColor, int bgColor, Font f, byte transparency, Image bgImage) {
        this();
        this.fgColor = fgColor;
        this.bgColor = bgColor;
        this.font = f;
        this.transparency = transparency;
        this.bgImage = bgImage;
    }

    public final void inheritFrom(Style parentStyle) {
        // The setters below mark bits as they copy; restoring the saved mask afterwards keeps
        // inherited values from counting as this style's own, so a later inheritFrom can replace
        // them again. Listeners still receive a message for each copied property that differed.
        short saved = changes;
        if ((changes & 1) == 0) {
            setFgColor(parentStyle.fgColor);
        }
        if ((changes & 2) == 0) {
            setBgColor(parentStyle.bgColor);
        }
        if ((changes & 32) == 0) {
            setBgImage(parentStyle.bgImage, false);
        }
        if ((changes & 2048) == 0) {
            setBgType(parentStyle.bgType);
        }
        if ((changes & 4096) == 0) {
            setBgAlign(parentStyle.bgAlign);
        }
        // All five gradient parts share bit 8192 and are copied together; these setters create
        // this style's gradient array even when the parent has none.
        if ((changes & 8192) == 0) {
            setGradientStartColor(parentStyle.getGradientStartColor());
            setGradientEndColor(parentStyle.getGradientEndColor());
            setGradientValue2(parentStyle.getGradientValue2());
            setGradientValue3(parentStyle.getGradientValue3());
            setGradientValue4(parentStyle.getGradientValue4());

        }
        if ((changes & 16) == 0) {
            setFont(parentStyle.font);
        }
        if ((changes & 128) == 0) {
            // Masking turns the parent's byte back into 0 to 255, so a stored -1 becomes 255 and
            // passes the range check in applyTransparency.
            applyTransparency(parentStyle.getEffectiveTransparency() & 0xff, false);
        }
        if ((changes & 256) == 0) {
            setPadding(parentStyle.padding[0], parentStyle.padding[2],
                    parentStyle.padding[1], parentStyle.padding[3]);
        }
        if ((changes & 512) == 0) {
            setMargin(parentStyle.margin[0], parentStyle.margin[2],
                    parentStyle.margin[1], parentStyle.margin[3]);
        }
        if ((changes & 1024) == 0) {
            setBorder(parentStyle.border);
        }
        changes = saved;
    }

    public final boolean isModified() {
        return (changes != 0);
    }

    public final int getBgColor() {
        return bgColor;
    }

    public final Image getBgImage() {
        return bgImage;
    }

    public final byte getBgType() {
        return bgType;
    }

    public final byte getBgAlign() {
        return bgAlign;
    }

    public final int getGradientStartColor() {
        // When the gradient is null or too short, the getters return the same defaults that
        // ensureGradient fills in.
        return (gradient != null && gradient.length > 1) ? ((Integer) gradient[0]).intValue() : 0x00ffffff;
    }

    public final int getGradientEndColor() {
        return (gradient != null && gradient.length > 1) ? ((Integer) gradient[1]).intValue() : 0x00000000;
    }

    public final float getGradientValue2() {
        return (gradient != null && gradient.length > 2) ? ((Float) gradient[2]).floatValue() : 0.5f;
    }

    public final float getGradientValue3() {
        return (gradient != null && gradient.length > 3) ? ((Float) gradient[3]).floatValue() : 0.5f;
    }

    public final float getGradientValue4() {
        return (gradient != null && gradient.length > 4) ? ((Float) gradient[4]).floatValue() : 1.0f;
    }

    public final int getFgColor() {
        return fgColor;
    }

    public final Font getFont() {
        return font;
    }

    public final void setBgColor(int bgColor) {
        // Each setter compares first: setting the current value neither marks a bit nor fires.
        if (this.bgColor != bgColor) {
            this.bgColor = bgColor;
            changes |= 2;
            fireChanged("bgColor");
        }
    }

    public final void setBgImage(Image bgImage) {
        setBgImage(bgImage, false);
    }

    public final void setBgType(byte bgType) {
        if (this.bgType != bgType) {
            this.bgType = bgType;
            changes |= 2048;
            fireChanged("bgType");
        }
    }

    public final void setBgAlign(byte bgAlign) {
        if (this.bgAlign != bgAlign) {
            this.bgAlign = bgAlign;
            changes |= 4096;
            fireChanged("bgAlign");
        }
    }

    public final void setGradientStartColor(int startColor) {
        // ensureGradient creates the default array on first use, so setting a start color of
        // 0x00ffffff on a style with no gradient creates the array but marks no bit and fires
        // nothing.
        if (((Integer) ensureGradient()[0]).intValue() != startColor) {
            ensureGradient()[0] = new Integer(startColor);
            changes |= 8192;
            fireChanged("bgGradient");
        }
    }

    public final void setGradientEndColor(int endColor) {
        if (((Integer) ensureGradient()[1]).intValue() != endColor) {
            ensureGradient()[1] = new Integer(endColor);
            changes |= 8192;
            fireChanged("bgGradient");
        }
    }

    public final void setGradientValue2(float val) {
        if (((Float) ensureGradient()[2]).floatValue() != val) {
            ensureGradient()[2] = new Float(val);
            changes |= 8192;
            fireChanged("bgGradient");
        }
    }

    public final void setGradientValue3(float val) {
        if (((Float) ensureGradient()[3]).floatValue() != val) {
            ensureGradient()[3] = new Float(val);
            changes |= 8192;
            fireChanged("bgGradient");
        }
    }

    public final void setGradientValue4(float val) {
        if (((Float) ensureGradient()[4]).floatValue() != val) {
            ensureGradient()[4] = new Float(val);
            changes |= 8192;
            fireChanged("bgGradient");
        }
    }

    public final void setFgColor(int fgColor) {
        if (this.fgColor != fgColor) {
            this.fgColor = fgColor;
            changes |= 1;
            fireChanged("fgColor");
        }
    }

    public final void setFont(Font f) {
        // The comparison uses equals, so an equal but distinct Font counts as no change.
        if ((this.font == null && f != null) || ((font != null) && !font.equals(f))) {
            this.font = f;
            changes |= 16;
            fireChanged("font");
        }
    }

    public final byte getEffectiveTransparency() {
        byte temp = transparency;
        // An opaque or animated background image forces 0xff, stored as byte -1, whatever the
        // transparency field holds.
        if (bgImage != null && (bgImage.isOpaque() || bgImage.isAnimated())) {
            temp = (byte) 0xff;
        }

        return temp;
    }

    public final void setTransparency(int transparency) {
        applyTransparency(transparency, false);
    }

    public final void setPadding(int top, int bottom, int left, int right) {
        // Negative values throw before anything is written, so a failing call leaves the padding
        // as it was.
        if (top < 0 || left < 0 || right < 0 || bottom < 0) {
            throw new IllegalArgumentException("padding cannot be negative");
        }
        if (padding[0] != top || padding[2] != bottom || padding[1] != left || padding[3] != right) {
            padding[0] = top;
            padding[2] = bottom;
            padding[1] = left;
            padding[3] = right;
            changes |= 256;
            fireChanged("padding");
        }
    }

    public final void setPaddingAt(int orientation, int amount) {
        if (orientation >= 0 && orientation <= 3) {
            if (amount < 0) {
                throw new IllegalArgumentException("padding cannot be negative");
            }
            if (padding[orientation] != amount) {
                padding[orientation] = amount;
                changes |= 256;
                fireChanged("padding");
            }
        } else {
            throw new IllegalArgumentException("wrong orientation " + orientation);
        }
    }

    public final void setMargin(int top, int bottom, int left, int right) {
        if (top < 0 || left < 0 || right < 0 || bottom < 0) {
            throw new IllegalArgumentException("margin cannot be negative");
        }
        if (margin[0] != top || margin[2] != bottom || margin[1] != left || margin[3] != right) {
            margin[0] = top;
            margin[2] = bottom;
            margin[1] = left;
            margin[3] = right;
            changes |= 512;
            fireChanged("margin");
        }
    }

    public final void setMarginAt(int orientation, int amount) {
        applyMarginAt(orientation, amount, false);
    }

    public final int resolvePadding(boolean rtl, int orientation) {
        if (orientation < 0 || orientation > 3) {
            throw new IllegalArgumentException("wrong orientation " + orientation);
        }
        // In right-to-left layout, left and right swap: asking for orientation 1 reads padding[3]
        // and asking for 3 reads padding[1]; 0 and 2 are unaffected.
        if (rtl) {
            switch (orientation) {
                case 1:
                    orientation = 3;
                    break;
                case 3:
                    orientation = 1;
                    break;
            }
        }
        return padding[orientation];
    }

    public final int getPadding(int orientation) {
        return resolvePadding(false, orientation);
    }

    public final int getMargin(int orientation) {
        return resolveMargin(false, orientation);
    }

    public final int resolveMargin(boolean rtl, int orientation) {
        if (orientation < 0 || orientation > 3) {
            throw new IllegalArgumentException("wrong orientation " + orientation);
        }
        if (rtl) {
            switch (orientation) {
                case 1:
                    orientation = 3;
                    break;
                case 3:
                    orientation = 1;
                    break;
            }
        }
        return margin[orientation];
    }

    public final void setBgImage(Image bgImage, boolean tmpModification) {
        if (this.bgImage != bgImage) {
            this.bgImage = bgImage;
            // A temporary change fires the event but leaves bit 32 clear, so a later inheritFrom
            // can still replace the image.
            if (!tmpModification) {
                changes |= 32;
            }
            fireChanged("bgImage");
        }
    }

    private Object[] ensureGradient() {
        if (gradient == null) {
            Float deflt = new Float(0.5f);
            gradient = new Object[]{new Integer(0x00ffffff), new Integer(0x00000000), deflt, deflt,
                    new Float(1.0f)};
        }
        return gradient;
    }

    /**
     * Replaces the array without marking a bit or firing. The getters accept a shorter array, but
     * each gradient setter reads its own slot, so setting slot 4 needs at least five elements.
     * Slots 0 and 1 must hold Integer and later slots Float.
     */
    final void setGradient(Object[] gradient) {
        this.gradient = gradient;
    }

    private void applyTransparency(int transparency, boolean tmpModification) {
        // Accepts 0 to 255 and stores the value cast to byte.
        if (transparency < 0 || transparency > 255) {
            throw new IllegalArgumentException("valid values are between 0-255");
        }
        if (this.transparency != (byte) transparency) {
            this.transparency = (byte) transparency;
            changes |= 128;
            fireChanged("transparency");
        }
    }

    public final void applyMarginAt(int orientation, int amount, boolean tmpModification) {
        if (orientation >= 0 && orientation <= 3) {
            if (amount < 0) {
                throw new IllegalArgumentException("margin cannot be negative");
            }
            if (margin[orientation] != amount) {
                margin[orientation] = amount;
                // As with setBgImage, a temporary margin change fires without setting bit 512.
                if (!tmpModification) {
                    changes |= 512;
                }
                fireChanged("margin");
            }
        } else {
            throw new IllegalArgumentException("wrong orientation " + orientation);
        }
    }

    private void fireChanged(String source) {
        cachedRef = null;
        if (listeners == null) {
            return;
        }
        listeners.fireMessage(source, this);
    }

    public final void addListener(StyleListener l) {
        // The dispatcher is created on the first add; removeListener does nothing before that.
        if (listeners == null) {
            listeners = new EventDispatcher();
        }
        listeners.addListener(l);
    }

    public final void removeListener(StyleListener l) {
        if (listeners != null) {
            listeners.removeListener(l);
        }
    }

    /**
     * With no bits set, the next inheritFrom overwrites every property from the parent.
     */
    final void clearChanges() {
        changes = 0;
    }

    public final void setBorder(Border b) {
        // Setting null while the border is already null changes nothing.
        if ((this.border == null && b != null) || ((border != null) && !border.equals(b))) {
            this.border = b;
            changes |= 1024;
            fireChanged("border");
        }
    }

    public final Border getBorder() {
        return border;
    }

    public final StyleOwner getParent() {
        return parent;
    }

    public final void setParent(StyleOwner parent) {
        this.parent = parent;
    }

    /**
     * Other names of the setters above, as the screens call them.
     */
    public final void setBackground(int c) { setBgColor(c); }
    public final void setForeground(int c) { setFgColor(c); }
    public final void setBgTransparency(int t) { setTransparency(t); }
    /**
     * Size, scale and relative size all write gradient slot 4, the X names write slot 2 and the Y
     * names slot 3, so within each group the last call wins.
     */
    public final void setGradientSize(float v) { setGradientValue4(v); }
    public final void setGradientScale(float v) { setGradientValue4(v); }
    public final void setGradientRelativeSize(float v) { setGradientValue4(v); }
    public final void setGradientX(float v) { setGradientValue2(v); }
    public final void setGradientCenterX(float v) { setGradientValue2(v); }
    public final void setGradientRelativeX(float v) { setGradientValue2(v); }
    public final void setGradientY(float v) { setGradientValue3(v); }
    public final void setGradientCenterY(float v) { setGradientValue3(v); }
    public final void setGradientRelativeY(float v) { setGradientValue3(v); }
}
