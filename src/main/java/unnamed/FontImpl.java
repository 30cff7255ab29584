package unnamed;

/**
 * Bitmap font. Nothing registers one, so it measures and draws as the default font.
 */
class FontImpl extends Font
{
	FontImpl(Image image, int[] offsets, int[] widths, String chars) {}
}
