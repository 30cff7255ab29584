/*
 * Clears the screen's title image, sets the given image back only when visible is true, and then
 * updates the view.
 */
package unnamed;

final class ImageUpdateTask implements Runnable 
{
	private final boolean visible;
	private final Image image;
	private final GameListScreen screen;
	
	ImageUpdateTask(GameListScreen screen, boolean visible, Image image) 
	{
		this.screen = screen;
		this.visible = visible;
		this.image = image;
	}
	
	public final void run() 
	{
		screen.getTitleLabel().setImage(null);
		if (visible) {
			screen.getTitleLabel().setImage(image);
		}
		screen.updateView();
	}
}
