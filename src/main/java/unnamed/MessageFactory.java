package unnamed;

public interface MessageFactory {
	/**
	 * Builds the component shown in slot for indexValue.
	 */
	Component createComponent(ListView menuReference, Object indexValue, int slot, boolean focused);
    public Component createEmptyComponent();
}
