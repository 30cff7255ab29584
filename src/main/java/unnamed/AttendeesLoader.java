/*
 * Runs one attendee-list request off the caller's thread. run shows the title image, opens a
 * connection to the midlet's base URL plus the ATTENDEESLIST_RETRIEVER property, posts the stored
 * credentials with the invite id and votes, and hands the reply to the owner's handleResponse.
 * interrupt may be called from another thread while run is blocked; it clears the running flag,
 * destroys the connection and hides the title image.
 */
package unnamed;

/**
 * Background thread that fetches who voted the given options of an invite and hands the reply on.
 */
final class AttendeesLoader extends Thread {

    private final String inviteId;
    private final String votes;
    private final AttendeesController owner;
    private ConnectionWrapper connection;
    private boolean running;

    AttendeesLoader(AttendeesController owner, String inviteId, String vote) {
        this.owner = owner;
        this.inviteId = inviteId;
        this.votes = vote;
        this.connection = null;
        this.running = true;
    }

    public final void run() {
        AttendeesController.getScreen(this.owner).setTitleImageVisible(true);

        String membersData = null;
        AttendeeScreen.getMidlet(AttendeesController.getScreen(owner)).getMobile();

        // If the connection is null, the post is skipped and membersData stays null for the final
        // title update.
        this.connection = com.valrenix.main.HttpUtil.open(AttendeeScreen.getMidlet(AttendeesController.getScreen(owner)).URL + AttendeeScreen.getMidlet(AttendeesController.getScreen(owner)).getModel().getProperty("ATTENDEESLIST_RETRIEVER"));

        if (this.connection != null) {
            AttendeeScreen.getMidlet(AttendeesController.getScreen(owner)).getMobile();

            String postData = "user_id=" + encode(AttendeeScreen.getMidlet(AttendeesController.getScreen(owner)).getUseridRecord()) + "&user_pwd=" + encode(AttendeeScreen.getMidlet(AttendeesController.getScreen(owner)).getPasswordRecord()) + "&inv_id=" + encode(this.inviteId) + "&inv_votes=" + encode(this.votes);

            membersData = com.valrenix.main.HttpUtil.post(postData, this.connection);
            // This is called even when post returns null, so handleResponse must accept a missing
            // reply.
            this.owner.handleResponse(membersData);
        }

        // Only interrupt sets this false. It has already reset the title image, so returning here
        // keeps run from overwriting that.
        if (!running) {
            return;
        }

        // The argument is true only when no reply was obtained.
        AttendeesController.getScreen(owner).setTitlesImageVisible(membersData == null);
    }

    /**
     * Percent-encodes one form value. It takes the UTF-8 bytes, or the platform default if UTF-8
     * is unsupported, keeps letters, digits and - _ . *, and writes every other byte as % plus two
     * uppercase hex digits. A null value becomes the text "null", and "a b" becomes "a%20b".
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
                // Destroying the connection is what unblocks a post that is still waiting.
                this.connection.destroy();
            }
        } catch (Exception e) {
        } finally {
            super.interrupt();
            AttendeesController.getScreen(owner).setTitleImageVisible(false);
        }
    }
}
