/*
 * Keeps a lazily created list of listeners and delivers five kinds of event to them: pointer
 * position, style message, action, size change and visibility. Each fire method copies the list
 * into a typed array under the lock and calls the listeners outside it. A listener may therefore
 * add or remove listeners during delivery without changing the current round. On the event thread
 * delivery is immediate; from any other thread it is queued through GraphicsBackend. Every
 * listener on one dispatcher must implement the type that the fire method casts to, or the copy
 * throws ClassCastException.
 */
package unnamed;

import java.util.Vector;

/**
 * Keeps a list of listeners and delivers events to them on the event thread,
 * deferring delivery when fired from another thread.
 */
public final class EventDispatcher
{
	/**
	 * Created on the first addListener; null means no listener was ever added.
	 */
	private Vector listeners;
	/**
	 * Set only on dispatchers built by deferred. It holds the listener copy waiting for delivery,
	 * and pendingArg holds the event argument: an int pair, an Object pair, a Holder or a
	 * Component.
	 */
	private Object[] snapshot;
	private Object pendingArg;
	/**
	 * Each deferred delivery is queued on a dispatcher of its own, whose snapshot and pendingArg
	 * hold only that event's listeners and argument, so a later event cannot overwrite them.
	 */
	private static Runnable deferred(Object[] listeners, Object arg)
	{
		EventDispatcher pending = new EventDispatcher();
		pending.snapshot = listeners;
		pending.pendingArg = arg;
		return new DeferredCallDispatcher(pending);
	}

	/**
	 * Duplicates are kept, so a listener added twice is called twice per event, and removeElement
	 * removes only the first occurrence.
	 */
	public final synchronized void addListener(Object listener)
	{
		if (this.listeners == null)
			this.listeners = new Vector();
		this.listeners.addElement(listener);
	}

	public final synchronized void removeListener(Object listener)
	{
		if (this.listeners != null)
			this.listeners.removeElement(listener);
	}

	/**
	 * The parameters arrive as y then x, but listeners receive x first, and the deferred argument
	 * is packed as {x, y}.
	 */
	public final void firePointerEvent(int y, int x)
	{
		if (this.listeners != null && this.listeners.size() != 0) {
			PointerListener[] listenerArray;
			synchronized (this) {
				listenerArray = new PointerListener[this.listeners.size()];
				for (int i = 0; i < listenerArray.length; i++) {
					listenerArray[i] = (PointerListener) this.listeners.elementAt(i);
				}
			}
			// On the event thread, listeners run immediately. Otherwise the snapshot and argument
			// are stored in a dispatcher of their own and delivery is queued for the event thread.
			if (GraphicsBackend.getInstance().isEventThread()) {
				notifyPointer(listenerArray, x, y);
			} else {
				GraphicsBackend.getInstance().callSerially(deferred(listenerArray, new int[] { x, y }));
			}
		}
	}

	public final void fireMessage(String style, Style displayable)
	{
		if (this.listeners != null && this.listeners.size() != 0) {
			StyleListener[] listenerArray;
			synchronized (this) {
				listenerArray = new StyleListener[this.listeners.size()];
				for (int i = 0; i < listenerArray.length; i++) {
					listenerArray[i] = (StyleListener) this.listeners.elementAt(i);
				}
			}
			if (GraphicsBackend.getInstance().isEventThread()) {
				notifyMessage(listenerArray, style, displayable);
			} else {
				GraphicsBackend.getInstance().invokeLater(deferred(listenerArray, new Object[] { style, displayable }));
			}
		}
	}

