/*
 * Keeps a pair of components for a subclass to show: setScreens stores both and empties any that
 * is a Panel, and open goes through the same path. clearScreens drops both references without
 * touching their content, and subclasses supply isCancelled and setListener.
 */
package unnamed;

public abstract class DualScreen implements Callback {
    private Component cmp1;
    private Component cmp2;
   
    public final void setScreens(Component cmp1, Component cmp2) {
        this.cmp1 = cmp1;
        this.cmp2 = cmp2;
        
        // Only Panel instances are emptied; any other component, or null, is stored unchanged.
        if (cmp1 != null && cmp1 instanceof Panel)
            ((Panel)cmp1).clearContent();
        if (cmp2 != null && cmp2 instanceof Panel)
            ((Panel)cmp2).clearContent();
    }
    
    public void onHide() {
    }
    
    public final void open(Component cmp1, Component cmp2) {
        setScreens(cmp1, cmp2);
    }
    
    public void start() {
    }
    
    public final boolean isRunning() {
        return isCancelled();
    }
    
    public final Component getSecond() {
        return cmp2;
    }
    
    public final Component getFirst() {
        return cmp1;
    }
    
    public void clearScreens() {
        cmp1 = null;
        cmp2 = null;
    }
    
    public DualScreen withFlag(boolean in) {
        return this;
    }
    
    public abstract boolean isCancelled();
    
    public abstract void setListener(ColorParser listener);
}
