package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * List of rows drawn through a renderer (ListCellRenderer), with a selected row. UP and DOWN move
 * the selection, FIRE or a tap on a row tells the action listeners. The action name the listeners
 * read is the list's toString().
 */
public class ListView extends Component
{
	/**
	 * Set by focus listeners when the list loses the focus.
	 */
	public boolean active;

	private final ItemStore model = new ItemStore();
	private ListCellRenderer renderer;
	private Label defaultRow;
	private EventDispatcher actionListeners;
	private int selected;
	private int spacing;
	private int visibleCount;
	private int scroll;
	/**
	 * Top of each row, relative to the list content, and its height, as last laid out.
	 */
	private int[] rowTops = new int[0];
	private int[] rowHeights = new int[0];

	public ListView()
	{
	}

	/**
	 * The selected row, or -1 while the list is empty.
	 */
	public int getSelectedIndex()
	{
		int n = model.size();
		return selected < n ? selected : n - 1;
	}

	public void setSelectedIndex(int i)
	{
		selected = i < 0 ? 0 : i;
		repaint();
	}

	public int getItemCount()
	{
		return model.size();
	}

	public int getCount() { return getItemCount(); }

	public int size() { return getItemCount(); }

	public void addItem(Object o)
	{
		model.addElement(o);
		setShouldCalcPreferredSize(true);
		repaint();
	}

	public ItemStore getModel()
	{
		return model;
	}

	public ItemStore getListModel() { return getModel(); }

	public void commit()
	{
	}

	/**
	 * The selected row as text, or null while the list is empty.
	 */
	public String getDetail()
	{
		int i = getSelectedIndex();
		return i < 0 ? null : model.elementAt(i).toString();
	}

	/**
	 * Whether the list shows its selected row as focused.
	 */
	public boolean isActive()
	{
		return isAlwaysActive();
	}

	/**
	 * The text shown while the list is empty; see WrappedText.
	 */
	public void setText(String s)
	{
	}

	public void setDownloadLabel(String s) { setText(s); }

	public void setRenderer(ListCellRenderer r)
	{
		renderer = r;
		if (r instanceof Component)
		{
			((Component) r).setCellRenderer(true);
		}
		repaint();
	}

	public void addActionListener(ActionListener l)
	{
		if (actionListeners == null)
		{
			actionListeners = new EventDispatcher();
		}
		actionListeners.addListener(l);
	}

	public void addCommandListener(ActionListener l) { addActionListener(l); }

	public void setSpacing(int s)
	{
		spacing = s;
		setShouldCalcPreferredSize(true);
	}

	/**
	 * The number of rows the list asks room for; 0 asks for all.
	 */
	public void setVisibleCount(int n)
	{
		visibleCount = n;
		setShouldCalcPreferredSize(true);
	}

	public void setTextPosition(int p)
	{
	}

	/**
	 * The row component for row i, from the renderer or a plain label. A renderer's row gets the
	 * list's width before it is measured, so that rows which wrap at that width ask room for it.
	 */
	private Component row(int i, boolean isSelected)
	{
		Object item = model.elementAt(i);
		if (renderer != null)
		{
			Component c = renderer.createComponent(this, item, i, isSelected);
			c.setWidth(getWidth() - getStyle().getPadding(1) - getStyle().getPadding(3));
			return c;
		}
		if (defaultRow == null)
		{
			defaultRow = new Label("");
			defaultRow.setCellRenderer(true);
		}
		defaultRow.setText(item == null ? "" : item.toString());
		defaultRow.setFocus(isSelected && hasFocus());
		return defaultRow;
	}

	/**
	 * Measures every row and keeps the selected one inside the list's height.
	 */
	private void layoutRows(int height)
	{
		int n = model.size();
		int sel = getSelectedIndex();
		rowTops = new int[n];
		rowHeights = new int[n];
		int y = 0;
		for (int i = 0; i < n; i++)
		{
			rowTops[i] = y;
			rowHeights[i] = row(i, i == sel).getPreferredHeight();
			y += rowHeights[i] + spacing;
		}
		if (sel >= 0)
		{
			if (rowTops[sel] + rowHeights[sel] - scroll > height)
			{
				scroll = rowTops[sel] + rowHeights[sel] - height;
			}
			if (rowTops[sel] < scroll)
			{
				scroll = rowTops[sel];
			}
		}
	}

	public void paint(ColorParser g)
	{
		paintText(g);
	}

	/**
	 * Paints the rows that fall inside the list.
	 */
	public void paintText(ColorParser g)
	{
		Style s = getStyle();
		int x = getX() + s.getPadding(1);
		int top = getY() + s.getPadding(0);
		int w = getWidth() - s.getPadding(1) - s.getPadding(3);
		int h = getHeight() - s.getPadding(0) - s.getPadding(2);
		layoutRows(h);
		int sel = getSelectedIndex();
		for (int i = 0; i < rowTops.length; i++)
		{
			int y = top + rowTops[i] - scroll;
			if (y + rowHeights[i] > top && y < top + h)
			{
				Component c = row(i, i == sel);
				c.setBounds(x, y, w, rowHeights[i]);
				if (c instanceof Panel)
				{
					((Panel) c).layoutContainer();
				}
				c.paintComponent(g);
			}
		}
	}

	protected Dimension calcPreferredSize()
	{
		Style s = getStyle();
		int n = model.size();
		int shown = visibleCount > 0 && visibleCount < n ? visibleCount : n;
		int sel = getSelectedIndex();
		int w = 0;
		int h = n == 0 ? s.getFont().getHeight() : 0;
		for (int i = 0; i < n; i++)
		{
			Dimension d = row(i, i == sel).getPreferredSize();
			w = Math.max(w, d.getWidth());
			if (i < shown)
			{
				h += d.getHeight() + (i > 0 ? spacing : 0);
			}
		}
		return new Dimension(w + s.getPadding(1) + s.getPadding(3), h + s.getPadding(0) + s.getPadding(2));
	}

	/**
	 * UP and DOWN move the selection; at the first or last row the form moves the focus instead.
	 */
	public void onKeyPress(int k)
	{
		int action = GraphicsBackend.getInstance().getGameAction(k);
		int sel = getSelectedIndex();
		if (action == Canvas.UP && sel > 0 || action == Canvas.DOWN && sel >= 0 && sel < model.size() - 1)
		{
			setSelectedIndex(sel + (action == Canvas.UP ? -1 : 1));
		}
	}

	public void onKeyRelease(int k)
	{
		if (GraphicsBackend.getInstance().getGameAction(k) == Canvas.FIRE)
		{
			fireAction();
		}
	}

	/**
	 * The row under the point, or -1.
	 */
	private int rowAt(int py)
	{
		int y = py - getY() - getStyle().getPadding(0) + scroll;
		for (int i = 0; i < rowTops.length; i++)
		{
			if (y >= rowTops[i] && y < rowTops[i] + rowHeights[i])
			{
				return i;
			}
		}
		return -1;
	}

	public void handlePointerPress(int x, int y)
	{
		int i = rowAt(y);
		if (i >= 0)
		{
			setSelectedIndex(i);
		}
	}

	public void onSizeChanged(int x, int y)
	{
		handlePointerPress(x, y);
	}

	public void handleToggle(int x, int y)
	{
		int i = rowAt(y);
		if (i >= 0)
		{
			setSelectedIndex(i);
			fireAction();
		}
	}

	private void fireAction()
	{
		if (actionListeners != null && getSelectedIndex() >= 0)
		{
			actionListeners.fireActionEvent(new Holder(this));
		}
	}
}
