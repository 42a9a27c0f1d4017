/*
 * Writes log lines to the file of one log config, opening it lazily in append mode on the first
 * write. flush pushes buffered lines to disk, and both methods lock the writer so that lines and
 * the shared date format stay whole.
 */
package app.sdk.base.log;

import android.util.Log;

import app.sdk.wns.log.CacheLimiter;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends log lines ("time level tag: message") to the file of a log config.
 */
public class LogFileWriter {
    private final CacheLimiter.LogConfig config;
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    private PrintWriter out;

    public LogFileWriter(CacheLimiter.LogConfig config) {
        this.config = config;
    }

    public synchronized void write(int level, String tag, String msg, Throwable tr) {
        try {
            if (out == null) {
                config.dir.mkdirs();
                out = new PrintWriter(new FileWriter(config.file(), true));
            }
            out.println(format.format(new Date()) + " " + level + " " + tag + ": " + msg);
            if (tr != null) {
                out.println(Log.getStackTraceString(tr));
            }
        } catch (IOException e) {
            out = null;
        }
    }

    public synchronized void flush() {
        if (out != null) {
            out.flush();
        }
    }
}
