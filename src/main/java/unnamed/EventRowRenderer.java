package unnamed;

import java.util.Hashtable;

/**
 * Row renderer of the events list: the owner or guest image on the west, the invitation name,
 * description and "N answer(s)" in the centre, and the arrow on the east of the selected row.
 * One instance is returned for every row.
 */
final class EventRowRenderer extends Panel implements ListCellRenderer {
	private final EventScreen screen;
	private final Label iconLabel = new Label("");
	private final Label nameLabel = new Label("");
	private final Label valueLabel = new Label("");
	private final Label keyLabel = new Label("");
	private final Label arrowLabel = new Label("");

	EventRowRenderer(EventScreen screen) {
		this.screen = screen;
		Panel texts = new Panel(new GridLayout(3, 1));
		texts.add(nameLabel);
		texts.add(valueLabel);
		texts.add(keyLabel);
		setLayout(new BorderLayout());
		add("West", iconLabel);
		add("Center", texts);
		add("East", arrowLabel);
		// The row uses the titleArea keys and its labels the zeroLabel keys of the "EventScreen"
		// section, as the game rows do.
		Hashtable props = ((Theme) EventScreen.getMidlet(screen).getModel().getTheme()).getProperties(toString());
		getNormalStyle().setBackground(ColorParser.parseColor((String) props.get("titleArea.bgColor"), 16));
		getSelectedStyle().setBackground(ColorParser.parseColor((String) props.get("titleArea.sel#bgColor"), 16));
		getNormalStyle().setTransparency(ColorParser.parseInt((String) props.get("titleArea.transparency")));
		getSelectedStyle().setTransparency(ColorParser.parseInt((String) props.get("titleArea.sel#transparency")));
		getNormalStyle().setBorder((Border) props.get("titleArea.border"));
		getSelectedStyle().setBorder((Border) props.get("titleArea.sel#border"));
		Label[] labels = { iconLabel, nameLabel, valueLabel, keyLabel, arrowLabel };
		for (int i = 0; i < labels.length; i++) {
			labels[i].getNormalStyle().setForeground(ColorParser.parseColor((String) props.get("zeroLabel.fgColor"), 16));
			labels[i].getSelectedStyle().setForeground(ColorParser.parseColor((String) props.get("zeroLabel.sel#fgColor"), 16));
			labels[i].getNormalStyle().setFont((Font) props.get("zeroLabel.font"));
			labels[i].getSelectedStyle().setFont((Font) props.get("zeroLabel.sel#font"));
			labels[i].getNormalStyle().setTransparency(0);
			labels[i].getSelectedStyle().setTransparency(0);
		}
	}

	/**
	 * The owner image is used when the stored user id owns the invitation, the guest image
	 * otherwise; the selected row gets the s-variants and the arrow.
	 */
	public final Component createComponent(ListView list, Object value, int index, boolean focused) {
		if (value != null) {
			EventItem item = (EventItem) value;
			ItemSpec spec = new ItemSpec(item);
			boolean owner = item.getStatus().equals(EventScreen.getMidlet(screen).getUseridRecord());
			if (owner) {
				iconLabel.setImage(focused ? EventScreen.getOwnersImage(screen) : EventScreen.getOwnerImage(screen));
			} else {
				iconLabel.setImage(focused ? EventScreen.getGuestsImage(screen) : EventScreen.getGuestImage(screen));
			}
			nameLabel.setText(spec.name);
			valueLabel.setText(spec.value);
			keyLabel.setText(spec.key);
			arrowLabel.setImage(focused ? EventScreen.getArrowImage(screen) : null);
		}
		setFocus(focused);
		iconLabel.setFocus(focused);
		nameLabel.setFocus(focused);
		valueLabel.setFocus(focused);
		keyLabel.setFocus(focused);
		arrowLabel.setFocus(focused);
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
