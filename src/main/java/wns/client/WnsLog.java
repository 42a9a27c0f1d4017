/*
 * Static logging entry points that forward to one lazily created instance, which writes through
 * the inherited log method with a numeric level: debug 1, verbose 2, info 4, error 8, warning 16.
 * Each level has an overload with and without a Throwable, and the one without passes null.
 * mergeLogs collects two log sets and archives them into one target file.
 */
package wns.client;

import app.sdk.base.io.FileArchiver;
import app.sdk.base.log.LogCollector;
import app.sdk.base.log.LogFileWriter;
import app.sdk.wns.log.CacheLimiter;

import java.io.File;

public class WnsLog extends CacheLimiter {

    public static final void logVerbose(String module, String content) {
        getInstance().log(2, module, content, null);
    }

    public static final void logWarning(String module, String content) {
        getInstance().log(16, module, content, null);
    }

    public static final void logInfo(String module, String content) {
        getInstance().log(4, module, content, null);
    }

    public static final void logDebug(String module, String content) {
        getInstance().log(1, module, content, null);
    }

    public static final void logError(String module, String content) {
        getInstance().log(8, module, content, null);
    }

    public static void flush() {
        getInstance().flushLogs();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner one stops two racing threads from each creating one. The volatile field makes the
     * constructed object visible to other threads.
     */
    public static WnsLog getInstance() {
        if (instance == null) {
            synchronized (WnsLog.class) {
                if (instance == null) {
                    instance = new WnsLog();
                }
            }
        }
        return instance;
    }

    public static final void logVerbose(String module, String content, Throwable throwable) {
        getInstance().log(2, module, content, throwable);
    }

    public static final void logWarning(String module, String content, Throwable throwable) {
        getInstance().log(16, module, content, throwable);
    }

    public static final void logInfo(String module, String content, Throwable throwable) {
        getInstance().log(4, module, content, throwable);
    }

    public static final void logDebug(String module, String content, Throwable throwable) {
        getInstance().log(1, module, content, throwable);
    }

    public static final void logError(String module, String content, Throwable throwable) {
        getInstance().log(8, module, content, throwable);
    }

    public static boolean mergeLogs(long timeOut, File file, File target) {
        return getInstance().mergeLogFiles(timeOut, file, target);
    }

    /**
     * Collects business logs, then user logs, with the same offset, directory and false flag.
     * Returns whatever FileArchiver.archive reports for writing both files to target.
     */
    public boolean mergeLogFiles(long offset, File path, File target) {
        LogCollector userLog = new LogCollector(userLogConfig);
        LogCollector bizLog = new LogCollector(bizLogConfig);
        File[] files = new File[]{bizLog.collect(offset, path, false), userLog.collect(offset, path, false)};
        return FileArchiver.archive(files, target);
    }

    public static volatile WnsLog instance;

    /**
     * Assigns tracer a writer for the user log config before calling the inherited preference
     * handler with null arguments.
     */
    public WnsLog() {
        tracer = new LogFileWriter(userLogConfig);
        onSharedPreferenceChanged(null, null);
    }

}
