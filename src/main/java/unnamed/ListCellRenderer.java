package unnamed;

/**
 * Builds the rows a list paints.
 */
public interface ListCellRenderer {
	/**
	 * Builds the component shown in row index for value.
	 */
	Component createComponent(ListView list, Object value, int index, boolean focused);
    public Component createEmptyComponent();
}
