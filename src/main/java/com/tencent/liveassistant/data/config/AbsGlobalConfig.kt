/*
 * Keeps one server-delivered config section per subclass, with an in-memory cache, a copy on disk
 * written by Java serialization, and a version number in shared preferences. modelToReq reports
 * the stored version and section in a request item, and saveConfig takes the server reply. A reply
 * is parsed by the subclass only when its section matches and its version differs, and only a
 * successful parse updates the cache and the stored version. getEntry serves readers from the
 * cache, then the disk copy, then the subclass default.
 */
package com.tencent.liveassistant.data.config

import android.content.Context
import app.media.LiveLog
import app.util.IoUtils as FileUtils
import com.tencent.liveassistant.LiveAssistantApplication
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SConfigItem
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SConfigReqItem
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

abstract class AbsGlobalConfig<T : ConfigEntry> : IGlobalConfig<T> {

    private val TAG = "AbsGlobalConfig"
    /**
     * One preferences file is shared by every subclass, so the keys built below carry the section
     * to stay apart.
     */
    val SP_GLOBAL_CONFIG_BATCH = "sp_global_config_batch"

    var cache: T? = null

    private fun getSPVersionKey(): String {
        return "version_key_${getSection()}"
    }

    /**
     * This is a bare file name, resolved against the app's filesDir by both getLocalConfig and
     * saveLocalConfig.
     */
    private fun getSaveFilePath(): String {
        return "save_file_${getSection()}"
    }

    /**
     * Returns 0 when nothing was stored or after a failed disk read, so the first request reports
     * version 0.
     */
    override fun getVersion(): Int {
        return LiveAssistantApplication.getInstance().getSharedPreferences(SP_GLOBAL_CONFIG_BATCH, Context.MODE_PRIVATE)
            .getInt(getSPVersionKey(), 0)
    }

    override fun modelToReq(): SConfigReqItem {
        val item = SConfigReqItem()
        item.version = getVersion()
        item.section = getSection()
        return item
    }

    override fun saveConfig(section: String, item: SConfigItem?) {
        if (item != null) {
            LiveLog.info(TAG, "saveConfig section = $section, version = ${item.version}")
            // A null item is ignored. An item for another section, or with an unchanged version,
            // is skipped: with 3 stored, an item with version 3 returns here without parsing.
            if (section == getSection() && item.version != getVersion()) {
                LiveLog.info(TAG, "start parseAndSaveConfig")
                // If parsing yields null, the cache and version stay as they were, so the same
                // server version is tried again on the next call.
                parseAndSaveConfig(section, item.configure)?.let {
                    cache = it
                    saveVersion(item.version)
                }
            } else {
                LiveLog.info(TAG, "saveConfig return")
            }
        }
    }

    override fun saveVersion(version: Int) {
        val sp = LiveAssistantApplication.getInstance().getSharedPreferences(SP_GLOBAL_CONFIG_BATCH, Context.MODE_PRIVATE)
        sp.edit().putInt(getSPVersionKey(), version).apply()
    }

    /**
     * The disk is read again on each call while the cache is null. The result is null only if
     * getDefaultConfig also returns null.
     */
    override fun getEntry(): T? {
        if (cache == null) {
            cache = getLocalConfig()
        }
        if (cache == null) {
            cache = getDefaultConfig()
        }
        return cache
    }

    override fun getLocalConfig(): T? {
        LiveLog.info(TAG, "getLocalConfig section = ${getSection()}")
        val file = File(LiveAssistantApplication.getInstance().filesDir, getSaveFilePath())
        if (!file.exists()) {
            LiveLog.warn(TAG, "AbsGlobalConfig ${getSection()} not exist")
            return null
        }
        try {
            FileUtils.readBytes(file)?.let {
                val bis = ByteArrayInputStream(it)
                val ois = ObjectInputStream(bis)
                val config = ois.readObject() as? T
                ois.close()
                bis.close()
                return config
            }
        } catch (e: Exception) {
            // Resetting to 0 makes the next saveConfig accept any item whose version is not 0, so
            // a bad file gets replaced. Returning null lets getEntry fall back to the default.
            saveVersion(0)
            LiveLog.warn(TAG, "AbsGlobalConfig error")
            e.printStackTrace()
        }
        return null
    }

    /**
     * Errors are logged and swallowed, so a caller cannot tell that the write failed.
     */
    override fun saveLocalConfig(config: T) {
        try {
            val bos = ByteArrayOutputStream()
            val oos = ObjectOutputStream(bos)
            oos.writeObject(config)
            oos.flush()
            oos.close()
            bos.close()
            // The bytes are taken after oos is closed, so all serialized data has been flushed
            // into bos.
            FileUtils.writeBytes(
                File(LiveAssistantApplication.getInstance().filesDir, getSaveFilePath()).absolutePath,
                bos.toByteArray(),
                false
            )
        } catch (e: Exception) {
            LiveLog.info(TAG, "saveGlobalHintConfig error")
            e.printStackTrace()
        }
    }
}
