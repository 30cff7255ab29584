/*
 * Runnable that calls update on the given UpdateScreen7 when run.
 */
package unnamed;

final class FrameRefreshTask implements Runnable{

	private final UpdateScreen7 screen;
	
	FrameRefreshTask(UpdateScreen7 screen) {
		this.screen = screen;
	}

	public final void run() {
		screen.update();
	}
}
