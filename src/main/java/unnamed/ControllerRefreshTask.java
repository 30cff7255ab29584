/*
 * Runnable that calls update on its UpdateScreen3 each time it runs.
 */
package unnamed;

final class ControllerRefreshTask implements Runnable {

	private final UpdateScreen3 controller;

	ControllerRefreshTask(UpdateScreen3 controller) {
		this.controller = controller;
	}

	public final void run() {
		controller.update();
	}
}
