/*
 * Text input for the virtual keyboard that always reports itself active and names its type
 * "VKBTextInput"; the screen argument is not kept.
 */
package unnamed;

final class VirtualKeyboardInput extends TextInputBase {

    VirtualKeyboardInput(VirtualKeyboard screen) 
    {
        super();
    }

	public final boolean isAlwaysActive() 
    {
		return true;
	}

	public final String getTypeName() 
    {
		return "VKBTextInput";
	}
}
