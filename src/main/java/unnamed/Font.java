/*
 * Font wrapper whose measuring and metric methods pass an opaque native handle to the renderer of
 * GraphicsBackend's current instance. Style-based fonts ask that renderer for a handle when
 * constructed and are built anew on every call. Bitmap fonts built by registerFont are kept in a
 * static table keyed by id, from which getCachedFont returns them.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class Font
{
    /**
     * Has a null native handle, so its measurements pass null to the renderer.
     */
    private static Font defaultFont = new Font((Object)null);

    /**
     * Filled only by registerFont: a lookup of an unknown id returns null, and registering an
     * existing id replaces the earlier font.
     */
    private static Hashtable fontCache = new Hashtable();
    private static boolean cacheEnabled = true;

    private Object nativeFont;
    private int face;
    private int style;
    private int size;

    /**
     * Leaves the handle null and face, style and size at zero.
     */
    Font() {}

    private Font(Object nativeFont)
    {
        this.nativeFont = nativeFont;
        return;
    }

    private Font(int face, int style, int size)
    {
        this.face = face;
        this.style = style;
        this.size = size;
        nativeFont = GraphicsBackend.getInstance().getRenderer().createFont(face, style, size);
        return;
    }

    public int stringWidth(String str)
    {
        return GraphicsBackend.getInstance().getRenderer().measureString(nativeFont, str);
    }

    public int charWidth(char ch)
    {
        return GraphicsBackend.getInstance().getRenderer().measureChar(nativeFont, ch);
    }

    public int charsWidth(char[] ch, int offset, int length)
    {
        return GraphicsBackend.getInstance().getRenderer().measureChars(nativeFont, ch, offset, length);
    }

    /**
     * Measures len characters starting at offset, so ("hello", 1, 3) measures "ell"; a range past
     * the end throws StringIndexOutOfBoundsException.
     */
    public int substringWidth(String str, int offset, int len) 
    {
        return GraphicsBackend.getInstance().getRenderer().measureString(nativeFont, str.substring(offset, offset + len));
    }

    public static Font getCachedFont(String uid) 
    {
        return (Font) fontCache.get(uid);
    }

    public static Font registerFont(String sUID, Image imgFont, int[] arrCharStartX, int[] arrCharStartY, String sChars) 
    {
        FontImpl newFont = new FontImpl(imgFont, arrCharStartX, arrCharStartY, sChars);
        fontCache.put(sUID, newFont);
        return newFont;
    }

    /**
     * Always throws, without reading the stream.
     */
    public static Font loadFont(InputStream in) throws IOException
    {
    	throw new IOException("Unsupported operation");
    }

    public static Font createFromStyle(int face, int style, int size)
    {
        return new Font(face, style, size);
    }

    /**
     * Same as createFromStyle: each call makes a new instance and native handle.
     */
    public static Font getFont(int face, int style, int size)
    {
        return createFromStyle(face, style, size);
    }

    public int getFace()
    {
        return face;
    }

    public int getStyle()
    {
        return style;
    }

    public int getSize()
    {
        return size;
    }

    /**
     * The name is not used; the result has a null handle like the default font.
     */
    public static Font createFromName(String name)
    {
        return new Font((Object)null);
    }

    public void setStyle(byte bStyle)
    {
    	return;
    }

    public static boolean supportsKerning()
    {
        return false;
    }

    public static boolean supportsBold()
    {
        return false;
    }

    public static Font getDefaultFont()
    {
        return defaultFont;
    }

    public int getHeight()
    {
        return GraphicsBackend.getInstance().getRenderer().getHeight(nativeFont);
    }

    void drawChars(ColorParser p, char[] ch, int offset, int len, int x, int y) 
    {
        return;
    }

    public int getAscent()
    {
        return GraphicsBackend.getInstance().getRenderer().getAscent(nativeFont);
    }

    public int getDescent()
    {
        return GraphicsBackend.getInstance().getRenderer().getDescent(nativeFont);
    }

    public int getBaseline()
    {
        return GraphicsBackend.getInstance().getRenderer().getBaseline(nativeFont);
    }

    public static boolean isCacheEnabled() 
    {
        return cacheEnabled;
    }

    final Object getNativeHandle() 
    {
        return nativeFont;
    }

    /**
     * Fonts are equal when they share a runtime class and the same ascent, descent and baseline;
     * face, style and size are not compared, and a null argument throws from getClass.
     */
    public boolean equals(Object o) 
    {
        if (o.getClass() == this.getClass()) {
            Font p = (Font)o;
            if (p.getAscent() == getAscent() && p.getDescent() == getDescent() &&
                p.getBaseline() == getBaseline())
            {
                return true;
            }
        }
        return false;
    }
}
