/*
 * Runnable that clears the owner's title-bar image, sets imageToDraw only when visible is true,
 * then invalidates the owner, so a false flag leaves the bar empty.
 */
package unnamed;

final class DeferredUpdate implements Runnable {

    private final UpdateScreen3 owner;

    private final boolean visible;

    private final Image imageToDraw;

    DeferredUpdate(UpdateScreen3 owner, boolean visible, Image imageToDraw) {

        this.owner = owner;
        this.visible = visible;
        this.imageToDraw = imageToDraw;
    }

    public final void run() {

        UpdateScreen3.getTitleBar(owner).setImage((Image) null);

        if (visible) {
            UpdateScreen3.getTitleBar(owner).setImage(imageToDraw);
        }

        owner.invalidate();
    }
}
