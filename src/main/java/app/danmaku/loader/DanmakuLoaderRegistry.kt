/*
 * Process-wide table that shares one loader per anchor id, pid and scenes; every method locks the
 * registry.
 */
package app.danmaku.loader

/**
 * 按 主播id + 节目id + 场景 共用弹幕加载器
 */
class DanmakuLoaderRegistry private constructor() {

    companion object {
        @JvmField
        val instance = DanmakuLoaderRegistry()

        @JvmStatic
        fun getInstance() = instance
    }

    private val loaders = HashMap<String, DanmakuLoader>()

    /**
     * For example anchorId 12, pid null and scenes 3 give "12_null_3", so a null pid has its own
     * key.
     */
    private fun key(anchorId: Long, pid: String?, scenes: Long) = "${anchorId}_${pid}_$scenes"

    @Synchronized
    fun getOrCreateLoader(anchorId: Long, pid: String?, scenes: Long): DanmakuLoader {
        return loaders.getOrPut(key(anchorId, pid, scenes)) { DanmakuLoader(anchorId, pid, scenes) }
    }

    /**
     * 节目id变化时，把加载器换到新的节目id下
     */
    @Synchronized
    fun moveLoader(oldPid: String?, newPid: String?, anchorId: Long, scenes: Long) {
        // Nothing happens without a loader under the old pid; a loader already under the new key
        // is replaced without reset.
        val loader = loaders.remove(key(anchorId, oldPid, scenes)) ?: return
        loader.name = newPid
        loaders[key(anchorId, newPid, scenes)] = loader
    }

    @Synchronized
    fun release() {
        loaders.values.forEach { it.reset() }
        loaders.clear()
    }
}
