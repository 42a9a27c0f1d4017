/*
 * Declares a byte-valued key store with save, exists, remove, delete and clear, plus
 * callback-based loading as bytes or text.
 */
package app.storage;

public interface KeyValueStore {
	
	public interface ByteCallback {
		void onLoaded(String key, byte[] value);
	}

	/**
	 * Because a TextCallback is also a ByteCallback, it can be passed to load as well.
	 */
	public interface TextCallback extends ByteCallback {
		void onText(String key, String value);

		@Override
		void onLoaded(String key, byte[] value);
	}

	boolean save(String key, byte[] data);

	void load(String key, ByteCallback callback);

	void loadText(String key, TextCallback callback);

	void loadAsync(String key, TextCallback callback);

	boolean exists(String key);

	boolean remove(String key);

	void delete(String key);

	void clear();
}
