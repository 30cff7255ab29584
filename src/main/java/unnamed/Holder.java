/*
 * Wraps one value with an optional index and a seen flag that, once marked, stays set; asEvent
 * hands the value back typed as NamedItem when it is one.
 */
package unnamed;

public final class Holder {
    private Object value = null;
    /**
     * Stays -1 when the one-argument constructor is used.
     */
    private int index = -1;
    private boolean seen = false;

    public Holder(Object value) {
        this.value = value;
    }

    public Holder(Object value, int index) {
        this.value = value;
        this.index = index;
    }

    public final Object getValue() {
        return value;
    }

    public final NamedItem asEvent() {
        // A null value or any non-NamedItem fails instanceof, so both yield null.
        if (value instanceof NamedItem) {
            return (NamedItem) value;
        }
        return null;
    }

    public final void markSeen() {
        seen = true;
    }

    public final boolean isSeen() {
        return seen;
    }
}
