/*
 * Posts the user's id, password and a resource id to an advertisement URL on a background thread,
 * then hands the response to the owning ViewController. The screen's title image is shown while
 * the request runs. When the request ends, the title state reflects whether a response arrived,
 * unless interrupt has already marked the fetch inactive. interrupt clears the owner's fetching
 * flag and closes the connection to cut a pending transfer short.
 */
package unnamed;

/* Fetches an advertisement in a background thread */

final class AdvertisementFetcher extends Thread
{
	private ConnectionWrapper connection;
	private boolean active;
	private final int resId;
	private final ViewController owner;


	AdvertisementFetcher(ViewController owner, int resId)
	{
		this.owner = owner;
		this.resId = resId;
		this.connection = null;
		this.active = true;
	}


	public final void run()
	{
		ViewController.getScreen(this.owner).setTitleImageVisible(true);

		byte[] responseBody = null;

		MainScreen.getMidlet(ViewController.getScreen(this.owner)).getMobile();
		// The endpoint path is the model's ADVERTISEMENT_RETRIEVER entry, appended to the midlet's
		// base URL.
		String url = MainScreen.getMidlet(ViewController.getScreen(this.owner)).URL
		             + MainScreen.getMidlet(ViewController.getScreen(this.owner)).getModel().getWithDefault("ADVERTISEMENT_RETRIEVER");
		this.connection = com.valrenix.main.HttpUtil.open(url);
		if (this.connection != null) {
			MainScreen.getMidlet(ViewController.getScreen(this.owner)).getMobile();
			byte[] requestBody = ("user_id="
			                           + formEncode(String.valueOf(MainScreen.getMidlet(ViewController.getScreen(this.owner)).getUseridRecord()))
			                           + "&user_pwd="
			                           + formEncode(String.valueOf(MainScreen.getMidlet(ViewController.getScreen(this.owner)).getPasswordRecord()))
			                           + "&res_id="
			                           + this.resId).getBytes();
			StreamTransport sender = (StreamTransport) new StreamTransport().withConnection(this.connection);
			responseBody = sender.transfer(requestBody);

			// onComplete runs only when handleResponse accepts the body.
			if (this.owner.handleResponse(responseBody)) {
				this.owner.onComplete();
			}
		}

		// This is skipped after interrupt, so a cancelled fetch does not change the title state a
		// second time.
		if (this.active)
			ViewController.getScreen(this.owner).setTitlesImageVisible(responseBody == null);
	}

	private static String formEncode(String value)
	{
		byte[] bytes = value.getBytes();
		StringBuffer sb = new StringBuffer(bytes.length);
		for (int i = 0; i < bytes.length; i++) {
			// Masking turns the signed byte into 0..255 so both hex digits index correctly; for
			// example, byte -61 becomes 195 and encodes as "%C3". A space becomes "%20", never
			// '+'.
			int c = bytes[i] & 0xff;
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
			    || c == '-' || c == '_' || c == '.' || c == '*') {
				sb.append((char) c);
			} else {
				sb.append('%');
				sb.append("0123456789ABCDEF".charAt(c >> 4));
				sb.append("0123456789ABCDEF".charAt(c & 0x0f));
			}
		}
		return sb.toString();
	}

	public final void interrupt()
	{
		this.active = false;
		ViewController.setFetching(this.owner, false);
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
