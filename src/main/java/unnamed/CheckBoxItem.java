/*
 * Check box built on Button: it keeps its own selected flag, flips it when activated, and leaves
 * painting and preferred size to the application's current look and feel.
 */
package unnamed;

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
        // Refreshes the view so a state set from code shows at once.
        this.updateView();
    }

    final void onAction() {
        // The flag flips only when the inherited hasSelection check passes. super.onAction runs in
        // both cases and comes after the toggle, so whatever it triggers sees the new state.
        if (hasSelection()) {
            this.selected = !this.selected;
        }

        super.onAction();
    }

    public final void paint(ColorParser g) {
        App.getInstance().getLookAndFeel().drawCheckBox(g, this);
    }

    protected final Dimension calcPreferredSize() {
        return App.getInstance().getLookAndFeel().getCheckBoxPreferredSize(this);
    }

    protected final String paramString() {
        return super.paramString() + ", selected = " + this.selected;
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

        // The width is the inherited one less the left padding and the gap; for example, 100 with
        // padding 4 and gap 2 gives 94.
        return super.computeAvailableWidth() - (this.getLeftPadding() + this.getGap());
    }
}
