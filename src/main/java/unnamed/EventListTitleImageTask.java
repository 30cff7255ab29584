/*
 * Runnable that empties the owner's title label image, puts imageToDraw on it only when visible is
 * true, then invalidates the owner, so a false flag leaves no image.
 */
package unnamed;

final class EventListTitleImageTask implements Runnable {

    private final EventScreen owner;

    private final boolean visible;

    private final Image imageToDraw;

    EventListTitleImageTask(EventScreen owner, boolean visible, Image imageToDraw) {

        this.owner = owner;
        this.visible = visible;
        this.imageToDraw = imageToDraw;
    }

    public final void run() {

        EventScreen.getTitleLabel(owner).setImage(null);

        if (visible) {
            EventScreen.getTitleLabel(owner).setImage(imageToDraw);
        }

        owner.invalidate();
    }
}
