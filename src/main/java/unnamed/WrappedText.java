/*
 * A ListView that, while it has no items, draws its text word-wrapped over its area. The text is
 * split at spaces, and a line is flushed once its width reaches getWidth() minus padding. Each
 * line starts padding/2 in from the left plus an offset from alignOffset.
 */
package unnamed;

public class WrappedText extends ListView
{
	private String text;
	private int alignment;
	private int padding;
	
	{
		// Defaults: the text is "...", alignment 4 (centred, per alignOffset) and padding 10.
		text = "..."; //$NON-NLS-1$
		alignment = 4;
		padding = 10;
	}
	
	public final synchronized void setText(String text) 
	{
		this.text = text;
		repaint();
	}
	
	public final synchronized void paintText(ColorParser g) 
	{
		super.paintText(g);
		int startLine = 0;
		if (text != null && getItemCount() <= 0) 
		{
			g.setColor(getStyle().getFgColor());
			g.setFont(getStyle().getFont());
			Font font = getStyle().getFont();
			StringBuffer stringBuffer = new StringBuffer();
			String[] tokens = ColorParser.split(text, ' ');
			for (int i = 0; i < tokens.length; i++) {
				stringBuffer.append(tokens[i]);
				stringBuffer.append(' ');
				// Example: with a width of 100 and padding of 10, a line breaks as soon as its
				// text, trailing space included, is 90 pixels wide or more.
				if (font.stringWidth(stringBuffer.toString()) >= getWidth() - padding) 
				{
					stringBuffer.delete(
							stringBuffer.length() - tokens[i].length() - 1,
							stringBuffer.length());
					if (stringBuffer.length() == 0) 
					{
						// a word wider than the line gets a line of its own
						stringBuffer.append(tokens[i]);
					} 
					else 
					{
						// Stepping i back makes the loop retry this word as the first word of the
						// next line.
						--i;
					}
					g.drawString(stringBuffer.toString(),
							getX() + padding / 2 + alignOffset(font.stringWidth(stringBuffer.toString())),
							getY() + startLine * font.getHeight());
					stringBuffer.delete(0, stringBuffer.length());
					startLine++;
				}
			}
			if (tokens != null && stringBuffer.length() > 0) 
			{
				g.drawString(stringBuffer.toString(),
						getX() + padding / 2 + alignOffset(font.stringWidth(stringBuffer
								.toString())), getY() + startLine * font.getHeight());
			}
		}
	}

	private int alignOffset(int lineWidth) 
	{
		if (alignment == 3) 
		{
			return getWidth() - padding - lineWidth;
		} 
		else if (alignment == 4) 
		{
			return (getWidth() - padding - lineWidth) / 2;
		}
		return 0;
	}
	
}
