/*
 * Shows the config screen's title image, opens a connection to the base URL plus the
 * MANAGEUSER_DELIVER property, and posts the encoded stored user id and password together with
 * op_id=2 and the new name. The reply goes to the controller, and the screen is left when the
 * controller accepts it. interrupt clears running and destroys the connection, and once running is
 * false the final title image update in run is skipped.
 */
package unnamed;

/**
 * Background request that renames the user to userName and hands the response to the controller.
 */
final class UserRenameThread extends Thread {
	private ConnectionWrapper connection;
	private boolean running;
	private final String userName;
	private final boolean flag;
	private final ConfigController controller;

	UserRenameThread(ConfigController controller, String userName, boolean flag) {
		this.controller = controller;
		this.userName = userName;
		this.flag = flag;
		connection = null;
		running = true;
	}

	public final void run() {
		ConfigController.getConfigScreen(controller).showTitleImage(
				true);
		String response = null;
		ConfigScreen.getMidlet(ConfigController.getConfigScreen(controller)).getMobile();
		connection = com.valrenix.main.HttpUtil.open(ConfigScreen
				.getMidlet(ConfigController.getConfigScreen(controller)).URL
				+ ConfigScreen.getMidlet(ConfigController.getConfigScreen(controller)).getModel().getProperty(
						"MANAGEUSER_DELIVER"));
		// When open returns null nothing is posted, and response stays null for the final update.
		if (connection != null) {
			ConfigScreen.getMidlet(ConfigController.getConfigScreen(controller)).getMobile();
			String params = "user_id="
					+ InviteDescribeThread.encode(ConfigScreen.getMidlet(ConfigController.getConfigScreen(controller)).getUseridRecord())
					+ "&user_pwd="
					+ InviteDescribeThread.encode(ConfigScreen.getMidlet(ConfigController.getConfigScreen(controller)).getPasswordRecord())
					+ "&op_id=2&username=" + userName;
			response = com.valrenix.main.HttpUtil.post(params,  connection);
			if(controller.handleRenameResponse(userName, flag, response)) {
				ConfigScreen.getMidlet(ConfigController.getConfigScreen(controller))
						.switchApp(ConfigController.getConfigScreen(controller));
			}
		}
		// After an interrupt, running is false and the title images are left as interrupt set
		// them. Otherwise showTitlesImage gets true when no reply arrived, including when the
		// connection never opened.
		if (running) {
			ConfigController.getConfigScreen(controller).showTitlesImage(response == null);
		}
	}

	public final void interrupt() {
		running = false;
		// Failures while destroying the connection are ignored, and the finally block still
		// interrupts the thread and calls showTitleImage(false).
		try {
			if (connection != null)
				connection.destroy();
		} catch (Exception _ex) {
		} finally {
			super.interrupt();
			ConfigController.getConfigScreen(controller).showTitleImage(false);
		}
	}
}
