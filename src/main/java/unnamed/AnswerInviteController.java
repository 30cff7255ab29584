/*
 * Drives the UpdateScreen3 answer screen as its BackgroundWorker: it swaps button images as focus
 * moves, turns button, command and list events into changes on the AnswerInviteForm held by the
 * screen, and starts loader threads. parseDataResponse and parseStatusResponse copy the loaders'
 * pipe-separated replies into that form. Every method reaches the screen's buttons, form and
 * midlet through UpdateScreen3's static accessors on the one controller field, and the loaders
 * share the inherited worker field. startSync interrupts the previous worker before replacing it,
 * while startFetch replaces it without interrupting.
 */
package unnamed;

import com.valrenix.main.BackgroundWorker;
import com.valrenix.main.LocalizedStrings;

public final class AnswerInviteController extends BackgroundWorker
{
	/**
	 * Screen whose widgets and AnswerInviteForm all methods read; the same object is given to the
	 * BackgroundWorker constructor.
	 */
	private final UpdateScreen3 controller;

    public AnswerInviteController(UpdateScreen3 controller) 
    {
      super(controller); 
      this.controller = controller;
      return;
    }

    /**
     * Matches the button by identity against the submit, cancel and vote buttons and gives it the
     * screen's matching plural-named image; null or any other button is left unchanged.
     */
    public final void handleForwardCommand(Button ctrl)
    {
        if (ctrl == null)
            return;

        if (ctrl == UpdateScreen3.getSubmitButton(controller))
            ctrl.setImage(UpdateScreen3.getSubmitsImage(controller));
        else if (ctrl == UpdateScreen3.getCancelButton(controller)) 
            ctrl.setImage(UpdateScreen3.getCancelsImage(controller));
        else if (ctrl == UpdateScreen3.getVoteButton(controller)) 
            ctrl.setImage(UpdateScreen3.getVotesImage(controller));
        return;
    }

    /**
     * Mirror of handleForwardCommand that puts back the singular-named image of the same three
     * buttons.
     */
    public final void handleBackCommand(Button ctrl)
    {
        if (ctrl == null)
            return;

        if (ctrl == UpdateScreen3.getSubmitButton(controller))
            ctrl.setImage(UpdateScreen3.getSubmitImage(controller));
        else if (ctrl == UpdateScreen3.getCancelButton(controller)) 
            ctrl.setImage(UpdateScreen3.getCancelImage(controller));
        else if (ctrl == UpdateScreen3.getVoteButton(controller)) 
            ctrl.setImage(UpdateScreen3.getVoteImage(controller));
        return;
    }

