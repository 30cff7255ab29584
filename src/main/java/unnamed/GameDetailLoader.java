package unnamed;

import com.valrenix.main.HttpUtil;

/**
 * This class is for retrieving the game detail info .
 * 
 *
 */
final class GameDetailLoader extends Thread {

	/**
	 * Game id. 
	 */
	private final String gameId;

	/**
	 * Connection wrapper for retrieving the GameInfo. 
	 */
	private ConnectionWrapper connection;

	/**
	 * Is the thread running? 
	 */
	private boolean running;

	/**
	 * Owner of the thread. 
	 */
	private final UpdateInviteController owner;

	/**
	 * Constructor. 
	 */
	GameDetailLoader(UpdateInviteController owner, String gameId) {
		this.owner = owner;
		this.gameId = gameId;
		connection = null;
		running = true;
	}

	/**
	 * Main thread method.
	 */
	public final void run() {
		UpdateInviteController.getScreen(owner).toggleTitle(true);
		// Proceed.
		String retrieved = null;
		UpdateInviteScreen.getMidlet(UpdateInviteController.getScreen(owner)).getMobile();
		// Connection. 
		connection = HttpUtil.open(UpdateInviteScreen.getMidlet(UpdateInviteController.getScreen(owner)).URL +
                UpdateInviteScreen.getMidlet(UpdateInviteController.getScreen(owner)).getModel().
                getString("GETSOCCERGAME_DETAIL_RETRIEVER"));
		// Retrieving the gameinfo.
		if (connection != null) {
			UpdateInviteScreen.getMidlet(UpdateInviteController.getScreen(owner)).getMobile();
			retrieved = HttpUtil.post("user_id=" + InviteDescribeThread.encode(UpdateInviteScreen.getMidlet(UpdateInviteController.getScreen(owner)).getUseridRecord()) + 
					"&user_pwd=" + InviteDescribeThread.encode(UpdateInviteScreen.getMidlet(UpdateInviteController.getScreen(owner)).getPasswordRecord()) + 
					"&game_id=" + InviteDescribeThread.encode(gameId), connection);
			//call the parsing method of the gamecommandlistener
			owner.parseStatus(retrieved);
		}
		if (running) {
			UpdateInviteController.getScreen(owner).toggleTitles(retrieved == null);
		}
	}

	/**
	 * Method is invoked to end thread.
	 */
	public final void interrupt() {
		try {
			running = false;
			if (connection != null) {
                                connection.destroy();
			}
		}
		catch (Exception e) {
			return;
		}
		finally {
			super.interrupt();
			UpdateInviteController.getScreen(owner).toggleTitle(false);
		}
	}
}
