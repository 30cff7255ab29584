package unnamed;

public interface MessageFactory {
	/**
	 * Builds the component shown in slot for indexValue.
	 */
	Component createComponent(Event menuReference, Object indexValue, int slot, boolean focused);
    public Component createEmptyComponent();
}
