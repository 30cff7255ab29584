package unnamed;

/**
 * The on-screen keyboard reached only from its own tasks and handlers. Nothing creates one, so
 * its members hold no behaviour.
 */
final class VirtualKeyboard
{
	private final KeyboardScreen canvas = new KeyboardScreen();
	private final Label title = new Label();

	static void handleCommand(VirtualKeyboard screen, Button command) {}

	static Button getCommand(VirtualKeyboard screen)
	{
		return null;
	}

	static Label getTitle(VirtualKeyboard screen)
	{
		return screen.title;
	}

	static String getPrevious(VirtualKeyboard screen)
	{
		return "";
	}

	static String formatTitle(VirtualKeyboard screen, String previous)
	{
		return previous;
	}

	KeyboardScreen getCanvas()
	{
		return canvas;
	}

	void setContent(Font font) {}

	void setHeader(Font font) {}

	void setTimeout(Object timer) {}

	void dismiss() {}

	void update() {}

	void resetView() {}
}
