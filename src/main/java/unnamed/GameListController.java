/*
 * Controller for the game list screen. It swaps the OK and back button icons between two image
 * sets, and routes events from those buttons, their commands, the message box buttons and the
 * list. It also runs background loaders and parses server replies. handleResponse rebuilds the
 * game records from a reply and reports a header flag. handleUrlResponse switches the midlet to a
 * URL taken from a reply. startWorker keeps at most one GameListLoader in the worker field.
 */
package unnamed;

import com.valrenix.main.BackgroundWorker;

public final class GameListController extends BackgroundWorker
{
	// application controller
	private final GameListScreen owner;
	
	
	public GameListController (GameListScreen app)
	{
		super(app);
		
		this.owner = app;
	}
	
	
	/**
	 * Primary choice shows the getOksImage/getBacksImage icons, and secondary choice restores the
	 * getOkImage/getBackImage icons. Other buttons are left unchanged.
	 */
	public final void onPrimaryChoice (Button source)
	{
		if (source == null) return;
		
		else if (source == GameListScreen.getOkButton(this.owner)) {
			source.setIcon(GameListScreen.getOksImage(this.owner));
		} else if (source == GameListScreen.getBackButton(this.owner)) {
			source.setIcon(GameListScreen.getBacksImage(this.owner));
		} else {
			;
		}
	}
	

	public final void onSecondaryChoice (Button source)
	{
		if (source == null) return;
		
		else if (source == GameListScreen.getOkButton(this.owner)) {
			source.setIcon(GameListScreen.getOkImage(this.owner));
		} else if (source == GameListScreen.getBackButton(this.owner)) {
			source.setIcon(GameListScreen.getBackImage(this.owner));
		} else {
			;
		}
	}
	
	
	/**
	 * Buttons and named items go through the button checks, while a ListView switches away only when
	 * a game is selected.
	 */
	public final void onEvent (Object source)
	{
		if (
			source instanceof Button
			|| source instanceof NamedItem
		) {
			if (
				source == GameListScreen.getBackButton(this.owner)
				|| source == GameListScreen.getBackCommand(this.owner)
			) {
				// Focus is moved to the back button and repainted before leaving, so it shows as
				// focused when the screen switches.
				if (!GameListScreen.getBackButton(this.owner).hasFocus()) {
					GameListScreen.getBackButton(this.owner).requestFocus();
					GameListScreen.getBackButton(this.owner).repaint();
				}
				
				// Any running worker is interrupted before the app switch.
				interruptWorker();
				
				GameListScreen.getMidlet(this.owner).switchApp(this.owner);
			} else if (
				source == GameListScreen.getOkButton(this.owner)
				|| source == GameListScreen.getOkCommand(this.owner)
			) {
				if (!GameListScreen.getOkButton(this.owner).hasFocus()) {
					GameListScreen.getOkButton(this.owner).requestFocus();
					GameListScreen.getOkButton(this.owner).repaint();
				}
				
				// OK leaves only when the form already holds data. Otherwise the only effect is
				// the focus move above.
				if (((PickGameScreen) GameListScreen.getForm(this.owner)).getData() != null) {
					interruptWorker();
					
					GameListScreen.getMidlet(this.owner).switchApp(this.owner);
				}
			} else {
				if (source == null) return;
				else if (source == GameListScreen.getBoxOkButton(this.owner)) {
					// Box OK dismisses the box and also interrupts the worker. Box back only
					// dismisses it.
					if (GameListScreen.getBoxPanel(this.owner) != null) {
						GameListScreen.getBoxPanel(this.owner).dismiss();
					}
					
					interruptWorker();
				} else if (
					source == GameListScreen.getBoxBackButton(this.owner)
				) {
					if (GameListScreen.getBoxPanel(this.owner) != null) {
						GameListScreen.getBoxPanel(this.owner).dismiss();
					}
				} else {
					;
				}
			}
		} else if (source instanceof ListView) {
			if (
				((PickGameScreen) GameListScreen.getForm(this.owner)).getData() != null
			) {
				interruptWorker();
				
				GameListScreen.getMidlet(this.owner).switchApp(this.owner);
			}
		}
	}
	
	
		
	/**
	 * Synchronized, and it interrupts the previous worker so that only one GameListLoader runs at a
	 * time.
	 */
	synchronized
	public final void startWorker()
	{
		interruptWorker();
		
		super.worker = new GameListLoader(this);
		
		super.worker.start();
	}
		
	
	/**
	 * The GamePathLoader is started and returned to the caller; it is not stored in the worker field.
	 */
	synchronized
	public final Thread startThread()
	{
		Thread thread = new GamePathLoader(this);
		
		thread.start();
		
		return thread;
	}
		

	public final boolean handleResponse (String response)
	{
		// For the error prefix, the text after the first ':' is shown. For example,
		// "BAS-ERR:timeout" shows "timeout". With no ':', indexOf gives -1, so the whole reply is
		// shown.
		if (	response == null	) return false;
		else if (	response.startsWith("BAS-ERR")	) {
			this.owner.showMessage(com.valrenix.main.LocalizedStrings.labelError, response.substring(response.indexOf(":") + 1));
			
			return false;
		}
		
		String[] results = null;
		String[] data = null;
		
		// The first part is the header; each later part builds one GameRecord.
		if (	(results = ColorParser.split(response, new char[] {'G', 'A', 'M', 'E', '|'}))	!= null
			&& results.length > 0
		) {

			data = ColorParser.split(results[0], '|');
			
			// All groups are cleared before the new records are built, and the screen is reset
			// afterwards.
			ItemGroup.clearAll();
			
			for (int i = 1; i < results.length; i++) {
				// constructed for its side effects only
				new GameRecord(ColorParser.split(results[i], '|'));
			}
			
			this.owner.reset();
			
			// The return value comes from the third header field. A header splitting into [a, b,
			// 1] returns true; "0", any other value, or fewer than three fields returns false.
			if (	data.length > 2	) {
				if ("1".equals(data[2])) {
					return true;
				} else if ("0".equals(data[2])) {
					return false;
				} else {
					;
				}
			}
		}
		
		return false;
	}

	
	public final boolean handleUrlResponse (String response)
	{
		if (	response == null	) return false;
		else if (	response.startsWith("BAS-ERR")	) {
			this.owner.showMessage(com.valrenix.main.LocalizedStrings.labelError, response.substring(response.indexOf(":") + 1));
			
			return false;
		}
		
		String[] data = null;
		
		// A reply splitting into [status, target] switches the midlet to target and returns true.
		// A single field returns false.
		if (	(data = ColorParser.split(response, '|')) != null
			&& data.length > 1
		) {
			GameListScreen.getMidlet(this.owner).switchURL(data[1]);
			
			return true;
		} else {
			return false;
		}
	}
	
	
	/**
	 * Static accessor that gives the loader classes in this package the owning screen.
	 */
	static GameListScreen getScreen (GameListController handler)
	{
		return handler.owner;
	}
}
