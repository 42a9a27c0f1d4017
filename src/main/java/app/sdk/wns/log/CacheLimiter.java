package app.sdk.wns.log;

import android.content.SharedPreferences;
import android.util.Log;

import app.core.base.AppContext;
import app.sdk.base.log.LogFileWriter;

import java.io.File;

/**
 * The WNS log: each line goes to logcat and to the user log file (tracer). Levels as WnsLog numbers
 * them: debug 1, verbose 2, info 4, error 8, warning 16. Log files live under the app's files
 * directory, in wns/log.
 */
public class CacheLimiter implements SharedPreferences.OnSharedPreferenceChangeListener {
    /** One set of log files: a folder and the name of its file. */
    public static class LogConfig {
        public final File dir;
        public final String name;

        public LogConfig(File dir, String name) {
            this.dir = dir;
            this.name = name;
        }

        public File file() {
            return new File(dir, name + ".log");
        }
    }

    protected final LogConfig userLogConfig = new LogConfig(logDir(), "wns_user");
    protected final LogConfig bizLogConfig = new LogConfig(logDir(), "wns_biz");
    protected volatile LogFileWriter tracer;
    private volatile boolean fileEnabled = true;

    public void log(int level, String tag, String msg, Throwable tr) {
        Log.println(priority(level), tag, tr == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(tr));
        LogFileWriter writer = tracer;
        if (fileEnabled && writer != null) {
            writer.write(level, tag, msg, tr);
        }
    }

    public void flushLogs() {
        LogFileWriter writer = tracer;
        if (writer != null) {
            writer.flush();
        }
    }

    /** The log settings changed: file logging follows "wns.log.file" (on unless set false). */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        fileEnabled = prefs == null || prefs.getBoolean("wns.log.file", true);
    }

    private static int priority(int level) {
        switch (level) {
            case 1:
                return Log.DEBUG;
            case 2:
                return Log.VERBOSE;
            case 8:
                return Log.ERROR;
            case 16:
                return Log.WARN;
            default:
                return Log.INFO;
        }
    }

    private static File logDir() {
        try {
            return new File(AppContext.getContext().getFilesDir(), "wns/log");
        } catch (RuntimeException e) {
            return new File(System.getProperty("java.io.tmpdir"), "wns/log");
        }
    }
}
