package unnamed;

/**
 * Look and feel: draws labels, buttons, radio buttons and check boxes, and measures them. Text
 * and image sit by the label's text position (0 text above the image, 1 text left, 2 text below,
 * 3 text right) and alignment (1 left, 3 right, 4 centre), inside the padding.
 */
public class LookAndFeel {
	public void drawLabel(ColorParser g, Label l) {
		drawContent(g, l, 0);
	}

	public Dimension getLabelPreferredSize(Label l) {
		return measure(l, 0);
	}

	/**
	 * Radio button: a circle, filled while selected, left of the label content.
	 */
	public void drawRadioButton(ColorParser g, RadioButton b) {
		int size = drawContent(g, b, mark(b));
		g.drawArc(b.getX() + b.getStyle().getPadding(1), b.getY() + (b.getHeight() - size) / 2, size, size, 0, 360);
		if (b.isSelected()) {
			g.fillArc(b.getX() + b.getStyle().getPadding(1) + 2, b.getY() + (b.getHeight() - size) / 2 + 2, size - 3, size - 3, 0, 360);
		}
	}

	public Dimension getRadioButtonPreferredSize(RadioButton b) {
		return measure(b, mark(b));
	}

	/**
	 * Check box: a square, with a cross while selected, left of the label content.
	 */
	public void drawCheckBox(ColorParser g, CheckBoxItem b) {
		int size = drawContent(g, b, mark(b));
		int x = b.getX() + b.getStyle().getPadding(1);
		int y = b.getY() + (b.getHeight() - size) / 2;
		g.drawRect(x, y, size, size);
		if (b.isSelected()) {
			g.drawLine(x + 2, y + 2, x + size - 2, y + size - 2);
			g.drawLine(x + 2, y + size - 2, x + size - 2, y + 2);
		}
	}

	public Dimension getCheckBoxPreferredSize(CheckBoxItem b) {
		return measure(b, mark(b));
	}

	/**
	 * Width of a radio or check mark and the gap after it.
	 */
	private static int mark(Label l) {
		return l.getStyle().getFont().getHeight() * 2 / 3 + l.getGap();
	}

	private static String text(Label l) {
		return l instanceof Button && !((Button) l).isTextVisible() || l.getText() == null ? "" : l.getText();
	}

	/**
	 * Size of text and image together: {width, height}.
	 */
	private static int[] content(Label l, Font f) {
		String text = text(l);
		Image icon = l.getImage();
		int tw = text.length() == 0 ? 0 : f.stringWidth(text);
		int th = text.length() == 0 ? 0 : f.getHeight();
		int iw = icon == null ? 0 : icon.getWidth();
		int ih = icon == null ? 0 : icon.getHeight();
		int gap = icon != null && tw > 0 ? l.getGap() : 0;
		boolean across = l.getTextPosition() == 1 || l.getTextPosition() == 3;
		return new int[] {across ? iw + gap + tw : Math.max(iw, tw), across ? Math.max(ih, th) : ih + gap + th};
	}

	private static Dimension measure(Label l, int lead) {
		Style s = l.getStyle();
		int[] c = content(l, s.getFont());
		return new Dimension(lead + c[0] + s.getPadding(1) + s.getPadding(3), Math.max(c[1], lead > 0 ? s.getFont().getHeight() : 0) + s.getPadding(0) + s.getPadding(2));
	}

	/**
	 * Draws text and image in the current style, lead pixels in from the left padding; returns
	 * the size of a mark drawn in that space.
	 */
	private static int drawContent(ColorParser g, Label l, int lead) {
		Style s = l.getCurrentStyle();
		Font f = s.getFont();
		g.setFont(f);
		g.setColor(s.getFgColor());
		String text = text(l);
		Image icon = l.getImage();
		int[] c = content(l, f);
		int left = l.getX() + l.getStyle().getPadding(1) + lead;
		int top = l.getY() + l.getStyle().getPadding(0);
		int aw = l.getWidth() - l.getStyle().getPadding(1) - l.getStyle().getPadding(3) - lead;
		int ah = l.getHeight() - l.getStyle().getPadding(0) - l.getStyle().getPadding(2);
		int x = left + (l.getAlignment() == 3 ? aw - c[0] : l.getAlignment() == 4 ? (aw - c[0]) / 2 : 0);
		int y = top + (l.getVerticalAlignment() == 0 ? 0 : l.getVerticalAlignment() == 2 ? ah - c[1] : (ah - c[1]) / 2);
		int tw = text.length() == 0 ? 0 : f.stringWidth(text);
		int th = text.length() == 0 ? 0 : f.getHeight();
		int iw = icon == null ? 0 : icon.getWidth();
		int ih = icon == null ? 0 : icon.getHeight();
		int gap = icon != null && tw > 0 ? l.getGap() : 0;
		int tx;
		int ty;
		int ix;
		int iy;
		switch (l.getTextPosition()) {
			case 0:
				tx = x + (c[0] - tw) / 2;
				ty = y;
				ix = x + (c[0] - iw) / 2;
				iy = y + th + gap;
				break;
			case 1:
				tx = x;
				ty = y + (c[1] - th) / 2;
				ix = x + tw + gap;
				iy = y + (c[1] - ih) / 2;
				break;
			case 2:
				ix = x + (c[0] - iw) / 2;
				iy = y;
				tx = x + (c[0] - tw) / 2;
				ty = y + ih + gap;
				break;
			default:
				ix = x;
				iy = y + (c[1] - ih) / 2;
				tx = x + iw + gap;
				ty = y + (c[1] - th) / 2;
		}
		if (icon != null) {
			g.drawImage(icon, ix, iy);
		}
		if (tw > 0) {
			g.drawString(text, tx + l.getOffset(), ty);
		}
		return lead - l.getGap();
	}
}
