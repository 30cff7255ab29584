/*
 * Background thread that creates an invite on the server. It marks the screen busy, opens a
 * connection to the midlet's URL plus the MANAGEINVITE_DELIVER message, and posts a form-encoded
 * body. The body carries the stored user id, password and pass record, the invite's name,
 * description and external id, and three option names. The reply goes to the controller's
 * handleResponse, and an accepted reply chains straight into sendVote. interrupt clears the
 * running flag, so a cancelled thread never sets the failure state.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

import com.valrenix.main.HttpUtil;

final class InviteCreateThread extends Thread
{
	private ConnectionWrapper connection;
	private boolean running;
	
	private final NewInviteController owner;
	private final String[] optionNames;
	private final String inviteName;
	private final String inviteDesc;
	private final String inviteExtId;
	
	InviteCreateThread (NewInviteController owner, String topic, String description,  String code, String[] names)
	{
		this.owner = owner;
		this.inviteName = topic;
		this.inviteDesc = description;
		this.inviteExtId = code;
		this.optionNames = names;
		this.connection = null;
		this.running = true;
	}
	
	public final void run ()
	{
		NewInviteController.getScreen(this.owner).setBusy(true);
		
		String request = null;
		String response = null;
		
		UpdateScreen7.getMidlet19(NewInviteController.getScreen(this.owner)).getMobile();
		
		// If no connection opens, nothing is posted and handleResponse receives a null response.
		this.connection = HttpUtil.open(UpdateScreen7.getMidlet20(NewInviteController.getScreen(this.owner)).URL + UpdateScreen7.getMidlet21(NewInviteController.getScreen(this.owner)).getModel().getMessage("MANAGEINVITE_DELIVER"));
		
		if (this.connection != null) {
			UpdateScreen7.getMidlet22(NewInviteController.getScreen(this.owner)).getMobile();
		
			// optionNames needs at least three entries, otherwise indexing throws. String.valueOf
			// turns a null field into the text "null" before encoding.
			request =
				"user_id=" + formEncode(String.valueOf(UpdateScreen7.getMidlet23(NewInviteController.getScreen(this.owner)).getUseridRecord())) + "&user_pwd=" + formEncode(String.valueOf(UpdateScreen7.getMidlet24(NewInviteController.getScreen(this.owner)).getPasswordRecord())) + "&op_id=1"
				+ "&inv_name=" + formEncode(String.valueOf(this.inviteName)) + "&inv_desc=" + formEncode(String.valueOf(this.inviteDesc)) + "&inv_extid=" + formEncode(String.valueOf(this.inviteExtId)) + "&inv_type=10&inv_actopt=3" + "&inv_votelock=0" + "&inv_sec=" + formEncode(String.valueOf(UpdateScreen7.getMidlet25(NewInviteController.getScreen(this.owner)).getPassRecord()))
				+ "&inv_opt1name=" + formEncode(String.valueOf(this.optionNames[0])) + "&inv_opt2name=" + formEncode(String.valueOf(this.optionNames[1])) + "&inv_opt3name=" + formEncode(String.valueOf(this.optionNames[2]))
			;
			
			response = HttpUtil.post(request, this.connection);
		}
		
		if (this.owner.handleResponse(response)) {
			this.owner.sendVote(((InviteForm) UpdateScreen7.getModel21(NewInviteController.getScreen(this.owner))).getValue(), ((InviteForm) UpdateScreen7.getModel22(NewInviteController.getScreen(this.owner))).getTitle(), this.owner.getVotes());
		}
		
		// running is false after interrupt, so a cancelled thread skips this. Otherwise failure is
		// reported only when no reply arrived.
		if (this.running) {
			NewInviteController.getScreen(this.owner).setFailed(response == null);
		}
	}
	
	/**
	 * Encodes UTF-8 bytes, falling back to the default charset. Letters, digits and "-_.*" are
	 * kept, a space becomes '+', and every other byte becomes %XX in upper-case hex. For example,
	 * "a b/é" becomes "a+b%2F%C3%A9".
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
	 * The flag is cleared first so run does not report failure after the connection is torn down.
	 * Errors from destroy are ignored, and the finally block always interrupts and clears busy.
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
