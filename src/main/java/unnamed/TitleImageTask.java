package unnamed;

/**
 * Sets or clears the title image of the new-invite screen when run.
 */
final class TitleImageTask implements Runnable {
	private final UpdateScreen7 screen;
	private final boolean visible;
	private final Image image;

	TitleImageTask(UpdateScreen7 screen, boolean visible, Image image) {
		this.screen = screen;
		this.visible = visible;
		this.image = image;
	}

	/**
	 * The image is cleared first, so a hidden request leaves the title without an image.
	 */
	public final void run() {
		UpdateScreen7.getTitleLabel(screen).setImage(null);
		if (visible) {
			UpdateScreen7.getTitleLabel(screen).setImage(image);
		}
		screen.revalidate();
	}
}
