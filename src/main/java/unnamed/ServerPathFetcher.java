/*
 * Fetches the server path on a background thread and stores the returned text on the owning
 * ViewController. The request goes to the URL named by the model's SERVERPATH_RETRIEVER entry. The
 * title image is shown during the request and updated afterwards from whether text came back,
 * unless interrupt has run. interrupt closes the connection but leaves the owner's fetching flag
 * alone.
 */
package unnamed;

final class ServerPathFetcher extends Thread
{
	private ConnectionWrapper connection;
	private boolean active;
	private final ViewController owner;

	ServerPathFetcher(ViewController owner)
	{
		this.owner = owner;
		this.connection = null;
		this.active = true;
	}

	public final void run()
	{
		ViewController.getScreen(this.owner).setTitleImageVisible(true);
		String result = null;

		MainScreen.getMidlet(ViewController.getScreen(this.owner)).getMobile();
		String url = MainScreen.getMidlet(ViewController.getScreen(this.owner)).URL
		             + MainScreen.getMidlet(ViewController.getScreen(this.owner)).getModel().getWithDefault("SERVERPATH_RETRIEVER");
		this.connection = com.valrenix.main.HttpUtil.open(url);
		if (this.connection != null) {
			MainScreen.getMidlet(ViewController.getScreen(this.owner)).getMobile();
			result = com.valrenix.main.HttpUtil.get(this.connection);
			this.owner.setServerPath(result);
		}

		if (this.active)
			ViewController.getScreen(this.owner).setTitlesImageVisible(result == null);
	}

	public final void interrupt()
	{
		this.active = false;
		try {
			if (this.connection != null)
				this.connection.destroy();
		} catch (Exception ex) {
		} finally {
			super.interrupt();
			ViewController.getScreen(this.owner).setTitleImageVisible(false);
		}
	}
}
