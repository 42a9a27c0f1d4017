/*
 * Declares the native entry points for file logging and loads the qgfilelog-lib library the first
 * time the class is used.
 */
package com.norvelin.qglog;

import android.util.Log;

class QGFileLogNativeManager {

    public static native void init(String crashDir, String mergeDir, String uinAndSimpleClassName, int writeLevel);

    public static native void write(int logLevel, String logTag, String logMsg, String threadName);

    public static native String getMergeFile(String[] filePath);

    public static native String getWritingFile();

    public static native void flush();

    static {
        try {
            // A load failure is logged and swallowed, so class initialization still succeeds; any
            // later native call then throws UnsatisfiedLinkError.
            System.loadLibrary("qgfilelog-lib");
        } catch (Throwable throwable) {
            Log.e(QGFileLogNativeManager.class.getSimpleName(), "loadLibrary error:" + throwable);
            throwable.printStackTrace();
        }
    }
}
