package unnamed;

import com.valrenix.main.StyleUtil;

/**
 * Fetches the server path and hands the reply to the controller's handleUrlResponse.
 */
final class GamePathLoader extends Thread {
	public final void run() {
		ConnectionWrapper connection = StyleUtil.parseStyle(GameListScreen.getMidlet(MainMenuHandler.getOwner(controller)).URL + GameListScreen.getMidlet(MainMenuHandler.getOwner(controller)).getModel().getString("SERVERPATH_RETRIEVER"));
		if (connection != null) {
			controller.handleUrlResponse(StyleUtil.formatStyle(connection));
		}
	}

	GamePathLoader(MainMenuHandler control) {
		controller = control;
	}

	private final MainMenuHandler controller;
}
