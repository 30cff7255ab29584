package unnamed;

final class ImageStateTask implements Runnable {
	private final InviteScreen screen;
	private final boolean visible;
	private final Image image;

	ImageStateTask(InviteScreen screen, boolean visible, Image image) {
		this.screen = screen;
		this.visible = visible;
		this.image = image;
	}

	/**
	 * The image is cleared first, so when not visible the title ends with no image.
	 */
	public final void run() {
		screen.getTitleLabel().setImage(null);
		if (visible) {
			screen.getTitleLabel().setImage(image);
		}
		screen.invalidate();
	}
}
