/*
 * Fetches a server path on a background thread with a plain GET to the SERVERPATH_RETRIEVER URL,
 * sends no credentials, and stores the result in the controller. The title image is shown during
 * the fetch. interrupt hides the image, destroys the connection and stops run from setting the
 * final state.
 */
package unnamed;

import com.valrenix.main.HttpUtil;

final class ServerPathLoader extends Thread {
    @Override
    public final void run() {
        InviteController.getScreen(controller).setTitleImageVisible(true);
        String serverPath = null;

        // Build URL
        EventScreen.getMidletTwentyThird(InviteController.getScreen(controller)).getMobile();
        // If open yields null, no request is made and serverPath stays null, which the final
        // step reports as a failure.
        deliverConnection = HttpUtil.open(new StringBuffer().append(EventScreen.getMidletTwentyFirst(InviteController.getScreen(controller)).URL).append(EventScreen.getMidletTwentySecond(InviteController.getScreen(controller)).getModel().getString("SERVERPATH_RETRIEVER")).toString());

        if (deliverConnection != null) {
            EventScreen.getMidletTwentyFourth(InviteController.getScreen(controller)).getMobile();
            // The GET result reaches setServerPath as it is, so a null result is also passed to
            // the controller.
            serverPath = HttpUtil.get(deliverConnection);
            controller.setServerPath(serverPath);
        }

        // Here true means no path was received.
        if (active) {
            InviteController.getScreen(controller).setTitlesImageVisible(serverPath == null);
        }
    }

    ServerPathLoader(InviteController controller) {
        this.controller = controller;
        deliverConnection = null;
        active = true;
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

    private ConnectionWrapper deliverConnection;
    private boolean active;
    private final InviteController controller;
}
