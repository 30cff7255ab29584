/*
 * Sends a join request for an invite on a background thread to the MANAGEVOTE_DELIVER endpoint,
 * with the stored user credentials plus the invite id and password. The title image is shown while
 * the request runs. If the controller accepts the reply, the form fields are cleared and the
 * screen reloads. interrupt, called from another thread, clears active, destroys the connection
 * and hides the image, so run then skips its final status update.
 */
package unnamed;

import com.valrenix.main.HttpUtil;

final class InviteJoinTask extends Thread {
    @Override
    public final void run() {
        InviteController.getScreen(controller).setTitleImageVisible(true);
        String reason = null;

        // Build delivery URL
        EventScreen.getMidletEleventh(InviteController.getScreen(controller)).getMobile();
        deliverConnection = HttpUtil.open(new StringBuffer().append(EventScreen.getMidletNinth(InviteController.getScreen(controller)).URL).append(EventScreen.getMidletTenth(InviteController.getScreen(controller)).getModel().getString("MANAGEVOTE_DELIVER")).toString());

        if (deliverConnection != null) {
            EventScreen.getMidletFourteenth(InviteController.getScreen(controller)).getMobile();
            // op_id=1 separates this request from the op_id=2 request VoteCommentTask sends to
            // the same endpoint. No note or votes are sent.
            String accessQuery = new StringBuffer().append("user_id=").append(InviteDescribeThread.encode(EventScreen.getMidletTwelfth(InviteController.getScreen(controller)).getUseridRecord())).append("&user_pwd=").append(InviteDescribeThread.encode(EventScreen.getMidletThirteenth(InviteController.getScreen(controller)).getPasswordRecord())).append("&op_id=1").append("&inv_id=").append(InviteDescribeThread.encode(inviteId)).append("&inv_pwd=").append(InviteDescribeThread.encode(invitePassword)).toString();
            reason = HttpUtil.post(accessQuery, deliverConnection);
            // handleResponse decides success; when it returns false the fields stay filled and the
            // screen does not reload, so the user's input survives a rejected request.
            if (controller.handleResponse(reason)) {
                controller.clearFields();

                InviteController.getScreen(controller).reload();
            }
        }

        // The argument is true only when no reply came back, for example when open returned null
        // and post never ran.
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

    /**
     * Only stores the values; nothing is sent until the thread is started and run executes.
     */
    InviteJoinTask(InviteController control, String id, String password) {
        controller = control;
        inviteId = id;
        invitePassword = password;
        deliverConnection = null;
        active = true;
    }

    private ConnectionWrapper deliverConnection;
    private boolean active;
    private final String inviteId;
    private final String invitePassword;
    private final InviteController controller;
}
