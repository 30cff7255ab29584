package unnamed;

/**
 * Button with a selected flag, styled under the "CheckBox" UIID.
 */
public final class CheckBoxItem extends Button {

    private boolean selected;

    public CheckBoxItem() {
        this("");
    }

    public CheckBoxItem(String text) {
        this(text, (Image) null);
    }

    private CheckBoxItem(String text, Image image) {
        super(text, image);
        selected = false;
        this.setUIID("CheckBox");
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean flag) {
        this.selected = flag;
        this.updateView();
    }

    /**
     * Toggles only when hasSelection() is true.
     */
    final void onAction() {
        if (hasSelection()) {
            this.selected = !this.selected;
        }

        // Called after the toggle, so the superclass action sees the new value.
        super.onAction();
    }

    public final void registerWith(ColorParser renderer) {
        App.getInstance().getLookAndFeel().drawCheckBox(renderer, this);
    }

    protected final Dimension createRenderer() {
        return App.getInstance().getLookAndFeel().getCheckBoxPreferredSize(this);
    }

    protected final String describe() {
        return super.describe() + ", selected = " + this.selected;
    }

    final int computeAvailableWidth() {
        LookAndFeel lookAndFeel;
        if ((lookAndFeel = App.getInstance().getLookAndFeel()) instanceof DefaultLookAndFeel) {
            DefaultLookAndFeel defaultLookAndFeel = (DefaultLookAndFeel) lookAndFeel;
            Image[] cbImgs;
            if ((cbImgs = null) != null) {
                return super.computeAvailableWidth() - cbImgs[this.selected ? 1 : 0].getWidth();
            }
        }

        return super.computeAvailableWidth() - (this.getLeftPadding() + this.getGap());
    }
}
