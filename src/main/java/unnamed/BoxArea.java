package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

/**
 * Read-only text over several lines, broken at spaces to fit the width and at line feeds.
 */
public class BoxArea extends Component
{
	private String text = "";
	private int rows = 1;
	private boolean grow = true;
	private int alignment = 1;
	boolean scroll;
	int top;

	public BoxArea()
	{
		this("");
	}

	public BoxArea(String t)
	{
		setText(t);
	}

	public void setText(String t)
	{
		text = t == null ? "" : t;
		setShouldCalcPreferredSize(true);
		repaint();
	}

	public String getText()
	{
		return text;
	}

	/**
	 * The number of lines the area asks room for.
	 */
	public void setRows(int r)
	{
		rows = r;
		setShouldCalcPreferredSize(true);
	}

	public void setLines(int r) { setRows(r); }

	/**
	 * Whether the area asks room for all its lines rather than for its rows only.
	 */
	public void setWrap(boolean b)
	{
		grow = b;
		setShouldCalcPreferredSize(true);
	}

	public void setWrapping(boolean b) { setWrap(b); }

	/**
	 * A selectable area that asks room for its rows only shows its further lines on UP and DOWN
	 * while it is focused; its panel keeps it in view.
	 */
	public void setSelectable(boolean b)
	{
		scroll = b;
	}

	public void onKeyPress(int k)
	{
		int action = GraphicsBackend.getInstance().getGameAction(k);
		if (scroll && !grow && (action == Canvas.UP || action == Canvas.DOWN))
		{
			Style s = getStyle();
			int n = getLines(s.getFont(), getWidth() - s.getPadding(1) - s.getPadding(3)).size();
			top = Math.max(0, Math.min(top + (action == Canvas.UP ? -1 : 1), n - rows));
			repaint();
		}
	}

	/**
	 * 1 left, 3 right, 4 centre.
	 */
	public void setTextAlignment(int a)
	{
		alignment = a;
		repaint();
	}

	/**
	 * The text broken into lines no wider than width.
	 */
	Vector getLines(Font f, int width)
	{
		Vector lines = new Vector();
		StringBuffer line = new StringBuffer();
		int start = 0;
		while (start <= text.length())
		{
			int end = start;
			while (end < text.length() && text.charAt(end) != ' ' && text.charAt(end) != '\n')
			{
				end++;
			}
			String word = text.substring(start, end);
			if (line.length() > 0 && f.stringWidth(line.toString() + ' ' + word) > width)
			{
				lines.addElement(line.toString());
				line.setLength(0);
			}
			if (line.length() > 0)
			{
				line.append(' ');
			}
			line.append(word);
			if (end >= text.length() || text.charAt(end) == '\n')
			{
				lines.addElement(line.toString());
				line.setLength(0);
			}
			start = end + 1;
		}
		return lines;
	}

	public void paint(ColorParser g)
	{
		Style s = getCurrentStyle();
		Font f = s.getFont();
		int x = getX() + s.getPadding(1);
		int w = getWidth() - s.getPadding(1) - s.getPadding(3);
		int y = getY() + s.getPadding(0);
		Vector lines = getLines(f, w);
		g.setColor(s.getFgColor());
		g.setFont(f);
		for (int i = top; i < lines.size(); i++)
		{
			String line = (String) lines.elementAt(i);
			int free = w - f.stringWidth(line);
			g.drawString(line, x + (alignment == 3 ? free : alignment == 4 ? free / 2 : 0), y);
			y += f.getHeight();
		}
	}

	/**
	 * As wide as its widest line, broken at the present width or else at the display's.
	 */
	protected Dimension calcPreferredSize()
	{
		Style s = getStyle();
		Font f = s.getFont();
		int pw = s.getPadding(1) + s.getPadding(3);
		int width = getWidth() > 0 ? getWidth() : GraphicsBackend.getInstance().getWidth();
		Vector lines = getLines(f, width - pw);
		int w = 0;
		for (int i = 0; i < lines.size(); i++)
		{
			w = Math.max(w, f.stringWidth((String) lines.elementAt(i)));
		}
		int n = grow ? Math.max(rows, lines.size()) : rows;
		return new Dimension(w + pw, n * f.getHeight() + s.getPadding(0) + s.getPadding(2));
	}
}
