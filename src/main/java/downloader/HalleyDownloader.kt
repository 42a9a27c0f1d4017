/*
 * Wraps the Halley download agent behind DownloadEngine, linking each download URL to its Halley
 * task and the caller's callback. start checks the destination, cancels any earlier task for the
 * same URL, then creates, records and starts a Halley task. The shared listener looks up the
 * concurrent map by task URL to forward progress, pause, failure and completion, then removes the
 * entry. A network listener fails every recorded task when Wi-Fi drops or switches to mobile, and
 * every terminal path goes through clearTask.
 */
package downloader

import android.content.Context
import android.text.TextUtils
import app.util.SinkLogger
import app.util.network.NetworkStateHolder
import app.util.network.NetworkStateListener
import com.tencent.halley.HalleyAgent
import com.tencent.halley.HalleyInitParam
import com.tencent.halley.downloader.DownloadListener
import com.tencent.halley.downloader.DownloadTask
import com.tencent.halley.downloader.Downloader
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class HalleyDownloader(context: Context) : DownloadEngine {

    private val TAG = "downloader.HalleyDownloader";

    private val mInitParam: HalleyInitParam
    private val mDownloader: Downloader
    /**
     * Keyed by the download URL given to start. Entries leave on cancel, pause, failure,
     * completion or a network fail, so only tasks still in progress remain.
     */
    private val mTaskHolderMap: ConcurrentHashMap<String, TaskHolder> = ConcurrentHashMap();

    override fun cancel(downloadUrl: String?) {
        if (TextUtils.isEmpty(downloadUrl)) {
            SinkLogger.e(TAG, "downloadUrl is empty, $downloadUrl")
            return
        }

        SinkLogger.d(TAG, "cancelDownload url:$downloadUrl")
        // Only cancel passes true for deleteHalleyConfigFile; every other path through clearTask
        // passes false.
        clearTask(downloadUrl!!, true)
    }

    override fun start(
        context: Context?,
        downloadUrl: String?,
        destinationUrl: String?,
        headers: Map<String, String>?,
        bizTask: DownloadTaskCallback?
    ): Boolean {
        if (downloadUrl == null || destinationUrl == null || bizTask == null) {
            SinkLogger.e(
                TAG,
                "downloadUrl:$downloadUrl destinationPath:$destinationUrl downloadTask:$bizTask"
            )
            return false
        }
        SinkLogger.d(TAG, "startDownload, downloadUrl:$downloadUrl, destinationUrl:$destinationUrl")

        // Any destination containing "../" is refused with error 1007 before anything on disk is
        // touched.
        if (destinationUrl.contains("../")) {
            bizTask.onError(1007, "startDownload fail, destinationUrl contains 【../】")
            SinkLogger.e(TAG, "startDownload fail, destinationUrl contains 【../】")
            return false
        }

        val destinationFile = File(destinationUrl)
        // An existing file is reported through onStart and false is returned, so no task is
        // created and no map entry is added.
        if (destinationFile.exists()) {
            bizTask.onStart()
            SinkLogger.d(TAG, "download destination is exist, destinationUrl=$destinationUrl")
            return false
        }

        // Splits at the last slash, because Halley takes the folder and the name separately:
        // "/sdcard/a/b.apk" gives directory "/sdcard/a" and file name "b.apk".
        var last = destinationUrl.lastIndexOf("/")
        var destinationDir = destinationUrl.substring(0, last);
        var fileName = destinationUrl.substring(last + 1);
        var destinationFileDir = File(destinationDir)
        if (!destinationFileDir.exists()) {
            destinationFileDir.mkdirs()
        }

        // Cancels and forgets an earlier task for the same URL, so the map holds at most one task
        // per URL.
        clearTask(downloadUrl, false)
        var halleyTask = mDownloader.createTask(downloadUrl, destinationDir, fileName, mListener)
        headers?.run {
            for (entry in this.entries) {
                halleyTask.addHeader(entry.key, entry.value)
            }
        }
        // The entry is stored before startTask, so listener callbacks raised by the start can
        // already find the callback.
        mTaskHolderMap[downloadUrl] =TaskHolder(halleyTask, bizTask);
        mDownloader.startTask(halleyTask)
        return true;
    }

    override fun pause(downloadUrl: String?) {
        if (TextUtils.isEmpty(downloadUrl)) {
            SinkLogger.e(TAG, "downloadUrl is empty, $downloadUrl")
            return
        }

        SinkLogger.d(TAG, "pauseDownload url:$downloadUrl")
        // Only asks Halley to pause; the entry is removed later, when onTaskPaused arrives and
        // reports onFinish.
        mTaskHolderMap[downloadUrl]?.run {
            this.halleyTask?.pause()
        }
    }

    /**
     * Cancels the recorded Halley task, if any, then drops the entry; for an unknown URL the
     * remove does nothing.
     */
    private fun clearTask(downloadUrl: String, deleteHalleyConfigFile: Boolean) {
        mTaskHolderMap[downloadUrl]?.run {
            this.halleyTask?.let { mDownloader.cancelTask(it, deleteHalleyConfigFile) }
        }
        mTaskHolderMap.remove(downloadUrl)
    }

    private val mListener = object : DownloadListener {
        override fun onTaskStarted(task: DownloadTask?) {
            //在这里不对任务状态做回调
        }

        override fun onTaskWaiting(task: DownloadTask?) {

        }

        override fun onTaskPrepared(task: DownloadTask?) {

        }

        override fun onTaskResumed(task: DownloadTask?) {

        }

        override fun onTaskProgress(task: DownloadTask?) {
            task?.run {
                var downloadedSize: Long = this.downloadedSize
                var totalSize = this.totalSize
                // Percentage of bytes received: 512 of 2048 bytes gives 25.
                val progress = (downloadedSize * 100.0f / totalSize).toInt()
                mTaskHolderMap[this.url]?.run {
                    this.bizTask?.onProgress(progress, totalSize, downloadedSize)
                }
            }
        }

        override fun onTaskSpeedChanged(task: DownloadTask?) {

        }

        override fun onTaskPaused(task: DownloadTask?) {
            task?.run {
                SinkLogger.d(TAG, "onTaskPaused url:${this.url}")
                //手动暂停回调成功
                mTaskHolderMap[this.url]?.bizTask?.onFinish()

                // A pause ends the task here: the callback gets onFinish and the Halley task is
                // cancelled while its config file is kept.
                clearTask(url, false)
            }
        }

        override fun onTaskReset(task: DownloadTask?) {

        }

        override fun onTaskDeleted(task: DownloadTask?) {

        }

        override fun onTaskFailed(task: DownloadTask?) {
            task?.run {
                val errMsg = "onTaskFailed url:${this.url}, errorCode:${this.errorCode}, errorMsg:${this.errorMsg}"
                SinkLogger.e(TAG, errMsg)

                // Download failures use code 1005, the same code the network listener sends.
                mTaskHolderMap[this.url]?.bizTask?.onError(1005, errMsg)
                clearTask(this.url, false)
            }
        }
        override fun onTaskRetry(task: DownloadTask?) {

        }

        override fun onTaskCompleted(task: DownloadTask?) {
            task?.run {
                SinkLogger.d(TAG, "onTaskCompleted url:$url")

                // Completion is reported through onStart before the entry is cleared.
                mTaskHolderMap[this.url]?.bizTask?.onStart()
                clearTask(url, false)
            }
        }

        override fun onTaskUrlChanged(task: DownloadTask?) {

        }
    }

    /**
     * Only the Wi-Fi-to-none and Wi-Fi-to-mobile transitions act; the other four transitions do
     * nothing.
     */
    private val mNetChangeListener: NetworkStateListener = object : NetworkStateListener() {
        override fun onWifiToNone() {
            SinkLogger.d(TAG, "wifi 2 none")
            //所有的任务都失败
            failAllTasks()
        }

        override fun onWifiToMobile(networkType: String?) {
            SinkLogger.d(TAG, "wifi 2 mobile")
            //所有的任务都失败
            failAllTasks()
        }

        override fun onMobileToWifi(networkType: String?) {
        }

        override fun onMobileToNone(networkType: String?) {
        }

        override fun onNoneToWifi() {
        }

        override fun onNoneToMobile(networkType: String?) {
        }

        private fun failAllTasks() {
            // URLs are read from each callback's url property in a first loop and cleared in a
            // second, so the map is not changed while its values are being iterated; those URLs
            // are then used as map keys.
            var urlList: MutableList<String> = ArrayList()
            for (taskHolder in mTaskHolderMap.values) {
                taskHolder?.run {
                    this.bizTask?.let {
                        it.url?.run {
                            urlList.add(this)
                        }
                    }
                }
            }

            SinkLogger.d(TAG, "net changed, to fail list:$urlList")
            for (url in urlList) {
                mTaskHolderMap[url]?.run {
                    this.bizTask?.onError(1005, "net changed")
                }
                clearTask(url, false)
            }
        }
    }

    init {
        mInitParam = HalleyInitParam(context, sAppId, "", "")
        // The flag lives in the companion object and is shared by all instances, so later
        // instances skip HalleyAgent.init and only fetch a downloader with their own parameters.
        if (!initialized.get()) {
            initialized.set(true)
            HalleyAgent.init(mInitParam)
        }

        mDownloader = HalleyAgent.getDownloader(mInitParam)

        //初始化网络监听器。
        NetworkStateHolder.getInstance(context).addListener(mNetChangeListener)
    }

    private class TaskHolder(halleyTask: DownloadTask, bizTask: DownloadTaskCallback) {
        val halleyTask: DownloadTask = halleyTask
        val bizTask: DownloadTaskCallback = bizTask
    }

    companion object {
        val sAppId: Int = 7777777
        var initialized: AtomicBoolean = AtomicBoolean(false)
    }
}
