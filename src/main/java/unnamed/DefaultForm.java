package unnamed;

/**
 * The same look and feel as ToggleGroup.
 */
public class DefaultForm extends ToggleGroup {
}
