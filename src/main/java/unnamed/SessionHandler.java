/*
 * Controller for an input screen. It swaps the OK and cancel button icons, sets the input label's
 * font style from whether the input is empty, and routes events. It runs a VoteCommentTask built
 * from the form's invite id, password, body and votes. handleResponse accepts any reply that is
 * not null and does not start with the error prefix. startWorker interrupts first, so the worker
 * field holds only the newest task.
 */
package unnamed;

import com.valrenix.main.BackgroundWorker;

public final class SessionHandler extends BackgroundWorker
{
	// application controller
	private final InputScreen controller;
	
	public SessionHandler (InputScreen app)
	{
		super(app);
		
		this.controller = app;
	}
	
	
	public final void onPrimaryChoice (Button source)
	{
		if (source == null) return;
		
		else if (source == InputScreen.getOkButton(controller)) {
			source.setIcon(InputScreen.getOksImage(controller));
		} else if (source == InputScreen.getCancelButton(controller)) {
			source.setIcon(InputScreen.getCancelsImage(controller));
		} else {
			;
		}
	}
	

	public final void onSecondaryChoice (Button source)
	{
		if (source == null) return;
		
		else if (source == InputScreen.getOkButton(controller)) {
			source.setIcon(InputScreen.getOkImage(controller));
		} else if (source == InputScreen.getCancelButton(controller)) {
			source.setIcon(InputScreen.getCancelImage(controller));
		} else {
			;
		}
	}
	
	
	// switches the font style depending on whether the input is empty
	final void refreshPanels ()
	{
		if (InputScreen.getInputLabel(controller).getText().length() == 0) {
			InputScreen.getInputLabel(controller).getStyle().setFont(
				Font.getFont(
					InputScreen.getInputLabel(controller).getStyle().getFont().getFace(), 2, InputScreen.getInputLabel(controller).getStyle().getFont().getSize()
				)
			);
			InputScreen.getInputLabel(controller).getSelectedStyle().setFont(
				Font.getFont(
					InputScreen.getInputLabel(controller).getSelectedStyle().getFont().getFace(), 2, InputScreen.getInputLabel(controller).getSelectedStyle().getFont().getSize()
				)
			);
		} else {
			InputScreen.getInputLabel(controller).getStyle().setFont(
				Font.getFont(
					InputScreen.getInputLabel(controller).getStyle().getFont().getFace(), 0, InputScreen.getInputLabel(controller).getStyle().getFont().getSize()
				)
			);
			InputScreen.getInputLabel(controller).getSelectedStyle().setFont(
				Font.getFont(
					InputScreen.getInputLabel(controller).getSelectedStyle().getFont().getFace(), 0, InputScreen.getInputLabel(controller).getSelectedStyle().getFont().getSize()
				)
			);
		}
	}
	
	
	/**
	 * Cancel clears the form's body to an empty string, while OK copies the label's text, without
	 * its hint, into it. Either path then leaves the screen if the form is disabled, or starts a
	 * new worker from the form's fields.
	 */
	final void onEvent (Object source)
	{
		// A source that passes this test but matches neither inner branch skips the body update
		// and still goes on to the enabled check.
		if (
			source == InputScreen.getCancelButton(controller)
			|| source == InputScreen.getOkButton(controller)
			|| source == InputScreen.getBaseEntry(controller)
			|| source == InputScreen.getEntry(controller)
		) {
			if (
				source == InputScreen.getCancelButton(controller)
				|| source == InputScreen.getSuperEntry(controller)
			) {
				if (!InputScreen.getCancelButton(controller).hasFocus()) {
					InputScreen.getCancelButton(controller).requestFocus();
					InputScreen.getCancelButton(controller).repaint();
				}
				
				((EventEditor) InputScreen.getRootScreen(controller)).setBody(new String());
			} else if (
				source == InputScreen.getOkButton(controller)
				|| source == InputScreen.getEntryHolder(controller)
			) { 
				if (!InputScreen.getOkButton(controller).hasFocus()) {
					InputScreen.getOkButton(controller).requestFocus();
					InputScreen.getOkButton(controller).repaint();
				}

				((EventEditor) InputScreen.getCurrentScreen(controller)).setBody(InputScreen.getInputLabel(controller).getVisibleText());
			}
			
			// A disabled form interrupts any worker and leaves the screen. Otherwise the form is
			// disabled before the task is started.
			if (!((EventEditor) InputScreen.getOwnerScreen(controller)).isEnabled()) {
				interruptWorker();
				
				InputScreen.getMidletHost(controller).switchApp(controller);
			} else {
				((EventEditor) InputScreen.getParentScreen(controller)).setEnabled(false);
					
				this.startWorker(((EventEditor) InputScreen.getLinkedScreen(controller)).getInviteId(), ((EventEditor) InputScreen.getSourceScreen(controller)).getPassword(), ((EventEditor) InputScreen.getTargetScreen(controller)).getBody(), ((EventEditor) InputScreen.getPeerScreen(controller)).getVotes());
			}
		} else if (source == InputScreen.getBoxOkButton(controller)) {
			// Box OK dismisses the box and interrupts the worker. Box cancel only dismisses it.
			if (InputScreen.getBoxPanel(controller) != null) {
				InputScreen.getBoxPanel(controller).dismiss();
			}
			
			interruptWorker();
		} else if (source == InputScreen.getBoxCancelButton(controller)) {
			if (InputScreen.getBoxPanel(controller) != null) {
				InputScreen.getBoxPanel(controller).dismiss();
			}
		} else {
			;
		}
	}
	
	
		
	/**
	 * Arguments are, in order, the invite id, password, body and votes read from the form in
	 * onEvent.
	 */
	private
	synchronized
	void startWorker (String h, String key, String topic, String v)
	{
		interruptWorker();
		
		super.worker = new VoteCommentTask(this, h, key, topic, v);
		
		super.worker.start();
	}
	
	
	
	/**
	 * Any reply other than null or the error prefix counts as success. For "BAS-ERR:x" the message
	 * shows "x".
	 */
	public final boolean handleResponse (String response)
	{
		if (	response == null	) return false;
		else if (	response.startsWith("BAS-ERR")	) {
			controller.showMessage(com.valrenix.main.LocalizedStrings.labelError, response.substring(response.indexOf(":") + 1));
			
			return false;
		} else {
			return true;
		}
	}
	
	
	/**
	 * Static accessor that gives the task classes in this package the owning screen.
	 */
	static InputScreen getScreen (SessionHandler handler)
	{
		return handler.controller;
	}
}
