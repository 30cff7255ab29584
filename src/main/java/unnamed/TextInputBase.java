package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

/**
 * Text field of one line. FIRE or a tap opens the phone's own editor on it, with the field's input
 * mode and maximum size; the edited text comes back through storeText.
 */
public class TextInputBase extends BoxArea
{
	private String[] modes;
	private String mode = "Abc";
	private int maxSize = 124;
	private EventDispatcher actionListeners;
	private EventDispatcher dataListeners;

	public TextInputBase()
	{
		super();
	}

	public TextInputBase(String t)
	{
		super(t);
	}

	/**
	 * The text as it is, on one line.
	 */
	Vector getLines(Font f, int width)
	{
		Vector lines = new Vector();
		lines.addElement(getText());
		return lines;
	}

	/**
	 * Sets the shown text.
	 */
	public void setFilteredText(String s)
	{
		super.setText(s);
	}

	public void refreshFilter()
	{
	}

	/**
	 * No caret is shown; the phone's editor does the editing.
	 */
	public void setCaretPosition(int p)
	{
	}

	public void clearField()
	{
		setText("");
	}

	/**
	 * The input modes the field allows, or null for all.
	 */
	public String[] getAllowedModes()
	{
		return modes;
	}

	/**
	 * Replaces the input modes; the first of them becomes the field's mode.
	 */
	public void setInputModes(String[] c)
	{
		modes = c;
		mode = c[0];
	}

	public String getInputMode()
	{
		return mode;
	}

	public void setInputMode(String v)
	{
		mode = v;
	}

	public int getMaxSize()
	{
		return maxSize;
	}

	public void setMaxSize(int n)
	{
		maxSize = n;
	}

	/**
	 * Told when the editor gives back a text.
	 */
	public void addTextListener(ActionListener l)
	{
		if (actionListeners == null)
		{
			actionListeners = new EventDispatcher();
		}
		actionListeners.addListener(l);
	}

	/**
	 * Told, as onPointer(2, -1), when the editor has changed the text.
	 */
	public void setListener(PointerListener l)
	{
		if (dataListeners == null)
		{
			dataListeners = new EventDispatcher();
		}
		dataListeners.addListener(l);
	}

	/**
	 * The toolkit does not swap the form's commands while editing, so there is nothing to swap.
	 */
	protected NamedItem swapItems(NamedItem current, NamedItem target)
	{
		return null;
	}

	protected void updateItems(NamedItem removed, NamedItem current, NamedItem added)
	{
	}

	public ItemStore getItemList()
	{
		return new ItemStore();
	}

	public void onKeyPress(int k)
	{
		if (GraphicsBackend.getInstance().getGameAction(k) == Canvas.FIRE)
		{
			openEditor();
		}
	}

	public void handleToggle(int x, int y)
	{
		openEditor();
	}

	private void openEditor()
	{
		GraphicsBackend.getInstance().openEditor(this, getMaxSize(), getInputMode(), getText());
	}

	/**
	 * Takes the text back from the editor: the shown text changes and the listeners are told.
	 */
	void storeText(String text)
	{
		setFilteredText(text);
		if (dataListeners != null)
		{
			dataListeners.firePointerEvent(-1, 2);
		}
		if (actionListeners != null)
		{
			actionListeners.fireActionEvent(new Holder(this));
		}
	}
}
