package app.core.conch.service.cache;

import talvarix.internal.CloudCommand;

/**
 * Writes the record to the cache file keyed by the element's moduleId field, the same key the listener
 * lookup used.
 */
class PushSaveTask implements Runnable {
	final PushCallback callback;
	final CloudCommand conch;
	final ConchRecord record;

	PushSaveTask(PushCallback callback, CloudCommand cmd,
			ConchRecord record) {
		this.callback = callback;
		conch = cmd;
		this.record = record;
	}

	@Override
	public void run() {
		callback.cache.saveCommand(conch.moduleId, record);
	}
}
