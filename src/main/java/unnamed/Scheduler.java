package unnamed;

/**
 * Runs registered watchers until stopped. Nothing creates one.
 */
final class Scheduler
{
	void unregister(Object watcher) {}

	void stop() {}
}
