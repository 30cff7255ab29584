/*
 * Runnable that rebuilds an AttendeeScreen's event list from its AttendeeList form and keeps the
 * earlier selection where it still fits. It shows the empty label when there are no attendees and
 * sets the title to the form's user.
 */
package unnamed;

final class ListRefreshTask implements Runnable 
{
    private final AttendeeScreen screen;

    ListRefreshTask(AttendeeScreen screen)
    {
        this.screen = screen;
        return;
    }

    public final void run()
    { 
              // Read before clearing, since removing the items would lose it.
              int selectedItem = AttendeeScreen.getEventText(screen).getSelectedIndex();
              ItemStore items = AttendeeScreen.getEventText(screen).getModel();
              while (items.size() > 0) 
              {
                  items.removeFirstItem(0);
              }

              Object[] objs = ((AttendeeList) AttendeeScreen.getForm(screen)).toArray();
              for (int i = 0; i < objs.length; i++) 
              {
                  AttendeeItem li = (AttendeeItem) objs[i];
                  AttendeeScreen.getEventText(screen).addItem(li);
              }

              // Restored only if still in range, so index 4 from a list that now has 3 items is
              // dropped.
              if (selectedItem >= 0 && selectedItem < AttendeeScreen.getEventText(screen).getItemCount())
                  AttendeeScreen.getEventText(screen).setSelectedIndex(selectedItem);

              if (objs.length <= 0)
                  AttendeeScreen.getEventText(screen).setText(AttendeeList.emptyLabel);

              String title = ((AttendeeList) AttendeeScreen.getForm(screen)).getUser();
              AttendeeScreen.getTitleLabel(screen).setText(title);
              AttendeeScreen.getTitleLabel(screen).invalidate();
              AttendeeScreen.getTitleLabel(screen).repaint();
              AttendeeScreen.getEventText(screen).invalidate();
              AttendeeScreen.getEventText(screen).repaint();
    }
}
