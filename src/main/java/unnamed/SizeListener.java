/*
 * Callback for receiving a new width and height.
 */
package unnamed;

public interface SizeListener {

    void onSizeChanged(int width, int height);
}
