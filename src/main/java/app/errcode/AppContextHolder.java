package app.errcode;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import app.netstate.AccInitParam;
import app.report.ReportEnvironment;

/**
 * What the report SDK was started with (init): the host's environment, its context and the report
 * thread's handler. Before init there is no context and no handler.
 */
public class AppContextHolder {

    public static String channel = "";
    private static ReportEnvironment environment;
    private static AccInitParam initParam;
    private static int reportLevel;
    private static Handler handler;

    public static synchronized void init(int flag, AccInitParam param, ReportEnvironment env) {
        environment = env;
        initParam = param;
        reportLevel = flag;
        if (handler == null) {
            HandlerThread thread = new HandlerThread("HLAccReport");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public static Context getContext() {
        return environment == null ? null : environment.getContext();
    }

    public static Handler getHandler() {
        return handler;
    }

    public static String getPackageName() {
        Context context = getContext();
        return context == null ? "" : context.getPackageName();
    }

    public static void setReportLevel(int flag) {
        reportLevel = flag;
    }

    /**
     * The host's setting for key; defaultValue before init.
     */
    public static int getConfigInt(String key, int min, int max, int defaultValue) {
        return environment == null ? defaultValue : environment.getConfigValue(key, min, max, defaultValue);
    }
}
