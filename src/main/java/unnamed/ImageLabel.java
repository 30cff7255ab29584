package unnamed;

/**
 * Label that draws an extra icon over its content.
 */
public final class ImageLabel extends Label {

    /**
     * Current icon.
     */
    private Image image2 = null;

    /**
     * Icon position: 1 left, 4 center, 3 right.
     */
    private int alignment2 = 3;

    /**
     * Creates a label with the specified text.
     */
    public ImageLabel(String text) {
        super(text);
    }

    /**
     * Always returns null; the icon is drawn in paint.
     */
    public final Image getImage() {
        return null;
    }

    /**
     * Sets the icon drawn over this label.
     */
    public final void setImage(
      Image newImage) {
        // Passing null removes the icon, because paint draws nothing while image2 is null.
        this.image2 = newImage;
        this.updateLayout();
    }

    /**
     * Sets the text to use in this label.
     */
    public final void setText(String text) {
        super.setText(text);
    }

    /**
     * Constructs with an empty string.
     */
    public ImageLabel() {
    }

    /**
     * Paints the label, then the icon at its position.
     */
    public final void paint(
      ColorParser g) {
        // The icon is drawn after the base label, so it covers any text beneath it.
        super.paint(g);

        // alignment2 is never reassigned in this class, so only the right-aligned branch runs.
        if (this.alignment2 == 1) {
            if (this.image2 != null) {
                g.drawImage(this.image2, this.getX(),
                        this.getY() +
                        (this.getHeight() - this.image2.getHeight()) / 2);
            }
        } else if (this.alignment2 == 4) {
            if (this.image2 != null) {
                g.drawImage(this.image2,
                        this.getX() + (this.getWidth() - this.image2.getWidth()) / 2,
                        this.getY() +
                        (this.getHeight() - this.image2.getHeight()) / 2);
            }
        } else if (this.alignment2 == 3) {
            if (this.image2 != null) {
                // With a label 100 wide and 30 high and a 20 by 10 icon, the icon lands at
                // getX()+80, getY()+10. An icon larger than the label gives negative offsets.
                g.drawImage(this.image2, this.getX() +
                            (this.getWidth() - this.image2.getWidth()),
                            this.getY() +
                            (this.getHeight() - this.image2.getHeight()) / 2);
            }
        }
    }
}