	/**
	 * Dispatches on identity: buttons and NamedItem objects go through the branch chain below,
	 * ListView objects other than the submit item change the note, and anything else is ignored.
	 */
	final void onCommand(Object o) 
	{
		if (o instanceof Button || o instanceof NamedItem) 
        {
            if (o == UpdateScreen3.getCancelButton(controller) || o == UpdateScreen3.getRightCommand(controller)) 
            {
                // A button that is always active is neither focused nor repainted before the
                // action runs.
                if (!UpdateScreen3.getCancelButton(controller).isAlwaysActive()) 
                {
                    UpdateScreen3.getCancelButton(controller).requestFocus();
                    UpdateScreen3.getCancelButton(controller).repaint();
                }

                // Cancel calls interruptWorker before switchApp passes this screen to the midlet.
                interruptWorker();
                UpdateScreen3.getMidlet(controller).switchApp(controller);
                return;
            }
            else if (o == UpdateScreen3.getLeftBoxButton(controller))
            {
                // The left box button dismisses the box panel when one exists and also interrupts
                // the worker; the right box button below only dismisses it.
                if (UpdateScreen3.getBoxPanel(controller) != null)
                    UpdateScreen3.getBoxPanel(controller).dismiss();
                interruptWorker();
                return;
            }
            else if (o == UpdateScreen3.getRightBoxButton(controller))
            {
                if (UpdateScreen3.getBoxPanel(controller) != null)
                    UpdateScreen3.getBoxPanel(controller).dismiss();
                return;
            }
            else if (o == UpdateScreen3.getSubmitButton(controller) || o == UpdateScreen3.getLeftCommand(controller)) 
            {
                if (!UpdateScreen3.getSubmitButton(controller).isAlwaysActive()) 
                {
                   UpdateScreen3.getSubmitButton(controller).requestFocus();
                   UpdateScreen3.getSubmitButton(controller).repaint();
                }

                ((AnswerInviteForm) UpdateScreen3.getForm(controller)).getSelectedValue();
                // One character per item in the back item: '1' when the option at that index is
                // selected, else '0', so 3 items with only option 1 selected give "010". The
                // options array must hold a non-null entry at each of those indexes.
                boolean changed = false;
                StringBuffer sbNote = new StringBuffer();

                for (int i = 0; i < UpdateScreen3.getBackItem(controller).getItemCount(); i++) 
                {
                  if (((AnswerInviteForm) UpdateScreen3.getForm(controller)).options[i].isSelected()) 
                  {
                      changed = true;
                      sbNote.append('1');
                  }
                  else 
                  {
                      sbNote.append('0');
                  }
                }

                String note = sbNote.toString();
                ((AnswerInviteForm) UpdateScreen3.getForm(controller)).setUpdatedVotes(ColorParser.encodeBits(note));
                ((AnswerInviteForm) UpdateScreen3.getForm(controller)).setDirty(changed);
                // There is no return here; after switching, control falls through to the method's
                // final return.
                UpdateScreen3.getMidlet(controller).switchApp(controller);
            }
            else if (o == UpdateScreen3.getVoteButton(controller)) 
            {
              // Makes the vote a single choice: every other non-null option up to maxOptions is
              // cleared, then the focused one is toggled, so with options 0 and 2 selected and
              // item 2 focused both end unselected. An index of -1 clears all options and toggles
              // none.
              int currentItem = UpdateScreen3.getBackItem(controller).getSelectedIndex();

              for (int i = 0; i < AnswerInviteForm.maxOptions; i++) 
              {
                  if (((AnswerInviteForm) UpdateScreen3.getForm(controller)).options[i] != null && i != currentItem) 
                      ((AnswerInviteForm) UpdateScreen3.getForm(controller)).options[i].setSelected(false);
              }

              if (currentItem != -1 && UpdateScreen3.getBackItem(controller).getItemCount() > 0)
                  ((AnswerInviteForm) UpdateScreen3.getForm(controller)).options[currentItem].setSelected(!((AnswerInviteForm) UpdateScreen3.getForm(controller)).options[currentItem].isSelected());

              // Invalidates the screen so the new selection state is redrawn.
              controller.invalidate();
              return;
            }
        } 
        else if (o instanceof ListView) 
        {
            // Any ListView except the submit item lands here. Index 0 of the cancel item only shows
            // the selected option's label. Otherwise the chosen index is marked in an all-zero
            // string, so 4 items with index 2 give "0010".
            if (o != UpdateScreen3.getSubmitItem(controller)) 
            {
               if (o == UpdateScreen3.getCancelItem(controller) && 
                   UpdateScreen3.getCancelItem(controller).getSelectedIndex() == 0)
               {
                   controller.showMessage(LocalizedStrings.labelAbout, 
                                     ((AnswerInviteForm) UpdateScreen3.getForm(controller)).selectedOption.getLabel());
                   return;
               }

               StringBuffer sbNote = new StringBuffer();

               for (int i = 0; i < UpdateScreen3.getBackItem(controller).getItemCount(); i++) 
               {
                   sbNote.append('0');
               }

               // The back item's selected index must lie within its item count, since setCharAt
               // throws for -1. Unlike the submit branch, the result is stored with setNote, not
               // setUpdatedVotes.
               sbNote.setCharAt(UpdateScreen3.getBackItem(controller).getSelectedIndex(), '1');
               ((AnswerInviteForm) UpdateScreen3.getForm(controller)).setNote(ColorParser.encodeBits(sbNote.toString()));
               UpdateScreen3.getMidlet(controller).switchApp(controller);
               return;
            }
         }
         return;
	}

