/*
 * Runnable that calls update on its UpdateScreen3 whenever it is run.
 */
package unnamed;

final class ModelRefreshTask implements Runnable {

	private final UpdateScreen3 controller;

	ModelRefreshTask(UpdateScreen3 controller) {
		this.controller = controller;
	}

	public final void run() {
		controller.update();
	}
}
