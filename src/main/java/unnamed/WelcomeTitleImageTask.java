/*
 * Clears the owner's title label image and, only when clearFirst is true, sets the new image on
 * it, then revalidates the owner so the layout picks up the change.
 */
package unnamed;

final class WelcomeTitleImageTask implements Runnable {
    private final WelcomeScreen owner;
    private final boolean clearFirst;
    private final Image newScreen;
    
    WelcomeTitleImageTask(WelcomeScreen owner, boolean b, Image image) {
        this.owner = owner;
        this.clearFirst = b;
        this.newScreen = image;
    }

    public final void run() {
        WelcomeScreen.getTitleLabel(owner).setImage(null);
        if (clearFirst)
            WelcomeScreen.getTitleLabel(owner).setImage(newScreen);
        owner.revalidate();
    }
}
