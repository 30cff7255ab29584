/*
 * Runnable that resets the screen's title label image, applies titleImage only when useImage is
 * true, and revalidates the screen so the label's size change is laid out.
 */
package unnamed;

final class ImageSetter implements Runnable {
	private final boolean useImage;
	private final Image titleImage;
	private final UpdateInviteScreen screen;

	ImageSetter(UpdateInviteScreen screen, boolean useImage, Image titleImage) {
		this.screen = screen;
		this.useImage = useImage;
		this.titleImage = titleImage;
	}

	public final void run() {
		// Clearing first means a titleImage identical to the current one still gets past
		// Label.setImage's identity check, so its size and animation are recomputed.
		UpdateInviteScreen.getTitleLabel(screen).setImage(null);
		if (useImage) {
			UpdateInviteScreen.getTitleLabel(screen).setImage(titleImage);
		}
		screen.revalidate();
	}
}
