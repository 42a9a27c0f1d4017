// Stand-in for the Mars xlog appender (com.tencent.mars.xlog.Xlog): no native appender here; it keeps the
// settings LogFacade gives, and each line Log takes is appended as plain text (no encryption, no compression)
// to the day's file <logDir>/<namePrefix>_<yyyyMMdd>.xlog.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog {
    public static final int AppednerModeAsync = 0;

    static int level;
    static boolean consoleLogOpen = true;
    static String logDir;
    static String namePrefix;

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays, String pubKey) {
        Xlog.level = level;
        Xlog.logDir = logDir;
        Xlog.namePrefix = namePrefix;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    private static File dayFile;
    private static Writer out;

    /** Appends one line to the day's file; a line that can't be written is dropped. */
    void logWrite(char levelMark, String tag, String msg) {
        if (logDir == null) {
            return;
        }
        Date now = new Date();
        File day = new File(logDir, namePrefix + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".xlog");
        synchronized (Xlog.class) {
            try {
                if (!day.equals(dayFile) || !day.isFile()) {
                    if (out != null) {
                        out.close();
                    }
                    day.getParentFile().mkdirs();
                    out = new OutputStreamWriter(new FileOutputStream(day, true), StandardCharsets.UTF_8);
                    dayFile = day;
                }
                out.write("[" + levelMark + "][" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now)
                        + "][" + tag + "] " + msg + "\n");
                out.flush();
            } catch (IOException e) {
                // no file, no line: as a full disk loses a log line
                dayFile = null;
            }
        }
    }
}
