/*
 * Fetches one soccer game's details on a background thread by posting the stored credentials and
 * the game id to the GETSOCCERGAME_DETAIL_RETRIEVER URL. The reply then goes to the controller's
 * parseStatusResponse. The title indicator is shown while the fetch runs. interrupt clears active,
 * destroys the open connection and hides the indicator; with active cleared, run skips its final
 * update, so that state is not undone.
 */
package unnamed;

import com.valrenix.main.HttpUtil;

final class SoccerGameDetailLoader extends Thread {
    @Override
    public final void run() {
        AnswerInviteController.getScreen(controller).setTitleVisible(true);
        String gameDetails = null;

        // Build game detail retrieval URL
        UpdateScreen3.getMidlet(AnswerInviteController.getScreen(controller)).getMobile();
        deliverConnection = HttpUtil.open(new StringBuffer().append(UpdateScreen3.getMidlet(AnswerInviteController.getScreen(controller)).URL).append(UpdateScreen3.getMidlet(AnswerInviteController.getScreen(controller)).getModel().getString("GETSOCCERGAME_DETAIL_RETRIEVER")).toString());

        if (deliverConnection != null) {
            UpdateScreen3.getMidlet(AnswerInviteController.getScreen(controller)).getMobile();
            // The id is sent as game_id, where InviteDetailLoader sends inv_id; the credential
            // part of the query is the same.
            String accessQuery = new StringBuffer().append("user_id=").append(InviteDescribeThread.encode(UpdateScreen3.getMidlet(AnswerInviteController.getScreen(controller)).getUseridRecord())).append("&user_pwd=").append(InviteDescribeThread.encode(UpdateScreen3.getMidlet(AnswerInviteController.getScreen(controller)).getPasswordRecord())).append("&game_id=").append(InviteDescribeThread.encode(gameId)).toString();
            // The reply is parsed even when post returned null, so parseStatusResponse also
            // receives the failure case.
            gameDetails = HttpUtil.post(accessQuery, deliverConnection);

            // Parse incoming response
            controller.parseStatusResponse(gameDetails);
        }

        if (active) {
            AnswerInviteController.getScreen(controller).setTitlesVisible(gameDetails == null);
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

    SoccerGameDetailLoader(AnswerInviteController control, String id) {
        controller = control;
        gameId = id;
        deliverConnection = null;
        active = true;
    }

    private ConnectionWrapper deliverConnection;
    private boolean active;
    private final String gameId;
    private final AnswerInviteController controller;
}
