/*
 * Sends one text message to a list of destinations on a background thread, counts the successes,
 * and then switches the app back to the invite-friends screen. For each destination it opens a
 * connection through an SmsTransport built from the destination's string form, wraps that
 * connection in the transport that adaptConnection picks, and sends; sendMessage closes the
 * connection afterwards. deliverConnection holds the latest opened connection so that interrupt
 * can destroy it from another thread.
 */
package unnamed;

final class SmsBatchSender extends Thread {
    @Override
    public final void run() {
        InviteFriendsController.getScreen(controller).setTitleImageState(true);
        int successCount = 0;
        // The bound is destinations.length - 1, so the final element is not sent to; with 4
        // entries only indices 0 to 2 are used.
        for (int count = 0; count < destinations.length - 1; count++) {
            InviteFriendsController.getScreen(controller).getMidlet().getMobile();
            String address = destinations[count].toString();

            // Create new connection
            deliverConnection = new SmsTransport(address).getConnection();
            boolean success = false;
            if (deliverConnection != null) {
                // Adapt the connection to a transport and send the message
                InviteFriendsController.getScreen(controller).getMidlet().getMobile();
                success = new SmsTransport().adaptConnection(deliverConnection).sendMessage(message);
            }

            if (success) {
                successCount++;
            }
        }

        InviteFriendsController.getScreen(controller).getMidlet().switchApp(
                InviteFriendsController.getScreen(controller));

        if (active) {
            // Passes false only when every attempted send succeeded: with 4 entries, 3 successes
            // give false and 2 give true.
            InviteFriendsController.getScreen(controller).setTitlesImageState(successCount != destinations.length - 1);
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
            InviteFriendsController.getScreen(controller).setTitleImageState(false);
        }
    }

    SmsBatchSender(InviteFriendsController control, Object[] sendList, String payload) {
        controller = control;
        destinations = sendList;
        message = payload;
        deliverConnection = null;
        active = true;
    }

    private ConnectionWrapper deliverConnection;
    private boolean active;
    private final Object destinations[];
    private final String message;
    private final InviteFriendsController controller;
}
