package com.valrenix.main;

/**
 * Runs Midlet.switchApplication for one screen on the display thread.
 */
final class SwitchTask implements Runnable {

	private final Midlet midlet;

	private final AppScreen screen;

	SwitchTask(Midlet midlet, AppScreen screen) {
		this.midlet = midlet;
		this.screen = screen;
	}

	public final void run() {
		this.midlet.switchApplication(this.screen);
	}
}
