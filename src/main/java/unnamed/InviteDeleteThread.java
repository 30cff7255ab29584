/*
 * Deletes one invite in the background. run shows the title image, posts credentials and the
 * invite id to the midlet's base URL plus the MANAGEINVITE_DELIVER property, and asks the owner
 * whether the reply means success. interrupt can come from another thread at any point; it clears
 * running, destroys the connection and hides the title image.
 */
package unnamed;

/**
 * Background thread that posts the deletion of an invite (op_id=4) and switches screens on success.
 */
final class InviteDeleteThread extends Thread {

    private final String inviteId;
    private final UpdateInviteController owner;
    private ConnectionWrapper connection;
    private boolean running;

    InviteDeleteThread(UpdateInviteController owner, String inviteId) {
        this.owner = owner;
        this.inviteId = inviteId;
        this.connection = null;
        this.running = true;
    }

    public final void run() {
        UpdateInviteController.getScreen(this.owner).toggleTitle(true);
        String responseData = null;
        UpdateInviteScreen.getMidlet(UpdateInviteController.getScreen(this.owner)).getMobile();
        // A null connection skips the post and the screen switch, so the final update below
        // receives true.
        this.connection = com.valrenix.main.HttpUtil.open(UpdateInviteScreen.getMidlet(UpdateInviteController.getScreen(this.owner)).URL + UpdateInviteScreen.getMidlet(UpdateInviteController.getScreen(this.owner)).getModel().getProperty("MANAGEINVITE_DELIVER"));
        if (this.connection != null) {
            UpdateInviteScreen.getMidlet(UpdateInviteController.getScreen(this.owner)).getMobile();
            String postData = "user_id=" + encode(UpdateInviteScreen.getMidlet(UpdateInviteController.getScreen(this.owner)).getUseridRecord()) + "&user_pwd=" + encode(UpdateInviteScreen.getMidlet(UpdateInviteController.getScreen(this.owner)).getPasswordRecord()) + "&op_id=4&inv_id=" + encode(this.inviteId);
            responseData = com.valrenix.main.HttpUtil.post(postData, this.connection);

            // The screen switches only after the owner accepts the reply. A failed or null reply
            // leaves the current screen showing.
            if (this.owner.isDeliverySuccessful(responseData)) {
                (UpdateInviteScreen.getMidlet(UpdateInviteController.getScreen(this.owner))).switchApp(UpdateInviteController.getScreen(this.owner));
            }
        }

        // After interrupt the title has already been reset, so run stops here rather than changing
        // it again.
        if (!running) {
            return;
        }

        // The argument is true only when the post produced no reply at all.
        UpdateInviteController.getScreen(this.owner).toggleTitles(responseData == null);
    }

    /**
     * Encodes each form value in the same way as the other request threads: UTF-8 bytes,
     * unreserved characters kept, every other byte as %XY in uppercase hex. For example, "é"
     * becomes "%C3%A9". Null input is sent as the text "null".
     */
    private static String encode(String value) {
        String text = String.valueOf(value);
        byte[] bytes;
        try {
            bytes = text.getBytes("UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            bytes = text.getBytes();
        }
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int c = bytes[i] & 0xFF;
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '-' || c == '_' || c == '.' || c == '*') {
                out.append((char) c);
            } else {
                out.append('%').append("0123456789ABCDEF".charAt(c >> 4)).append("0123456789ABCDEF".charAt(c & 0xF));
            }
        }
        return out.toString();
    }

    public final void interrupt() {
        this.running = false;
        try {
            if (this.connection != null) {
                // A post still blocked on this connection is released by closing it. Any exception
                // from that is ignored, so the finally block always runs.
                this.connection.destroy();
            }
        } catch (Exception e) {
        } finally {
            super.interrupt();
            UpdateInviteController.getScreen(this.owner).toggleTitle(false);
        }
    }
}
