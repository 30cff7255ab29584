/*
 * Background thread that posts the stored user id and password to the games-list address and
 * passes the reply to the controller's handleResponse. The screen's title image is shown while it
 * runs. interrupt clears active, destroys the connection and hides the image, so run then skips
 * its final status call.
 */
package unnamed;

import com.valrenix.main.HttpUtil;

/**
 * Fetches the games list for the stored credentials and hands the reply to the controller.
 */
final class GameListLoader extends Thread {
	public final void run() {
		GameListController.getScreen(controller).showTitleImage(true);
		String reply = null;

		deliverConnection = HttpUtil.open(GameListScreen.getMidlet(GameListController.getScreen(controller)).URL + GameListScreen.getMidlet(GameListController.getScreen(controller)).getModel().getString("GAMELIST_RETRIEVER"));

		// A null connection means the open failed: nothing is posted, the controller is not
		// called, and reply stays null.
		if (deliverConnection != null) {
			String accessQuery = "user_id=" + InviteDescribeThread.encode(GameListScreen.getMidlet(GameListController.getScreen(controller)).getUseridRecord()) + "&user_pwd=" + InviteDescribeThread.encode(GameListScreen.getMidlet(GameListController.getScreen(controller)).getPasswordRecord());
			reply = HttpUtil.post(accessQuery, deliverConnection);
			controller.handleResponse(reply);
		}

		// A null reply means no response arrived. Skipped after cancellation.
		if (active) {
			GameListController.getScreen(controller).showTitlesImage(reply == null);
		}
	}

	public final void interrupt() {
		active = false;
		try {
			if (deliverConnection != null) {
				deliverConnection.destroy();
			}
		} catch (Exception e) {
			// ignored
		} finally {
			super.interrupt();
			// This sits in finally, so the image is hidden even when destroy throws.
			GameListController.getScreen(controller).showTitleImage(false);
		}
	}

	GameListLoader(GameListController control) {
		controller = control;
		deliverConnection = null;
		active = true;
	}

	private ConnectionWrapper deliverConnection;
	private boolean active;
	private final GameListController controller;
}
