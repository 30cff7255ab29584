package unnamed;

import java.util.Vector;

/**
 * Radio buttons of which one at most is selected.
 */
public class ButtonGroup
{
	private final Vector buttons = new Vector();

	public void add(RadioButton b)
	{
		buttons.addElement(b);
		b.setGroup(this);
		if (b.isSelected())
		{
			updateGroup(b);
		}
	}

	/**
	 * Deselects every button but the given one.
	 */
	void updateGroup(RadioButton selected)
	{
		for (int i = 0; i < buttons.size(); i++)
		{
			RadioButton b = (RadioButton) buttons.elementAt(i);
			if (b != selected && b.isSelected())
			{
				b.updateSelection(false);
			}
		}
	}
}
