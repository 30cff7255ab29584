package unnamed;

final class SetImageVisibleTask implements Runnable {
	private final InputScreen screen;
	private final boolean visible;
	private final Image image;

	SetImageVisibleTask(InputScreen screen, boolean visible, Image image) {
		this.screen = screen;
		this.visible = visible;
		this.image = image;
	}

	/**
	 * The image is cleared first, so when not visible the title ends with no image.
	 */
	public final void run() {
		InputScreen.getTitleLabel(screen).setImage(null);
		if (visible) {
			InputScreen.getTitleLabel(screen).setImage(image);
		}
		screen.invalidate();
	}
}
