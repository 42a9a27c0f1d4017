/*
 * Sets up Tencent Mars xlog as the backing logger and offers static level methods that pass
 * messages to its Log class, adding the full stack trace when a throwable is given. init must run
 * first: it loads the native libraries, opens an asynchronous file appender and installs Xlog as
 * the Log implementation. zipLogs flushes that appender and packs into one zip the xlog files
 * whose names carry a date within a given range.
 */
package app.media

import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

class LogFacade {
    companion object {
        const val TAG_PREFIX = "live"
        /**
         * @param enable true打开控制台log，false关闭控制台log
         * @param logLevel log输出等级 0：等级全开 1：Debug 2：Info 3：Warning 4：Error
         */
        @JvmStatic
        fun init(enable: Boolean, logLevel: Int, logPath: String, cachePath: String, pre: String) {
            //先加载so
            System.loadLibrary("c++_shared")
            // Both libraries are loaded here because the Xlog appender and console calls below are
            // native.
            System.loadLibrary("marsxlog")
            val priKey = "8c80dfc7b404983f56c61509124f97808f82cbd6993cd955a05dffed10abeee566657f199a043c85c892ac8c4c12d986dd1911ca184c576a8e0de3bcbd6e2d06"
            // Levels outside 1 to 4 are first mapped to 0, the file name prefix joins TAG_PREFIX
            // with pre, and the key string is passed to the appender unchanged.
            Xlog.appenderOpen(toXlogLevel(logLevel), Xlog.AppednerModeAsync, cachePath, logPath, "$TAG_PREFIX$pre", 0, priKey)
            Xlog.setConsoleLogOpen(enable)
            val xLog = Xlog()
            Log.setLogImp(xLog)
        }

        /**
         * @param path 文件路径
         * @return 压缩包路径
         */
        @JvmStatic
        fun getZipPath(path: String, startData: String, endData: String): String {
            // For example, path /logs and startData a give /logs/zip/a.zip, so the archive sits in
            // a subfolder of the scanned directory.
            return path + File.separator + "zip" + File.separator + "$startData.zip"
        }

        // 打包日期在startData到endData之间的xlog文件
        @JvmStatic
        fun zipLogs(zipDirPath: String, startData: String, endData: String): File {
            // A synchronous flush first writes buffered async log lines into the files, so they
            // are included in the zip.
            Log.appenderFlush(true)
            //2、设置压缩包生成地址
            val zipPath = getZipPath(zipDirPath, startData, endData)
            val f = File(zipPath)
            if (f.exists()) {
                // An older archive with the same name is removed so the new one does not get mixed
                // with it.
                f.delete()
            }
            //3.开始获取文件
            val filePath = zipDirPath
            val baseDir = File(filePath)
            if (baseDir.isDirectory) {
                val files = baseDir.listFiles()
                // Files whose names are 8 characters or shorter, or do not contain xlog, are
                // dropped, and this also drops the zip subfolder unless its name contains xlog.
                var filteredList = files.filter { it.name.length > 8 && it.name.contains("xlog") }
                filteredList = filteredList.filter {
                    // Takes the last run of 8 digits after a '_' and compares it as a string, so
                    // the range only matches when all dates share one fixed-width form, such as
                    // yyyyMMdd.
                    val date = Regex("_(\\d{8})").findAll(it.name).lastOrNull()?.groupValues?.get(1)
                        ?: return@filter false
                    date in startData..endData
                }

                ZipUtils.zipFiles(filteredList, zipPath)

            }
            // If zipDirPath is not a directory, nothing is written and the returned File points at
            // a path that does not exist.
            return f
        }


        // log方法
        @JvmStatic
        fun verbose(tag: String, msg: String) {
            Log.v(tag, msg)
        }

        @JvmStatic
        fun debug(tag: String, msg: String) {
            Log.d(tag, msg)
        }

        @JvmStatic
        fun info(tag: String, msg: String) {
            Log.i(tag, msg)
        }

        @JvmStatic
        fun warn(tag: String, msg: String) {
            Log.w(tag, msg)
        }

        @JvmStatic
        fun error(tag: String, msg: String) {
            Log.e(tag, msg)
        }

        @JvmStatic
        fun verbose(tag: String, msg: String, e: Throwable) {
            // Each throwable overload puts the stack trace on a new line after the message, joined
            // by CRLF.
            Log.v(tag, msg + "\r\n" + stackTraceOf(e))
        }


        @JvmStatic
        fun info(tag: String, msg: String, e: Throwable) {
            Log.i(tag, msg + "\r\n" + stackTraceOf(e))
        }

        @JvmStatic
        fun debug(tag: String, msg: String, e: Throwable) {
            Log.d(tag, msg + "\r\n" + stackTraceOf(e))
        }

        @JvmStatic
        fun warn(tag: String, msg: String, e: Throwable) {
            Log.w(tag, msg + "\r\n" + stackTraceOf(e))
        }

        @JvmStatic
        fun error(tag: String, msg: String, e: Throwable) {
            Log.e(tag, msg + "\r\n" + stackTraceOf(e))
        }

        // 1~4原样传递，其余按0（等级全开）处理
        private fun toXlogLevel(logLevel: Int): Int {
            return when (logLevel) {
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                else -> 0
            }
        }

        /**
         * printStackTrace writes the trace and its cause chain into the StringWriter, whose buffer
         * then holds the whole text.
         */
        private fun stackTraceOf(err: Throwable): String {
            val writer = StringWriter()
            val printWriter = PrintWriter(writer, true)
            err.printStackTrace(printWriter)
            return writer.buffer.toString()
        }
    }
}
