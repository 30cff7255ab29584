package unnamed;

/**
 * The on-screen keyboard reached only from its own tasks and handlers. Nothing creates one, so
 * its members hold no behaviour.
 */
final class MainScreen2
{
	private final KeyboardScreen canvas = new KeyboardScreen();
	private final Label title = new Label();

	static void handleCommand(MainScreen2 screen, Button command) {}

	static Button getCommand(MainScreen2 screen)
	{
		return null;
	}

	static Label createController(MainScreen2 screen)
	{
		return screen.title;
	}

	static String getPrevious(MainScreen2 screen)
	{
		return "";
	}

	static String formatTitle(MainScreen2 screen, String previous)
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
