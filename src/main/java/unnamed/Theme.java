package unnamed;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Theme read from a properties text. Each key is "section.name": the screens' style sections
 * (named by the screen's toString(), keys "component.attribute" or a top-level attribute), the
 * "L10N_code" text tables, the "Images" table and the "Defaults" table. An image entry holds
 * "width,height": there is no art, so each image is a blank box of that size with an outline.
 */
public class Theme {

	private final Hashtable sections = new Hashtable();

	private final Hashtable images = new Hashtable();

	/**
	 * A missing resource gives a theme in which every section holds only its defaults.
	 */
	public static Theme load(String path) {
		Theme theme = new Theme();
		PropertyTable table = new PropertyTable();
		InputStream in = Theme.class.getResourceAsStream(path);
		if (in != null) {
			table.load(in);
		}
		for (Enumeration keys = table.keys(); keys.hasMoreElements();) {
			String key = (String) keys.nextElement();
			int dot = key.indexOf('.');
			if (dot > 0) {
				theme.getSection(key.substring(0, dot)).put(key.substring(dot + 1), table.get(key));
			}
		}
		return theme;
	}

	/**
	 * Returns the named section, empty when the theme has none. Lookups in a style section
	 * convert the stored text to the type the screens cast it to: a font ("face,style,size" as
	 * in MIDP) to Font, a border (a hex colour for a line border) to Border, a background type
	 * to Byte; colours and transparencies stay hex or decimal strings. A key the section lacks
	 * takes the "Defaults" value of its attribute.
	 */
	public Hashtable getSection(String id) {
		Hashtable section = (Hashtable) sections.get(id);
		if (section == null) {
			section = new Section(this);
			sections.put(id, section);
		}
		return section;
	}

	public Hashtable getProperties(String id) { return getSection(id); }

	public Hashtable getOverrides(String id) { return getSection(id); }

	public Hashtable getScreenProperties(String id) { return getSection(id); }

	public Hashtable getScreenStyles(String id) { return getSection(id); }

	public Hashtable getSettings(String id) { return getSection(id); }

	public Hashtable getStyleSettings(String id) { return getSection(id); }

	public Hashtable getStyles(String id) { return getSection(id); }

	public Hashtable getValues(String id) { return getSection(id); }

	/**
	 * Returns the text table of the given language ("L10N", "en" is section "L10N_en"), empty
	 * when there is none.
	 */
	public Hashtable getTable(String name, String locale) {
		return getSection(name + "_" + locale);
	}

	/**
	 * Returns the image for the key, made once. A key without an entry gets a blank 16x16 box.
	 */
	public Image getImage(String key) {
		Image image = (Image) images.get(key);
		if (image == null) {
			String[] size = ColorParser.split((String) ((Section) getSection("Images")).raw(key), ',');
			int width = size == null ? 16 : Integer.parseInt(size[0]);
			int height = size == null ? 16 : Integer.parseInt(size[1]);
			// An opaque white box with a black outline one pixel wide, so that it can be seen.
			int[] rgb = new int[width * height];
			for (int i = 0; i < rgb.length; i++) {
				rgb[i] = i < width || i >= rgb.length - width || i % width == 0 || i % width == width - 1 ? 0xff000000 : 0xffffffff;
			}
			image = new Image(javax.microedition.lcdui.Image.createRGBImage(rgb, width, height, false));
			images.put(key, image);
		}
		return image;
	}

	/**
	 * Table of one section; see getSection.
	 */
	static final class Section extends Hashtable {

		private final Theme theme;

		Section(Theme theme) {
			this.theme = theme;
		}

		Object raw(Object key) {
			return super.get(key);
		}

		public Object get(Object key) {
			Object value = super.get(key);
			String attribute = ((String) key).substring(((String) key).lastIndexOf('.') + 1);
			Section defaults = (Section) theme.sections.get("Defaults");
			if (value == null && defaults != null) {
				value = defaults.raw(attribute);
			}
			if (!(value instanceof String)) {
				return value;
			}
			String text = (String) value;
			if (attribute.endsWith("font")) {
				String[] font = ColorParser.split(text, ',');
				value = Font.createFromStyle(Integer.parseInt(font[0]), Integer.parseInt(font[1]), Integer.parseInt(font[2]));
			} else if (attribute.endsWith("border")) {
				value = text.length() == 0 ? null : new LineBorder(Integer.parseInt(text, 16));
			} else if (attribute.endsWith("bgType")) {
				value = new Byte(Byte.parseByte(text));
			} else {
				return value;
			}
			if (value != null) {
				put(key, value);
			}
			return value;
		}
	}

	/**
	 * One pixel frame of the given colour around the component.
	 */
	static final class LineBorder extends Border {

		private final int color;

		LineBorder(int color) {
			this.color = color;
		}

		public void paint(ColorParser g, Component c) {
			g.setColor(color);
			g.drawRect(c.getX(), c.getY(), c.getWidth() - 1, c.getHeight() - 1);
		}
	}
}
