/*
 * Runs off the caller's thread: it joins the midlet's base URL with the model's
 * SERVERPATH_RETRIEVER value, and when HttpUtil.open returns null the controller is never called.
 */
package unnamed;

import com.valrenix.main.HttpUtil;

/**
 * Fetches the server path and hands the reply to the controller's handleUrlResponse.
 */
final class GamePathLoader extends Thread {
	public final void run() {
		ConnectionWrapper connection = HttpUtil.open(GameListScreen.getMidlet(GameListController.getScreen(controller)).URL + GameListScreen.getMidlet(GameListController.getScreen(controller)).getModel().getString("SERVERPATH_RETRIEVER"));
		if (connection != null) {
			controller.handleUrlResponse(HttpUtil.get(connection));
		}
	}

	GamePathLoader(GameListController control) {
		controller = control;
	}

	private final GameListController controller;
}
