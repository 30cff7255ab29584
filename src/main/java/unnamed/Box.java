package unnamed;

/**
 * This class represents a Box on the Screen.
 *
 */
public final class Box {
    /**
     * the x position of the box
     */
    private int x;

    /**
     * the y position of the box
     */
    private int y;

    /**
     * the size of the box
     */
    private Dimension size;

    /**
     * Creates a new instance of Box at 0, 0 with a default Dimension
     */
    public Box() {
        size = new Dimension();
    }

    /**
     * Creates a new instance of Box constructing a box with the given size at x and y
     *
     * @param x    the x position to set
     * @param y    the y position to set
     * @param size the size to set
     */
    public Box(int x, int y, Dimension size) {
        this.x = x;
        this.y = y;
        // The caller's Dimension is stored by reference, so later changes to it also resize this
        // box.
        this.size = size;
    }

    /**
     * Creates a new instance of Box from x, y, width, and height
     *
     * @param x the x position
     * @param y the y position
     * @param w the width
     * @param h the height
     */
    public Box(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        size = new Dimension(w, h);
    }

    /**
     * Creates a new instance of Box from an existing Box
     *
     * @param box the box to copy
     */
    public Box(Box box) {
        // Builds a new Dimension, so the copy does not share its size with the source. The box
        // must not be null.
        this(box.x, box.y, box.size.getWidth(), box.size.getHeight());
    }

    /**
     * Gets the size of the box
     *
     * @return the size of the Box
     */
    public final Dimension getSize() {
        // Returns the internal Dimension itself, not a copy.
        return size;
    }

    /**
     * Gets the x position of the Box
     *
     * @return the x Position
     */
    public final int getX() {
        return x;
    }

    /**
     * Gets the y position of the Box
     *
     * @return the y position
     */
    public final int getY() {
        return y;
    }

    /**
     * Returns a String representation of the Box
     *
     * @return the String representation of the box
     */
    public final String toString() {
        return "x = " + x + " y = " + y + " size = " + size;
    }

    /**
     * Sets the x position of the Box
     *
     * @param x the x position of the box
     */
    public final void setX(int x) {
        this.x = x;
    }

    /**
     * Sets the Y position of the Box
     *
     * @param y the y position of the box
     */
    public final void setY(int y) {
        this.y = y;
    }

    /**
     * Checks to see if this Box contains the area parameter
     *
     * @param x2 the x position of the area
     * @param y2 the y position of the area
     * @param w2 the width of the area
     * @param h2 the height of the area
     * @return true if this box completely contains the area parameter, otherwise false
     */
    public final boolean containsArea(int x2, int y2, int w2, int h2) {
        // Edges are inclusive. A box at x 0 with width 10 contains an area at x 5 with width 5,
        // since 10 >= 10.
        return x <= x2 && y <= y2 && x + size.getWidth() >= x2 + w2 && y + size.getHeight() >= y2 + h2;
    }

    /**
     * Returns true if the point is contained between the box's boundries
     *
     * @param x2 the x position of the point
     * @param y2 the y position of the point
     * @return true if the point is in the boundries of the box
     */
    public final boolean containsPoint(int x2, int y2) {
        // Right and bottom edges count as inside, so a 10x10 box at 0,0 contains the point
        // (10,10).
        return x <= x2 && y <= y2 && x + size.getWidth() >= x2 && y + size.getHeight() >= y2;
    }

    /**
     * Checks this box against the given area
     *
     * @param x2     the x position of the area
     * @param y2     the y position of the area
     * @param width  the width of the area
     * @param height the height of the area
     * @return the result of {@link #intersects(int, int, int, int, int, int, int, int)} for this box and the given area
     */
    public final boolean intersects(int x2, int y2, int width, int height) {
        // This box is passed as the first box and the argument area as the second.
        int w = size.getWidth();
        int h = size.getHeight();
        return intersects(x, y, w, h, x2, y2, width, height);
    }

    /**
     * Checks two boxes for overlap
     *
     * @param x1      x coordinate of the first box
     * @param y1      y coordinate of the first box
     * @param width1  width of the first Box
     * @param height1 height of the first Box
     * @param x2      x coordinate of the second box
     * @param y2      y coordinate of the second box
     * @param width2  width of the second Box
     * @param height2 height of the second Box
     * @return true if both boxes have a positive size and neither ends at or before the start of the other, otherwise false
     */
    public static boolean intersects(int x1, int y1, int width1, int height1, int x2, int y2, int width2, int height2) {
        // A zero or negative width or height on either box always gives false.
        if (width2 > 0 && height2 > 0 && width1 > 0 && height1 > 0) {
            int x2max = x2 + width2;
            int y2max = y2 + height2;
            int x1max = x1 + width1;
            int y1max = y1 + height1;
            // Each clause is true when one box ends at or before the start of the other on one
            // axis. Touching edges therefore give false: (0,0,10,10) against (10,0,5,5) gives 10
            // <= 10. The >= checks fail when a sum has wrapped past Integer.MAX_VALUE.
            if (x2max >= x2 && x2max <= x1 || y2max >= y2 && y2max <= y1 || x1max >= x1 && x1max <= x2 || y1max >= y1 && y1max <= y2) {
                return false;
            }
            // Reached only when the boxes share area, e.g. (0,0,10,10) and (5,5,10,10).
            return true;
        }
        return false;
    }
}
