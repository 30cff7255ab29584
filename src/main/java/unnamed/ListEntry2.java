/*
 * Holds one selectable option: display label, hint, value, a left and top position, a mode and a
 * selected flag. applyRecord fills label and value from a server record according to the mode, and
 * toString joins label, position and selection with commas.
 */
package unnamed;

import com.valrenix.main.LocalizedStrings;

final class ListEntry2
{
    private String label = "";
    private String hint = "";
    private String value = "";
    private int left = 0;
    private int top = 0;
    private int mode = 0;
    private boolean selected = false;

    /**
     * parentX and hint are not stored, so hint keeps its initial empty string.
     */
    private ListEntry2(String parentX,
                      String label,
                      String hint,
                      String value,
                      int left, 
                      int top, 
                      int mode, 
                      boolean selected)
    {
        this.label = label; 
        this.value = value; 
        this.left = left;
        this.top = top;
        this.mode = mode;
        this.selected = selected;
        return;
    }

    /**
     * The selected argument is ignored and false is passed on.
     */
    private ListEntry2(String parentX, int left, int top, int mode, boolean selected)
    {
        this(parentX, "", "", "", left, top, mode, false);
        return;
    }

    ListEntry2(String parentX, int left, int top, int mode)
    {
        this(parentX, left, top, mode, false);
        return;
    }

    /**
     * The left and top arguments are ignored: the entry always gets left 3, top 4 and mode 0.
     */
    ListEntry2(String parentX, int left, int top)
    {
        this(parentX, 3, 4, 0);
        return;
    }

    /**
     * Needs at least 7 fields. Mode 1 takes the label from field 4 plus the wins suffix and the
     * value from field 3. Mode 2 uses fields 8 and 7, so it needs at least 9 fields or the read
     * throws. Mode 0 sets the null-game label and an empty value, and any other mode changes
     * nothing.
     */
    public final void applyRecord(String[] record)
    { 
        if (record == null || record.length <= 6)
            return;

        if (mode == 1) 
        {
            label = new StringBuffer().append(record[4]).append(LocalizedStrings.labelWinsSuffix).toString();
            value = record[3];
        }
        else if (mode == 2) 
        {
            label = new StringBuffer().append(record[8]).append(LocalizedStrings.labelWinsSuffix).toString();
            value = record[7];
        }
        else if (mode == 0) 
        {
            label = LocalizedStrings.labelNullGame;
            value = "";
        }
        return;
    }

    public final String getLabel() 
    {
        return label;
    }

    public final String getHint() 
    {
        return hint;
    }

    public final String getValue() 
    {
        return value;
    }

    public final int getLeft() 
    {
        return left;
    }

    public final int getTop() 
    {
        return top;
    }

    public final boolean isSelected() 
    {
        return selected;
    }

    public final void setLabel(String label) 
    {
        this.label = label;
    }

    public final void setHint(String hint) 
    {
        this.hint = hint;
    }

    public final void setSelected(boolean selected) 
    {
        this.selected = selected;
    }

    /**
     * Hint and value are left out; an entry labelled "Yes" at 3, 4 gives "Yes,3,4,false".
     */
    public final String toString() 
    {
		return new StringBuffer().append(label).append(",").append(left).append(",").append 
                   (top).append(",").append(selected).toString();
    }
}
