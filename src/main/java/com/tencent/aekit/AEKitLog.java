/*
 * Bridges logging between the native aekitandroid library and Java. Static methods pass the log
 * level and the init request to native code, and native code calls logCallback, which hands each
 * message to the one registered listener. The library is loaded when the class is first
 * initialized, so it is loaded before any native method here can run.
 */
package com.tencent.aekit;

public class AEKitLog {

    static {
        System.loadLibrary("aekitandroid");
    }

    public static final int LOG_LEVEL_DEBUG   = 1;
    public static final int LOG_LEVEL_INFO    = 2;
    public static final int LOG_LEVEL_EVENT   = 3;
    public static final int LOG_LEVEL_WARNING = 4;
    public static final int LOG_LEVEL_ERROR   = 5;

    public enum LogLevel {
        Unknown,
        Debug,
        Info,
        Event,
        Warning,
        Error
    }

    private static native void nSetLogLevel(LogLevel level);

    private static native void nInitLog();

    /**
     * 设置Listener，在回调方法中会响应日志信息
     */
    public static void setListener(LogListener listener) {
        mListener = listener;
    }

    /**
     * 设置日志等级
     * @param level 日志等级
     */
    public static void setLogLevel(LogLevel level) {
        nSetLogLevel(level);
    }

    /**
     *
     * 初始化内部log
     */
    public static void initLog() {
        nInitLog();
    }

    /**
     * While this is null, messages arriving through logCallback are dropped.
     */
    private static LogListener mListener = null;

    /**
     * native 回调Java方法
     * @param level 等级
     * @param tag tag
     * @param log log
     */
    @SuppressWarnings("unused")
    private static void logCallback(int level, String tag, String log) {
        // Reading the field once into a local means a setListener(null) from another thread
        // between the check and the call cannot cause a NullPointerException.
        LogListener listener = mListener;
        if (listener != null) {
            listener.onLog(level, tag, log);
        }
    }

    public interface LogListener {
        void onLog(int level, String tag, String log);
    }


}
