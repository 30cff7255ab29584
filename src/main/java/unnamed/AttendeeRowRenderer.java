package unnamed;

import java.util.Hashtable;

/**
 * Row renderer of the attendees list: the guest image on the west and the member's user name,
 * note and date in the centre. One instance is returned for every row.
 */
final class AttendeeRowRenderer extends Panel implements ListCellRenderer {
	private final AttendeeScreen screen;
	private final Label iconLabel = new Label("");
	private final Label userLabel = new Label("");
	private final Label noteLabel = new Label("");
	private final Label dateLabel = new Label("");

	AttendeeRowRenderer(AttendeeScreen screen) {
		this.screen = screen;
		Panel texts = new Panel(new GridLayout(3, 1));
		texts.add(userLabel);
		texts.add(noteLabel);
		texts.add(dateLabel);
		setLayout(new BorderLayout());
		add("West", iconLabel);
		add("Center", texts);
		// The row uses the titleArea keys and its labels the zeroLabel keys of the "EventScreen"
		// section, as the game rows do.
		Hashtable props = ((Theme) AttendeeScreen.getMidlet(screen).getModel().getTheme()).getProperties(toString());
		getNormalStyle().setBackground(ColorParser.parseColor((String) props.get("titleArea.bgColor"), 16));
		getSelectedStyle().setBackground(ColorParser.parseColor((String) props.get("titleArea.sel#bgColor"), 16));
		getNormalStyle().setTransparency(ColorParser.parseInt((String) props.get("titleArea.transparency")));
		getSelectedStyle().setTransparency(ColorParser.parseInt((String) props.get("titleArea.sel#transparency")));
		getNormalStyle().setBorder((Border) props.get("titleArea.border"));
		getSelectedStyle().setBorder((Border) props.get("titleArea.sel#border"));
		Label[] labels = { iconLabel, userLabel, noteLabel, dateLabel };
		for (int i = 0; i < labels.length; i++) {
			labels[i].getNormalStyle().setForeground(ColorParser.parseColor((String) props.get("zeroLabel.fgColor"), 16));
			labels[i].getSelectedStyle().setForeground(ColorParser.parseColor((String) props.get("zeroLabel.sel#fgColor"), 16));
			labels[i].getNormalStyle().setFont((Font) props.get("zeroLabel.font"));
			labels[i].getSelectedStyle().setFont((Font) props.get("zeroLabel.sel#font"));
			labels[i].getNormalStyle().setTransparency(0);
			labels[i].getSelectedStyle().setTransparency(0);
		}
	}

	public final Component createComponent(ListView list, Object value, int index, boolean focused) {
		if (value != null) {
			AttendeeItem item = (AttendeeItem) value;
			iconLabel.setImage(screen.getGuestImage());
			userLabel.setText(AttendeeList.userLabel + item.getUser());
			noteLabel.setText(AttendeeList.noteLabel + item.getNote());
			dateLabel.setText(AttendeeList.dateLabel + item.getDate());
		}
		setFocus(focused);
		iconLabel.setFocus(focused);
		userLabel.setFocus(focused);
		noteLabel.setFocus(focused);
		dateLabel.setFocus(focused);
		return this;
	}

	public final Component createEmptyComponent() {
		return null;
	}

	/**
	 * Also the theme section this renderer reads.
	 */
	public final String toString() {
		return "EventScreen";
	}
}
