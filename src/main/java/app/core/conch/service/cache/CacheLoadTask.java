package app.core.conch.service.cache;

import java.util.List;

/**
 * Runs on a BackgroundExecutor thread. For each key it loads the cached record and calls onConchLoaded,
 * skipping IDs that have no file. A null listener means nothing runs.
 */
class CacheLoadTask implements Runnable {
	final ConchCache cache;
	final ConchListener listener;
	final List keys;

	CacheLoadTask(ConchCache cache, ConchListener listener, List keys) {
		this.cache = cache;
		this.listener = listener;
		this.keys = keys;
	}

	@Override
	public void run() {
		if (listener == null) {
			return;
		}

		for (Object key : keys) {
			ConchRecord rec = cache.loadCommand((Integer) key);
			if (rec == null) {
				continue;
			}

			listener.onConchLoaded(rec);
		}
	}
}
