/*
 * A button that keeps its own selected flag and, once setGroup has given it a ButtonGroup, reports
 * itself to that group when selected or when its action fires; painting and preferred size come
 * from the app's current look and feel.
 */
package unnamed;

public final class RadioButton extends Button
{
	private boolean selected;
	private ButtonGroup group;
	public RadioButton(final String text)
	{
		this(text, null);
	}

	public RadioButton()
	{
		this("");
	}

	private RadioButton(final String text, final Image icon)
	{
		super(text, icon);
		selected = false;
		setUIID("RadioButton");
	}

	public final String toString()
	{
		return "Radio Button " + getText();
	}

	final int computeAvailableWidth()
	{
		final LookAndFeel lookAndFeel = App.getInstance().getLookAndFeel();
		if (lookAndFeel instanceof DefaultLookAndFeel)
		{
			final DefaultLookAndFeel defaultLookAndFeel = (DefaultLookAndFeel) lookAndFeel;

			final Object images[] = null;
			if (images != null)
			{
				return super.computeAvailableWidth() - ((Image) images[selected ? 1 : 0]).getWidth();
			}
		}
		return super.computeAvailableWidth() - (getLeftPadding() + getGap());
	}

	public final boolean isSelected()
	{
		return selected;
	}

	final void updateSelection(final boolean selected)
	{
		this.selected = selected;
		repaint();
	}

	public final void setSelected(final boolean selected)
	{
		updateSelection(selected);
		// Only selecting informs the group; passing false just clears this button's flag and
		// repaints.
		if (group != null && selected)
		{
			group.updateGroup(this);
		}
	}

	final void activate()
	{
		// Activating a button that is already selected does not select it again, but
		// super.activate still runs.
		if (!selected)
		{
			setSelected(true);
		}
		super.activate();
	}

	public final void paint(final ColorParser g)
	{
		App.getInstance().getLookAndFeel().drawRadioButton(g, this);
	}

	protected final Dimension calcPreferredSize()
	{
		return App.getInstance().getLookAndFeel().getRadioButtonPreferredSize(this);
	}

	final void setGroup(final ButtonGroup group)
	{
		this.group = group;
	}

	/**
	 * The group is notified before the superclass fires the listeners.
	 */
	final void fireActionEvent()
	{
		if (group != null)
		{
			group.updateGroup(this);
		}
		super.fireActionEvent();
	}
}
