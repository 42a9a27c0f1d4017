// Stand-in for the Mars xlog appender (com.tencent.mars.xlog.Xlog): no native appender here; it keeps the
// settings LogFacade gives and Log forwards each line to android.util.Log.
package com.tencent.mars.xlog;

public class Xlog {
    public static final int AppednerModeAsync = 0;

    static int level;
    static boolean consoleLogOpen = true;

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays, String pubKey) {
        Xlog.level = level;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }
}