	private static void notifyPointer(PointerListener[] listeners, int x, int y)
	{
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].onPointer(x, y);
		}
	}

	private static void notifyMessage(StyleListener[] listeners, String style, Style displayable)
	{
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].onMessage(style, displayable);
		}
	}

	private static void notifySize(SizeListener[] listeners, int width, int height)
	{
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].onSizeChanged(width, height);
		}
	}

	public final void fireActionEvent(Holder attrs)
	{
		if (this.listeners != null && this.listeners.size() != 0) {
			CommandListener2[] listenerArray;
			synchronized (this) {
				listenerArray = new CommandListener2[this.listeners.size()];
				for (int i = 0; i < listenerArray.length; i++) {
					listenerArray[i] = (CommandListener2) this.listeners.elementAt(i);
				}
			}
			if (GraphicsBackend.getInstance().isEventThread()) {
				notifyState(listenerArray, attrs);
			} else {
				GraphicsBackend.getInstance().callSerially(deferred(listenerArray, attrs));
			}
		}
	}

	public final void fireSizeChanged(int width, int height)
	{
		if (this.listeners != null && this.listeners.size() != 0) {
			SizeListener[] listenerArray;
			synchronized (this) {
				listenerArray = new SizeListener[this.listeners.size()];
				for (int i = 0; i < listenerArray.length; i++) {
					listenerArray[i] = (SizeListener) this.listeners.elementAt(i);
				}
			}
			if (GraphicsBackend.getInstance().isEventThread()) {
				notifySize(listenerArray, width, height);
			} else {
				GraphicsBackend.getInstance().callSerially(deferred(listenerArray, new int[] { width, height }));
			}
		}
	}

	private static void notifyState(CommandListener2[] listeners, Holder attrs)
	{
		for (int i = 0; i < listeners.length; i++) {
			// The holder is checked before each listener, so once a listener marks it as seen, the
			// remaining listeners are skipped. A holder already seen reaches no listener.
			if (!attrs.isSeen()) {
				listeners[i].actionPerformed(attrs);
			}
		}
	}

	public final void fireVisibilityChanged(Component component)
	{
		if (this.listeners != null && this.listeners.size() != 0) {
			ItemListener[] listenerArray;
			synchronized (this) {
				listenerArray = new ItemListener[this.listeners.size()];
				for (int i = 0; i < listenerArray.length; i++) {
					listenerArray[i] = (ItemListener) this.listeners.elementAt(i);
				}
			}
			if (GraphicsBackend.getInstance().isEventThread()) {
				notifyVisibility(listenerArray, component);
			} else {
				GraphicsBackend.getInstance().callSerially(deferred(listenerArray, component));
			}
		}
	}

	private static void notifyVisibility(ItemListener[] listeners, Component component)
	{
		// isShown is read at delivery, not when the event was fired, so a deferred event reports
		// the component's state at the time it runs. Every listener gets the same show or hide
		// call.
		if (component.isShown()) {
			for (int i = 0; i < listeners.length; i++) {
				listeners[i].onShow(component);
			}
		} else {
			for (int i = 0; i < listeners.length; i++) {
				listeners[i].onHide(component);
			}
		}
	}

	/**
	 * These package-level accessors expose a pending dispatcher's listener copy and argument. The
	 * dispatch methods below run the same loops as the immediate path and ignore their dispatcher
	 * argument.
	 */
	static Object[] getSnapshot(EventDispatcher dispatcher)
	{
		return dispatcher.snapshot;
	}

	static Object getPendingArg(EventDispatcher dispatcher)
	{
		return dispatcher.pendingArg;
	}

	static void dispatchState(EventDispatcher dispatcher, CommandListener2[] listeners, Holder attrs)
	{
		notifyState(listeners, attrs);
	}

	static void dispatchVisibility(EventDispatcher dispatcher, ItemListener[] listeners, Component component)
	{
		notifyVisibility(listeners, component);
	}

	static void dispatchPointer(EventDispatcher dispatcher, PointerListener[] listeners, int x, int y)
	{
		notifyPointer(listeners, x, y);
	}

	static void dispatchSize(EventDispatcher dispatcher, SizeListener[] listeners, int width, int height)
	{
		notifySize(listeners, width, height);
	}

	static void dispatchMessage(EventDispatcher dispatcher, StyleListener[] listeners, String style, Style displayable)
	{
		notifyMessage(listeners, style, displayable);
	}
}
