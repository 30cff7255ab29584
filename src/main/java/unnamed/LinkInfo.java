/*
 * Holds a link's path, description, target, size, mode and selected flag. Every constructor chains
 * down to the private eight-argument one, which copies image into path and also stores the target,
 * size, mode and flag; description starts empty. applyParams later rewrites path and target from a
 * parameter array according to mode.
 */
package unnamed;

import com.valrenix.main.LocalizedStrings;

final class LinkInfo {

	private String path = "";
	private String description = "";
	private String target = "";
	private int width = 0;
	private int height = 0;
	private int mode = 0;
	private boolean visible = false;

	private LinkInfo(String resource, String image, String title,
			String target, int width, int height, int mode, boolean visible) {
		this.path = image;
		this.target = target;
		this.width = width;
		this.height = height;
		this.mode = mode;
		this.visible = visible;
	}

	private LinkInfo(String resource, int width, int height, int mode,
			boolean visible) {
		this(resource, "", "", "", width, height, mode, false);
	}

	LinkInfo(String resource, int width, int height, int mode) {
		this(resource, width, height, mode, false);
	}

	LinkInfo(String resource, int width, int height) {
		this(resource, 3, 4, 0);
	}

	/**
	 * Does nothing unless there are more than six parameters; mode 1 reads indexes 4 and 3, mode 2
	 * reads 8 and 7 and so needs at least nine elements, mode 0 sets a fixed label and an empty
	 * target, and any other mode leaves both fields unchanged.
	 */
	public final void applyParams(String[] parameters) {
		if (parameters != null && parameters.length > 6)
			if (mode == 1) {
				path = new StringBuffer().append(parameters[4]).append(
						LocalizedStrings.labelWinsSuffix).toString();
				target = parameters[3];
			} else if (mode == 2) {
				path = new StringBuffer().append(parameters[8]).append(
						LocalizedStrings.labelWinsSuffix).toString();
				target = parameters[7];
			} else if (mode == 0) {
				path = LocalizedStrings.labelNullGame;
				target = "";
			}
	}

	public final String getPath() {
		return path;
	}

	public final String getDescription() {
		return description;
	}

	public final String getTarget() {
		return target;
	}

	public final int getWidth() {
		return width;
	}

	public final int getHeight() {
		return height;
	}

	public final boolean isSelected() {
		return visible;
	}

	public final void setPath(String url) {
		this.path = url;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final void setSelected(boolean visible) {
		this.visible = visible;
	}

	/**
	 * For example, path "a", width 3, height 4 and not selected gives "a,3,4,false".
	 */
	public final String toString() {
		return new StringBuffer().append(path).append(",").append(width)
				.append(",").append(height).append(",").append(visible)
				.toString();
	}
}
