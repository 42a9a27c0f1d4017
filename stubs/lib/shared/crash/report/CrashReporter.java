// Stand-in for the crash-report SDK's CrashReporter (lib.shared.crash.report, not served here). init installs an
// uncaught-exception handler that tells the app's CrashListener of a Java crash (stack cut to the strategy's line
// count), keeps the last records in the app's "crash_report" preferences, then hands the crash on to the handler that
// was there before. There is no crash server: an upload the listener allows ends at once, failed. Native crashes are
// not caught (no native library here); initNativeCrash only makes the tombstone folder.
package lib.shared.crash.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;

public class CrashReporter {
    private static Executor executor;
    private static boolean releaseMode;
    private static String userId = "";

    public static void setExecutor(Executor pool) {
        executor = pool;
    }

    public static void setReleaseMode(boolean release, boolean unused) {
        releaseMode = release;
    }

    public static void setUserId(Context context, String uid) {
        userId = uid == null ? "" : uid;
    }

    /** extra: the callers pass null. */
    public static void init(Context context, final CrashListener listener, Object extra, boolean enabled,
                            final CrashStrategy strategy) {
        if (!enabled || listener == null) {
            return;
        }
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable error) {
                try {
                    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
                    String stack = cut(stackOf(error), strategy == null ? 100 : strategy.getMaxStackLines());
                    String crashId = Long.toHexString(System.currentTimeMillis());
                    listener.onCrash(false, error.getClass().getName(), time, stack, 0, 0L,
                            app.getPackageName(), thread.getName(), crashId, error.getClass().getSimpleName());
                    keep(app, crashId, time + " uid=" + userId + "\n" + stack,
                            strategy == null ? 10 : strategy.getMaxStoredNum());
                    if (listener.shouldUpload(false)) {
                        listener.onUploadFinished(false);
                    }
                } catch (Throwable ignored) {
                    // the crash goes on to the previous handler whatever the listener did
                }
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                } else {
                    Process.killProcess(Process.myPid());
                }
            }
        });
    }

    public static void initNativeCrash(Context context, String tombPath, boolean enabled) {
        if (enabled && tombPath != null) {
            new File(tombPath).mkdirs();
        }
    }

    private static String stackOf(Throwable error) {
        StringWriter out = new StringWriter();
        error.printStackTrace(new PrintWriter(out));
        return out.toString();
    }

    private static String cut(String stack, int maxLines) {
        String[] lines = stack.split("\n");
        if (lines.length <= maxLines) {
            return stack;
        }
        StringBuilder kept = new StringBuilder();
        for (int i = 0; i < maxLines; i++) {
            kept.append(lines[i]).append('\n');
        }
        return kept.toString();
    }

    /** Records under "crash_<n>", oldest dropped once maxStored are kept. */
    private static void keep(Context context, String crashId, String record, int maxStored) {
        SharedPreferences prefs = context.getSharedPreferences("crash_report", Context.MODE_PRIVATE);
        int next = prefs.getInt("next", 0);
        SharedPreferences.Editor editor = prefs.edit().putString("crash_" + next, crashId + " " + record)
                .putInt("next", next + 1);
        if (maxStored > 0) {
            editor.remove("crash_" + (next - maxStored));
        }
        editor.commit();
    }
}
