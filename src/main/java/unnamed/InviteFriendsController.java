/*
 * Handles the invite screen's buttons. A press shows a button's selected image and a release
 * restores its normal image. The send button or left command builds the invite text and starts an
 * SmsBatchSender thread for the model's links. The back button or right command interrupts any
 * running sender and calls switchApp, and an action from a ListView calls switchApp directly. The
 * running sender is held in the inherited worker field.
 */
package unnamed;

import com.valrenix.main.BackgroundWorker;

public final class InviteFriendsController extends BackgroundWorker 
{
	private final InviteScreen screen;
	
	public InviteFriendsController(InviteScreen screen) 
	{
		super(screen);
		this.screen = screen;
	}
	
	/**
	 * Only the send, phone and back buttons change image. onRelease undoes each change, and any
	 * other button is ignored.
	 */
	public final void onPress(Button source) 
	{
		if (source != null) 
		{
			if (source == screen.getSendButton()) 
			{
				source.setImage(screen.getSendSelImage());
			} 
			else if (source == screen.getPhoneButton()) 
			{
				source.setImage(screen.getPhoneSelImage());
			} 
			else if (source == screen.getBackButton()) 
			{
				source.setImage(screen.getBackSelImage());
			}
		}
	}
	
	public final void onRelease(Button source) 
	{
		if (source != null) 
		{
			if (source == screen.getSendButton()) 
			{
				source.setImage(screen.getSendImage());
			} 
			else if (source == screen.getPhoneButton()) 
			{
				source.setImage(screen.getPhoneImage());
			} 
			else if (source == screen.getBackButton()) 
			{
				source.setImage(screen.getBackImage());
			}
		}
	}
	
	final void onAction(Object source) {
		if (source instanceof Button || source instanceof NamedItem) {
			if (source == screen.getSendButton() || source == screen.getLeftCommand()) {
				// Focuses the button, when it is not focused yet, before its action runs.
				if (!screen.getSendButton().hasFocus()) {
					screen.getSendButton().requestFocus();
					screen.getSendButton().repaint();
				}
				String link = null;
				// The text form depends on whether the top panel holds the text area. If it does,
				// the text uses the logged-in parts with the username and invite id, and it adds "
				// / " and the invite password only when the password is non-empty. If it does not,
				// the text uses the guest parts.
				if (screen.getTopPanel().contains(screen.getTextArea())) 
				{
					String username = screen.getMidlet().getUsernameRecord();
					String inviteId = ((InviteModel)screen.getModel()).getInviteId();
					String suffix = ((InviteModel)screen.getModel()).getInvitePassword();
					if (suffix == null || suffix.length() <= 0) 
					{
						link = InviteModel.loggedInParts[0]
						+ username
						+ InviteModel.loggedInParts[1]
						+ inviteId
						+ InviteModel.loggedInParts[2]
						+ "www.app.example"; //$NON-NLS-1$
					} 
					else 
					{
						link = InviteModel.loggedInParts[0]
						+ username
						+ InviteModel.loggedInParts[1]
						+ inviteId + " / " + suffix //$NON-NLS-1$
						+ InviteModel.loggedInParts[2]
						+ "www.app.example"; //$NON-NLS-1$
					}
				} 
				else 
				{
					link = InviteModel.guestParts[0]
					+ "www.app.example" //$NON-NLS-1$
					+ InviteModel.guestParts[1];
				}
				// At most one sender runs at a time, so a press while one is alive does nothing.
				// With null links or a single link, for example an array of length 1, no thread
				// starts and switchApp is called instead.
				if (worker == null || !worker.isAlive()) {
					String[] names = ((InviteModel)screen.getModel()).getLinks();
					if (names != null && names.length > 1) {
						worker = startCommandThread(names, link);
					} else {
						screen.getMidlet().switchApp(screen);
					}
				}
			} else if (source == screen.getBackButton() || source == screen.getRightCommand()) {
				if (!screen.getBackButton().hasFocus()) {
					screen.getBackButton().requestFocus();
					screen.getBackButton().repaint();
				}
				// Any running sender is interrupted before switchApp is called.
				interruptWorker();
				screen.getMidlet().switchApp(screen);
			}
		} else if (source instanceof ListView) {
			screen.getMidlet().switchApp(screen);
		}
	}

	/**
	 * Interrupts the previous worker before starting the new sender. The caller stores the
	 * returned thread in worker.
	 */
	private synchronized Thread startCommandThread(Object[] links, String text) {
		interruptWorker();
		Thread thread = new SmsBatchSender(this, links, text);
		thread.start();
		return thread;
	}

	static InviteScreen getScreen(InviteFriendsController controller)
	{
		return controller.screen;
	}
}
