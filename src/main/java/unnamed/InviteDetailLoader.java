/*
 * Fetches an invite's details on a background thread. It shows the title indicator, opens the
 * configured GETINVITE_DETAIL_RETRIEVER URL, posts the user's stored credentials with the invite
 * id, and hands the reply to the controller. When parsing yields a resource, the controller starts
 * a further fetch with it. interrupt, called from another thread, clears active, destroys the open
 * connection and hides the indicator; because active is then false, run skips its final status
 * update.
 */
package unnamed;

import com.valrenix.main.HttpUtil;

final class InviteDetailLoader extends Thread {
    @Override
    public final void run() {
        AnswerInviteController.getScreen(controller).setTitleVisible(true);
        String inviteDetails = null;

        // Build invite detail retrieval URL
        UpdateScreen3.getMidlet(AnswerInviteController.getScreen(controller)).getMobile();
        deliverConnection = HttpUtil.open(new StringBuffer().append(UpdateScreen3.getMidlet(AnswerInviteController.getScreen(controller)).URL).append(UpdateScreen3.getMidlet(AnswerInviteController.getScreen(controller)).getModel().getString("GETINVITE_DETAIL_RETRIEVER")).toString());

        if (deliverConnection != null) {
            UpdateScreen3.getMidlet(AnswerInviteController.getScreen(controller)).getMobile();
            String accessQuery = new StringBuffer().append("user_id=").append(InviteDescribeThread.encode(UpdateScreen3.getMidlet(AnswerInviteController.getScreen(controller)).getUseridRecord())).append("&user_pwd=").append(InviteDescribeThread.encode(UpdateScreen3.getMidlet(AnswerInviteController.getScreen(controller)).getPasswordRecord())).append("&inv_id=").append(InviteDescribeThread.encode(inviteId)).toString();
            inviteDetails = HttpUtil.post(accessQuery, deliverConnection);

            // Parse incoming response
            String resource = null;
            // A non-null result from parseDataResponse chains a second fetch; a null reply, or one
            // that parses to null, ends the run here.
            if ((resource = controller.parseDataResponse(inviteDetails)) != null) {
            	controller.startFetch(resource);
            }
        }

        // Passes true when no reply arrived, either because open returned null or because post
        // returned null.
        if (active) {
            AnswerInviteController.getScreen(controller).setTitlesVisible(inviteDetails == null);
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
            AnswerInviteController.getScreen(controller).setTitleVisible(false);
        }
    }

    InviteDetailLoader(AnswerInviteController control, String id) {
        controller = control;
        inviteId = id;
        deliverConnection = null;
        active = true;
    }

    private ConnectionWrapper deliverConnection;
    private boolean active;
    private final String inviteId;
    private final AnswerInviteController controller;
}
