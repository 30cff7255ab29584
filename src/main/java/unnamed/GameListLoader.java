package unnamed;

import com.valrenix.main.HttpUtil;

/**
 * Fetches the games list for the stored credentials and hands the reply to the controller.
 */
final class GameListLoader extends Thread {
	public final void run() {
		MainMenuHandler.getOwner(controller).showTitleImage(true);
		String reason = null;

		deliverConnection = HttpUtil.open(EventScreen4.getUrlMidlet(MainMenuHandler.getOwner(controller)).URL + EventScreen4.getUrlMidlet(MainMenuHandler.getOwner(controller)).getModel().getString("GAMELIST_RETRIEVER"));

		if (deliverConnection != null) {
			String accessQuery = "user_id=" + InviteDescribeThread.encode(EventScreen4.getUrlMidlet(MainMenuHandler.getOwner(controller)).getUseridRecord()) + "&user_pwd=" + InviteDescribeThread.encode(EventScreen4.getUrlMidlet(MainMenuHandler.getOwner(controller)).getPasswordRecord());
			reason = HttpUtil.post(accessQuery, deliverConnection);
			controller.handleResponse(reason);
		}

		// A null reason means no response arrived. Skipped after cancellation.
		if (active) {
			MainMenuHandler.getOwner(controller).showTitlesImage(reason == null);
		}
	}

	/**
	 * Clears active before closing, so run() skips its final update. Errors while closing are
	 * ignored.
	 */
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
			MainMenuHandler.getOwner(controller).showTitleImage(false);
		}
	}

	GameListLoader(MainMenuHandler control) {
		controller = control;
		deliverConnection = null;
		active = true;
	}

	private ConnectionWrapper deliverConnection;
	private boolean active;
	private final MainMenuHandler controller;
}
