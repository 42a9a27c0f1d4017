package app.core.conch.service.cache;

/**
 * Receives records for the module IDs it was registered under through ConchCache.loadCache.
 */
public abstract class ConchListener {
	public int type = 0; //默认为0

	/**
	 * 收到推送的Conch时回调
	 *
	 * @param record
	 */
	public abstract void onConchPushed(ConchRecord record);

	/**
	 * 从本地缓存加载到Conch时回调
	 *
	 * @param record
	 */
	public abstract void onConchLoaded(ConchRecord record);

}
