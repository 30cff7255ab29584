package unnamed;

/**
 * Rebuilds the event list from the attendee list, then refreshes the title label.
 */
final class ListRefreshTask implements Runnable 
{
    private final EventScreen2 screen;

    ListRefreshTask(EventScreen2 screen)
    {
        this.screen = screen;
        return;
    }

    public final void run()
    { 
              // The selection is saved before clearing and restored only if that index still
              // exists. Index 5 is dropped when only 3 items come back.
              int selectedItem = EventScreen2.getEventText(screen).getSelectedIndex();
              ItemStore items = EventScreen2.getEventText(screen).getModel();
              while (items.size() > 0) 
              {
                  items.removeFirstItem(0);
              }

              Object[] objs = ((AttendeeList) EventScreen2.getScreenData(screen)).toArray();
              for (int i = 0; i < objs.length; i++) 
              {
                  AttendeeItem li = (AttendeeItem) objs[i];
                  EventScreen2.getEventText(screen).addItem(li);
              }

              if (selectedItem >= 0 && selectedItem < EventScreen2.getEventText(screen).getItemCount())
                  EventScreen2.getEventText(screen).setSelectedIndex(selectedItem);

              // With no attendees, the list shows AttendeeList.emptyLabel instead.
              if (objs.length <= 0)
                  EventScreen2.getEventText(screen).setText(AttendeeList.emptyLabel);

              String title = ((AttendeeList) EventScreen2.getBoxScreenData(screen)).getUser();
              EventScreen2.getTitleLabel(screen).setText(title);
              EventScreen2.getTitleLabel(screen).invalidate();
              EventScreen2.getTitleLabel(screen).repaint();
              EventScreen2.getEventText(screen).invalidate();
              EventScreen2.getEventText(screen).repaint();
    }
}
