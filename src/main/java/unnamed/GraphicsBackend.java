package unnamed;

import java.util.Vector;

/**
 * The display. One event thread delivers the phone's key and pointer events to the current form,
 * runs the tasks queued by callSerially (or post, invokeLater) one after another, and repaints.
 */
public class GraphicsBackend implements Runnable {
	private static final GraphicsBackend instance = new GraphicsBackend();
	private Renderer renderer;
	private Thread edt;
	private final Vector events = new Vector();
	private final Vector tasks = new Vector();
	private boolean dispatching;
	private boolean dirty;
	private BaseForm current;

	public static GraphicsBackend getInstance() {
		return instance;
	}

	/**
	 * Called from the MIDlet constructor: creates the renderer of the installed platform, lets it
	 * set up the canvas, and starts the event thread.
	 */
	public static void attach(Object midlet) {
		instance.renderer = Platform.getInstance().createRenderer();
		instance.renderer.onInit(midlet);
		instance.edt = new Thread(instance);
		instance.edt.start();
	}

	public Renderer getRenderer() {
		return renderer;
	}

	/**
	 * Queues the task for the event thread; it never runs inside this call.
	 */
	public synchronized void callSerially(Runnable r) {
		tasks.addElement(r);
		notify();
	}

	public void invokeLater(Runnable r) { callSerially(r); }
	public void post(Runnable r) { callSerially(r); }

	public boolean isEventThread() {
		return Thread.currentThread() == edt;
	}

	/**
	 * True while the event thread runs queued tasks.
	 */
	public boolean isDispatching() {
		return dispatching && isEventThread();
	}

	public int getWidth() {
		return renderer.getDisplayWidth();
	}

	public int getHeight() {
		return renderer.getDisplayHeight();
	}

	public int getTitleHeight() {
		return current == null ? 0 : current.getTitle().getHeight();
	}

	/**
	 * MIDP game action of the key code: UP 1, LEFT 2, RIGHT 5, DOWN 6, FIRE 8, or 0.
	 */
	public int getGameAction(int k) {
		return renderer.getGameAction(k);
	}

	public boolean isShown() {
		return renderer.isShown();
	}

	public BaseForm getCurrent() {
		return current;
	}

	/**
	 * The focused component of the current form.
	 */
	public Component getFocused() {
		return current == null ? null : current.getFocused();
	}

	void setCurrent(BaseForm f) {
		current = f;
		if (f != null) {
			f.initFocus();
		}
		repaint();
	}

	/**
	 * Opens the phone's own text editor on the field; the text comes back through storeText.
	 */
	public void openEditor(TextInputBase c, int max, String mode, String text) {
		renderer.editString(c, max, mode, text);
	}

	public void openEditor(TextInputBase c) {
		openEditor(c, c.getMaxSize(), c.getInputMode(), c.getText());
	}

	/**
	 * Gives the edited text back to the field, on the event thread.
	 */
	static void storeText(final TextInputBase target, final String text) {
		instance.callSerially(new Runnable() {
			public void run() {
				target.storeText(text);
			}
		});
	}

	/**
	 * These do nothing: the event thread repaints by itself after the events and tasks it runs.
	 */
	public void refreshLayout() { }
	public void refreshDisplay() { }
	public void clearScreen() { }
	public void clear() { }
	public void flush() { }
	public void clearPending() { }
	public void flushPending() { }
	public void beginUpdate() { }
	public void endUpdate() { }
	public void freezeDisplay() { }
	public void thawDisplay() { }
	public void lockRepaint() { }
	public void unlockRepaint() { }

	synchronized void repaint() {
		dirty = true;
		notify();
	}

	/**
	 * Queues a phone event: key pressed (0) or released (1) with its code, pointer pressed (2),
	 * dragged (3) or released (4) at x, y.
	 */
	synchronized void addEvent(int type, int a, int b) {
		events.addElement(new int[] {type, a, b});
		notify();
	}

	public void run() {
		while (true) {
			Object[] ev;
			Object[] run;
			synchronized (this) {
				while (events.isEmpty() && tasks.isEmpty() && !dirty) {
					try {
						wait();
					} catch (InterruptedException e) {
					}
				}
				ev = new Object[events.size()];
				events.copyInto(ev);
				events.removeAllElements();
				run = new Object[tasks.size()];
				tasks.copyInto(run);
				tasks.removeAllElements();
			}
			for (int i = 0; i < ev.length; i++) {
				try {
					handleEvent((int[]) ev[i]);
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
			dispatching = true;
			for (int i = 0; i < run.length; i++) {
				try {
					((Runnable) run[i]).run();
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
			dispatching = false;
			synchronized (this) {
				dirty = false;
			}
			try {
				paint();
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}

	private void handleEvent(int[] e) {
		BaseForm f = current;
		if (f == null) {
			return;
		}
		if (e[0] == 0) {
			f.keyPressed(e[1]);
		} else if (e[0] == 1) {
			f.keyReleased(e[1]);
		} else {
			f.pointerEvent(e[0] - 2, e[1], e[2]);
		}
	}

	/**
	 * Paints the current form, over the form a dialog was shown on.
	 */
	private void paint() {
		BaseForm f = current;
		if (f == null) {
			return;
		}
		ColorParser g = renderer.getGraphics();
		g.setClip(0, 0, getWidth(), getHeight());
		if (f instanceof BorderPanel && ((BorderPanel) f).getPrevious() != null) {
			((BorderPanel) f).getPrevious().paintForm(g);
		}
		f.paintForm(g);
		renderer.flushGraphics();
	}
}