    /**
     * Synchronized with startFetch so one thread at a time replaces the worker field; the previous
     * worker is interrupted before an InviteDetailLoader for the user id takes its place.
     */
    public synchronized final void startSync(String userID)
    {
        interruptWorker();
        worker = new InviteDetailLoader(this, userID);
        worker.start();
        return;
    }

    /**
     * Starts a SoccerGameDetailLoader for the url without interrupting the current worker, whose
     * reference is simply overwritten.
     */
    public synchronized final void startFetch(String url) 
    {
        worker = new SoccerGameDetailLoader(this, url);
        worker.start();
        return;
    }

    /**
     * Returns null for a null reply, an error reply, or fewer than 18 fields. An error reply
     * starting with "BAS-ERR" is shown with the text after its first colon; with no colon indexOf
     * gives -1, so the whole reply is shown.
     */
    public final String parseDataResponse(String response)
    {
        if (response == null)
            return null;

        if (response.startsWith("BAS-ERR")) 
        {
            controller.showMessage(LocalizedStrings.labelError, response.substring(response.indexOf(":")+1));
            return null;
        } 

        // The screen is reloaded before the field count is checked, so a short reply still reloads
        // it.
        controller.reload();
        String lines[] = ColorParser.split(response, '|');
        if (lines.length >= 18)
        {
            ((AnswerInviteForm) UpdateScreen3.getForm(controller)).setSelectedValue(lines[11]);
            ((AnswerInviteForm) UpdateScreen3.getForm(controller)).setTitle(lines[4]);

            ((AnswerInviteForm) UpdateScreen3.getForm(controller)).setOriginalVotes(lines[8]);
            ((AnswerInviteForm) UpdateScreen3.getForm(controller)).setUpdatedVotes(lines[8]);

            // Option records start at field 18: each pass reads the label at index+2 and the hint
            // at index+3, then advances 3, so option 0 uses fields 20 and 21 and option 1 uses
            // fields 23 and 24. Field 16 gives the count; a count above maxOptions sets no labels,
            // and reading stops once index reaches length - 4.
            int index = 18;
            int count = ColorParser.parseInt(lines[16]);
            for (int i = 0; i < count; i++)
            {
                 if (count <= AnswerInviteForm.maxOptions && index < lines.length - 4)
                 {
                     String label = lines[index + 2];
                     String hint = lines[index + 3];
                     index += 3;

                     ((AnswerInviteForm) 
                      UpdateScreen3.getForm(controller)).options
                      [i].setLabel(label);
                     
                      ((AnswerInviteForm) 
                       UpdateScreen3.getForm(controller)).options
                       [i].setHint(hint);
                 }
            }

            // Field 8 passes through encodeBits, and each '1' within the first maxOptions
            // positions marks that option selected; selections already set are not cleared here.
            StringBuffer sbNote = new StringBuffer(ColorParser.encodeBits(lines[8]));
            for (int i = 0; i < sbNote.length() && i < AnswerInviteForm.maxOptions; i++)
            {
                 if (sbNote.charAt(i) == '1')
                     ((AnswerInviteForm) 
                      UpdateScreen3.getForm(controller)).options[i].setSelected(true);
            }

            // Field 13 is handed back to the caller.
            return lines[13];
        }
        return null;
    }

    /**
     * Same null and "BAS-ERR" handling as parseDataResponse. With at least 16 fields, the whole
     * field array fills the option list and values, the screen is reset and true is returned;
     * otherwise the result is false.
     */
    public final boolean parseStatusResponse(String response) 
    {
        if (response == null)
            return false;

        if (response.startsWith("BAS-ERR")) 
        {
            controller.showMessage(LocalizedStrings.labelError, response.substring(response.indexOf(":")+1));
            return false;
        }

        String lines[] = ColorParser.split(response, '|');
        if (lines.length >= 16)
        {
            ((AnswerInviteForm) UpdateScreen3.getForm(controller)).setOptionList(lines);
            ((AnswerInviteForm) UpdateScreen3.getForm(controller)).setAllOptionValues(lines);
            controller.reset();
            return true;
        }
        return false;
    }

    /**
     * Static accessor that gives other classes in the package the screen behind this controller.
     */
    static UpdateScreen3 getScreen(AnswerInviteController listener)
    {
        return listener.controller;
    }
}
