/*
 * Submits a note and a vote count for an invite on a background thread. It posts the credentials,
 * the invite id and password, the note and the votes to the MANAGEVOTE_DELIVER URL. The title
 * image is shown while the request runs. If handleResponse accepts the reply, the app switches
 * back to the session screen; a rejected or missing reply leaves the current screen in place.
 * interrupt, called from another thread, clears active, destroys the connection and hides the
 * image, so run skips its final update.
 */
package unnamed;

import com.valrenix.main.HttpUtil;

final class VoteCommentTask extends Thread {
    @Override
    public final void run() {
        SessionHandler.getScreen(controller).setTitleImageVisible(true);
        String reason = null;

        // Build delivery URL
        InputScreen.getMidletOwner(SessionHandler.getScreen(controller)).getMobile();
        deliverConnection = HttpUtil.open(new StringBuffer().append(InputScreen.getMidletRef(SessionHandler.getScreen(controller)).URL).append(InputScreen.getMidletContext(SessionHandler.getScreen(controller)).getModel().getString("MANAGEVOTE_DELIVER")).toString());

        if (deliverConnection != null) {
            InputScreen.getMidletBase(SessionHandler.getScreen(controller)).getMobile();
            // Credentials come first, then op_id=2, then the invite fields. op_id=2 separates this
            // request from the op_id=1 request InviteJoinTask sends to the same endpoint.
            String accessQuery = new StringBuffer().append("user_id=").append(InviteDescribeThread.encode(InputScreen.getMidletMain(SessionHandler.getScreen(controller)).getUseridRecord())).append("&user_pwd=").append(InviteDescribeThread.encode(InputScreen.getMidletCore(SessionHandler.getScreen(controller)).getPasswordRecord())).append("&op_id=2").append("&inv_id=").append(InviteDescribeThread.encode(inviteId)).append("&inv_pwd=").append(InviteDescribeThread.encode(invitePassword)).append("&inv_note=").append(InviteDescribeThread.encode(inviteNote)).append("&inv_votes=").append(InviteDescribeThread.encode(inviteVotes)).toString();
            reason = HttpUtil.post(accessQuery, deliverConnection);
            if (controller.handleResponse(reason)) {
                InputScreen.getMidletSession(SessionHandler.getScreen(controller)).switchApp(SessionHandler.getScreen(controller));
            }
        }

        // Passes true when no reply arrived; skipped after interrupt, so the hidden state that
        // interrupt set is kept.
        if (active) {
            SessionHandler.getScreen(controller).setTitlesImageVisible(reason == null);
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
            SessionHandler.getScreen(controller).setTitleImageVisible(false);
        }
    }

    /**
     * All four invite values are stored as given and are encoded only when run builds the query.
     */
    VoteCommentTask(SessionHandler control, String id, String password, String note, String votes) {
        controller = control;
        inviteId = id;
        invitePassword = password;
        inviteNote = note;
        inviteVotes = votes;
        deliverConnection = null;
        active = true;
    }

    private ConnectionWrapper deliverConnection;
    private boolean active;
    private final String inviteId;
    private final String invitePassword;
    private final String inviteNote;
    private final String inviteVotes;
    private final SessionHandler controller;
}
