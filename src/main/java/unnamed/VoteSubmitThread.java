/*
 * Background thread that submits votes for an invite. It marks the screen busy, opens a connection
 * to the midlet's URL plus the MANAGEVOTE_DELIVER message, and posts the stored user id and
 * password with the invite id, invite password and vote count. The reply goes to the controller's
 * handleUrlResponse. interrupt clears the running flag, destroys the connection and clears busy,
 * so a cancelled thread does not report failure.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

import com.valrenix.main.HttpUtil;

final class VoteSubmitThread extends Thread
{
	private ConnectionWrapper connection;
	private boolean running;
	private final NewInviteController owner;
	private final String voteId;
	private final String votePassword;
	private final String voteCount;
	
	VoteSubmitThread (NewInviteController owner, String id, String password, String c)
	{
		this.owner = owner;
		this.voteId = id;
		this.votePassword = password;
		this.voteCount = c;
		this.connection = null;
		this.running = true;
	}
	
	public final void run ()
	{
		NewInviteController.getScreen(this.owner).setBusy(true);
		
		String request = null;
		String response = null;
		
		UpdateScreen7.getMidlet26(NewInviteController.getScreen(this.owner)).getMobile();
		
		this.connection = HttpUtil.open(UpdateScreen7.getMidlet27(NewInviteController.getScreen(this.owner)).URL + UpdateScreen7.getMidlet28(NewInviteController.getScreen(this.owner)).getModel().getMessage("MANAGEVOTE_DELIVER"));
		
		if (this.connection != null) {
			UpdateScreen7.getMidlet29(NewInviteController.getScreen(this.owner)).getMobile();
		
			request =
				"user_id=" + formEncode(String.valueOf(UpdateScreen7.getMidlet30(NewInviteController.getScreen(this.owner)).getUseridRecord())) + "&user_pwd=" + formEncode(String.valueOf(UpdateScreen7.getMidlet31(NewInviteController.getScreen(this.owner)).getPasswordRecord())) + "&op_id=2"
				+ "&inv_id=" + formEncode(String.valueOf(this.voteId)) + "&inv_pwd=" + formEncode(String.valueOf(this.votePassword)) + "&inv_votes=" + formEncode(String.valueOf(this.voteCount))
			;
			
			response = HttpUtil.post(request, this.connection);
			
			// The reply is handed over only when a connection opened. With no connection the
			// response stays null and failure is reported.
			this.owner.handleUrlResponse(response);
		}
		
		if (this.running) {
			NewInviteController.getScreen(this.owner).setFailed(response == null);
		}
	}
	
	/**
	 * Same encoding as in InviteCreateThread: UTF-8 bytes, "-_.*" and alphanumerics kept, a space
	 * becomes '+', and other bytes become %XX. For example, "1 2" becomes "1+2".
	 */
	private static String formEncode (String value)
	{
		byte[] bytes;
		try {
			bytes = value.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			bytes = value.getBytes();
		}
		final String hex = "0123456789ABCDEF";
		StringBuffer out = new StringBuffer(bytes.length * 3);
		for (int i = 0; i < bytes.length; i++) {
			int c = bytes[i] & 0xFF;
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
				|| c == '-' || c == '_' || c == '.' || c == '*') {
				out.append((char) c);
			} else if (c == ' ') {
				out.append('+');
			} else {
				out.append('%').append(hex.charAt(c >> 4)).append(hex.charAt(c & 0x0F));
			}
		}
		return out.toString();
	}
	
	/**
	 * Clearing the flag first stops run from reporting failure after the connection is destroyed.
	 * Errors from destroy are ignored, and interrupting and clearing busy always happen.
	 */
	public final void interrupt ()
	{
		this.running = false;
		
		try {
			if (this.connection != null) {
				this.connection.destroy();
			}
		} catch (Exception e) {
			;
		} finally {
			super.interrupt();

			NewInviteController.getScreen(this.owner).setBusy(false);
		}
	}
}
