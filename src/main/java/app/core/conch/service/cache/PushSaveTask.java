package app.core.conch.service.cache;

import talvarix.internal.h_2;

/**
 * Writes the record to the cache file keyed by the element's a field, the same key the listener
 * lookup used.
 */
class PushSaveTask implements Runnable {
	final PushCallback callback;
	final h_2 conch;
	final ConchRecord record;

	PushSaveTask(PushCallback callback, h_2 cmd,
			ConchRecord record) {
		this.callback = callback;
		conch = cmd;
		this.record = record;
	}

	@Override
	public void run() {
		callback.cache.saveCommand(conch.a, record);
	}
}
