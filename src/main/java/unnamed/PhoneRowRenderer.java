package unnamed;

import java.util.Hashtable;

/**
 * Row renderer of the phone-number list: the number, or the hint of an empty row, with the add
 * image on an empty row and the arrow on a filled one. One instance is returned for every row.
 */
final class PhoneRowRenderer extends Label implements ListCellRenderer {
	private final InviteScreen screen;

	PhoneRowRenderer(InviteScreen screen) {
		super("");
		this.screen = screen;
		// Rows use the contentArea keys of the "InviteScreen" section.
		Hashtable styles = ((Theme) screen.getMidlet().getModel().getTheme()).getStyles(screen.toString());
		getNormalStyle().setBackground(ColorParser.parseColor((String) styles.get("contentArea.bgColor"), 16));
		getSelectedStyle().setBackground(ColorParser.parseColor((String) styles.get("contentArea.sel#bgColor"), 16));
		getNormalStyle().setForeground(ColorParser.parseColor((String) styles.get("contentArea.fgColor"), 16));
		getSelectedStyle().setForeground(ColorParser.parseColor((String) styles.get("contentArea.sel#fgColor"), 16));
		getNormalStyle().setFont((Font) styles.get("contentArea.font"));
		getSelectedStyle().setFont((Font) styles.get("contentArea.sel#font"));
		getNormalStyle().setBorder((Border) styles.get("contentArea.border"));
		getSelectedStyle().setBorder((Border) styles.get("contentArea.sel#border"));
	}

	public final Component createComponent(ListView list, Object value, int index, boolean focused) {
		if (value != null) {
			Triplet row = (Triplet) value;
			setText(row.getName());
			setImage(((InviteModel) screen.getModel()).getItem(index).length() == 0 ? screen.getAddImage() : screen.getArrowImage());
		}
		setFocus(focused);
		return this;
	}

	public final Component createEmptyComponent() {
		return null;
	}
}
