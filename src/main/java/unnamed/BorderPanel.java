package unnamed;

/**
 * Dialog: a form shown over the current form, inset from the display edges, until it is
 * dismissed.
 */
public class BorderPanel extends BaseForm {
	private BaseForm previous;
	private int top;
	private int bottom;
	private int left;
	private int right;

	public BorderPanel() {
		setUIID("Dialog");
	}

	public void setText(String title) {
		setTitle(title);
	}

	/**
	 * Shows the dialog over the current form, top, bottom, left and right pixels from the display
	 * edges. Returns at once.
	 */
	public void show(int top, int bottom, int left, int right, boolean includeTitle) {
		this.top = top;
		this.bottom = bottom;
		this.left = left;
		this.right = right;
		BaseForm current = GraphicsBackend.getInstance().getCurrent();
		if (current != this) {
			previous = current instanceof BorderPanel ? ((BorderPanel) current).previous : current;
		}
		show();
	}

	/**
	 * Closes the dialog and shows the form it was over again.
	 */
	public void dismiss() {
		if (GraphicsBackend.getInstance().getCurrent() == this) {
			GraphicsBackend.getInstance().setCurrent(previous);
		}
	}

	public void dispose() { dismiss(); }

	final BaseForm getPrevious() {
		return previous;
	}

	int[] getArea() {
		int[] a = super.getArea();
		return new int[] {left, top, a[2] - left - right, a[3] - top - bottom};
	}

	public Label getTitleComponent() { return getTitle(); }
	public Label getTitleArea() { return getTitle(); }
	public Label getBoxTitle() { return getTitle(); }

	/**
	 * The panel holding the dialog's content, which is the dialog itself.
	 */
	public Panel getCenter() { return this; }
	public Panel getCenterComponent() { return this; }
	public Panel getCenterPanel() { return this; }
}
