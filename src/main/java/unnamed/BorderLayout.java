/*
 * Places up to five children inside the panel's padding. get scans the children in order, so when
 * two share a region only the first is placed, and a child with any other constraint is never
 * placed. layoutContainer fills north, south, west, east, then centre, and each shrinks the free
 * rectangle left for the next.
 */
package unnamed;

/**
 * Children in the regions "North", "South", "West", "East" and "Center"; a child added without a
 * region is the centre. North and south take the full width, west and east the height left
 * between them, the centre the rest.
 */
public class BorderLayout extends Layout {
	public BorderLayout() {
	}

	private static Component get(Panel p, String region) {
		for (int i = 0; i < p.getComponentCount(); i++) {
			Component c = p.getComponentAt(i);
			Object k = p.getConstraint(c);
			if (region.equals(k) || (k == null && "Center".equals(region))) {
				return c;
			}
		}
		return null;
	}

	private static int w(Component c) {
		return c == null ? 0 : outerWidth(c);
	}

	private static int h(Component c) {
		return c == null ? 0 : outerHeight(c);
	}

	/**
	 * Padding index 0 is top, 1 left, 2 bottom, 3 right. Example: a 100x80 panel at 0,0 with no
	 * padding, north 10 high, west 20 wide: north gets 0,0,100,10, west 0,10,20,70, centre
	 * 20,10,80,70.
	 */
	void layoutContainer(Panel p) {
		Style s = p.getStyle();
		int left = p.getX() + s.getPadding(1);
		int right = p.getX() + p.getWidth() - s.getPadding(3);
		int top = p.getY() + s.getPadding(0);
		int bottom = p.getY() + p.getHeight() - s.getPadding(2);
		Component north = get(p, "North");
		Component south = get(p, "South");
		Component west = get(p, "West");
		Component east = get(p, "East");
		Component center = get(p, "Center");
		if (north != null) {
			place(north, left, top, right - left, h(north));
			top += h(north);
		}
		if (south != null) {
			place(south, left, bottom - h(south), right - left, h(south));
			bottom -= h(south);
		}
		if (west != null) {
			place(west, left, top, w(west), bottom - top);
			left += w(west);
		}
		if (east != null) {
			place(east, right - w(east), top, w(east), bottom - top);
			right -= w(east);
		}
		if (center != null) {
			place(center, left, top, right - left, bottom - top);
		}
	}

	Dimension getPreferredSize(Panel p) {
		Component west = get(p, "West");
		Component east = get(p, "East");
		Component center = get(p, "Center");
		// Width is the wider of the middle row laid side by side and the north or south child;
		// height stacks north, south and the tallest of the middle row.
		int w = Math.max(w(west) + w(center) + w(east), Math.max(w(get(p, "North")), w(get(p, "South"))));
		int h = h(get(p, "North")) + h(get(p, "South")) + Math.max(h(center), Math.max(h(west), h(east)));
		return withPadding(p, w, h);
	}
}
