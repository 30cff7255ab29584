/*
 * Background thread that posts one invite change to the MANAGEINVITE_DELIVER address and, when the
 * controller accepts the reply, switches to the next screen. The body is the encoded user id and
 * password followed by the operation tail fixed at construction. The title is toggled on at the
 * start, and unless interrupt ran meanwhile, toggleTitles is told at the end whether any reply
 * arrived. interrupt destroys the connection and toggles the title off.
 */
package unnamed;

/**
 * Background thread that posts a change of an invite (op_id=2, a new description) and switches
 * screens on success. InviteLockThread sends the lock change through the same body.
 */
class InviteDescribeThread extends Thread {

    private final String operation;
    private final UpdateInviteController owner;
    private ConnectionWrapper connection;
    private boolean running;

    InviteDescribeThread(UpdateInviteController owner, String inviteId, String description) {
        // The tail starts with an ampersand because it is appended straight after the password
        // field.
        this(owner, "&op_id=2&inv_id=" + encode(inviteId) + "&inv_desc=" + encode(description));
    }

    /**
     * operation is the encoded tail of the request after the user id and password.
     */
    InviteDescribeThread(UpdateInviteController owner, String operation) {
        this.owner = owner;
        this.operation = operation;
        this.connection = null;
        this.running = true;
    }

    public final void run() {
        UpdateInviteController.getScreen(this.owner).toggleTitle(true);
        String responseData = null;
        UpdateInviteScreen.getMidlet(UpdateInviteController.getScreen(this.owner)).getMobile();
        this.connection = com.valrenix.main.HttpUtil.open(UpdateInviteScreen.getMidlet(UpdateInviteController.getScreen(this.owner)).URL + UpdateInviteScreen.getMidlet(UpdateInviteController.getScreen(this.owner)).getModel().getProperty("MANAGEINVITE_DELIVER"));
        if (this.connection != null) {
            UpdateInviteScreen.getMidlet(UpdateInviteController.getScreen(this.owner)).getMobile();
            String postData = "user_id=" + encode(UpdateInviteScreen.getMidlet(UpdateInviteController.getScreen(this.owner)).getUseridRecord()) + "&user_pwd=" + encode(UpdateInviteScreen.getMidlet(UpdateInviteController.getScreen(this.owner)).getPasswordRecord()) + this.operation;
            responseData = com.valrenix.main.HttpUtil.post(postData, this.connection);

            if (this.owner.isDeliverySuccessful(responseData)) {
                (UpdateInviteScreen.getMidlet(UpdateInviteController.getScreen(this.owner))).switchApp(UpdateInviteController.getScreen(this.owner));
            }
        }

        if (!running) {
            return;
        }

        UpdateInviteController.getScreen(this.owner).toggleTitles(responseData == null);
    }

    /**
     * Percent-encodes UTF-8 bytes, keeping letters, digits and - _ . *, as InviteDeleteThread does.
     */
    static String encode(String value) {
        // String.valueOf turns a null value into the text "null", which is then encoded.
        String text = String.valueOf(value);
        byte[] bytes;
        try {
            bytes = text.getBytes("UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            bytes = text.getBytes();
        }
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking makes the byte unsigned, so c >> 4 and c & 0xF stay within 0..15. A space,
            // 0x20, becomes %20, and the UTF-8 bytes C3 A9 of é become %C3%A9.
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
        // Cleared before the connection is destroyed, so run returns before toggleTitles.
        this.running = false;
        try {
            if (this.connection != null) {
                this.connection.destroy();
            }
        } catch (Exception e) {
        } finally {
            super.interrupt();
            // This sits in finally, so the title is switched off even when destroy throws.
            UpdateInviteController.getScreen(this.owner).toggleTitle(false);
        }
    }
}
