package unnamed;

final class DeferredCallDispatcher implements Runnable
{
	private final EventDispatcher target;
		
	DeferredCallDispatcher (EventDispatcher target)
	{
		this.target = target;
	}

	
	/**
	 * Must run on the dispatching thread; any other caller gets IllegalStateException.
	 */
	public final void run ()
	{
		if (!GraphicsBackend.getInstance().isDispatching()) {
			throw new IllegalStateException("This method should not be invoked by external code!");
		}
		
		// The snapshot's array type picks the listener kind, and the pending argument must match
		// it. Commands take a Holder and item listeners a Component. Pointer and size
		// listeners take an int[] whose first two values are passed. Style listeners take Object[]
		// {String, Style}. Any other snapshot does nothing.
		if (EventDispatcher.getSnapshot(this.target) instanceof CommandListener2[]) {
			EventDispatcher.dispatchState(this.target, (CommandListener2[]) EventDispatcher.getSnapshot(this.target), (Holder) EventDispatcher.getPendingArg(this.target));
		} else if (EventDispatcher.getSnapshot(this.target) instanceof ItemListener[]) {
			EventDispatcher.dispatchVisibility(this.target, (ItemListener[]) EventDispatcher.getSnapshot(this.target), (Component) EventDispatcher.getPendingArg(this.target));
		} else if (EventDispatcher.getSnapshot(this.target) instanceof PointerListener[]) {
			EventDispatcher.dispatchPointer(this.target, (PointerListener[]) EventDispatcher.getSnapshot(this.target), ((int[]) EventDispatcher.getPendingArg(this.target))[0], ((int[]) EventDispatcher.getPendingArg(this.target))[1]);
		} else if (EventDispatcher.getSnapshot(this.target) instanceof SizeListener[]) {
			EventDispatcher.dispatchSize(this.target, (SizeListener[]) EventDispatcher.getSnapshot(this.target), ((int[]) EventDispatcher.getPendingArg(this.target))[0], ((int[]) EventDispatcher.getPendingArg(this.target))[1]);
		} else if (EventDispatcher.getSnapshot(this.target) instanceof StyleListener[]) {
			Object[] data = (Object[]) EventDispatcher.getPendingArg(this.target);
			
			EventDispatcher.dispatchMessage(this.target, (StyleListener[]) EventDispatcher.getSnapshot(this.target), (String) data[0], (Style) data[1]);
		} else {
			;
		}
	}
}
