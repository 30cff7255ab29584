/*
 * Loads the user's invite list on a background thread by posting the stored user id and password
 * to the INVITELIST_RETRIEVER URL. The reply goes to parseResponse, and the controller refreshes
 * its list only when that call returns true. The title image is shown for the whole run. interrupt
 * clears active, destroys the connection and hides the image, after which run leaves the final
 * status alone.
 */
package unnamed;

import com.valrenix.main.HttpUtil;

final class InviteListLoader extends Thread {
    @Override
    public final void run() {
        InviteController.getScreen(controller).setTitleImageVisible(true);
        String reason = null;

        // Build invite list retrieval URL
        EventScreen.getMidletSeventeenth(InviteController.getScreen(controller)).getMobile();
        deliverConnection = HttpUtil.open(new StringBuffer().append(EventScreen.getMidletFifteenth(InviteController.getScreen(controller)).URL).append(EventScreen.getMidletSixteenth(InviteController.getScreen(controller)).getModel().getString("INVITELIST_RETRIEVER")).toString());

        if (deliverConnection != null) {
            EventScreen.getMidletTwentieth(InviteController.getScreen(controller)).getMobile();
            // Unlike the join and vote requests, this query carries only the credentials and no
            // invite fields.
            String accessQuery = new StringBuffer().append("user_id=").append(InviteDescribeThread.encode(EventScreen.getMidletEighteenth(InviteController.getScreen(controller)).getUseridRecord())).append("&user_pwd=").append(InviteDescribeThread.encode(EventScreen.getMidletNineteenth(InviteController.getScreen(controller)).getPasswordRecord())).toString();
            reason = HttpUtil.post(accessQuery, deliverConnection);
            if (controller.parseResponse(reason)) {
                controller.refreshList();
            }
        }

        // Skipped after interrupt, so a cancelled load does not overwrite the state that interrupt
        // set.
        if (active) {
            InviteController.getScreen(controller).setTitlesImageVisible(reason == null);
        }
    }

    public final void interrupt() {
        active = false;
        try {
            if (deliverConnection != null) {
            	deliverConnection.destroy();
            }
        }
        catch (Exception e) {
            // ignored
        }
        finally {
            super.interrupt();
            InviteController.getScreen(controller).setTitleImageVisible(false);
        }
    }

    InviteListLoader(InviteController control) {
        controller = control;
        deliverConnection = null;
        active = true;
    }

    private ConnectionWrapper deliverConnection;
    private boolean active;
    private final InviteController controller;
}
